/*
 * Keeps the in-memory chat transcript for one role and drives sending, streamed replies and
 * storage around it. roleInfo must be assigned first. initConversation then loads stored
 * conversations, or creates one with a prologue, and resumes any reply still pending for the role.
 * sendMessage appends a user entry and a WAIT placeholder and passes the question to
 * MessageHelper. The listener that handleMessage registers swaps the placeholder for a GENERATING
 * entry, writes streamed text into it, and at the end replaces the whole trailing turn with the
 * list the server delivers. The messages list is the shared state, and list edits are followed by
 * setting messagesChanged to true. Conversation and message rows are stored through
 * ChatRepository.
 */
package com.syvavia.net.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syvavia.net.chat.data.entity.ChatConstants
import com.syvavia.net.chat.data.entity.ChatConversation
import com.syvavia.net.chat.data.entity.ChatMessageInfo
import com.syvavia.net.chat.data.entity.isFromServerOrPhoto
import com.syvavia.net.chat.data.entity.isRetryResponse
import com.syvavia.net.chat.data.entity.isUser
import com.syvavia.net.chat.data.repository.ChatRepository
import com.syvavia.net.chat.data.response.ChatItem
import com.syvavia.net.chat.data.response.RoleItem
import com.syvavia.net.chat.helper.MessageHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import chat.params.ChatParams
import java.util.UUID

class ConversationViewModel : ViewModel() {

    private val tag = ConversationViewModel::class.java.simpleName

    /**
     * Set to true by sendMessageToServer and resumePendingMessage; set back to false by the
     * received, end and error paths. sendMessageToServer writes it from a Dispatchers.Default
     * coroutine.
     */
    var isGenerating: Boolean = false
    // 当前对话
    private var currentConversation: ChatConversation? = null

    /**
     * Only ever assigned true, so observers treat each assignment as a signal to re-read messages.
     */
    val messagesChanged = MutableLiveData<Boolean>()

    val scrollEvent = MutableLiveData<Boolean>()

    /**
     * The ordered transcript. Most logic inspects only its last entry: a WAIT placeholder, a
     * GENERATING reply, a RETRY_RESPONSE entry, or a NEW_CONVERSATION or PRESET marker.
     */
    val messages = mutableListOf<ChatMessageInfo>()

    /**
     * Must be assigned before any method that reads roleId or the prologue runs; onCleared checks
     * isInitialized before using it.
     */
    lateinit var roleInfo: RoleItem

    private fun buildChatRequest(content: String, conversationId: String, replyAgain: Boolean? = null): ChatParams {
        return ChatParams(
            content = content,
            conversationId = conversationId,
            roleId = roleInfo.roleId,
            replyAgain = replyAgain,
        )
    }

