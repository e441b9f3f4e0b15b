/*
 * Holds a list of chat roles and binds each row to a rounded cover that shows the first avatar
 * image, the role name and a blinking dot. The host sets the click callback with
 * setItemClickListener and fills the list with setItems, which replaces the old contents and
 * redraws every row. Each row also shrinks slightly while pressed.
 */
package com.syvavia.net.plugin

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.syvavia.net.R
import com.syvavia.net.chat.data.response.RoleItem
import com.syvavia.net.common.utils.setRoundOutline

import app.binding.ChatCoverItemBinding

class AiChatRoleListAdapter : RecyclerView.Adapter<AiChatRoleListAdapter.RoleViewHolder>() {


    private val items = mutableListOf<RoleItem>()

    /**
     * Defaults to a no-op, so taps before a listener is set are ignored.
     */
    private var itemClickListener: (RoleItem) -> Unit = {}

    fun setItemClickListener(listener: (RoleItem) -> Unit) {
        itemClickListener = listener
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RoleViewHolder, position: Int) {
        val item = items[position]
        
        with(holder.binding) {
            // Set cover image with rounded corners
            root.setRoundOutline(SizeUtils.dp2px(18.0f))
            
            // A role with no avatars yields an empty string, which takes the else branch.
            val avatar = item.roleAvatars.firstOrNull() ?: ""
            if (avatar.isNotEmpty()) {
                Glide.with(cover)
                    .load(avatar)
                    .into(cover)
            } else {
                // Clearing the image stops a reused row from showing the previous role's avatar.
                cover.setImageDrawable(null)
            }
            
            // Set role name
            tvName.text = item.roleName
            
            // Start blinking animation for line dot
            lineDot.clearAnimation()
            // The previous animation is cleared first so a reused row restarts the blink instead
            // of stacking animations.
            lineDot.startAnimation(
                AnimationUtils.loadAnimation(
                    lineDot.context, 
                    R.anim.blink_animation
                )
            )
        }
        
        // Set click listener
        holder.itemView.setOnClickListener {
            // The item is captured at bind time, so the callback receives the role shown in this
            // row.
            itemClickListener(item)
        }
        
        // Shrink slightly while pressed, restore on release or cancel
        holder.itemView.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    holder.itemView.clearAnimation()
                    // The pressed row scales to 92% over 80 ms; lifting the finger or cancelling
                    // the touch scales it back to 100%.
                    ViewCompat.animate(holder.itemView).setDuration(80L).scaleX(0.92f).scaleY(0.92f).start()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    holder.itemView.clearAnimation()
                    ViewCompat.animate(holder.itemView).setDuration(80L).scaleX(1f).scaleY(1f).start()
                }
            }
            // Returning false leaves the touch event unconsumed, so the click listener still
            // fires.
            false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoleViewHolder {
        val binding = ChatCoverItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RoleViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(data: List<RoleItem>) {
        items.clear()
        items.addAll(data)
        // Every row is redrawn, whatever changed.
        notifyDataSetChanged()
    }

    class RoleViewHolder(val binding: ChatCoverItemBinding) : RecyclerView.ViewHolder(binding.root)
}
