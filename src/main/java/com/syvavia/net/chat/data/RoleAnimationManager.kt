/*
 * Clears cached data and warms Glide's image cache for role avatars through the app-wide context.
 * Disk clearing touches only cache subdirectories whose names start with "30".
 */
package com.syvavia.net.chat.data

import androidx.annotation.WorkerThread
import com.bumptech.glide.Glide
import com.syvavia.net.chat.data.response.RoleItem
import com.syvavia.net.common.AppContext

/**
 * 动画管理器
 * 管理动画缓存和预加载
 */
object RoleAnimationManager {
    /**
     * 清除视频缓存
     */
    @WorkerThread
    fun clearVideoCache() {
        val cacheDir = AppContext.context.cacheDir
        if(!cacheDir.exists()){
            return
        }
        // Failed deletes are ignored, so a file that cannot be removed stays, and so does its
        // directory.
        cacheDir.walk()
            .filter { it.isDirectory && it.name.startsWith("30") }.forEach { dir ->
                // 自底向上遍历，先删文件再删目录
                dir.walkBottomUp().forEach { file ->
                    file.delete()
                }
        }
    }

    /**
     * 清除内存缓存
     */
    @WorkerThread
    fun clearMemoryCache() {
        Glide.get(AppContext.context).clearMemory()
    }

    /**
     * 预加载角色头像
     */
    fun preloadRoleAvatars(roles: List<RoleItem>) {
        // Only each role's first avatar is preloaded, and roles with no avatars are skipped.
        val avatarUrls = roles.mapNotNull { it.roleAvatars.firstOrNull() }
        avatarUrls.forEach { url ->
            Glide.with(AppContext.context)
                .load(url)
                .preload()
        }
    }
}
