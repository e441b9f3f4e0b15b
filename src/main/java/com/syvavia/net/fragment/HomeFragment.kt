/*
 * A fragment created through its companion factory. Its view comes from the base
 * Fragment.onCreateView, which returns a view only when a layout ID was passed to the constructor.
 * onViewCreated then hands off to initContent.
 */
package com.syvavia.net.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

class HomeFragment : Fragment() {
    companion object Factory {
        fun create() = HomeFragment()
    }

    //region 生命周期
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs only when onCreateView returned a view, because the framework calls
        // onViewCreated just for a non-null view.
        initContent()
    }
    //endregion

    //region 视图操作
    private fun initContent() {
    }
    //endregion
}
