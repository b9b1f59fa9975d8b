/*
 * Queues purchase requests and sends them, oldest first, over one binder connection to the billing
 * service that the first request opens. mBound marks a bind that was made and not yet undone, and
 * mConnected marks that onServiceConnected has delivered the binder; requests made between the two
 * wait in mPendingRequests. setContext must come before any requestPurchase that has to bind, and
 * unbind resets the connection fields so the next request binds again.
 */
package com.meldenex.android.bottleTop.race;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.util.LinkedList;

/**
 * Binds to the Market's billing service on the first request and sends each request over that
 * connection. The request's Bundle goes out and the answer's Bundle comes back in one transaction;
 * the answer's response code and any purchase state it reports reach the observer through
 * ResponseHandler. Where no billing service answers, the request ends in RESULT_SERVICE_UNAVAILABLE.
 */
public class BillingService implements ServiceConnection {
    private static final String TAG = "BillingService";
    private static final String MARKET_BILLING_SERVICE_ACTION =
            "com.android.vending.billing.MarketBillingService.BIND";
    private static final String MARKET_PACKAGE = "com.android.vending";

    private Context mContext;
    private IBinder mService;
    /**
     * Stays true across onServiceDisconnected, so requests made then queue for the reconnect
     * instead of binding a second time.
     */
    private boolean mBound;
    private boolean mConnected;
    private final LinkedList<RequestPurchase> mPendingRequests = new LinkedList<RequestPurchase>();

    /** A request to buy one item. */
    public class RequestPurchase {
        final String mItemId;
        final String mDeveloperPayload;

        RequestPurchase(String itemId, String developerPayload) {
            mItemId = itemId;
            mDeveloperPayload = developerPayload;
        }

        void run() {
            Bundle request = new Bundle();
            request.putString("ITEM_ID", mItemId);
            request.putString("DEVELOPER_PAYLOAD", mDeveloperPayload);
            Bundle response = send(request);
            if (response == null) {
                ResponseHandler.responseCodeReceived(this, Consts.ResponseCode.RESULT_SERVICE_UNAVAILABLE);
                return;
            }
            // A missing RESPONSE_CODE defaults to RESULT_ERROR's ordinal, 6, and any number
            // outside 0..6 also gives RESULT_ERROR; a reply of 1 becomes RESULT_USER_CANCELED.
            ResponseHandler.responseCodeReceived(this, Consts.ResponseCode.valueOf(
                    response.getInt("RESPONSE_CODE", Consts.ResponseCode.RESULT_ERROR.ordinal())));
            // The response code is always reported before the purchase state. The quantity is
            // fixed at 1, and the payload is this request's own, not one read from the answer.
            if (response.containsKey("PURCHASE_STATE")) {
                ResponseHandler.purchaseResponse(
                        Consts.PurchaseState.valueOf(response.getInt("PURCHASE_STATE")),
                        response.getString("ITEM_ID"), 1, response.getLong("PURCHASE_TIME"),
                        mDeveloperPayload);
            }
        }
    }

    /** A request to restore the items bought before. */
    public static class RestoreTransactions {
    }

    public void setContext(Context context) {
        mContext = context;
    }

    /**
     * Asks the billing service for the item. The answer comes later, through ResponseHandler.
     */
    public void requestPurchase(String itemId, String developerPayload) {
        mPendingRequests.add(new RequestPurchase(itemId, developerPayload));
        // When connected, everything queued goes out now on this thread; when bound but not yet
        // connected, the request waits for onServiceConnected.
        if (mConnected) {
            runPendingRequests();
        } else if (!mBound) {
            Intent intent = new Intent(MARKET_BILLING_SERVICE_ACTION).setPackage(MARKET_PACKAGE);
            mBound = mContext.bindService(intent, this, Context.BIND_AUTO_CREATE);
            if (!mBound) {
                Log.w(TAG, "Could not bind to the billing service");
                // With mService null, each queued send returns null, so every waiting request ends
                // at once in RESULT_SERVICE_UNAVAILABLE.
                runPendingRequests();
            }
        }
    }

    public void unbind() {
        if (mBound) {
            mContext.unbindService(this);
            mBound = false;
            mConnected = false;
            mService = null;
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        mService = service;
        mConnected = true;
        runPendingRequests();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        mConnected = false;
        mService = null;
    }

    private void runPendingRequests() {
        while (!mPendingRequests.isEmpty()) {
            // Each request is removed before it runs, so it is sent only once even if run throws,
            // and requests go out first in, first out.
            mPendingRequests.removeFirst().run();
        }
    }

    /** Returns the service's answer, or null where no service answers. */
    private Bundle send(Bundle request) {
        if (mService == null) {
            return null;
        }
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeBundle(request);
            // Flags 0 makes this a blocking two-way call, so reply holds the answer when transact
            // returns.
            mService.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            // The Bundle is read before finally recycles both parcels, which happens on every
            // path.
            return reply.readBundle(getClass().getClassLoader());
        } catch (RemoteException e) {
            Log.w(TAG, "The billing service failed", e);
            return null;
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
