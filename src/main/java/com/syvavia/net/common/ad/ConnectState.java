/*
 * Holds process-wide static connection status, server country code and country list, which
 * HomeBannerAdView reads to choose between its special and normal banners. The values live only in
 * static fields, so they start over when the process restarts.
 */
package com.syvavia.net.common.ad;

import java.util.ArrayList;
import java.util.List;

public class ConnectState {

    //服务器国家代码
    private static String countryCode = "";
    //服务器国家数据
    private static List<String> countries;
    //vpn是否连接
    private static boolean connected;

    public static String getCountryCode() {
        return countryCode;
    }

    public static List<String> getCountries() {
        // A null or empty stored list gives a new four-code default list on each call, so changes
        // made to a returned default are lost.
        if (countries == null || countries.size() == 0) {
            return new ArrayList<String>() {{
                add("US");
                add("UK");
                add("JP");
                add("CA");
            }};
        }
        return countries;
    }

    public static boolean isConnected() {
        return connected;
    }

    public static void setCountries(List<String> countries) {
        // Null is ignored and keeps the previous list. An empty list is stored, but the getter
        // then hides it behind the default; the caller's list object itself is kept, not copied.
        if (countries == null) {
            return;
        }
        ConnectState.countries = countries;
    }

    public static void setConnected(boolean connected) {
        ConnectState.connected = connected;
    }

    public static void setCountryCode(String countryCode) {
        ConnectState.countryCode = countryCode;
    }
}
