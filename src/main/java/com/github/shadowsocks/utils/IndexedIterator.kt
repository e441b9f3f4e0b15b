/*
 * Walks any source that has a size and positional get; subclasses supply both, and this base keeps
 * the position.
 */
package com.github.shadowsocks.utils

import java.util.NoSuchElementException

internal abstract class IndexedIterator<T> : Iterator<T> {
    abstract val size: Int
    abstract operator fun get(position: Int): T

    private var index = 0

    override fun hasNext(): Boolean {
        // Size is read on every call, so the iterator follows the current length of the source.
        return index < size
    }

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        return get(index++)
    }
}
