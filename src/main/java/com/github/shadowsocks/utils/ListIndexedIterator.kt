/*
 * Adapts SortedList to IndexedIterator, reading the size and the items from the list on each call.
 */
package com.github.shadowsocks.utils

import androidx.recyclerview.widget.SortedList

internal class ListIndexedIterator<T>(private val list: SortedList<T>) : IndexedIterator<T>() {
    override val size get() = list.size()
    override operator fun get(position: Int) = list.get(position)
}
