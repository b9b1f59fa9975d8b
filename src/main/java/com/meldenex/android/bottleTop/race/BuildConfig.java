package com.meldenex.android.bottleTop.race;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
