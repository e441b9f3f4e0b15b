/*
 * Pairs one conversation with every ChatMessageInfo row whose conversation_id equals the
 * conversation's conversation_id.
 */
package com.syvavia.net.chat.data.entity

import androidx.room.Embedded
import androidx.room.Relation

data class ChatConversationsCombo(
    @Embedded val conversation: ChatConversation,
    @Relation(
        parentColumn = "conversation_id",
        entity = ChatMessageInfo::class,
        entityColumn = "conversation_id"
    )
    val messages: List<ChatMessageInfo>
)
