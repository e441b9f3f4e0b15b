// Replacement for the shadowsocks core's server endpoints, which no registry serves: where connect
// reports are posted (the local replacement server answers there when the setting points at it).
package com.github.shadowsocks.server;

public final class ServerEndpoints {
    public static final String REPORT_URL = "https://report.example/vpn/connect";

    private ServerEndpoints() {
    }
}
