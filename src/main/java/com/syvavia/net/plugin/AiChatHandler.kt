/*
 * Inflates a chat cover panel into a host FrameLayout, made of a connect button and a list of chat
 * roles, but only when chat is enabled. inflateInto must run before hide or show do anything,
 * because those two only reach the views it stores in rootView and connectButton. The role list is
 * filled once from the live data's current value and is not observed afterwards. The connect
 * button reports taps to the caller's callback. A role tap opens its conversation screen.
 */
package com.syvavia.net.plugin

import android.app.Activity
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.syvavia.net.R
import com.syvavia.net.chat.data.UserRoleListManager
import com.syvavia.net.chat.helper.ChatAvailability
import com.syvavia.net.chat.ui.RoleConversationActivity
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.preference.MMKVStore

class AiChatHandler {

    /**
     * Leading and trailing item gaps, converted from dp to pixels once for each decoration
     * instance.
     */
    class SpacingDecoration : RecyclerView.ItemDecoration() {
        val leftMargin = SizeUtils.dp2px(18.0f)
        val rightMargin = SizeUtils.dp2px(12.0f)
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Only the first item gets a leading margin
            if (parent.getChildAdapterPosition(view) <= 0) {
                // getChildAdapterPosition returns NO_POSITION (-1) for a view being removed, so
                // `<= 0` gives that view the left margin too.
                outRect.left = leftMargin
            }
            // Every item, including the last, gets the trailing gap.
            outRect.right = rightMargin
        }
    }

    private var rootView: View? = null
    private var connectButton: View? = null

    fun hide() {
        connectButton?.visibility = View.GONE
        // rootView is only set when chat was enabled at inflate time, so this branch has an effect
        // only if chat is disabled afterwards.
        if (!ChatAvailability.isChatEnabled()) {
            rootView?.visibility = View.GONE
        }
    }

    fun show() {
        connectButton?.visibility = View.VISIBLE
        // show never makes the root visible again; it keeps the panel collapsed while chat is
        // disabled.
        if (!ChatAvailability.isChatEnabled()) {
            rootView?.visibility = View.GONE
        }
    }

    fun inflateInto(container: FrameLayout, connectListener: () -> Unit) {
        // Nothing to show when chat is disabled
        if (!ChatAvailability.isChatEnabled()) {
            return
        }

        val inflater = LayoutInflater.from(container.context)
        val view = inflater.inflate(R.layout.plugin_ai_chat_cover, container, false)
        
        // Setup connect button
        connectButton = view.findViewById<View>(R.id.btnConnect)!!.apply {
            setOnClickListener { connectListener.invoke() }
            // The button starts hidden when the stored service state is Connected, and visible in
            // any other state.
            visibility = if (MMKVStore.getState() == BaseService.State.Connected) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        
        // Store rootView reference for hide/show
        this.rootView = view
        
        // Set data
        view.findViewById<RecyclerView>(R.id.rvRoles)!!.apply {
            addItemDecoration(SpacingDecoration())
        }.adapter = AiChatRoleListAdapter().apply {
            setItemClickListener {
                // A role tap starts the conversation screen only when the host context is an
                // Activity; otherwise the tap is ignored.
                val activity = container.context
                if (activity is Activity) {
                    RoleConversationActivity.start(activity, it.roleId)
                }
            }
        }.apply {
            // Only the value present now is used; a null value leaves the list empty.
            UserRoleListManager.roleListLiveData.value?.let { data ->
                setItems(data)
            }
        }
        container.addView(view)
    }
}
