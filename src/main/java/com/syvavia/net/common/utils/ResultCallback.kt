/*
 * Callback that takes any number of results of one type in one call.
 */
package com.syvavia.net.common.utils

interface ResultCallback<T> {
    fun onResult(vararg results: T)
}
