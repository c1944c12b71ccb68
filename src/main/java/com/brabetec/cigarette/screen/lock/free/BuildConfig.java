package com.brabetec.cigarette.screen.lock.free;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean("true");
}
