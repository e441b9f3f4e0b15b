package com.github.shadowsocks.utils

import androidx.recyclerview.widget.SortedList

abstract class ItemDiffCallback<T> : SortedList.Callback<T>() {
    /**
     * Nulls sort after every non-null item and two nulls compare equal, so compareNonNull never
     * receives null.
     */
    override fun compare(oldItem: T?, newItem: T?): Int = if (oldItem == null) {
        if (newItem == null) 0 else 1
    } else if (newItem == null) {
        -1
    } else compareNonNull(oldItem, newItem)

    abstract fun compareNonNull(oldItem: T, newItem: T): Int
    override fun f(oldItem: T?, newItem: T?) = oldItem == newItem
    override fun g(oldItem: T?, newItem: T?) = oldItem == newItem

    override fun a(position: Int, count: Int) {}
    override fun b(position: Int, count: Int) {}
    override fun c(from: Int, to: Int) {}
    override fun i(position: Int, count: Int) {}
}
