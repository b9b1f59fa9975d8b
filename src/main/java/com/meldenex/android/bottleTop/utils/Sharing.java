/*
 * Sends share_text as a plain-text ACTION_SEND wrapped in a chooser titled with the share string,
 * so the user picks the receiving app every time.
 */
package com.meldenex.android.bottleTop.utils;

import android.app.Activity;
import android.content.Intent;

import com.meldenex.android.bottleTop.race.R;

/**
 * Offers the game's share text through the system's share chooser.
 */
public class Sharing {

    public static void share(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text));
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
    }
}
