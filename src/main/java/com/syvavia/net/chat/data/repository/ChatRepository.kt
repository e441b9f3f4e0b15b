/*
 * Gives one place to create, read, rename and delete chat conversations and messages, all stored
 * through a WhisperDao. Every method except createNewConversation passes its arguments straight to
 * one DAO call and returns that call's result. createNewConversation instead trims the title and
 * swallows insert errors. One shared instance lives in the companion object. Whichever factory
 * runs first fixes the DAO and RemoteDataSource it holds, and arguments passed to later calls are
 * ignored.
 */
package com.syvavia.net.chat.data.repository

import com.syvavia.net.chat.data.ChatDataBase
import com.syvavia.net.chat.data.dao.WhisperDao
import com.syvavia.net.chat.data.entity.ChatConversation
import com.syvavia.net.chat.data.entity.ChatConversationsCombo
import com.syvavia.net.chat.data.entity.ChatMessageInfo

/**
 * 聊天仓库
 */
class ChatRepository(
    private val remoteDataSource: RemoteDataSource, // 远程数据源
    private val chatConversationDao: WhisperDao
) {

    // 创建新的对话
    suspend fun createNewConversation(
        conversationName: String,
        roleId: String,
        conversationId: String
    ) {
        // 确保title的长度不超过30个字符
        val trimmedTitle = if (conversationName.length > 30) {
            // For example, a 45-character name is cut to its first 30 characters, while a name of
            // exactly 30 passes through whole.
            conversationName.substring(0, 30)
        } else {
            conversationName
        }
        // 插入对话数据，失败时忽略异常
        runCatching {
            // runCatching drops any exception from either insert, so the caller gets no sign of
            // failure. When roleId is empty it is left out, so ChatConversation supplies its own
            // value for it.
            if (roleId.isNotEmpty()) {
                chatConversationDao.insertConversation(
                    ChatConversation(
                        conversationName = trimmedTitle,
                        roleId = roleId,
                        conversationId = conversationId
                    )
                )
            } else {
                chatConversationDao.insertConversation(
                    ChatConversation(
                        conversationName = trimmedTitle,
                        conversationId = conversationId
                    )
                )
            }
        }
    }

    // 删除指定角色的所有对话
    suspend fun deleteConversationsByRole(roleId: String): Int {
        // The returned count is rows deleted.
        return chatConversationDao.deleteConversationsByRole(roleId)
    }

    // 删除指定ID的消息
    suspend fun deleteMessage(messageId: Long): Int {
        return chatConversationDao.deleteMessage(messageId)
    }

    // 更新消息的图片创建时间
    suspend fun updateMessagePhotoTime(messageId: Long, time: Long): Int {
        // The returned Int is the affected-row count.
        return chatConversationDao.updateMessagePhotoTime(messageId, time)
    }

    // 插入消息数据
    suspend fun insertMessage(message: ChatMessageInfo): Long {
        return chatConversationDao.insertMessage(message)
    }

    // 更新特定角色的对话
    suspend fun updateConversationTitle(conversationName: String, roleId: String): Int {
        // Only a role ID is passed to the DAO, so the rename selects rows by role rather than by a
        // single conversation ID.
        return chatConversationDao.renameConversation(conversationName, roleId)
    }

    // 获取所有对话
    suspend fun getAllConversations(): List<ChatConversation> {
        return chatConversationDao.listAllConversations()
    }

    // 查询特定角色的对话
    suspend fun searchConversations(roleId: String): List<ChatConversation> {
        return chatConversationDao.listConversationsByRole(roleId)
    }

    // 删除所有对话
    suspend fun deleteAllConversations(): Int {
        return chatConversationDao.deleteAllConversations()
    }

    // 删除所有消息
    suspend fun deleteAllMessages(): Int {
        // This deletes every message and returns how many rows were removed.
        return chatConversationDao.deleteAllMessages()
    }

    // 查询特定角色的对话组合（已排序）
    suspend fun findConversationCombosSorted(roleId: String): List<ChatConversationsCombo> {
        // Differs from findConversationCombos only in calling the DAO's sorted query, so the
        // ordering is decided there.
        return chatConversationDao.findCombosByRoleIdSorted(roleId)
    }

    // 查询特定角色的对话组合
    suspend fun findConversationCombos(roleId: String): List<ChatConversationsCombo> {
        return chatConversationDao.findCombosByRoleId(roleId)
    }

    // 更新消息状态
    suspend fun updateMessageState(id: Long, state: String): Int {
        return chatConversationDao.updateMessageState(id, state)
    }

    // 更改角色ID
    suspend fun changeRoleId(oldRoleId: String, newRoleId: String): Int {
        return chatConversationDao.changeRoleId(oldRoleId, newRoleId)
    }

    companion object {
        /**
         * Volatile makes a write to instance visible to other threads, so the unlocked first read
         * in the factories sees a fully published repository.
         */
        @Volatile
        private var instance: ChatRepository? = null

        fun getInstance(): ChatRepository {
            return getOrCreateInstance()
        }

        /**
         * The DAO is looked up on every call, even when an instance already exists, and in that
         * case remoteDataSource is ignored.
         */
        fun getInstanceWithRemote(remoteDataSource: RemoteDataSource): ChatRepository {
            // 本地数据源取自数据库
            val localDataSource = ChatDataBase.getDatabase().chatDao()
            // Double-checked locking: the second null check inside synchronized stops two racing
            // threads from each building a repository.
            return instance ?: synchronized(this) {
                instance ?: ChatRepository(remoteDataSource, localDataSource).also {
                    instance = it
                }
            }
        }

        /**
         * Default arguments are evaluated on every call, so RemoteDataSource.getInstance and the
         * database lookup run even when instance is already set.
         */
        fun getOrCreateInstance(
            remoteDataSource: RemoteDataSource = RemoteDataSource.getInstance(),
            localDataSource: WhisperDao = ChatDataBase.getDatabase().chatDao()
        ): ChatRepository {
            return instance ?: synchronized(this) {
                instance ?: ChatRepository(remoteDataSource, localDataSource).also {
                    instance = it
                }
            }
        }
    }
}