    // 注册对话监听
    private fun handleMessage(question: String) {
        // Any exception thrown while registering the listener is captured and its result
        // discarded, so the WAIT placeholder stays in the list.
        runCatching {
            // The listener is keyed by roleId, and every callback captures question so that new
            // entries and the retry entry record which input they answer.
            MessageHelper.listen(roleInfo.roleId, object : MessageHelper.Listener {
                override fun onStartReceive() {
                    viewModelScope.launch(Dispatchers.Main) {
                        // Drops the last entry, normally the WAIT placeholder from sendMessage or
                        // resumePendingMessage, and puts an empty GENERATING server entry in its
                        // place.
                        messages.removeLast()
                        val addMessage = ChatMessageInfo(
                            conversationId = "",
                            messageItems = arrayListOf(ChatItem(ChatConstants.MessageType.TEXT, "")),
                            from = ChatConstants.MessageSource.SERVER,
                            answerOfInput = question
                        )
                        addMessage.state = ChatConstants.MessageState.GENERATING
                        messages.add(addMessage)
                        messagesChanged.value = true
                    }
                }

                override fun onStreamReceive(streamMessage: String) {
                    viewModelScope.launch(Dispatchers.Main) {
                        // If the stream starts before onStartReceive has removed the placeholder,
                        // the WAIT entry is dropped here. Text is written only while the last
                        // entry is GENERATING, and each call overwrites the content rather than
                        // appending to it.
                        if (messages.lastOrNull()?.from == ChatConstants.MessageSource.WAIT) {
                            messages.removeLast()
                        }
                        if (messages.lastOrNull()?.state == ChatConstants.MessageState.GENERATING) {
                            messages.lastOrNull()?.messageItems?.firstOrNull()?.content = streamMessage
                            messagesChanged.value = true
                        }
                    }
                }

                override fun onMessageReceived(message: String, conversationId: String) {
                    viewModelScope.launch(Dispatchers.Main) {
                        isGenerating = false
                        // messageReceived launches its own coroutine, and the streamed entry is
                        // left in the list as it is.
                        messageReceived()
                    }
                }

                override fun onReceivedEnd(conversationId: String, messages: List<ChatMessageInfo>) {
                    // The listener is stopped before the list is rebuilt.
                    MessageHelper.stop(roleInfo.roleId)
                    viewModelScope.launch(Dispatchers.Main) {
                        isGenerating = false
                        // Removes the trailing turn back to and including the latest user entry,
                        // then appends the server's list in its place. Example: [prologue, user
                        // "hi", GENERATING] becomes [prologue] and then [prologue, ...server
                        // list]. The ids returned here are not used.
                        takeTrailingIds()
                        // The qualified name is needed because the callback parameter messages
                        // shadows the field.
                        this@ConversationViewModel.messages.addAll(messages)
                        // When the last appended entry satisfies isFromServerOrPhoto, a retry
                        // entry is added after it.
                        if (this@ConversationViewModel.messages.lastOrNull()?.isFromServerOrPhoto == true) {
                            addRetryResponse(conversationId, question)
                        }
                        messagesChanged.value = true
                    }
                }

                override fun onReceivedError(conversationId: String) {
                    MessageHelper.stop(roleInfo.roleId)
                    viewModelScope.launch(Dispatchers.Main) {
                        onMessageReceivedError(question, conversationId)
                    }
                }

                // Conversation-id and photo events are ignored by this listener.
                override fun onConversationIdReceived(conversationId: String) {
                }

                override fun onPhotoReceived(photo: List<String>, conversationId: String) {
                }
            })
        }
    }

    // 保存消息到数据库
    private fun insertMessage(message: ChatMessageInfo) {
        // The row id returned by the repository is stored into messageId, so later deletes can
        // find the row. Until this coroutine completes, messageId keeps its initial value.
        viewModelScope.launch(Dispatchers.Main) {
            message.messageId =
                ChatRepository.getOrCreateInstance().insertMessage(message)
        }
    }

    private fun messageReceived() {
        viewModelScope.launch(Dispatchers.Main) {
            isGenerating = false
            messagesChanged.value = true
        }
    }

