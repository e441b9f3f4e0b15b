package com.syvavia.net.chat.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * The generated id is the primary key. conversation_id is the string that messages reference.
 */
@Entity(tableName = "whisper_conversation")
data class ChatConversation(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0L,
    @ColumnInfo(name = "conversation_id")
    val conversationId: String,
    @ColumnInfo(name = "conversation_name")
    var conversationName: String = "", // 默认名称
    @ColumnInfo(name = "role_id")
    val roleId: String = "",
    @ColumnInfo(name = "create_time")
    val createTime: Date = Date(),
    @ColumnInfo(name = "update_time")
    val updateTime: Date = Date(),
)
