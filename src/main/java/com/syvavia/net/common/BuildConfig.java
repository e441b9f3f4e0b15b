package com.syvavia.net.common;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.syvavia.net.common";

  public static final String BUILD_TYPE = "release";

  public static final String APPLICATION_ID = "com.oxy.smart.byte.vpn";

  public static final String FLAVOR = "gp";

  public static final String SERVER_CONFIG = "server_config";

  public static final int VERSION_CODE = 999;

  public static final String VERSION_NAME = "9.99";
}
