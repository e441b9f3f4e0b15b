/*
 * Feeds a RecyclerView with VIP products and keeps track of one selected row. setItems replaces
 * the list, tapping a row moves the selection and redraws every row, and callers read the chosen
 * product through getSelectedItem.
 */
package com.syvavia.net.vip

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemPurchaseListBinding
import com.syvavia.net.common.vip.VipProduct

/**
 * 会员商品列表适配器
 */

class VipProductAdapter : RecyclerView.Adapter<VipProductAdapter.ProductViewHolder>() {
    private val items: MutableList<VipProduct> = mutableListOf()
    /**
     * Starts at the first row and setItems does not reset it, so with an empty list
     * getSelectedItem throws.
     */
    private var selectedPosition = 0

    class ProductViewHolder(
        val binding: ItemPurchaseListBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val binding = ItemPurchaseListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.binding.also { ui ->
            val data = items[position]
            ui.tvTitle.text = data.title
            ui.tvPrice.text = data.price
            ui.tvDiscountStr.also {
                // An empty discount string hides the label with GONE, so it takes no space.
                it.visibility = if(data.discountStr.isNotEmpty()) View.VISIBLE else View.GONE
                it.text = data.discountStr
            }
            // Exactly one row, the one at selectedPosition, is marked selected.
            ui.itemView.isSelected = selectedPosition == position
        }

        holder.binding.root.setOnClickListener {
            // Reads the holder's current position at click time, because the bound position may be
            // out of date by then.
            selectedPosition = holder.adapterPosition
            // A full refresh clears the old highlight; for example, moving from row 0 to row 2
            // rebinds both rows.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(data: List<VipProduct>) {
        items.clear()
        items.addAll(data)
        // The whole list changes, so every row is rebound.
        notifyDataSetChanged()
    }

    fun getSelectedItem(): VipProduct {
        return items[selectedPosition]
    }
}
