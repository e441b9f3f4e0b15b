/*
 * Defines the Room database for chat conversations and messages, reached through WhisperDao and a
 * single lazily built instance; column types that Room cannot store directly go through
 * ChatConverters.
 */
package com.syvavia.net.chat.data

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.syvavia.net.chat.data.dao.WhisperDao
import com.syvavia.net.chat.data.entity.ChatConversation
import com.syvavia.net.chat.data.entity.ChatMessageInfo
import com.syvavia.net.common.AppContext

@Database(
    entities = [ChatConversation::class, ChatMessageInfo::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(value = [ChatConverters::class])
abstract class ChatDataBase : RoomDatabase() {

    abstract fun chatDao(): WhisperDao

    companion object {
        @Volatile
        private var INSTANCE: ChatDataBase? = null

        private const val DATABASE_NAME = "database"
        /**
         * Double-checked locking: the volatile read skips the lock once the database is built, and
         * the second check inside synchronized stops two threads that both saw null from each
         * building one. fallbackToDestructiveMigration drops stored data when the version changes
         * without a migration.
         */
        fun getDatabase(): ChatDataBase = INSTANCE ?: synchronized(this) {
            INSTANCE ?: Room.databaseBuilder(
                AppContext.context,
                ChatDataBase::class.java,
                DATABASE_NAME
            ).fallbackToDestructiveMigration()
                .build().also { instance ->
                    INSTANCE = instance
                }
        }
    }
}
