/*
 * SortedList callback that places nulls after non-null items and treats two items as the same only
 * when they are equal. Subclasses order non-null pairs, and every change notification is ignored.
 */
package com.github.shadowsocks.utils

import androidx.recyclerview.widget.SortedList

abstract class ItemDiffCallback<T> : SortedList.Callback<T>() {
    /**
     * Example: compare(null, x) returns 1, so the null sorts after x.
     */
    override fun compare(oldItem: T?, newItem: T?): Int = if (oldItem == null) {
        if (newItem == null) 0 else 1
    } else if (newItem == null) {
        -1
    } else compareNonNull(oldItem, newItem)

    abstract fun compareNonNull(oldItem: T, newItem: T): Int
    override fun areContentsTheSame(oldItem: T?, newItem: T?) = oldItem == newItem
    override fun areItemsTheSame(oldItem: T?, newItem: T?) = oldItem == newItem

    override fun onInserted(position: Int, count: Int) {}
    override fun onRemoved(position: Int, count: Int) {}
    override fun onMoved(from: Int, to: Int) {}
    override fun onChanged(position: Int, count: Int) {}
}
