/*
 * A right-side panel lists the user's chat sessions and reports the chosen role through the
 * callback given to setRoleSelectedCallback. It copies the current value of
 * UserRoleListManager.chatSessionsLiveData into the adapter only once, after the view is created,
 * so later changes to that LiveData do not appear while the panel is open. Picking an item
 * dismisses the panel and then passes that item's roleInfo on.
 */
package com.syvavia.net.chat.ui

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.binding.CloseListBinding
import com.blankj.utilcode.util.ScreenUtils
import com.syvavia.net.R
import com.syvavia.net.chat.data.UserRoleListManager
import com.syvavia.net.chat.data.response.RoleItem

class ChatRoleMenuFragment : DialogFragment() {
    companion object {
        fun newInstance(): ChatRoleMenuFragment {
            return ChatRoleMenuFragment()
        }
    }

    private lateinit var binding: CloseListBinding
    /**
     * Created on first use in initView and kept for the life of this fragment instance.
     */
    private val adapter by lazy { ChatRoleMenuListAdapter() }
    private var callback: (RoleItem) -> Unit = {}

    fun setRoleSelectedCallback(callback: (RoleItem) -> Unit) {
        this.callback = callback
    }
    private fun loadRoles() {
        // If the LiveData holds no value yet, the list stays empty.
        UserRoleListManager.chatSessionsLiveData.value?.let {
            adapter.setItems(it)
        }
    }

    private fun initView() {
        binding.ivClose.setOnClickListener {
            onCloseClicked(it)
        }
        // The panel is dismissed before the callback runs, and an item whose roleInfo is null only
        // closes the panel.
        adapter.setOnItemClickListener { item ->
            dismissAllowingStateLoss()
            item.roleInfo?.let {
                callback(it)
            }
        }
        binding.recyclerView.adapter = adapter
    }

    private fun onCloseClicked(view: View) {
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogFragmentStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CloseListBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            val window = this.window
            if (window != null) {
                window.statusBarColor = Color.TRANSPARENT
                val lp: WindowManager.LayoutParams = window.attributes
                lp.gravity = Gravity.RIGHT
                // Panel spans 80% of the screen width and full height, anchored to the right edge with a
                // slide animation.
                lp.width = (ScreenUtils.getScreenWidth() * 0.8).toInt()
                lp.height = WindowManager.LayoutParams.MATCH_PARENT
                window.setWindowAnimations(R.style.RightSlideDialogAnimation)
                window.setGravity(Gravity.RIGHT)
                window.attributes = lp
            }
            // Unlike the chat time dialog, tapping outside this panel closes it.
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView attaches the adapter before loadRoles fills it, so the items go straight into
        // the attached list.
        initView()
        loadRoles()
    }
}
