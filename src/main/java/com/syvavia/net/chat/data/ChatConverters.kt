/*
 * Each pair of converters is the inverse of the other, except that nulls are mapped as noted
 * below.
 */
package com.syvavia.net.chat.data

import androidx.room.TypeConverter
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.syvavia.net.chat.data.response.ChatItem
import java.util.Date

/**
 * Room type converters of ChatDataBase: dates as epoch milliseconds, a message's items as JSON.
 */
class ChatConverters {
    @TypeConverter
    fun dateToLong(date: Date?): Long? = date?.time

    /**
     * A null column reads back as Date(0), the epoch, never as null.
     */
    @TypeConverter
    fun longToDate(value: Long?): Date = Date(value ?: 0)

    @TypeConverter
    fun chatListToJson(list: ArrayList<ChatItem>?): String? = list?.let { GsonUtils.toJson(it) }

    @TypeConverter
    fun jsonToChatList(json: String?): ArrayList<ChatItem> =
        if (json.isNullOrBlank()) arrayListOf()
        else GsonUtils.fromJson(json, object : TypeToken<ArrayList<ChatItem>>() {}.type)
}
