/*
 * Lists suggested messages in rounded cards and swaps or removes a card when it is tapped.
 * setSuggestions loads the first list of a SuggestMessage in random order and clears earlier
 * replacements. A tap passes the card's visible text to the click listener. If the listener
 * returns true, the card gets a random unused entry from the second list, and that entry is
 * removed from the list. If the second list is already empty, the message at that position is
 * removed instead.
 */
package com.syvavia.net.chat.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.MessageConstraintBinding
import com.blankj.utilcode.util.SizeUtils
import com.syvavia.net.chat.data.response.SuggestMessage
import com.syvavia.net.common.utils.setRoundOutline

class RecommendMessageAdapter : RecyclerView.Adapter<RecommendMessageAdapter.RecommendViewHolder>() {

    /**
     * Kept so that taps can draw from and shrink its second list.
     */
    private var suggestions = SuggestMessage()

    class RecommendViewHolder(val binding: MessageConstraintBinding) :
        RecyclerView.ViewHolder(binding.root)

    private val messages = ArrayList<String>()

    /**
     * Keyed by adapter position at the time of the tap; at bind time, a non-empty entry here takes
     * priority over messages at the same index.
     */
    private val replacedMessages = LinkedHashMap<Int, String>()

    /**
     * The return value gates the swap: false leaves the card unchanged, and the default true
     * always allows it.
     */
    private var messageClickListener: (String) -> Boolean = { true }

    fun setOnMessageClickListener(listener: (String) -> Boolean) {
        messageClickListener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSuggestions(data: SuggestMessage) {
        suggestions = data
        this.messages.clear()
        this.replacedMessages.clear()
        this.messages.addAll(suggestions.one)

        // The shuffle happens once per setSuggestions call, so the order stays fixed while the
        // user taps.
        this.messages.shuffle()
        notifyDataSetChanged()
    }

    override fun getItemCount() = messages.size

    override fun onBindViewHolder(holder: RecommendViewHolder, position: Int) {
        val binding = holder.binding
        binding.root.setRoundOutline(
            SizeUtils.dp2px(12f)
        )
        val replaced = replacedMessages[position]
        if (replaced.isNullOrEmpty()) {
            binding.message.text = messages[position]
        } else {
            binding.message.text = replaced
        }
        holder.itemView.setOnClickListener {
            if (!messageClickListener(binding.message.text.toString())) {
                return@setOnClickListener
            }
            // Example: with two = ["a"], the first accepted tap shows "a" on that card and empties
            // two; every later accepted tap removes the message at the tapped position.
            if (suggestions.two.isEmpty()) {
                messages.removeAt(position)
            } else {
                suggestions.two.randomOrNull()?.let { random ->
                    replacedMessages[position] = random
                    suggestions.two.remove(random)
                }
            }
            // A full refresh is used because a removal shifts every later position.
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendViewHolder {
        val binding = MessageConstraintBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RecommendViewHolder(binding)
    }
}
