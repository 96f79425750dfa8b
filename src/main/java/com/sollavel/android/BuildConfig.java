package com.sollavel.android;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.sollavel.android";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "arm64";
    public static final String HTTP_VERIFY_CODE = "HTTP_VERIFY_CODE_PLACEHOLDER";
    public static final int VERSION_CODE = 112;
    public static final String VERSION_NAME = "4.5";
}
