/*
 * Hosts a conversation with one chat role: a header with the role's name and the next role's
 * avatar, and a container holding a RoleExploreFragment for that role. start calls
 * ChatTimesManager.resetTimesIfSecondDay before launching with the role id. onCreate finishes at
 * once when chat is disabled; otherwise it reports a page-show event, builds the layout and loads
 * the role. loadRole stops with a toast unless MMKVStore reports the service state as Connected.
 * The menu button opens ChatRoleMenuFragment, and a selection there reloads this same screen with
 * another role instead of starting a new activity.
 */
package com.syvavia.net.chat.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import app.binding.RoleDetailBinding
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.syvavia.net.R
import com.syvavia.net.chat.data.ChatTimesManager
import com.syvavia.net.chat.data.UserRoleListManager
import com.syvavia.net.chat.helper.ChatAvailability
import com.syvavia.net.common.report.ChatReporter
import com.syvavia.net.common.ui.BaseActivity
import com.syvavia.net.common.utils.setTopInsetMargin
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.preference.MMKVStore

class RoleConversationActivity : BaseActivity() {

    private lateinit var binding: RoleDetailBinding

    /**
     * Read once per activity instance; menu selections pass their own id to loadRole and never
     * change this value.
     */
    private val roleIdLazy by lazy {
        intent.getStringExtra(EXTRA_ROLE_ID) ?: ""
    }

    private fun loadRole(roleId: String) {
        // When the state is not Connected, neither the header nor the container changes, so a menu
        // selection leaves the previous role on screen.
        if (MMKVStore.getState() != BaseService.State.Connected) {
            ToastUtils.showShort(getString(R.string.vpn_connect_failure))
            return
        }
        val manager = UserRoleListManager
        manager.findRoleItem(roleId)?.let {
            // Top title name
            binding.roleName.text = it.roleName
        }
        // If there is no next role, the next-role avatar keeps whatever it showed before.
        manager.getNextRole(roleId)?.let {
            // Next role head icon
            Glide.with(binding.nextRoleAvatar)
                .load(it.roleIcon)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.nextRoleAvatar)
        }
        // Role conversation fragment
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.container,
                RoleExploreFragment.newInstance(roleId)
            )
            .commitAllowingStateLoss()
    }

    private fun onReady() {

    }

    private fun setupListeners() {
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
        binding.moreButton.setOnClickListener {
            showMenu()
        }
    }

    private fun showMenu() {
        val fragment = ChatRoleMenuFragment.newInstance()
        // The callback calls loadRole directly, so the connection check also applies to roles
        // picked from the menu.
        fragment.setRoleSelectedCallback {
            loadRole(it.roleId)
        }
        // The fragment is added with no container id and tagged with its own toString.
        supportFragmentManager.beginTransaction()
            .add(fragment, fragment.toString())
            .commitAllowingStateLoss()
    }

    override fun onBackPressed() {
        // Makes back lead to the role list: if no RoleListActivity is in the stack, one is started
        // before this activity finishes.
        if (!ActivityUtils.isActivityExistsInStack(RoleListActivity::class.java)) {
            RoleListActivity.start(this)
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checked before inflating, so when chat is disabled the activity finishes before the
        // lateinit binding is ever assigned.
        if (!ChatAvailability.isChatEnabled()) {
            finish()
            return
        }
        ChatReporter.reportChat("conversation_page_show")
        binding = RoleDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        binding.backButton.setTopInsetMargin(true)
        setupListeners()

        loadRole(roleIdLazy)
    }

    companion object Launcher {
        private const val EXTRA_ROLE_ID = "role_id"
        fun start(context: Context, roleId: String) {
            // Runs on every launch, before the intent is built.
            ChatTimesManager.resetTimesIfSecondDay()
            val intent = Intent(context, RoleConversationActivity::class.java)
            intent.putExtra(EXTRA_ROLE_ID, roleId)
            context.startActivity(intent)
        }
    }
}
