package com.syvavia.net;

public final class BuildConfig {
  public static final boolean IS_DEBUG = false;
  public static final String PACKAGE_NAME = "com.example.vpnapp";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "9.99";
  public static final int UPGRADE_VERSION_CODE = 999;
  public static final String APPLICATION_ID = "com.example.vpnapp";
  public static final String CHANNEL = "gp";
  public static final String BUILD_TIME = "1703093513";
}
