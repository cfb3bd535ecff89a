// Stand-in for Play Billing's BillingClient (com.android.billingclient is not served here): serves
// the product catalogue file (System property "stubs.billing", default "stubs/billing.json" under
// the working directory) and answers through a Store. The default store takes no payment: every
// purchase answers ITEM_UNAVAILABLE and nothing is owned. Test code alone may set another store.
// Callbacks arrive on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BillingClient {

    /** Answers a launched billing flow, through the listener, and tells which purchases are owned. */
    public interface Store {

        void launchBillingFlow(Activity activity, BillingFlowParams params, PurchasesUpdatedListener listener);

        List<Purchase> queryPurchases(String productType);
    }

    public static final Store UNPAID_STORE = new Store() {
        @Override
        public void launchBillingFlow(Activity activity, BillingFlowParams params, PurchasesUpdatedListener listener) {
            listener.onPurchasesUpdated(BillingResult.newBuilder()
                    .setResponseCode(BillingResponseCode.ITEM_UNAVAILABLE)
                    .setDebugMessage("Not paid: purchases are not available").build(), null);
        }

        @Override
        public List<Purchase> queryPurchases(String productType) {
            return Collections.emptyList();
        }
    };

    public static Store store = UNPAID_STORE;

    private static final BillingResult OK = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build();

    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        mainHandler.post(() -> stateListener.onBillingSetupFinished(OK));
    }

    /** The catalogue's products whose id and type are asked for, in catalogue order. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        for (ProductDetails details : readCatalogue()) {
            for (QueryProductDetailsParams.Product product : params.productList) {
                if (product.productId.equals(details.getProductId()) && product.productType.equals(details.productType)) {
                    found.add(details);
                    break;
                }
            }
        }
        mainHandler.post(() -> responseListener.onProductDetailsResponse(OK, found));
    }

    /** Starts the flow; its answer reaches the PurchasesUpdatedListener. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        mainHandler.post(() -> store.launchBillingFlow(activity, params, listener));
        return OK;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        mainHandler.post(() -> responseListener.onQueryPurchasesResponse(OK, store.queryPurchases(params.productType)));
    }

    private static List<ProductDetails> readCatalogue() {
        File file = new File(System.getProperty("stubs.billing", "stubs/billing.json"));
        try {
            JSONArray products = new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            List<ProductDetails> catalogue = new ArrayList<>();
            for (int i = 0; i < products.length(); i++) {
                catalogue.add(new ProductDetails(products.getJSONObject(i)));
            }
            return catalogue;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot read the product catalogue " + file.getAbsolutePath(), e);
        }
    }

    public static final class Builder {

        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /** Pending purchases are accepted; the stand-in store never leaves one pending. */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static final class ProductType {
        public static final String SUBS = "subs";
        public static final String INAPP = "inapp";

        private ProductType() {
        }
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int ITEM_UNAVAILABLE = 4;

        private BillingResponseCode() {
        }
    }
}
