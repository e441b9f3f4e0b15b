/*
 * Base activity for plugin configuration screens that reports the outcome to the caller through
 * its activity result: cancelled, a request for manual editing, or OK with the options.
 */
package com.github.shadowsocks.plugin

import android.content.Intent

abstract class ConfigurationActivity : OptionsCapableActivity() {
    /**
     * Signals that configuration is cancelled.
     */
    fun discardChanges() = setResult(RESULT_CANCELED)

    /**
     * Finishes with RESULT_FIRST_USER as the result code.
     */
    fun fallbackToManualEditor() {
        setResult(RESULT_FIRST_USER)
        finish()
    }

    /**
     * Returns configured plugin options.
     *
     * @param options PluginOptions object to return.
     */
    fun saveChanges(options: PluginOptions) {
        // Options travel as their string form in the intent extra, so the caller must parse them
        // back.
        setResult(RESULT_OK, Intent().putExtra("com.github.shadowsocks.plugin.EXTRA_OPTIONS", options.toString()))
    }
}
