// Stand-in for Google Play Billing (a billing service): a purchase on the account; the stand-in
// holds one only when a test sets it (BillingClient.setPurchaseForTest).
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

public final class Purchase {
    public static final class PurchaseState {
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }

    private final String productId;
    final String productType;
    private final String purchaseToken;
    boolean acknowledged;

    Purchase(String productId, String productType, String purchaseToken) {
        this.productId = productId;
        this.productType = productType;
        this.purchaseToken = purchaseToken;
    }

    @NonNull
    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    @NonNull
    public String getPurchaseToken() {
        return purchaseToken;
    }
}
