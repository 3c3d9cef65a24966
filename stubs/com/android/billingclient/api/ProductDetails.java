// Stand-in for Google Play Billing (com.android.billingclient:billing). In this build no purchase is ever made.
// The details of a product as Play describes them, parsed from its JSON. Nothing in the stand-ins creates one:
// the store answers no product.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class ProductDetails {
    private final String jsonString;
    private final JSONObject parsedJson;
    private final OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    /**
     * Unlike Play Billing, whose constructor throws IllegalArgumentException when the JSON's
     * productId or type is empty, this stub accepts any JSON object, so such a product still
     * parses and getProductId() or getProductType() gives an empty string.
     */
    ProductDetails(String jsonString) throws JSONException {
        this.jsonString = jsonString;
        this.parsedJson = new JSONObject(jsonString);
        JSONObject oneTime = parsedJson.optJSONObject("oneTimePurchaseOfferDetails");
        this.oneTimePurchaseOfferDetails = oneTime == null ? null : new OneTimePurchaseOfferDetails(oneTime);
        JSONArray offers = parsedJson.optJSONArray("subscriptionOfferDetails");
        if (offers == null) {
            this.subscriptionOfferDetails = null;
        } else {
            List<SubscriptionOfferDetails> list = new ArrayList<>();
            for (int i = 0; i < offers.length(); i++) {
                list.add(new SubscriptionOfferDetails(offers.getJSONObject(i)));
            }
            this.subscriptionOfferDetails = list;
        }
    }

    public String getProductId() {
        return parsedJson.optString("productId");
    }

    public String getProductType() {
        return parsedJson.optString("type");
    }

    public String getTitle() {
        return parsedJson.optString("title");
    }

    public String getName() {
        return parsedJson.optString("name");
    }

    public String getDescription() {
        return parsedJson.optString("description");
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimePurchaseOfferDetails;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    @Override
    public String toString() {
        return "ProductDetails{jsonString='" + jsonString + "'}";
    }

    public static final class OneTimePurchaseOfferDetails {
        private final String formattedPrice;
        private final long priceAmountMicros;
        private final String priceCurrencyCode;

        OneTimePurchaseOfferDetails(JSONObject json) {
            this.formattedPrice = json.optString("formattedPrice");
            this.priceAmountMicros = json.optLong("priceAmountMicros");
            this.priceCurrencyCode = json.optString("priceCurrencyCode");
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

    public static final class SubscriptionOfferDetails {
        private final String basePlanId;
        private final String offerId;
        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(JSONObject json) throws JSONException {
            this.basePlanId = json.optString("basePlanId");
            String offer = json.optString("offerId");
            this.offerId = offer.isEmpty() ? null : offer;
            this.offerToken = json.getString("offerIdToken");
            this.pricingPhases = new PricingPhases(json.optJSONArray("pricingPhases"));
        }

        public String getBasePlanId() {
            return basePlanId;
        }

        public String getOfferId() {
            return offerId;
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

        PricingPhases(JSONArray phases) throws JSONException {
            if (phases != null) {
                for (int i = 0; i < phases.length(); i++) {
                    JSONObject phase = phases.optJSONObject(i);
                    if (phase != null) pricingPhaseList.add(new PricingPhase(phase));
                }
            }
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static final class PricingPhase {
        private final String billingPeriod;
        private final String formattedPrice;
        private final long priceAmountMicros;
        private final String priceCurrencyCode;
        private final int recurrenceMode;
        private final int billingCycleCount;

        PricingPhase(JSONObject json) {
            this.billingPeriod = json.optString("billingPeriod");
            this.formattedPrice = json.optString("formattedPrice");
            this.priceAmountMicros = json.optLong("priceAmountMicros");
            this.priceCurrencyCode = json.optString("priceCurrencyCode");
            this.recurrenceMode = json.optInt("recurrenceMode");
            this.billingCycleCount = json.optInt("billingCycleCount");
        }

        public String getBillingPeriod() {
            return billingPeriod;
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

        public int getRecurrenceMode() {
            return recurrenceMode;
        }

        public int getBillingCycleCount() {
            return billingCycleCount;
        }
    }

    /** The package the product belongs to ("packageName" of its details); empty when not given. */
    public String getKey() {
        return parsedJson.optString("packageName");
    }
}
