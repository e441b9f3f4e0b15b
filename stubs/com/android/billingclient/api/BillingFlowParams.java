// Stand-in for Google Play Billing (a billing service): what a purchase flow is to sell. The
// stand-in's flow never completes, so it keeps none of it.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import java.util.List;

public final class BillingFlowParams {
    private BillingFlowParams() {
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        @NonNull
        public Builder setProductDetailsParamsList(@NonNull List<ProductDetailsParams> productDetailsParamsList) {
            return this;
        }

        @NonNull
        public BillingFlowParams build() {
            return new BillingFlowParams();
        }
    }

    public static final class ProductDetailsParams {
        private ProductDetailsParams() {
        }

        @NonNull
        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            @NonNull
            public Builder setProductDetails(@NonNull ProductDetails productDetails) {
                return this;
            }

            @NonNull
            public Builder setOfferToken(@NonNull String offerToken) {
                return this;
            }

            @NonNull
            public ProductDetailsParams build() {
                return new ProductDetailsParams();
            }
        }
    }
}
