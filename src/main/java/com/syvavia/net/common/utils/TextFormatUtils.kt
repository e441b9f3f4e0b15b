package com.syvavia.net.common.utils

/**
 * Null becomes empty and outer whitespace is cut, so " ab " shows as ab.
 */
object TextFormatUtils {
    /**
     * Display form of an id: trimmed, and empty for none, so the drawer shows the id as the
     * profile does.
     */
    @JvmStatic
    fun formatId(id: String?): String = id?.trim() ?: ""
}
