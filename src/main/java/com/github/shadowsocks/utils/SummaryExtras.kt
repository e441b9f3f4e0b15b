/*
 * Holds the keys for the summary page extras: received total, sent total and connection duration.
 */
package com.github.shadowsocks.utils

/**
 * Extras constants for summary page
 */
object SummaryExtras {

    const val rxTotalKey = "extra_key_summary_rx_total"
    const val txTotalKey = "extra_key_summary_tx_total"
    const val connectDurationKey = "extra_key_summary_connect_duration"

}
