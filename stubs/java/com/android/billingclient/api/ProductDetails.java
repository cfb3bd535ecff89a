// Stand-in for Play Billing's ProductDetails (com.android.billingclient is not served here): one
// product of the catalogue file, a subscription with its offers and their pricing phases or a
// one-time product with its price.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class ProductDetails {

    private final String productId;
    final String productType;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;
    private final OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;

    ProductDetails(JSONObject json) {
        productId = json.optString("productId");
        productType = json.optString("productType");
        JSONArray offers = json.optJSONArray("subscriptionOfferDetails");
        if (offers != null) {
            subscriptionOfferDetails = new ArrayList<>();
            for (int i = 0; i < offers.length(); i++) {
                subscriptionOfferDetails.add(new SubscriptionOfferDetails(offers.optJSONObject(i)));
            }
        } else {
            subscriptionOfferDetails = null;
        }
        JSONObject oneTime = json.optJSONObject("oneTimePurchaseOfferDetails");
        oneTimePurchaseOfferDetails = oneTime == null ? null : new OneTimePurchaseOfferDetails(oneTime);
    }

    public String getProductId() {
        return productId;
    }

    /** The offers of a subscription; null for a one-time product. */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    /** The price of a one-time product; null for a subscription. */
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimePurchaseOfferDetails;
    }

    public static final class SubscriptionOfferDetails {

        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(JSONObject json) {
            offerToken = json.optString("offerToken");
            pricingPhases = new PricingPhases(json.optJSONArray("pricingPhases"));
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {

        private final List<PricingPhase> pricingPhaseList = new ArrayList<>();

        PricingPhases(JSONArray phases) {
            for (int i = 0; phases != null && i < phases.length(); i++) {
                pricingPhaseList.add(new PricingPhase(phases.optJSONObject(i)));
            }
        }

        /** In the order they are billed, e.g. a free trial before the yearly price. */
        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    /** A price as the store formats and counts it; the shape both price kinds share. */
    public static class Price {

        private final String formattedPrice;
        private final long priceAmountMicros;
        private final String priceCurrencyCode;

        Price(JSONObject json) {
            formattedPrice = json.optString("formattedPrice");
            priceAmountMicros = json.optLong("priceAmountMicros");
            priceCurrencyCode = json.optString("priceCurrencyCode");
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }
    }

    public static final class PricingPhase extends Price {
        PricingPhase(JSONObject json) {
            super(json);
        }
    }

    public static final class OneTimePurchaseOfferDetails extends Price {
        OneTimePurchaseOfferDetails(JSONObject json) {
            super(json);
        }
    }
}
