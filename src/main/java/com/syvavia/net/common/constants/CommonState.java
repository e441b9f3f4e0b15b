/*
 * Mutable static fields shared process-wide, plus a fixed maxItems of 10.
 */
package com.syvavia.net.common.constants;

public class CommonState {
    public static boolean isDebug;
    public static String userToken = "";
    public static String deviceId = "";
    public static final int maxItems = 10;
}
