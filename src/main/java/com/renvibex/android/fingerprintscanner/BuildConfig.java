package com.renvibex.android.fingerprintscanner;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.renvibex.android.fingerprintscanner";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "playstore";
  public static final int VERSION_CODE = 31200;
  public static final String VERSION_NAME = "3.0.12";
}
