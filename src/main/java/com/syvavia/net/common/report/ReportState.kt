/*
 * Holds process-wide mutable report settings that default to false, 0 and an empty string, plus
 * constant groups for status codes 10 to 14 and trigger sources "user" and "auto".
 */
package com.syvavia.net.common.report

/**
 * @Description: 上报状态
 */
object ReportState {
    var enabled = false
    var level = 0
    var source = ""
    private var timestamp = 0L

    fun handleStatus(code:Int){
        when(code){

        }
    }

    fun reset(){

    }

    object ReportStateCode{
        const val code10 = 10
        const val code11 = 11
        const val code12 = 12
        const val code13 = 13
        const val code14 = 14
    }

    object TriggerSource{
        const val userTrigger = "user"
        const val autoTrigger = "auto"
    }
}
