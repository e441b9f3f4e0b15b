/*
 * Opens a create-document picker that always suggests profiles.json with a JSON MIME type,
 * ignoring the caller's input.
 */
package com.github.shadowsocks.utils

import android.content.Context
import androidx.activity.result.contract.ActivityResultContracts

object CreateProfilesJson : ActivityResultContracts.CreateDocument() {
    override fun createIntent(context: Context, input: String) = super.createIntent(context, "profiles.json").setType("application/json")
}
