/*
 * Tracks a remaining chat-use count that is persisted in CacheFacade under REMAIN_TIMES_KEY and
 * mirrored in LiveData for the UI. consumeTimes and addTimes read the cached value, write the new
 * one back, then post it, so the arithmetic always starts from the cache rather than the LiveData.
 * A daily check resets the count to 10 the first time it runs on a new day.
 */
package com.syvavia.net.chat.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.TimeUtils
import com.syvavia.net.common.cache.CacheFacade
import com.syvavia.net.common.cache.CacheKeys

object ChatTimesManager {
    /**
     * Seeded lazily from the cache, defaulting to 10 when nothing is stored.
     */
    private val chatTimesLiveData: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>(
            CacheFacade.getInt(
                CacheKeys.REMAIN_TIMES_KEY,
                10
            )
        )
    }
    val times: LiveData<Int> get() = getTimesLiveData()

    private fun getTimesLiveData(): MutableLiveData<Int> {
        return chatTimesLiveData
    }

    /**
     * Reads the LiveData, which can briefly lag the cache because postValue applies the new value
     * later on the main thread.
     */
    val hasTimes: Boolean get() = (getTimesLiveData().value ?: 0) > 0

    @Synchronized
    fun consumeTimes() {
        val current = CacheFacade.getInt(CacheKeys.REMAIN_TIMES_KEY, 10)
        // A count already at 0 stays at 0 and nothing is posted; 3 becomes 2.
        if (current <= 0) return
        val newValue = current - 1
        CacheFacade.put(CacheKeys.REMAIN_TIMES_KEY, newValue)
        getTimesLiveData().postValue(newValue)
    }

    @Synchronized
    fun addTimes(): Int {
        val current = CacheFacade.getInt(CacheKeys.REMAIN_TIMES_KEY, 10)
        val add = timesPerReward
        val newValue = current + add
        CacheFacade.put(CacheKeys.REMAIN_TIMES_KEY, newValue)
        getTimesLiveData().postValue(newValue)
        return add
    }

    val timesPerReward: Int get() = 5

    // 检测是否为第二天，如果是则重置剩余次数
    fun resetTimesIfSecondDay() {
        if (isSecondDay) {
            resetTimes()
        }
    }

    // 检测是否为第二天
    private val isSecondDay: Boolean
        get() {
            // This getter has a side effect: the first read on a new day stores the current time,
            // so any later read that day returns false. The 0L default is never today, so the very
            // first run resets.
            val lastCheckTime =
                CacheFacade.getLong("sp_key_main_rate_is_second_day", 0L)
            if (TimeUtils.isToday(lastCheckTime)) {
                // 今天已经检查过，没有必要再检查
                return false
            } else {
                // 这是今天第一次检查，保存当前时间并返回true
                CacheFacade.put(
                    "sp_key_main_rate_is_second_day",
                    System.currentTimeMillis()
                )
                return true
            }
        }

    // 重置次数为初始值
    private fun resetTimes() {
        // The same 10 as the default above, in the cache and in chatTimesLiveData.
        CacheFacade.put(
            CacheKeys.REMAIN_TIMES_KEY,
            10
        )
        getTimesLiveData().postValue(10)
    }
}
