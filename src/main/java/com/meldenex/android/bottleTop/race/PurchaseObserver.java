/*
 * Subclasses implement the callbacks, and ResponseHandler calls the package-private post methods
 * on the thread that ran the request. Each post method wraps its arguments in a lambda posted to
 * mHandler, so the matching callback runs later on that handler's looper, in posting order, and
 * never inside the post call.
 */
package com.meldenex.android.bottleTop.race;

import android.app.Activity;
import android.os.Handler;

/**
 * Receives the billing service's answers. ResponseHandler posts each callback to the handler given
 * here, so they run on that handler's thread.
 */
public abstract class PurchaseObserver {
    /**
     * Used without a null check, so a null handler makes every post throw NullPointerException.
     */
    private final Handler mHandler;

    public PurchaseObserver(Activity activity, Handler handler) {
        mHandler = handler;
    }

    public abstract void onBillingSupported(boolean supported);

    public abstract void onPurchaseStateChange(Consts.PurchaseState purchaseState, String itemId,
            int quantity, long purchaseTime, String developerPayload);

    public abstract void onRequestPurchaseResponse(BillingService.RequestPurchase request,
            Consts.ResponseCode responseCode);

    public abstract void onRestoreTransactionsResponse(BillingService.RestoreTransactions request,
            Consts.ResponseCode responseCode);

    void postPurchaseStateChange(final Consts.PurchaseState purchaseState, final String itemId,
            final int quantity, final long purchaseTime, final String developerPayload) {
        mHandler.post(() -> onPurchaseStateChange(purchaseState, itemId, quantity, purchaseTime,
                developerPayload));
    }

    void postRequestPurchaseResponse(final BillingService.RequestPurchase request,
            final Consts.ResponseCode responseCode) {
        mHandler.post(() -> onRequestPurchaseResponse(request, responseCode));
    }
}
