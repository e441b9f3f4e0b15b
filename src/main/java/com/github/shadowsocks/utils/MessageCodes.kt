/*
 * Holds three named numeric message codes.
 */
package com.github.shadowsocks.utils

/**
 * Message codes
 */
object MessageCodes {
    const val codeFirst = 3001
    const val codeSecond = 3011
    const val codeThird = 3013
}
