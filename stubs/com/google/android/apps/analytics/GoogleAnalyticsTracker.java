/*
 * dispatch here only writes hits to the log, whereas the library's dispatch sends them to the
 * analytics server.
 */
package com.google.android.apps.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the analytics library's tracker; there is no analytics server here. It keeps the
 * session's page views and events, and dispatch writes them to the log under the tag
 * "GoogleAnalyticsTracker" and clears them.
 */
public class GoogleAnalyticsTracker {
    private static final String TAG = "GoogleAnalyticsTracker";
    private static final GoogleAnalyticsTracker INSTANCE = new GoogleAnalyticsTracker();

    private final List<String> mHits = new ArrayList<String>();
    private String mAccountId;

    public static GoogleAnalyticsTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void startNewSession(String accountId, Context context) {
        mAccountId = accountId;
        mHits.clear();
    }

    public synchronized void trackPageView(String page) {
        mHits.add("page view " + page);
    }

    public synchronized void trackEvent(String category, String action, String label, int value) {
        mHits.add("event " + category + "/" + action + "/" + label + "/" + value);
    }

    public synchronized void dispatch() {
        for (String hit : mHits) {
            Log.i(TAG, mAccountId + ": " + hit);
        }
        mHits.clear();
    }

    public synchronized void stopSession() {
        mAccountId = null;
        mHits.clear();
    }
}
