/*
 * Creates the banner view for an activity and starts its load; callers place the view in a layout
 * themselves.
 */
package com.meldenex.android.bottleTop.utils;

import android.app.Activity;

import com.google.ads.AdView;

/**
 * The ad banner shown at the bottom of a screen.
 */
public class Ads {

    public static AdView getAdView(Activity activity) {
        return new AdView(activity);
    }

    public static void loadAd(AdView ad) {
        ad.loadAd();
    }
}
