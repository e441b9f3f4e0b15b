/*
 * Shows a chat with one role. It reads the role id from its arguments, loads the role and its
 * conversation into ConversationViewModel, and renders viewModel.messages through
 * ConversationChatAdapter in a list stacked from the bottom. Typed text and tapped suggestions
 * both go through sendMessage, which blocks sending while an answer is being generated, while the
 * connection state is not Connected, or while no chat times remain, before handing the text to the
 * view model. A global-layout listener works out from the visible window frame whether the soft
 * keyboard is up, and together with the text watcher and menuExpanded it decides whether the send
 * button sends or toggles the action menu. The background image's dominant color is computed once
 * per URL on an IO coroutine and cached in a companion map shared by every instance, and onDestroy
 * writes a summary of the last message into the role's session entry.
 */
package com.syvavia.net.chat.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.ChangeScroll
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.syvavia.net.R
import com.syvavia.net.chat.data.ChatTimesManager
import com.syvavia.net.chat.data.UserRoleListManager
import com.syvavia.net.chat.data.entity.ChatConstants
import com.syvavia.net.chat.data.entity.isPhotoExpired
import com.syvavia.net.chat.data.entity.isVideoExpired
import com.syvavia.net.chat.data.repository.ChatRepository
import com.syvavia.net.chat.data.response.SuggestMessageResponse
import com.syvavia.net.chat.viewmodel.ConversationViewModel
import com.syvavia.net.common.AppContext
import com.syvavia.net.common.adlib.InterstitialAds
import com.syvavia.net.common.adlib.RewardAdManager
import com.syvavia.net.common.adlib.RewardUtils
import com.syvavia.net.common.report.ChatReporter
import com.syvavia.net.dialog.CommonAlertDialogBuilder
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.preference.MMKVStore
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import app.binding.ChatInputBinding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RoleExploreFragment : Fragment() {

    companion object {
        /**
         * Cache keyed by background image URL, kept in the companion so a color computed for one
         * fragment is reused by any later fragment showing the same URL; it is filled in
         * loadChatBackground.
         */
        val backgroundColors = mutableMapOf<String, Int>()

        /**
         * Stores roleId under "role_id", the same key the roleId lazy getter reads back, so the id
         * comes from the fragment's arguments rather than from a field.
         */
        fun newInstance(roleId: String): RoleExploreFragment {
            val fragment = RoleExploreFragment()

            val bundle = Bundle()
            bundle.putString("role_id", roleId)
            fragment.setArguments(bundle)

            return fragment
        }
    }

    private lateinit var binding: ChatInputBinding

    /**
     * Missing arguments or a missing key give an empty id; onViewCreated then stops early if
     * findRoleItem finds no role for it.
     */
    private val roleId: String by lazy {
        arguments?.getString("role_id") ?: ""
    }

    /**
     * viewModels() scopes the view model to this fragment, so roleInfo and messages are kept
     * across view recreation but not beyond the fragment.
     */
    private val viewModel: ConversationViewModel by viewModels()
    /**
     * Lazy, so the adapter is first built inside initView, which onViewCreated calls after
     * initConversation has loaded viewModel.messages.
     */
    private val chatAdapter: ConversationChatAdapter by lazy {
        ConversationChatAdapter(viewModel.messages)
    }
    private val recommendMessageAdapter: RecommendMessageAdapter by lazy {
        RecommendMessageAdapter()
    }

    /**
     * True while actionMenuButton is opened to 110dp; setSendButtonState reads it for rotation and
     * tint, and the layout listener collapses the menu when the keyboard appears.
     */
    private var menuExpanded = false
    /**
     * Does nothing when already collapsed, so the layout listener can call it on every pass; it
     * collapses by setting the height to 0px, animated with ChangeBounds only when animator is
     * true.
     */
    private fun collapseMenu(animator: Boolean) {
        if (!menuExpanded) {
            return
        }

        menuExpanded = false
        if (animator) {
            // The transition has to begin before the layout params change so it captures the old
            // bounds and animates to the new height.
            TransitionManager.beginDelayedTransition(
                binding.actionMenuButton, TransitionSet().addTransition(ChangeBounds())
            )
        }
        val lp = binding.actionMenuButton.layoutParams
        lp.height = SizeUtils.dp2px(0f)
        binding.actionMenuButton.layoutParams = lp
    }

    /**
     * Counterpart of showMenuPanel; clearing topicButton's selected state keeps it in step, so the
     * next tap on that button opens the panel again.
     */
    private fun hideMenuPanel() {
        binding.tipShadow.visibility = View.GONE
        binding.recommendTipList.visibility = View.GONE
        binding.topicButton.isSelected = false
    }

    /**
     * Uses the role's first avatar as the background; with no avatars it returns before loading
     * any image or setting any color.
     */
    private fun loadChatBackground() {
        // 背景图
        val backgroundUrl = viewModel.roleInfo.roleAvatars.getOrNull(0) ?: return
        Glide.with(binding.chatBackground)
            .load(backgroundUrl)
            .into(binding.chatBackground)

        // 背景色
        val colorValue = backgroundColors[backgroundUrl]
        if (colorValue != null) {
            setChatBackgroundColor(colorValue)
            return
        }

        // Taking the application context here ties the bitmap request to the application rather
        // than to this fragment's lifecycle.
        val androidContext = AppContext.context
        lifecycleScope.launch(Dispatchers.IO) {
            // 根据背景图动态设置背景色
            val bitmap = runCatching {
                val image = if (backgroundUrl.startsWith("file://")) {
                    File(backgroundUrl.replace("file://", ""))
                } else {
                    backgroundUrl
                }
                // submit().get() blocks until the bitmap is decoded, which is why this runs on
                // Dispatchers.IO; any exception becomes null through runCatching.
                Glide.with(androidContext)
                    .asBitmap()
                    .load(image)
                    .submit()
                    .get()
            }.getOrNull()

            // Black is the fallback both when the bitmap could not be loaded and when
            // getDominantColor finds no dominant swatch.
            var colorValue = Color.BLACK
            if (bitmap != null) {
                Palette.from(bitmap).generate()?.let {
                    colorValue = it.getDominantColor(Color.BLACK)
                }
            }

            // The fallback is cached too, so a URL that failed once gets black from the map on
            // later loads instead of being decoded again.
            backgroundColors[backgroundUrl] = colorValue
            // View changes are made only after switching back to the main dispatcher.
            withContext(Dispatchers.Main) {
                setChatBackgroundColor(colorValue)
            }
        }
    }

    /**
     * Also starts the background load, and seeds the count label with timesPerReward until the
     * ChatTimesManager.times observer registered in observeViewModel replaces it.
     */
    private fun loadSuggestMessages() {
        loadChatBackground()
        binding.tvUnreadCount.text = "x${ChatTimesManager.timesPerReward}"

        // Any failure to open or parse the asset is swallowed, leaving recommendMessageAdapter
        // untouched.
        runCatching {
            val json = AppContext.context.assets.open("suggest_message.json")
                .bufferedReader()
                .use { it.readText() }
            val suggestMessages = GsonUtils.fromJson(json, SuggestMessageResponse::class.java)

            // Only the first entry of the parsed messages map is used; an empty map sets no
            // suggestions.
            suggestMessages.messages.entries.firstOrNull()?.let {
                recommendMessageAdapter.setSuggestions(it.value)
            }
        }
    }

    private fun observeViewModel() {
        // After a full refresh the list jumps to the last index, e.g. 12 messages scroll to
        // position 11.
        viewModel.messagesChanged.observe(viewLifecycleOwner) { _ ->
            chatAdapter.notifyDataSetChanged()
            // 滚动到底部
            binding.recyclerView.scrollToPosition(chatAdapter.getItemCount() - 1)
        }

        // Only redraws the rows; unlike messagesChanged it leaves the scroll position where it is.
        viewModel.scrollEvent.observe(viewLifecycleOwner) { _ ->
            chatAdapter.notifyDataSetChanged()
        }

        // Zero or fewer times shows "+ more"; otherwise the count is shown, e.g. 3 becomes "x3".
        ChatTimesManager.times.observe(viewLifecycleOwner) { times ->
            if (times <= 0) {
                binding.tvUnreadCount.text = "+ more"
            } else {
                binding.tvUnreadCount.text = "x${times}"
            }
        }
    }

    /**
     * Set by the layout listener; while true the text watcher leaves the send button alone,
     * because the listener has already forced send mode.
     */
    private var keyboardVisible = false
    /**
     * The tag is the mode the click handler in initView reads: "send" sends, "menu" toggles the
     * action menu; send mode clears the tint and pads 9dp, menu mode drops the padding and takes
     * rotation and tint from menuExpanded.
     */
    private fun setSendButtonState(sendState: Boolean) {
        if (sendState) {
            binding.sendButton.tag = "send"
            binding.sendButton.setImageResource(R.drawable.ic_input_send)
            binding.sendButton.imageTintList = null
            val padding = SizeUtils.dp2px(9f)
            binding.sendButton.setPadding(padding, padding, padding, padding)
        } else {
            binding.sendButton.tag = "menu"
            binding.sendButton.setImageResource(R.drawable.ic_menu_star)
            binding.sendButton.setPadding(0, 0, 0, 0)
            if (menuExpanded) {
                binding.sendButton.rotation = 45f
                binding.sendButton.imageTintList =
                    ColorStateList.valueOf(Color.parseColor("#FEE60F"))
            } else {
                binding.sendButton.rotation = 0f
                binding.sendButton.imageTintList =
                    ColorStateList.valueOf(Color.parseColor("#EBEAE6"))
            }
        }
    }

    private fun initView() {
        binding.sendButton.setOnClickListener {
            // Only the exact tag "menu" toggles the menu; any other tag, including none, sends.
            if (it.tag == "menu") {
                if (menuExpanded) {
                    collapseMenu(true)
                } else {
                    // The keyboard is hidden first because the layout listener collapses the menu
                    // whenever it finds the keyboard showing.
                    KeyboardUtils.hideSoftInput(binding.messageInput)
                    expandMenu()
                }
            } else {
                // A null input makes sendMessage take the text from messageInput.
                sendMessage(null, null)
            }
        }

        binding.messageInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // With the keyboard hidden, non-empty text switches to send mode and empty text back
            // to menu mode.
            override fun afterTextChanged(s: Editable?) {
                if (keyboardVisible) {
                    return
                }

                setSendButtonState(s.toString().isNotEmpty())
            }
        })

        // Toggles the selected state and opens or closes the suggestion panel to match, hiding the
        // keyboard before opening it.
        binding.topicButton.setOnClickListener {
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                KeyboardUtils.hideSoftInput(binding.messageInput)
                showMenuPanel()
            } else {
                hideMenuPanel()
            }
        }

        binding.resetButton.setOnClickListener {
            showResetDialog()
        }
        binding.clearHistoryButton.setOnClickListener {
            showClearHistoryDialog()
        }
        binding.tipShadow.setOnClickListener {
            hideMenuPanel()
        }

        chatAdapter.apply {
            setRoleName(viewModel.roleInfo.roleName)
            // After the view model is told about the retry, the original input stored in
            // answerOfInput is sent again; the retry-response listener below does the same but
            // passes true for isRegenerate.
            setResendListener {
                viewModel.resendWhenError()
                sendMessage(it.answerOfInput, null)
            }

            setRetryResponseListener {
                viewModel.resendWhenError()
                sendMessage(it.answerOfInput, true)
            }

            // Only the first item's content is copied; a message with no items or null content
            // copies nothing and shows no toast.
            setCopyMessageListener {
                it.messageItems.firstOrNull()?.content?.let { content ->
                    val activity = this@RoleExploreFragment.getActivity()
                    val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE)
                    (clipboard as ClipboardManager).setPrimaryClip(
                        ClipData.newPlainText(
                            getString(R.string.app_screen_role_profile_copy), content
                        )
                    )
                    ToastUtils.showShort(getString(R.string.app_toast_copy_content_to_clipboard))
                }
            }

            setPhotoClickListener {
                // Taps on anything other than a PHOTO message are ignored.
                if (it.from != ChatConstants.MessageSource.PHOTO) {
                    return@setPhotoClickListener
                }

                if (it.state == ChatConstants.MessageState.SUCCESS) {
                    val activity = this@RoleExploreFragment.getActivity() ?: return@setPhotoClickListener
                    // The full image path is the stored preview path with "_preview" removed, e.g.
                    // "img_preview.jpg" becomes "img.jpg".
                    val path = it.messageItems.first().content.replace("_preview", "")
                    ChatRolePhotoActivity.start(activity, path)
                } else {
                    val activity = this@RoleExploreFragment.getActivity() ?: return@setPhotoClickListener

                    CommonAlertDialogBuilder(activity)
                        .setDescription(getString(R.string.unblur_photo_tip))
                        .setNegativeButton(getString(R.string.cancel)) {}
                        .setPositiveButton(getString(R.string.ok_str)) {
                            // Only after the reward does the photo open; the message is then
                            // marked SUCCESS in memory and in the repository, so later taps open
                            // the photo straight away.
                            RewardUtils.showRewardAd(activity, "ad_scene_unlock_photo") {
                                val path = it.messageItems.first().content.replace("_preview", "")
                                ChatRolePhotoActivity.start(activity, path)

                                it.state = ChatConstants.MessageState.SUCCESS
                                this@apply.notifyDataSetChanged()

                                lifecycleScope.launch {
                                    ChatRepository.getInstance()
                                        .updateMessageState(it.messageId, ChatConstants.MessageState.SUCCESS)
                                }
                            }
                        }
                        .build()
                }
            }
            // Each PHOTO message still in EMPTY state whose isPhotoExpired is true is set to
            // EXPIRE in memory and in the repository; this runs on the main dispatcher, where the
            // list is also read by the adapter.
            setPhotoCountEndListener {
                lifecycleScope.launch(Dispatchers.Main) {
                    for (item in viewModel.messages) {
                        if (item.from == ChatConstants.MessageSource.PHOTO && item.state == ChatConstants.MessageState.EMPTY) {
                            if (item.isPhotoExpired) {
                                item.state = ChatConstants.MessageState.EXPIRE
                                ChatRepository.getInstance()
                                    .updateMessageState(item.messageId, ChatConstants.MessageState.EXPIRE)
                            }

                        }
                    }
                }
            }
            setVideoClickListener {
                if (it.from != ChatConstants.MessageSource.VIDEO) {
                    return@setVideoClickListener
                }
            }
            // Same pass as the photo listener, applied to VIDEO messages and isVideoExpired.
            setVideoCountEndListener {
                lifecycleScope.launch(Dispatchers.Main) {
                    for (item in viewModel.messages) {
                        if (item.from == ChatConstants.MessageSource.VIDEO && item.state == ChatConstants.MessageState.EMPTY) {
                            if (item.isVideoExpired) {
                                item.state = ChatConstants.MessageState.EXPIRE
                                ChatRepository.getInstance()
                                    .updateMessageState(item.messageId, ChatConstants.MessageState.EXPIRE)
                            }
                        }
                    }
                }
            }
            // The message is deleted through the view model and also removed from the in-memory
            // list by identity (===), so other rows with equal content stay; its first item's
            // text, if any, is then sent again.
            setUserResendListener {
                viewModel.deleteMessage(it)
                viewModel.messages.removeAll { row -> row === it }
                notifyDataSetChanged()

                val question = it.messageItems.firstOrNull()?.content
                if (question != null) {
                    sendMessage(question, null)
                }
            }
        }

        binding.recyclerView.adapter = chatAdapter
        val layoutManager = LinearLayoutManager(AppContext.context)
        // stackFromEnd keeps a short conversation at the bottom, next to the input.
        layoutManager.stackFromEnd = true
        binding.recyclerView.layoutManager = layoutManager

        // A tapped suggestion closes the panel and is sent as explicit input, so messageInput
        // keeps its text.
        recommendMessageAdapter.setOnMessageClickListener {
            hideMenuPanel()
            sendMessage(it, null)
        }

        // Suggestion chips flow in rows that wrap and start at the left edge, like words in a
        // line.
        val flexLayoutManager = FlexboxLayoutManager(AppContext.context)
        flexLayoutManager.setFlexDirection(FlexDirection.ROW)
        flexLayoutManager.setFlexWrap(FlexWrap.WRAP)
        flexLayoutManager.setJustifyContent(JustifyContent.FLEX_START)
        binding.recommendTipList.layoutManager = flexLayoutManager
        binding.recommendTipList.addItemDecoration(SpacingItemDecoration())
        binding.recommendTipList.adapter = recommendMessageAdapter
    }

    /**
     * Returns true only when the text reached the view model; the checks run in order: an answer
     * in progress, the connection state, remaining chat times, then empty text.
     */
    private fun sendMessage(input: String?, isRegenerate: Boolean?): Boolean {
        if (viewModel.isGenerating) {
            val tips = getString(R.string.making_answer_tip)
            // The "{role}" placeholder in the string is replaced with the role's name.
            ToastUtils.showShort(tips.replace("{role}", viewModel.roleInfo.roleName))
            return false
        }

        val state = MMKVStore.getState()
        if (state != BaseService.State.Connected) {
            ToastUtils.showShort(getString(R.string.app_toast_connect_first))
            return false
        }

        // The keyboard is hidden only once the first two checks have passed.
        KeyboardUtils.hideSoftInput(binding.messageInput)
        // With no times left, a dialog offers more through a reward; the method returns false
        // either way, so the message is not sent and the typed text stays in the field for another
        // try.
        if (!ChatTimesManager.hasTimes) {
            val activity = this.activity
            if (activity != null) {
                val dialog = AddChatTimeDialog.newInstance()
                dialog.setRewardCallback {
                    ChatReporter.reportChat(
                        "add_chat_times", viewModel.roleInfo.roleName
                    )

                    val times = ChatTimesManager.addTimes()
                    val tips = getString(R.string.add_chat_times_tip)
                    // The "%d" placeholder is replaced with the count returned by addTimes.
                    ToastUtils.showShort(tips.replace("%d", times.toString()), true)
                }
                // commitAllowingStateLoss lets the dialog be added even after the fragment's state
                // has been saved, at the risk of the addition being lost if the state is restored.
                childFragmentManager.beginTransaction().add(dialog, dialog.toString()).commitAllowingStateLoss()
            }
            return false
        }

        ChatReporter.reportChat(
            "send_message", viewModel.roleInfo.roleName
        )

        // 发送消息
        var message = input
        // Explicit input is sent as given; a null or empty input falls back to the field's text
        // and clears the field.
        if (message.isNullOrEmpty()) {
            message = binding.messageInput.text.toString()
            binding.messageInput.setText("")
        }
        // A blank field with no explicit input sends nothing.
        if (message.isEmpty()) {
            return false
        }

        viewModel.sendMessage(message, isRegenerate)
        return true
    }

    /**
     * On confirm, the history for this fragment's roleId is cleared through the view model.
     */
    private fun showClearHistoryDialog() {
        val activity = this@RoleExploreFragment.getActivity() ?: return
        CommonAlertDialogBuilder(activity)
            .setDescription(getString(R.string.clear_chat_title))
            .setPositiveButton(getString(R.string.clear_chat_button)) {
                viewModel.clearHistory(roleId)
                ToastUtils.showShort(getString(R.string.app_toast_delete_history_sucess))
            }
            .setNegativeButton(getString(R.string.cancel)) {}
            .build()
    }

    /**
     * Opens the menu to 110dp with a ChangeScroll transition; the send button's rotation and tint
     * are updated only on later setSendButtonState calls.
     */
    private fun expandMenu() {
        menuExpanded = true
        TransitionManager.beginDelayedTransition(
            binding.actionMenuButton, TransitionSet().addTransition(ChangeScroll())
        )
        val lp = binding.actionMenuButton.layoutParams
        lp.height = SizeUtils.dp2px(110f)
        binding.actionMenuButton.layoutParams = lp
    }

    /**
     * On confirm, the view model starts a new conversation.
     */
    private fun showResetDialog() {
        val activity = this@RoleExploreFragment.getActivity() ?: return
        CommonAlertDialogBuilder(activity)
            .setDescription(getString(R.string.reset_chat_title))
            .setPositiveButton(getString(R.string.reset_chat_button)) {
                viewModel.resetConversation()
                ToastUtils.showShort(getString(R.string.app_toast_start_new_chat))
            }
            .setNegativeButton(getString(R.string.cancel)) {}
            .build()
    }

    /**
     * Counterpart of hideMenuPanel.
     */
    private fun showMenuPanel() {
        binding.tipShadow.visibility = View.VISIBLE
        binding.recommendTipList.visibility = View.VISIBLE
        binding.topicButton.isSelected = true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent; the binding is kept for every later view access.
        binding = ChatInputBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // The view is already detached here; the listener sits on the window's observer.
        activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        super.onDestroyView()
    }

    /**
     * Any exception while writing the summary is swallowed by runCatching, so closing the screen
     * never fails here.
     */
    override fun onDestroy() {
        super.onDestroy()

        runCatching {
            val messages = viewModel.messages
            if (messages.isNotEmpty()) {
                val lastMessage = messages.lastOrNull() ?: return
                // A USER message keeps its own state, such as a failed send; a last message from
                // any other source is reported as SUCCESS.
                val lastState = if (lastMessage.from == ChatConstants.MessageSource.USER) {
                    lastMessage.state
                } else {
                    ChatConstants.MessageState.SUCCESS
                }
                // Picks the preview text: a waiting or generating answer shows the input it
                // answers; a retry or new-conversation marker shows the first item of the message
                // before it, e.g. index 3 of 5; otherwise the last message's first item; a missing
                // item gives "".
                val answer = when {
                    lastMessage.from == ChatConstants.MessageSource.WAIT || lastMessage.state == ChatConstants.MessageState.GENERATING -> {
                        lastMessage.answerOfInput
                    }

                    lastMessage.from == ChatConstants.MessageSource.RETRY_RESPONSE || lastMessage.from == ChatConstants.MessageSource.NEW_CONVERSATION -> {
                        val repeatItem = messages.getOrNull(messages.size - 2)
                        repeatItem?.messageItems?.firstOrNull()?.content ?: ""
                    }

                    else -> {
                        lastMessage.messageItems.firstOrNull()?.content ?: ""
                    }
                }
                UserRoleListManager.updateSession(
                    viewModel.roleInfo.roleId,
                    answer,
                    lastMessage.recordCreateTime.time,
                    0,
                    lastState
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An unknown role stops setup here, so no listeners, observers or ads are set up.
        viewModel.roleInfo = UserRoleListManager.findRoleItem(roleId) ?: return

        // 检查广告初始化
        if (!InterstitialAds.isAnyReady()) {
            // An interstitial is loaded only when none is ready; the same scene is shown at the
            // end of this method.
            InterstitialAds.loadInterstitial(
                AppContext.context, "ad_scene_enter_chat", false
            )
        }

        ChatReporter.reportChat(
            "chat_role", viewModel.roleInfo.roleName
        )

        // 检查激励广告初始化
        if (!RewardAdManager.hasReadyAd()) {
            // Reward ads are loaded ahead of time for the photo unlock and chat-times flows.
            RewardAdManager.loadAds(AppContext.context, false)
        }

        // The conversation is loaded before initView, which builds chatAdapter around
        // viewModel.messages.
        viewModel.initConversation(roleId)
        // Opening the chat marks the role's messages as read.
        UserRoleListManager.clearUnread(roleId)
        initView()
        // Runs after initView, which attached recommendMessageAdapter to its list, and before
        // observeViewModel, whose times observer replaces the label set here.
        loadSuggestMessages()
        observeViewModel()

        // The keyboard listener is attached last, once the views are configured.
        addLayoutListener()

        // 插屏广告
        activity?.let { InterstitialAds.showWithScene(it, "ad_scene_enter_chat") }
    }

    /**
     * The same color is used for the bottom shadow's gradient and the input area, so the input
     * blends into the background image.
     */
    private fun setChatBackgroundColor(value: Int) {
        binding.bottomShadow.setGradientColor(value)
        binding.inputLayout.setBackgroundColor(value)
    }

    /**
     * Reused on every layout pass instead of allocating a new Rect.
     */
    private val windowVisibleFrame = Rect()
    /**
     * Lazy, so the pixel sizes and status bar height are read once; screenHeight lives in the
     * closure and is set on the first pass.
     */
    private val layoutListener: ViewTreeObserver.OnGlobalLayoutListener by lazy {
        val px16 = SizeUtils.dp2px(16f)
        val px10 = SizeUtils.dp2px(10f)
        val statusBarHeight: Int = BarUtils.getStatusBarHeight()
        var screenHeight = 0
        ViewTreeObserver.OnGlobalLayoutListener {
            binding.root.getWindowVisibleDisplayFrame(windowVisibleFrame)

            // The first frame's bottom is kept as the full height that later frames are measured
            // against.
            if (screenHeight <= 0) {
                screenHeight = windowVisibleFrame.bottom
            }
            // E.g. screenHeight 2000, frame height 1100, status bar 60 and px10 30 give 2000 -
            // 1100 - 60 + 30 = 870px of bottom padding.
            val navigationBarHeight =
                screenHeight - windowVisibleFrame.height() - statusBarHeight + px10
            val viewHeight = windowVisibleFrame.bottom - windowVisibleFrame.top.toDouble()
            val rootViewHeight = binding.root.height.toDouble()

            // 可见区域不足根布局的 80% 时视为软键盘弹出
            val visibleRatio = viewHeight / rootViewHeight
            // E.g. a frame from 60 to 1160 gives 1100 / 1940 ≈ 0.57 for a 1940px root, so the
            // keyboard counts as shown.
            if (visibleRatio < 0.8) {
                // The bottom padding lifts the input above the keyboard.
                binding.inputLayout.setPadding(0, 0, 0, navigationBarHeight)

                keyboardVisible = true
                // The menu is closed and send mode forced while the keyboard is up.
                if (menuExpanded) {
                    collapseMenu(true)
                }
                setSendButtonState(true)
            } else {
                // With the keyboard hidden, the button shows send mode only if the field has text.
                keyboardVisible = false
                binding.inputLayout.setPadding(0, 0, 0, px16)

                if (binding.messageInput.length() > 0) {
                    setSendButtonState(true)
                } else {
                    setSendButtonState(false)
                }
            }
        }
    }

    /**
     * Called once from onViewCreated, after the views are set up.
     */
    private fun addLayoutListener() {
        val viewTreeObserver = binding.root.viewTreeObserver
        viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Gives every chip 10dp of space on its right and bottom, and left space only to the first
     * adapter item (or to a view with no position); chips starting a wrapped row get none.
     */
    class SpacingItemDecoration : RecyclerView.ItemDecoration() {
        val spacing = SizeUtils.dp2px(10f)

        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            // 首项设置左边距
            if (position <= 0) {
                outRect.left = spacing
            }

            outRect.bottom = spacing
            outRect.right = spacing
        }
    }
}
