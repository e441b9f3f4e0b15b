/*
 * A fragment whose factory returns a new instance without an arguments Bundle. Its view comes from
 * the base Fragment.onCreateView, which gives a view only when a layout ID was passed to the
 * constructor. onViewCreated only forwards to super.
 */
package com.syvavia.net.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

class UserFragment : Fragment() {
    companion object Factory {
        fun create() = UserFragment()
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
    }
    //endregion

    //region 视图操作
    private fun initContent() {
    }
    //endregion
}
