/*
 * Lists guide entries in a RecyclerView, one item_imge_info row each. Each row uses the entry's
 * drawable as the image view's background and shows its title and content as text. The rows stay
 * fixed to the list given at construction, because the adapter has no update method.
 */
package com.syvavia.net.common.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import app.config.GuideItem
import com.syvavia.net.common.R

class ImageInfoAdapter(private val list: List<GuideItem>) : RecyclerView.Adapter<ImageInfoAdapter.ImageInfoViewHolder>() {
    /**
     * Set on each onCreateViewHolder call, which always runs before any bind, so onBindViewHolder
     * can read it.
     */
    lateinit var mContext: Context
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ImageInfoViewHolder {
        mContext = parent.context
        return ImageInfoViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.item_imge_info, parent, false)
        )
    }

    override fun onBindViewHolder(
        holder: ImageInfoViewHolder,
        position: Int
    ) {
        holder.getImage().background = AppCompatResources.getDrawable(mContext, list[position].imageRes)
        holder.getTitle().text = list[position].title
        holder.getContent().text = list[position].content
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ImageInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes holder creation throw if the row layout lacks any of these ids.
         */
        private val titleView = itemView.findViewById<TextView>(R.id.tv_title)!!
        private val contentView = itemView.findViewById<TextView>(R.id.tv_content)!!
        private val imageView = itemView.findViewById<ImageView>(R.id.iv_image)!!

        fun getTitle(): TextView = titleView
            fun getContent(): TextView = contentView
            fun getImage(): ImageView = imageView
            fun getItemView(): View = itemView
    }
}
