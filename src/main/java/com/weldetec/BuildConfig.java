package com.weldetec;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
