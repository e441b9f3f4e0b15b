/*
 * Holds the process-wide Context and Application set by init. Reading either before init throws,
 * and AdPolicy.isLimitedRegion reads context, so init has to run first.
 */
package com.syvavia.net.common

import android.app.Application
import android.content.Context
import com.syvavia.net.common.constants.CommonState

class AppContext {
    companion object {
        lateinit var context: Context
        lateinit var application: Application

        /**
         * 保存全局 Context 与 Application，并设置 [CommonState.isDebug]
         */
        fun init(con: Context, app: Application, isDebug: Boolean) {
            context = con
            application = app
            CommonState.isDebug = isDebug
        }
    }
}
