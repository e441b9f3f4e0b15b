/*
 * Opens a multi-file picker whose main type is the first of mimeTypes and whose allowed types are
 * the whole list, ignoring the caller's input.
 */
package com.github.shadowsocks.utils

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts

object OpenJson : ActivityResultContracts.GetMultipleContents() {
    override fun createIntent(context: Context, input: String) = super.createIntent(context, mimeTypes.first())
            .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
}
