/*
 * Provides a RecyclerView adapter that wraps a list with an optional header row at position 0 and
 * an optional footer row at the end, each shown only when its layout id is set and its show flag
 * is on. Subclasses bind rows through the onBind hooks, or implement ItemTypeDelegate to get
 * several item layouts keyed by their own view types. getItemViewType maps each adapter position
 * to header, footer or a data type. toDataIndex subtracts the header slot so that creation and
 * binding read the right entry of items. setData diff-updates the rows using that same offset.
 */
package com.syvavia.net.common.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import diff.DiffCallback

abstract class HeaderFooterAdapter<T> : RecyclerView.Adapter<HeaderFooterAdapter<T>.HeaderFooterViewHolder> {
    companion object {
        /**
         * Marks a header, footer or item layout as absent; an absent header or footer adds no row
         * to getItemCount.
         */
        const val NO_LAYOUT_ID: Int = -1
        /**
         * These are the fixed view types. A delegate's own item types must avoid these three
         * values, because onCreateViewHolder and onBindViewHolder test them first and would treat
         * such rows as header, plain item or footer.
         */
        const val TYPE_HEADER = 10000
        const val TYPE_ITEM = 10001
        const val TYPE_FOOTER = 10002
    }

    private var items: List<T> = emptyList()
    @LayoutRes private var itemLayoutId = NO_LAYOUT_ID
    @LayoutRes private var headerLayoutId = NO_LAYOUT_ID
    @LayoutRes private var footerLayoutId = NO_LAYOUT_ID

    private var showHeader = true
    private var showFooter = true
    private var spanCount:Int = 0

    constructor(
        data : List<T>  = emptyList(),
        @LayoutRes itemLayoutId: Int,
        @LayoutRes headerLayoutId: Int = NO_LAYOUT_ID,
        @LayoutRes footerLayoutId: Int = NO_LAYOUT_ID
    ) : super() {
        this.items = data
        this.itemLayoutId = itemLayoutId
        this.headerLayoutId = headerLayoutId
        this.footerLayoutId = footerLayoutId
    }

    /**
     * Unlike the first constructor, this one leaves itemLayoutId at NO_LAYOUT_ID. Layouts for data
     * rows then have to come from ItemTypeDelegate.getItemLayoutId, the only other layout source
     * in onCreateViewHolder.
     */
    constructor(
        data : List<T>  = emptyList(),
        @LayoutRes headerLayoutId: Int = NO_LAYOUT_ID,
        @LayoutRes footerLayoutId: Int = NO_LAYOUT_ID
    ) : super() {
        this.items = data
        this.headerLayoutId = headerLayoutId
        this.footerLayoutId = footerLayoutId
    }

    /**
     * Returns the list reference last set, holding only data entries with no header or footer
     * slots.
     */
    fun getData() : List<T> {
        return items
    }

    open fun onBindHeader(
        holder: HeaderFooterViewHolder,
        position: Int
    ) {}

    /**
     * position is the adapter position; dataPosition is the index into items after the header slot
     * is removed.
     */
    open fun onBindItem(
        holder: HeaderFooterViewHolder,
        position: Int,
        dataPosition: Int,
        item: T
    ) {}

    open fun onBindFooter(
        holder: HeaderFooterViewHolder,
        position: Int
    ) {}

