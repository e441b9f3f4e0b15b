/*
 * Puts each screen's layout inside the toolbar layout and mirrors the activity title into it.
 */
package com.syvavia.net.common.ui

import app.ui.binding.ToolbarBaseBinding

/**
 * A screen whose content sits under the toolbar of `activity_toolbar_base`: the toolbar shows the
 * screen's title, and its back icon goes back.
 */
open class ToolbarCommonActivity : CommonActivity() {
    private var toolbarBinding: ToolbarBaseBinding? = null

    override fun setContentView(layoutResID: Int) {
        val binding = ToolbarBaseBinding.inflate(layoutInflater)
        // Attaching to contentWrapper puts the screen's own layout inside the toolbar layout.
        layoutInflater.inflate(layoutResID, binding.contentWrapper, true)
        binding.titleText.text = title
        binding.backIcon.setOnClickListener { onBackPressed() }
        toolbarBinding = binding
        super.setContentView(binding.root)
    }

    /**
     * setTitle lands here, before or after setContentView.
     */
    override fun onTitleChanged(title: CharSequence?, color: Int) {
        super.onTitleChanged(title, color)
        // Before setContentView the binding is null, so the title is only stored, then copied in
        // when the content is set.
        toolbarBinding?.titleText?.text = title
    }
}
