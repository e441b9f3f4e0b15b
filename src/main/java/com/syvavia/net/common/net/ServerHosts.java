/*
 * Reads the property on every call, so a change applies to the next URL passed in.
 */
package com.syvavia.net.common.net;

/**
 * Where the hosts that the code names are reached. The one setting, the system property
 * {@code syvavia.server} (a base URL such as {@code http://127.0.0.1:8080}), sends every request
 * to that server with the original host as the first path segment; without it the code's own URLs
 * stand.
 */
public final class ServerHosts {
    public static final String SETTING = "syvavia.server";

    private ServerHosts() {
    }

    public static String resolve(String url) {
        String server = System.getProperty(SETTING);
        int schemeEnd = url == null ? -1 : url.indexOf("://");
        // A null url, or one without ://, passes through unchanged.
        if (server == null || server.isEmpty() || schemeEnd < 0) {
            return url;
        }
        return server + "/" + url.substring(schemeEnd + 3);
    }
}
