/*
 * Runs one streamed chat request per role and keeps its state in a process-wide map, so the reply
 * is read, saved and counted whether or not a listener is attached. send stores a Stream and
 * enqueues the OkHttp call. read parses event lines on OkHttp's thread, receive grows the text,
 * finish inserts the rows and then reports, and fail marks an error. listen attaches a listener
 * and replays what already happened, and stop detaches it. Every listener call and every change to
 * started, text, rows and failed happens under the Stream's own lock, so a replay and a live event
 * never interleave.
 */
package com.syvavia.net.chat.helper

import app.chat.model.HttpResult
import chat.params.ChatParams
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.syvavia.net.chat.data.ChatTimesManager
import com.syvavia.net.chat.data.entity.ChatConstants
import com.syvavia.net.chat.data.entity.ChatMessageInfo
import com.syvavia.net.chat.data.repository.ChatRepository
import com.syvavia.net.chat.data.response.ChatItem
import java.io.IOException
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.runBlocking
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Sends a message to the chat server and streams its answer, one reply per role at a time, for the
 * whole process: the reply goes on when the screen that asked is gone, is saved when it ends, and a
 * listener registered later (the screen again) is first told what already happened.
 *
 * The answer comes as server-sent events, lines `data: {"error":0,"msg":"","data":{"conversation_id":
 * "...","type":"text"|"img","content":"...","finish":false}}`; the text contents are pieces of the
 * answer in order, an img content is a photo's preview URL, the last event has "finish":true.
 */
object MessageHelper {
    /**
     * For each stream the calls arrive in this order: onConversationIdReceived, onStartReceive,
     * then onStreamReceive once per piece, then onMessageReceived, onPhotoReceived when photos
     * came, and onReceivedEnd. A failure sends onReceivedError in place of the end. A replay in
     * listen skips onConversationIdReceived.
     */
    interface Listener {
        fun onStartReceive()

        /** The whole answer received so far. */
        fun onStreamReceive(streamMessage: String)
        fun onMessageReceived(message: String, conversationId: String)

        /** The saved rows of the exchange: the question, the answer and its photos. */
        fun onReceivedEnd(conversationId: String, messages: List<ChatMessageInfo>)
        fun onReceivedError(conversationId: String)
        fun onConversationIdReceived(conversationId: String)
        fun onPhotoReceived(photo: List<String>, conversationId: String)
    }

    /**
     * State of one request. finished turns true once the rows are saved or the request failed, and
     * never turns back, since neither field is ever reset.
     */
    private class Stream(val question: String, val conversationId: String) {
        /**
         * Taken when send runs, and saved as the question row's recordCreateTime.
         */
        val askedAt = Date()
        var started = false
        val text = StringBuilder()
        val photos = ArrayList<String>()
        var rows: List<ChatMessageInfo>? = null
        var failed = false
        var listener: Listener? = null
        val finished: Boolean get() = rows != null || failed
    }

    private data class StreamEvent(
        @SerializedName("conversation_id") val conversationId: String = "",
        @SerializedName("type") val type: String = "",
        @SerializedName("content") val content: String = "",
        @SerializedName("finish") val finish: Boolean = false,
    )

    /**
     * One entry per role id. A new send for a role replaces the entry, while the earlier call
     * keeps writing to the Stream its callbacks captured.
     */
    private val streams = ConcurrentHashMap<String, Stream>()

