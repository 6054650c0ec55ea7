package com.TEST.android.lvh;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
