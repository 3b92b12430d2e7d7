package com.obrozo.odaoxqtweixinpay;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
