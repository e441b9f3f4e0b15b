/*
 * String constants in three groups: MessageSource values fill ChatMessageInfo.from, MessageState
 * values fill its state column, and MessageType is a separate set of type strings. The extension
 * properties in ChatMessageInfoKt compare from and state against these exact strings, so changing
 * a value stops stored rows from matching.
 */
package com.syvavia.net.chat.data.entity

internal object ChatConstants {
    object MessageSource {
        const val GPT_ROB = "gpt_rob"
        const val GUIDE_QUESTION = "guide_question"
        const val MODEL_SELECT = "model_select"
        const val MODEL_INFO = "model_info"
        const val GPT_ANSWER_SUGGEST = "gpt_answer_suggest"
        const val WAIT = "wait"
        const val PRESET = "preset"

        /**
         * USER is the default sender of a new ChatMessageInfo.
         */
        const val USER = "user"
        const val SERVER = "server"
        const val PHOTO = "photo"
        const val VIDEO = "video"

        /**
         * Messages from NEW_CONVERSATION never count as expired.
         */
        const val NEW_CONVERSATION = "new_conversation"
        const val RETRY_RESPONSE = "retry_response"
    }


    object MessageType {
        const val TEXT = "text"
        const val IMG = "img"
        const val VIDEO = "video"
        const val CODE = "code"
        const val RECORD = "record"
        const val SUGGEST = "suggest"
        const val INTERRUPT_ERROR = "interrupt_error"
        const val INTERRUPT_ERROR_TIP = "interrupt_error_tip"
        const val VIP_TIP = "vip_tip"
    }

    object MessageState {
        /**
         * EMPTY is the default state, and only EMPTY photo and video messages can expire.
         */
        const val EMPTY = "empty"
        const val SUCCESS = "success"
        const val FAIL = "fail"
        const val EXPIRE = "expire"
        const val FAIL_NETWORK = "fail_network"
        const val FAIL_SERVER_BUSY = "fail_server_busy"
        const val FAIL_SERVER_ERROR = "fail_server_error"
        const val FAIL_INTERRUPT_ERROR = "fail_interrupt_error"
        const val GENERATING = "generating"
    }
}