    /**
     * messages.last() needs a non-empty list. A SERVER entry (the partial reply) is marked FAIL
     * and keeps its text. A WAIT placeholder is replaced by a FAIL entry reading "<roleName> did
     * not respond". For any other last entry, only isGenerating and the change signal are updated.
     */
    private fun onMessageReceivedError(question: String, conversationId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            isGenerating = false
            if (messages.last().from == ChatConstants.MessageSource.SERVER) {
                messages.last().state = ChatConstants.MessageState.FAIL
            } else if (messages.last().from == ChatConstants.MessageSource.WAIT) {
                messages.removeLast()
                messages.add(
                    ChatMessageInfo(
                        conversationId = conversationId,
                        messageItems = arrayListOf(ChatItem(ChatConstants.MessageType.TEXT, roleInfo.roleName + " did not respond")),
                        state = ChatConstants.MessageState.FAIL,
                        from = ChatConstants.MessageSource.SERVER,
                        answerOfInput = question
                    )
                )
            }
            messagesChanged.value = true
        }
    }

    /**
     * Appends an IMG entry in EMPTY state, stamped with the current time as its photo creation
     * time.
     */
    private fun photoReceived(photoUrl: String, conversationId: String, question: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val photoMsg = ChatMessageInfo(
                conversationId = conversationId,
                messageItems = arrayListOf(ChatItem(ChatConstants.MessageType.IMG, photoUrl)),
                from = ChatConstants.MessageSource.PHOTO,
                answerOfInput = question
            )
            photoMsg.state = ChatConstants.MessageState.EMPTY
            photoMsg.photoCreateTime = System.currentTimeMillis()
            messages.add(photoMsg)
            messagesChanged.value = true
        }
    }

    fun sendMessage(message: String, replyAgain: Boolean? = null) {
        // Returns without doing anything when no conversation has been created or loaded yet.
        val conv = currentConversation ?: return
        // 末条是重试回复时先移除
        val lastMessage = messages.lastOrNull()
        if (lastMessage != null && lastMessage.isRetryResponse) {
            // Removing the retry entry makes the new user turn follow the previous reply directly.
            messages.removeAt(messages.lastIndex)
        }
        // Neither this entry nor the WAIT placeholder is written to the database here.
        messages.add(
            ChatMessageInfo(
                conversationId = conv.conversationId,
                messageItems = arrayListOf(ChatItem(ChatConstants.MessageType.TEXT, message)),
                state = ChatConstants.MessageState.EMPTY,
                from = ChatConstants.MessageSource.USER,
            )
        )
        messages.add(
            ChatMessageInfo(
                conversationId = conv.conversationId,
                messageItems = arrayListOf(),
                from = ChatConstants.MessageSource.WAIT,
                answerOfInput = message
            )
        )

        messagesChanged.value = true
        sendMessageToServer(message, conv, replyAgain)
    }

    private fun sendMessageToServer(
        question: String, conversation: ChatConversation, replyAgain: Boolean? = null
    ) {
        // The send runs on Dispatchers.Default. The listener is registered only after
        // MessageHelper.send returns.
        viewModelScope.launch(Dispatchers.Default) {
            isGenerating = true
            MessageHelper.send(
                roleId = roleInfo.roleId,
                content = question,
                conversationId = conversation.conversationId,
                request = buildChatRequest(question, conversation.conversationId, replyAgain)
            )
            handleMessage(question)
        }
    }

    /**
     * Appends an empty text entry that records the question it would retry.
     */
    private fun addRetryResponse(conversationId: String, answerOfInput: String) {
        messages.add(
            ChatMessageInfo(
                conversationId = conversationId,
                messageItems = arrayListOf(ChatItem(ChatConstants.MessageType.TEXT, "")),
                from = ChatConstants.MessageSource.RETRY_RESPONSE,
                answerOfInput = answerOfInput
            )
        )
        messagesChanged.value = true
    }

    // Check whether a new message can be sent based on the last message
    private fun canSendNewMessage(): Boolean {
        // Returns false when the conversation is still fresh, that is when it ends with its
        // separator or prologue. An empty list returns true. Example: [..., NEW_CONVERSATION]
        // returns false, so resetConversation cannot stack a second separator.
        val lastMessage = messages.lastOrNull()
        return lastMessage == null || (
                lastMessage.from != ChatConstants.MessageSource.NEW_CONVERSATION && lastMessage.from != ChatConstants.MessageSource.PRESET
                )
    }

    // 恢复服务端进行中的消息
    private fun resumePendingMessage() {
        // Rebuilds the user entry and WAIT placeholder with empty conversation ids and reattaches
        // the listener. If pendingMessage returns null, nothing changes.
        if (MessageHelper.hasPending(roleInfo.roleId)) {
            val question = MessageHelper.pendingMessage(roleInfo.roleId)
                ?: return

            isGenerating = true
            messages.add(
                ChatMessageInfo(
                    conversationId = "",
                    messageItems = arrayListOf(ChatItem(ChatConstants.MessageType.TEXT, question)),
                    from = ChatConstants.MessageSource.USER
                )
            )
            messages.add(
                ChatMessageInfo(
                    conversationId = "",
                    messageItems = arrayListOf(),
                    from = ChatConstants.MessageSource.WAIT,
                    answerOfInput = question
                )
            )
            messagesChanged.value = true
            handleMessage(question)
        }
    }

    fun clearHistory(roleId: String) {
        // viewModelScope's default dispatcher is Dispatchers.Main.immediate, so the list is
        // cleared on the main thread after the rows are deleted.
        viewModelScope.launch {
            ChatRepository.getOrCreateInstance().deleteConversationsByRole(roleId)
            messages.clear()
            createNewConversationWithPrologue()
        }
    }

    fun deleteMessage(message: ChatMessageInfo) {
        viewModelScope.launch {
            // Only the stored row is removed; the in-memory list is left unchanged.
            ChatRepository.getOrCreateInstance().deleteMessage(message.messageId)
        }
    }

    // 从列表尾部取出直到最近一条用户消息（含）的消息ID，并从内存中移除
    private fun takeTrailingIds(): MutableList<Long> {
        // Walks back from the end, collecting ids and removing entries until a user entry has been
        // taken. If no user entry exists, the whole list is emptied. Example: [prologue, user,
        // WAIT] returns [WAIT id, user id] and leaves [prologue].
        val deleteItems = mutableListOf<Long>()
        var lastMessage = messages.lastOrNull()
        while (lastMessage != null) {
            if (lastMessage.isUser) {
                deleteItems.add(lastMessage.messageId)
                messages.removeLast()
                break
            }

            deleteItems.add(lastMessage.messageId)
            messages.removeLast()
            lastMessage = messages.lastOrNull()
        }
        return deleteItems
    }

    // 创建新conversation
    private fun createNewConversation() {
        // Appends a NEW_CONVERSATION separator once the new conversation row exists.
        createNewConversation {
            val newMessage = ChatMessageInfo(
                conversationId = "",
                messageItems = arrayListOf(),
                from = ChatConstants.MessageSource.NEW_CONVERSATION
            )
            messages.add(newMessage)
            messagesChanged.value = true
        }
    }

    // 在方法中创建新的conversation记录
    private fun createNewConversation(block: (ChatConversation) -> Unit) {
        // The row is created with an empty name before currentConversation is replaced, and the
        // block runs afterwards on the main thread, so the block always sees the new conversation.
        viewModelScope.launch(Dispatchers.Main) {
            val conversationId = generateConversationId()
            ChatRepository
                .getOrCreateInstance()
                .createNewConversation("", roleInfo.roleId, conversationId)
            currentConversation = ChatConversation(
                conversationName = "",
                roleId = roleInfo.roleId,
                conversationId = conversationId
            )
            block(currentConversation!!)
        }
    }

    /**
     * Both prologue rows are inserted asynchronously. The list is updated in a separate coroutine,
     * with the text entry first and the preview image after it.
     */
    private fun createNewConversationWithPrologue() {
        createNewConversation {
            val prologueMsg = ChatMessageInfo(
                messageItems = arrayListOf(ChatItem(ChatConstants.MessageType.TEXT, roleInfo.prologue.text)),
                conversationId = it.conversationId,
                from = ChatConstants.MessageSource.PRESET,
                state = ChatConstants.MessageState.SUCCESS
            )

            insertMessage(prologueMsg)

            // Generate photo message for prologue if available
            val prePhotoMessage = if (roleInfo.prologue.preview.isNotEmpty()) {
                val photoMsg = ChatMessageInfo(
                    messageItems = arrayListOf(ChatItem(ChatConstants.MessageType.IMG, roleInfo.prologue.preview)),
                    conversationId = it.conversationId,
                    from = ChatConstants.MessageSource.PHOTO,
                )
                photoMsg.photoCreateTime = System.currentTimeMillis()
                photoMsg.state = ChatConstants.MessageState.EMPTY
                insertMessage(photoMsg)
                photoMsg
            } else null

            viewModelScope.launch(Dispatchers.Main) {
                messages.add(prologueMsg)
                prePhotoMessage?.let { messages.add(it) }
                messagesChanged.value = true
            }
        }
    }

    fun generateConversationId(): String {
        // Removing the dashes leaves the 32 hexadecimal characters of a random UUID.
        val uuid = UUID.randomUUID().toString()
        return uuid.replace("-", "")
    }

    fun initConversation(roleId: String) {
        // load conversation from database
        viewModelScope.launch(Dispatchers.Main) {
            // When no conversation exists, the new conversation is created with the prologue as
            // its first message.
            val list =
                ChatRepository.getOrCreateInstance().findConversationCombos(roleId)
            if (list.isEmpty()) {
                // No conversation exists - create new one with prologue
                createNewConversationWithPrologue()
            } else {
                // Load existing conversations
                viewModelScope.launch(Dispatchers.Main) {
                    // Conversations are appended in the order the repository returns them.
                    for (index in list.indices) {
                        val conversationsCombo = list[index]
                        val messageList = conversationsCombo.messages
                        for (message in messageList) {
                            // Photos or videos still empty and without a photoTime get a fresh
                            // creation time, which is also stored in their row. They are still
                            // added to the list.
                            if ((message.from == ChatConstants.MessageSource.PHOTO || message.from == ChatConstants.MessageSource.VIDEO) && message.state == ChatConstants.MessageState.EMPTY && message.photoCreateTime <= 0) {
                                message.photoCreateTime = System.currentTimeMillis()
                                ChatRepository.getOrCreateInstance()
                                    .updateMessagePhotoTime(message.messageId, message.photoCreateTime)
                            }

                            messages.add(message)
                        }

                        // A separator goes between consecutive conversations but not after the
                        // last one. With three conversations, separators follow the first and the
                        // second, and the third becomes currentConversation.
                        if (index >= 0 && list.lastIndex != index) {
                            messages.add(
                                ChatMessageInfo(
                                    conversationId = "",
                                    messageItems = arrayListOf(),
                                    from = ChatConstants.MessageSource.NEW_CONVERSATION
                                )
                            )
                        }

                        if (list.lastIndex == index) {
                            currentConversation = conversationsCombo.conversation
                        }
                    }

                    // The pending-reply check runs after the stored history is in place, so its
                    // placeholders land at the end of the list.
                    messagesChanged.value = true

                    // 检查服务端是否有进行中的消息
                    resumePendingMessage()
                }
            }
        }
    }

    // 移除尾部消息并从数据库删除
    fun resendWhenError() {
        // Removes the failed turn from the list but does not send it again.
        val needDelete = takeTrailingIds()
        messagesChanged.value = true
        viewModelScope.launch(Dispatchers.Main) {
            for (rowId in needDelete) {
                // Entries that were never stored keep a non-positive id, so they are skipped.
                if (rowId > 0) {
                    ChatRepository.getOrCreateInstance().deleteMessage(rowId)
                }
            }
        }
    }

    fun resetConversation() {
        // Does nothing when the conversation is still fresh, which prevents empty conversations
        // from piling up.
        if (!canSendNewMessage()) return
        val lastMessage = messages.lastOrNull()
        // Only a trailing retry entry is removed. The reset starts a new conversation marked by a
        // separator and does not resend.
        if (lastMessage != null && lastMessage.from == ChatConstants.MessageSource.RETRY_RESPONSE) {
            messages.removeLast()
        }
        createNewConversation()
    }

    override fun onCleared() {
        super.onCleared()
        // Returns early when the ViewModel is cleared before roleInfo was ever assigned.
        if (!this::roleInfo.isInitialized) return
        MessageHelper.stop(roleInfo.roleId)
    }
}
