/*
 * Lets a SortedList work with for loops and Iterable operations, and each iterator() call starts a
 * new walk at index 0.
 */
package com.github.shadowsocks.utils

import androidx.recyclerview.widget.SortedList

fun <T> SortedList<T>.asIterable(): Iterable<T> = object : Iterable<T> {
    override fun iterator(): Iterator<T> = ListIndexedIterator(this@asIterable)
}
