package com.quavanor.mobile.manhua;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
