package com.github.shadowsocks.utils

/**
 * Accepts any application or text type; OpenJson uses the first one as its main type.
 */
val mimeTypes = arrayOf("application/*", "text/*")