    /**
     * The entry is stored before the call is enqueued, so a listen right after send finds it. The
     * conversation id given to listeners is always this argument; the conversation_id in the
     * events is not read.
     */
    fun send(roleId: String, content: String, conversationId: String, request: ChatParams) {
        val stream = Stream(content, conversationId)
        streams[roleId] = stream
        StreamHttpClient.client.newCall(StreamHttpClient.createRequest(request)).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = fail(stream)

            // use closes the response whether read returns or throws.
            override fun onResponse(call: Call, response: Response) = response.use { read(stream, it) }
        })
    }

    /**
     * Does nothing when the role has no entry. The lock is held while the listener is attached and
     * the replay runs, so receive cannot send a piece in between. The listener therefore sees the
     * text so far once, then only the new pieces.
     */
    fun listen(roleId: String, listener: Listener) {
        val stream = streams[roleId] ?: return
        synchronized(stream) {
            stream.listener = listener
            if (stream.started) {
                listener.onStartReceive()
                listener.onStreamReceive(stream.text.toString())
            }
            // rows is set only after every row is saved, so a listener that comes late still gets
            // the full end.
            if (stream.rows != null) end(stream, listener) else if (stream.failed) listener.onReceivedError(stream.conversationId)
        }
    }

    /** Stops telling the role's listener; the reply itself goes on and is saved. */
    fun stop(roleId: String) {
        val stream = streams[roleId] ?: return
        synchronized(stream) {
            stream.listener = null
            // remove(key, value) drops the entry only while it is still this stream, so a newer
            // send for the role is kept. An unfinished stream stays in the map so a later listen
            // can catch up.
            if (stream.finished) streams.remove(roleId, stream)
        }
    }

    fun hasPending(roleId: String): Boolean = streams[roleId]?.finished == false

    fun pendingMessage(roleId: String): String? = streams[roleId]?.takeIf { !it.finished }?.question

    private fun read(stream: Stream, response: Response) {
        val source = response.body?.source()
        // A non-2xx status or a missing body fails at once.
        if (!response.isSuccessful || source == null) return fail(stream)
        val type = object : TypeToken<HttpResult<StreamEvent>>() {}.type
        try {
            while (true) {
                val line = source.readUtf8Line() ?: break
                // Blank separator lines and other fields are skipped. For "data: {...}",
                // substring(5) drops the prefix and trim removes the space.
                if (!line.startsWith("data:")) continue
                val event = GsonUtils.fromJson<HttpResult<StreamEvent>>(line.substring(5).trim(), type)
                val data = event.data
                // An error code or missing data stops reading and falls through to fail.
                if (event.error != 0 || data == null) break
                // Returning here skips the fail below. An exception thrown in finish before rows
                // are set, such as one from an insert, is caught below and marks the stream
                // failed.
                if (data.finish) return finish(stream)
                when (data.type) {
                    ChatConstants.MessageType.TEXT -> receive(stream, data.content)
                    // Photo URLs are only collected here; listeners get them at the end.
                    ChatConstants.MessageType.IMG -> stream.photos.add(data.content)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // An error event, a broken stream or one that ends before "finish".
        fail(stream)
    }

    /**
     * The first piece sets started and announces the conversation and the start. Every piece then
     * sends the whole text, so the pieces "Hel" and "lo" give "Hel" and then "Hello".
     */
    private fun receive(stream: Stream, piece: String) = synchronized(stream) {
        if (!stream.started) {
            stream.started = true
            stream.listener?.onConversationIdReceived(stream.conversationId)
            stream.listener?.onStartReceive()
        }
        stream.text.append(piece)
        stream.listener?.onStreamReceive(stream.text.toString())
    }

    /**
     * runBlocking holds OkHttp's thread until every row is inserted and has its messageId. Only
     * then is a chat time consumed and the rows published, so a listener never gets rows without
     * ids.
     */
    private fun finish(stream: Stream) {
        val question = ChatMessageInfo(
            conversationId = stream.conversationId,
            messageItems = arrayListOf(ChatItem(ChatConstants.MessageType.TEXT, stream.question)),
            state = ChatConstants.MessageState.SUCCESS,
            from = ChatConstants.MessageSource.USER,
            recordCreateTime = stream.askedAt,
        )
        val answer = ChatMessageInfo(
            conversationId = stream.conversationId,
            messageItems = arrayListOf(ChatItem(ChatConstants.MessageType.TEXT, stream.text.toString())),
            state = ChatConstants.MessageState.SUCCESS,
            from = ChatConstants.MessageSource.SERVER,
            answerOfInput = stream.question,
        )
        val photos = stream.photos.map {
            ChatMessageInfo(
                conversationId = stream.conversationId,
                messageItems = arrayListOf(ChatItem(ChatConstants.MessageType.IMG, it)),
                from = ChatConstants.MessageSource.PHOTO,
                answerOfInput = stream.question,
                photoCreateTime = System.currentTimeMillis(),
            )
        }
        // Insert order is the question, then the answer, then one row per photo in arrival order.
        val rows = listOf(question, answer) + photos
        runBlocking {
            for (row in rows) {
                row.messageId = ChatRepository.getOrCreateInstance().insertMessage(row)
            }
        }
        // One answered message uses up one of the day's chat times.
        ChatTimesManager.consumeTimes()
        // With no listener attached, the end waits in rows for listen to replay it.
        synchronized(stream) {
            stream.rows = rows
            stream.listener?.let { end(stream, it) }
        }
    }

    private fun end(stream: Stream, listener: Listener) {
        listener.onMessageReceived(stream.text.toString(), stream.conversationId)
        if (stream.photos.isNotEmpty()) listener.onPhotoReceived(stream.photos, stream.conversationId)
        listener.onReceivedEnd(stream.conversationId, stream.rows.orEmpty())
    }

    private fun fail(stream: Stream): Unit = synchronized(stream) {
        // A stream already saved or failed reports nothing more, so a late or second failure is
        // not reported.
        if (stream.finished) return
        stream.failed = true
        stream.listener?.onReceivedError(stream.conversationId)
    }
}
