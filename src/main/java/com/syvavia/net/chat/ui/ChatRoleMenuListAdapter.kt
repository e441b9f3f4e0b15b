/*
 * Shows chat users as rows, each with a circular role avatar, the role name and the last message,
 * and passes taps back to the owner. Callers replace the whole list through setItems, which
 * rebinds every row. Each bind sets a click listener that ignores rapid repeat taps and then calls
 * the registered callback with that row's item.
 */
package com.syvavia.net.chat.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.UserMessageBinding
import app.chat.model.ChatUserInfo
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.syvavia.net.common.utils.isFastClick

class ChatRoleMenuListAdapter : RecyclerView.Adapter<ChatRoleMenuListAdapter.ChatRoleMenuViewHolder>() {

    class ChatRoleMenuViewHolder(val binding: UserMessageBinding) : RecyclerView.ViewHolder(binding.root)

    private val items = mutableListOf<ChatUserInfo>()

    /**
     * Defaults to a no-op, so taps before setOnItemClickListener is called do nothing.
     */
    private var itemClickListener: (ChatUserInfo) -> Unit = {}

    fun setOnItemClickListener(listener: (ChatUserInfo) -> Unit) {
        itemClickListener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(data: List<ChatUserInfo>) {
        // The list is copied into the adapter's own list, so later changes to the caller's list do
        // not show until setItems is called again.
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ChatRoleMenuViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        // Avatar and name are written only when roleInfo is present; the last message is always
        // written.
        item.roleInfo?.let {
            Glide.with(binding.avatar)
                .load(it.roleIcon)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.avatar)
            binding.name.text = it.roleName
        }
        binding.message.text = item.lastMessage
        // The lambda captures the bound item rather than the position, so the callback receives
        // the data this row was bound with.
        holder.itemView.setOnClickListener {
            if (it.isFastClick()) {
                return@setOnClickListener
            }
            itemClickListener(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatRoleMenuViewHolder {
        val binding = UserMessageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ChatRoleMenuViewHolder(binding)
    }
}