    fun setData(data: List<T>) {
        // The diff is dispatched while items still holds the old list, and the list is replaced
        // just after. Its data positions move down by one under a visible header.
        val headerOffset = if (headerLayoutId != NO_LAYOUT_ID && showHeader) 1 else 0
        // Positions from the diff count data rows only. The footer moves along with the inserted
        // or removed ranges, so it needs no separate notification.
        DiffUtil.calculateDiff(DiffCallback(items, data)).dispatchUpdatesTo(object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) = notifyItemRangeInserted(position + headerOffset, count)
            override fun onRemoved(position: Int, count: Int) = notifyItemRangeRemoved(position + headerOffset, count)
            override fun onMoved(fromPosition: Int, toPosition: Int) = notifyItemMoved(fromPosition + headerOffset, toPosition + headerOffset)
            override fun onChanged(position: Int, count: Int, payload: Any?) = notifyItemRangeChanged(position + headerOffset, count, payload)
        })
        items = data
    }

    open fun createViewBinding(itemView: View) : ViewBinding? {
        return null
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) : HeaderFooterViewHolder {
        // Header and footer holders never carry a binding. Plain item rows get one only when
        // createViewBinding returns non-null.
        return when (viewType) {
            TYPE_HEADER -> {
                val headerView = LayoutInflater.from(parent.context).inflate(headerLayoutId, parent, false)
                HeaderFooterViewHolder(headerView)
            }
            TYPE_ITEM -> {
                val itemView = LayoutInflater.from(parent.context).inflate(itemLayoutId, parent, false)
                val binding = createViewBinding(itemView)
                if (binding != null) HeaderFooterViewHolder(binding) else HeaderFooterViewHolder(itemView)
            }
            TYPE_FOOTER -> {
                val footerView = LayoutInflater.from(parent.context).inflate(footerLayoutId, parent, false)
                HeaderFooterViewHolder(footerView)
            }
            else -> {
                // 如果实现了新写法（工厂 + 多布局），优先按类型取布局并尝试创建 ViewBinding
                if (this is ItemTypeDelegate<*>) {
                    val inflater = LayoutInflater.from(parent.context)
                    @Suppress("UNCHECKED_CAST")
                    val delegate = this as ItemTypeDelegate<T>
                    val layoutId = delegate.getItemLayoutId(viewType)
                    val v = inflater.inflate(layoutId, parent, false)
                    val binding = delegate.createBinding(v, viewType)
                    if (binding != null) {
                        HeaderFooterViewHolder(binding)
                    } else {
                        HeaderFooterViewHolder(v)
                    }
                } else {
                    // 兼容旧写法：单布局 id，并保持对 createViewBinding 的可能支持
                    val itemView = LayoutInflater.from(parent.context).inflate(itemLayoutId, parent, false)
                    val binding = createViewBinding(itemView)
                    if (binding != null) HeaderFooterViewHolder(binding) else HeaderFooterViewHolder(itemView)
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: HeaderFooterViewHolder,
        position: Int
    ) {
        // Header and footer hooks get only the adapter position. Data rows also get dataPosition
        // and the item: for example, with a header shown, position 3 binds items[2].
        when (getItemViewType(position)) {
            TYPE_HEADER -> onBindHeader(holder, position)
            TYPE_ITEM -> {
                onBindItem(holder, position, toDataIndex(position), items[toDataIndex(position)])
            }
            TYPE_FOOTER -> onBindFooter(holder, position)
            else -> {
                // 多类型场景：由实现类根据动态返回的 viewType 处理
                if (this is ItemTypeDelegate<*>) {
                    @Suppress("UNCHECKED_CAST")
                    val self = this as ItemTypeDelegate<T>
                    val vt = getItemViewType(position)
                    self.bindItem(holder, position, toDataIndex(position), items[toDataIndex(position)], vt)
                } else {
                    onBindItem(holder, position, toDataIndex(position), items[toDataIndex(position)])
                }
            }
        }
    }

    /**
     * Subtracts one only while a header row is shown, so with no header layout or with showHeader
     * false, adapter and data positions match.
     */
    private fun toDataIndex(position: Int): Int {
        val headerOffset = if (headerLayoutId != NO_LAYOUT_ID && showHeader) 1 else 0
        return position - headerOffset
    }

    /**
     * Example: three items with header and footer both shown give 5; an empty list with both gives
     * 2, just the header and footer rows.
     */
    override fun getItemCount(): Int {
        var count = items.size
        if (headerLayoutId != NO_LAYOUT_ID && showHeader) count++
        if (footerLayoutId != NO_LAYOUT_ID && showFooter) count++
        return count
    }

    /**
     * The header check comes first, so position 0 is the header whenever one is shown, and the
     * last position is the footer when one is shown. Every other position is a data row, and items
     * is read through toDataIndex only when a delegate is present.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 && headerLayoutId != NO_LAYOUT_ID && showHeader -> TYPE_HEADER
            position == itemCount - 1 && footerLayoutId != NO_LAYOUT_ID && showFooter -> TYPE_FOOTER
            else -> {
                // The delegate receives the adapter position and the item, and returns the view
                // type that later selects its layout and its bind branch.
                if (this is ItemTypeDelegate<*>) {
                    @Suppress("UNCHECKED_CAST")
                    val self = this as ItemTypeDelegate<T>
                    self.getItemType(position, items[toDataIndex(position)])
                } else {
                    TYPE_ITEM
                }
            }
        }
    }

    /**
     * A header toggle shifts every row by one, so the whole list is rebound rather than a single
     * row being notified. A call with the current value does nothing.
     */
    fun setShowHeader(show: Boolean) {
        if (show != showHeader) {
            showHeader = show
            notifyDataSetChanged()
        }
    }

    fun setShowFooter(show: Boolean) {
        if (show != showFooter) {
            showFooter = show
            notifyDataSetChanged()
        }
    }

    /**
     * <pre>
     *     desc  : add [ItemTypeDelegate] to support multi item type
     * <pre>
     */
    interface ItemTypeDelegate<T> {
        /**
         * Called from getItemViewType for each data row; the value returned comes back as viewType
         * to getItemLayoutId, createBinding and bindItem.
         */
        fun getItemType(position: Int, item: T): Int
        @LayoutRes fun getItemLayoutId(viewType: Int): Int
        /**
         * 为某些类型创建 ViewBinding；默认返回 null
         */
        fun createBinding(itemView: View, viewType: Int): ViewBinding? = null
        /**
         * 新的绑定回调；实现类应在此分支根据 viewType 处理多类型
         */
        fun bindItem(holder: HeaderFooterAdapter<T>.HeaderFooterViewHolder, position: Int, dataPosition: Int, item: T, viewType: Int)
    }

    /**
     * <pre>
     *     desc  : add [ViewBinding] to support binding item
     * <pre>
     * */
    inner class HeaderFooterViewHolder: RecyclerView.ViewHolder {
        /**
         * Set only by the ViewBinding constructor. It stays null for header and footer holders and
         * for rows created without a binding, so binders must handle null.
         */
        var binding: ViewBinding? = null

        constructor(itemView: View) : super(itemView)

        constructor(viewBinding: ViewBinding) : super(viewBinding.root) {
            this.binding = viewBinding
        }
    }
}
