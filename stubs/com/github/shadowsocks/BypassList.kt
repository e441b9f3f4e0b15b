// Replacement for the shadowsocks core's bypass list, which no registry serves: the addresses that
// go around the tunnel (loopback, link-local and the private networks).
package com.github.shadowsocks

object BypassList {
    fun hosts(): Iterable<String> = listOf(
        "127.0.0.0/8", "10.0.0.0/8", "172.16.0.0/12", "192.168.0.0/16", "169.254.0.0/16",
        "100.64.0.0/10", "::1/128", "fc00::/7", "fe80::/10",
    )
}
