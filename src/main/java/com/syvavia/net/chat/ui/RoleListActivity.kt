/*
 * Shows the chat role list. onCreate exits at once when chat is disabled. Otherwise it reports a
 * page view, inflates the layout, wires the back button and item clicks, then observes
 * UserRoleListManager's session LiveData so that each emitted list replaces the adapter contents.
 * A tap opens RoleConversationActivity for that item's roleId, but only while MMKVStore reports
 * the Connected state.
 */
package com.syvavia.net.chat.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding.BackRecyclerBinding
import app.chat.model.ChatUserInfo
import com.blankj.utilcode.util.ToastUtils
import com.syvavia.net.R
import com.syvavia.net.chat.data.ChatTimesManager
import com.syvavia.net.chat.data.UserRoleListManager
import com.syvavia.net.chat.helper.ChatAvailability
import com.syvavia.net.common.report.ChatReporter
import com.syvavia.net.common.ui.BaseActivity
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.preference.MMKVStore

class RoleListActivity : BaseActivity() {

    private lateinit var binding: BackRecyclerBinding

    private val adapter by lazy { ChatRoleMenuListAdapter() }

    companion object {
        fun start(context: Context) {
            // The chat-times reset runs before the activity is launched, so the day's counts are
            // already checked when the list opens.
            ChatTimesManager.resetTimesIfSecondDay()
            context.startActivity(Intent(context, RoleListActivity::class.java))
        }
    }

    private fun observeRoleList() {
        // Observing with this activity as lifecycle owner stops updates once it is destroyed.
        UserRoleListManager.chatSessionsLiveData.observe(this) { updateAdapter(it) }
    }

    private fun updateAdapter(list: List<ChatUserInfo>) {
        adapter.setItems(list)
    }

    private fun initView() {
        binding.backButton.setOnClickListener(this@RoleListActivity::onBackClicked)
        adapter.setOnItemClickListener {
            //判断连接状态
            if (MMKVStore.getState() != BaseService.State.Connected) {
                ToastUtils.showShort(getString(R.string.txt35))
                return@setOnItemClickListener
            }
            RoleConversationActivity.start(this, it.roleId)
        }
        binding.recyclerView.adapter = adapter
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Finishing before inflation leaves binding uninitialised, so nothing after this return
        // may touch it.
        if (!ChatAvailability.isChatEnabled()) {
            finish()
            return
        }
        ChatReporter.reportChat("role_list_page_show")
        binding = BackRecyclerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        observeRoleList()
    }
}
