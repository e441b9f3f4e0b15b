/*
 * Tracks the one loading dialog this screen shows.
 */
package com.syvavia.net.common.ui

/**
 * A screen that can cover itself with the loading dialog while it waits.
 */
open class CommonActivity : BaseActivity() {
    private var loadingDialog: LoadingDialogFragment? = null

    /**
     * Does nothing while the dialog of an earlier call is still up.
     */
    fun showLoading() {
        if (loadingDialog?.isAdded == true) return
        loadingDialog = LoadingDialogFragment.show(this)
    }

    fun hideLoading() {
        // Allowing state loss avoids an exception when hiding after the activity's state is saved;
        // with nothing shown, this does nothing.
        loadingDialog?.dismissAllowingStateLoss()
        loadingDialog = null
    }
}
