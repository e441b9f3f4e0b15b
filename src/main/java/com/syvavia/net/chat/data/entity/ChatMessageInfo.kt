package com.syvavia.net.chat.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.syvavia.net.chat.data.response.ChatItem
import java.util.Date

@Entity(
    tableName = "whisper_message_info",
    indices = [Index(value = ["conversation_id"])],
    ignoredColumns = ["extra"]
)
/**
 * With the defaults, a new message is EMPTY, comes from USER, is created and updated now, and has
 * no photo time.
 */
data class ChatMessageInfo(
    // 消息 ID
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var messageId: Long = 0,
    // 会话 ID
    @ColumnInfo(name = "conversation_id") var conversationId: String,
    // 消息内容
    @ColumnInfo(name = "message_items", defaultValue = "") var messageItems: ArrayList<ChatItem>,
    // 消息状态
    @ColumnInfo(name = "state") var state: String = ChatConstants.MessageState.EMPTY,
    // 消息发送者
    @ColumnInfo(name = "from") var from: String = ChatConstants.MessageSource.USER,
    // question_id -> answer_id 消息对应关系
    @ColumnInfo(name = "answer_of_input") var answerOfInput: String = "",
    // 记录创建时间
    @ColumnInfo(
        name = "recode_create_time"
    ) val recordCreateTime: Date = Date(),
    // 记录更新时间
    @ColumnInfo(
        name = "recode_update_time"
    ) var recordUpdateTime: Date = Date(),
    // 图片创建时间
    @ColumnInfo(
        name = "photo_create_time"
    ) var photoCreateTime: Long = 0,
    var extra: String = ""
) {
    // 不含被忽略的 extra 列的构造函数
    constructor(
        messageId: Long,
        conversationId: String,
        messageItems: ArrayList<ChatItem>,
        state: String,
        from: String,
        answerOfInput: String,
        recordCreateTime: Date,
        recordUpdateTime: Date,
        photoCreateTime: Long
    ) : this(
        messageId,
        conversationId,
        messageItems,
        state,
        from,
        answerOfInput,
        recordCreateTime,
        recordUpdateTime,
        photoCreateTime,
        ""
    )

    /**
     * Only messageId is compared, so two unsaved messages, both with id 0, are equal even when
     * their content differs, and an edited copy equals its original.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and any object of a different runtime class.
        if (javaClass != other?.javaClass) return false

        other as ChatMessageInfo

        return messageId == other.messageId
    }

    /**
     * Hashes the same single field that equals compares, so hash-based collections stay
     * consistent.
     */
    override fun hashCode(): Int {
        return messageId.hashCode()
    }

    /**
     * The printed output includes extra even though it is not persisted.
     */
    override fun toString(): String {
        return "ChatMessageInfo(id=$messageId, " +
                "conversationId=$conversationId, " +
                "messageItems=$messageItems, " +
                "state=$state, " +
                "from=$from, " +
                "answerOfInput=$answerOfInput, " +
                "recordCreateTime=$recordCreateTime, " +
                "recordUpdateTime=$recordUpdateTime, " +
                "photoCreateTime=$photoCreateTime, " +
                "extra=$extra)"
    }
}
