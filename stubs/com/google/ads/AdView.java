/*
 * Unlike the ad library's version, this loadAd takes no ad request and fetches nothing.
 */
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the ad library's banner view; there is no ad server here. It takes a banner's size,
 * 320 by 50 dp, and loadAd fills it with a plain grey placeholder where the ad would show.
 */
public class AdView extends View {
    private static final int WIDTH_DP = 320;
    private static final int HEIGHT_DP = 50;

    public AdView(Activity activity) {
        super(activity);
    }

    public void loadAd() {
        setBackgroundColor(Color.GRAY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (WIDTH_DP * density), widthMeasureSpec),
                resolveSize((int) (HEIGHT_DP * density), heightMeasureSpec));
    }
}
