/*
 * Shows website shortcuts as rows with a name and an icon. The host fills the list with setItems
 * and receives taps through the callback set by setItemClickListener.
 */
package com.syvavia.net.plugin

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.binding.WebsiteItemBinding

class WebsiteListAdapter : RecyclerView.Adapter<WebsiteListAdapter.WebsiteViewHolder>() {

    class WebsiteViewHolder(val binding: WebsiteItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    private val items = mutableListOf<WebsiteItem>()

    /**
     * Defaults to a no-op, so taps before a listener is set are ignored.
     */
    private var itemClickListener: (WebsiteItem) -> Unit = {}

    fun setItemClickListener(listener: (WebsiteItem) -> Unit) {
        itemClickListener = listener
    }

    override fun onBindViewHolder(holder: WebsiteViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            nameText.text = item.name
            // The icon comes straight from the item's drawable resource id.
            websiteIcon.setImageResource(item.iconRes)
        }
        holder.itemView.setOnClickListener {
            // The item is captured at bind time, so the callback receives the site shown in this
            // row.
            itemClickListener(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WebsiteViewHolder {
        val binding = WebsiteItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WebsiteViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(data: List<WebsiteItem>) {
        items.clear()
        items.addAll(data)
        // The whole list is replaced and every row is redrawn.
        notifyDataSetChanged()
    }
}
