// Replacement for the shadowsocks core's TrafficStats (com.github.shadowsocks.aidl), which no
// registry serves: one bandwidth tick's counts, rates in bytes per second and totals in bytes.
package com.github.shadowsocks.aidl

class TrafficStats(
    private val txRate: Long,
    private val rxRate: Long,
    private val txTotal: Long,
    private val rxTotal: Long,
) {
    /** Upload rate. */
    fun getTxRate() = txRate

    /** Download rate. */
    fun getRxRate() = rxRate

    /** Bytes downloaded in this session. */
    fun getRxTotal() = rxTotal
}
