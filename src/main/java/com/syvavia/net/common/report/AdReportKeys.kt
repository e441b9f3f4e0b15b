/*
 * Holds a private ad event name constant, visible only inside this object.
 */
package com.syvavia.net.common.report

object AdReportKeys {

    private const val adEventName = "ud_ad"

}
