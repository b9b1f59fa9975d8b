/*
 * Forwards each answer to the one static observer's post methods. All methods lock the class, so
 * register and unregister never interleave with a forward, and a forward sees either the old
 * observer or the new one.
 */
package com.meldenex.android.bottleTop.race;

/**
 * Hands the billing service's answers to the one registered observer. Answers that arrive while no
 * observer is registered are dropped.
 */
public class ResponseHandler {
    private static PurchaseObserver sPurchaseObserver;

    public static synchronized void register(PurchaseObserver observer) {
        // A second register replaces the first, and only the latest observer gets answers.
        sPurchaseObserver = observer;
    }

    public static synchronized void unregister(PurchaseObserver observer) {
        sPurchaseObserver = null;
    }

    static synchronized void responseCodeReceived(BillingService.RequestPurchase request,
            Consts.ResponseCode responseCode) {
        if (sPurchaseObserver != null) {
            sPurchaseObserver.postRequestPurchaseResponse(request, responseCode);
        }
    }

    static synchronized void purchaseResponse(Consts.PurchaseState purchaseState, String itemId,
            int quantity, long purchaseTime, String developerPayload) {
        if (sPurchaseObserver != null) {
            sPurchaseObserver.postPurchaseStateChange(purchaseState, itemId, quantity, purchaseTime,
                    developerPayload);
        }
    }
}
