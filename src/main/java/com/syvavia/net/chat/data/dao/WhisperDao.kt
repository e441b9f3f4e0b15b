/*
 * Room data access for chat conversations and their messages, kept in the whisper_conversation and
 * whisper_message_info tables. Every method suspends, and Room generates the implementation.
 * Insert methods return the new row id, and update and delete methods return the number of rows
 * affected, which is 0 when nothing matched. The combo queries load each conversation together
 * with its related messages, which is why they are marked as transactions.
 */
package com.syvavia.net.chat.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.syvavia.net.chat.data.entity.ChatConversation
import com.syvavia.net.chat.data.entity.ChatConversationsCombo
import com.syvavia.net.chat.data.entity.ChatMessageInfo

@Dao
interface WhisperDao {
    @Insert
    suspend fun insertMessage(info: ChatMessageInfo): Long

    @Query("DELETE FROM whisper_message_info WHERE id = :messageId")
    suspend fun deleteMessage(messageId: Long): Int

    @Query("UPDATE whisper_message_info SET state = :newState WHERE id = :messageId")
    suspend fun updateMessageState(messageId: Long, newState: String): Int

    @Query("DELETE FROM whisper_message_info")
    suspend fun deleteAllMessages(): Int

    @Query("DELETE FROM whisper_conversation")
    suspend fun deleteAllConversations(): Int

    @Insert
    suspend fun insertConversation(conversation: ChatConversation): Long

    @Transaction
    @Query("SELECT * FROM whisper_conversation")
    suspend fun listAllConversations(): List<ChatConversation>

    /**
     * Conversations come oldest first, and each carries its messages. An unknown roleId gives an
     * empty list.
     */
    @Transaction
    @Query("SELECT * FROM whisper_conversation WHERE role_id = :roleId ORDER BY create_time ASC")
    suspend fun findCombosByRoleIdSorted(roleId: String): List<ChatConversationsCombo>

    /**
     * Only conversation rows are deleted by this statement.
     */
    @Transaction
    @Query("DELETE FROM whisper_conversation WHERE role_id = :roleId")
    suspend fun deleteConversationsByRole(roleId: String): Int

    @Transaction
    @Query("SELECT * FROM whisper_conversation WHERE role_id = :roleId ORDER BY create_time ASC")
    suspend fun findCombosByRoleId(roleId: String): List<ChatConversationsCombo>

    @Transaction
    @Query("SELECT * FROM whisper_conversation WHERE role_id = :roleId ORDER BY create_time ASC")
    suspend fun listConversationsByRole(roleId: String): List<ChatConversation>

    @Query("UPDATE whisper_message_info SET photo_create_time = :time WHERE id = :messageId")
    suspend fun updateMessagePhotoTime(messageId: Long, time: Long): Int

    /**
     * conversation_id is not the primary key, so every row sharing that id gets the new name.
     */
    @Query("UPDATE whisper_conversation SET conversation_name = :newName WHERE conversation_id = :conversationId")
    suspend fun renameConversation(conversationId: String, newName: String): Int

    /**
     * Reassigns every conversation of oldRoleId at once. The returned count tells how many moved.
     */
    @Query("UPDATE whisper_conversation SET role_id = :newRoleId WHERE role_id = :oldRoleId")
    suspend fun changeRoleId(oldRoleId: String, newRoleId: String): Int
}
