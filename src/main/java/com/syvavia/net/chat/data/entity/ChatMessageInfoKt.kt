/*
 * Classifies a message by its from value and checks it for expiry against the current clock, so an
 * expiry result can change between reads. A conversation expires 6 hours (21,600,000 ms) after
 * recordCreateTime. A photo or video expires 12 hours (43,200,000 ms) after photoCreateTime, and
 * only while its state is EMPTY.
 */
package com.syvavia.net.chat.data.entity

/**
 * Because the check uses >=, a message created exactly 21,600,000 ms ago already counts as
 * expired.
 */
val ChatMessageInfo.isConversationExpired: Boolean
    get() = if (from == ChatConstants.MessageSource.NEW_CONVERSATION) {
        false
    } else {
        // 6 小时
        System.currentTimeMillis() - recordCreateTime.time >= 21600000L
    }

val ChatMessageInfo.isPhotoExpired: Boolean
    get() = if (ChatConstants.MessageSource.PHOTO == from
        && state == ChatConstants.MessageState.EMPTY
    ) {
        // A photoCreateTime of 0 or less is treated as unset and never expires.
        if (photoCreateTime <= 0) false
        // 12 小时
        else System.currentTimeMillis() - photoCreateTime >= 43200000L
    } else {
        false
    }

val ChatMessageInfo.isRetryResponse: Boolean
    get() = (from == ChatConstants.MessageSource.RETRY_RESPONSE)

val ChatMessageInfo.isFromServerOrPhoto: Boolean
    get() = from == ChatConstants.MessageSource.SERVER
            || from == ChatConstants.MessageSource.PHOTO

val ChatMessageInfo.isPhoto: Boolean
    get() = (from == ChatConstants.MessageSource.PHOTO)

val ChatMessageInfo.isUser: Boolean
    get() = from == ChatConstants.MessageSource.USER

val ChatMessageInfo.isVideoExpired: Boolean
    get() = if (ChatConstants.MessageSource.VIDEO == from
        && state == ChatConstants.MessageState.EMPTY
    ) {
        // Videos follow the same rule and also read photoCreateTime.
        if (photoCreateTime <= 0) false
        // 12 小时
        else System.currentTimeMillis() - photoCreateTime >= 43200000L
    } else {
        false
    }
