/*
 * One shared instance holds a single BillingClient, built from the application context on first
 * need, and records whether the last subscription query found sku active; each query hands that
 * same answer to its caller.
 */
package com.common.myfont.billing.purchase;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.common.myfont.billing.result.QueryResult;

import java.util.List;

import app.common.core.AppInstances;

/**
 * Asks the store for the subscription. A query succeeds only when it goes through and finds an
 * active purchase of sku; isPurchased() is what the last query found.
 */
public final class PurchaseHelper {
    public static final String sku = "myfont_premium";

    private static final PurchaseHelper INSTANCE = new PurchaseHelper();

    private BillingClient billingClient;
    private boolean purchased;

    public static PurchaseHelper instance() {
        return INSTANCE;
    }

    public boolean isPurchased() {
        return purchased;
    }

    /**
     * Returns this so a query can be chained on; the activity only supplies a context.
     */
    public PurchaseHelper attach(Activity activity) {
        connect(activity);
        return this;
    }

    /**
     * The application context keeps the client from holding the activity, and the client is built
     * only once.
     */
    private void connect(Context context) {
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(context.getApplicationContext()).build();
        }
    }

    public void queryPurchases(QueryResult.Callback<List<Purchase>> callback) {
        // Lets a query work even when attach was never called.
        connect(AppInstances.getContext());
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, (billingResult, purchases) -> {
            boolean found = false;
            for (Purchase purchase : purchases) {
                // Any one matching purchase is enough, since |= keeps found true once set.
                found |= purchase.getSkus().contains(sku)
                        && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED;
            }
            // OK with one PURCHASED entry for sku gives true; any other response code gives false
            // even when a purchase matched.
            purchased = billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && found;
            callback.onResult(new QueryResult<>(purchased));
        });
    }
}
