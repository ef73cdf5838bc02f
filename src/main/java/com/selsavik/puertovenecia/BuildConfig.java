package com.selsavik.puertovenecia;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
