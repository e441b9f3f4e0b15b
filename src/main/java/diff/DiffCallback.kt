/*
 * DiffUtil callback over two fixed list snapshots of any element type.
 */
package diff

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares an adapter's old and new lists by equality, so only the rows that changed are redrawn.
 */
class DiffCallback<T>(private val oldList: List<T>, private val newList: List<T>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    /**
     * Identity and contents share one equality test, so an element that changed at all counts as
     * removed and inserted, never as changed in place.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
