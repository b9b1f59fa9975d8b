/*
 * Answers every request at once with fixed codes and never charges. Only setPaying decides paid or
 * canceled, unlike the Market's service, where the user completes the purchase.
 */
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;

/**
 * Stand-in for the Market app's billing service, the binder that BillingService binds to; there is
 * no Market app or payment here. It answers each purchase request unpaid: RESPONSE_CODE 1, the user
 * canceled, and no purchase reported. Only setPaying(true), a test's own call, makes it answer
 * RESPONSE_CODE 0 (OK) and report the item with PURCHASE_STATE 0 (purchased).
 */
public class MarketBillingService extends Binder {
    private static final String TAG = "MarketBillingService";

    private boolean mPaying;

    public void setPaying(boolean paying) {
        mPaying = paying;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        Bundle request = data.readBundle(getClass().getClassLoader());
        String itemId = request.getString("ITEM_ID");
        Log.i(TAG, "purchase request for " + itemId + (mPaying ? ": paid" : ": canceled"));
        Bundle response = new Bundle();
        if (mPaying) {
            response.putInt("RESPONSE_CODE", 0);
            response.putInt("PURCHASE_STATE", 0);
            response.putString("ITEM_ID", itemId);
            response.putLong("PURCHASE_TIME", System.currentTimeMillis());
        } else {
            response.putInt("RESPONSE_CODE", 1);
        }
        reply.writeBundle(response);
        return true;
    }
}
