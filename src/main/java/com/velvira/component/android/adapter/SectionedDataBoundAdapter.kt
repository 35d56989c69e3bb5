package com.velvira.component.android.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Manages two view types on behalf of your DataBoundAdapter. This acts as wrapper which converts that input
 * into the single integer stream that the regular DataBoundAdapter can properly support.
 *
 * @param sectionHeaderLayoutId The layout to use for your header view type.
 * @param itemLayoutId The layout to use for your item view type, if implementation of [getItemLayoutId] is just one type of item.
 */
abstract class SectionedDataBoundAdapter<T : ViewDataBinding, U : ViewDataBinding>(
    private val sectionHeaderLayoutId: Int,
    private val itemLayoutId: Int? = null
) : BaseDataBoundAdapter<ViewDataBinding>() {

    /**
     * These maps are keyed by adapter position. With two sections of 2 and 1 items: headers at 0
     * and 3, sections 0,0,0,1,1 at positions 0–4, and rows 0,1 at positions 1–2 and row 0 at
     * position 4.
     */
    private var headerMap = mutableMapOf<Int, Int>()
    private var sectionMap = mutableMapOf<Int, Int>()
    private var rowMap = mutableMapOf<Int, Int>()
    private var sectionObserverRegistered = false

    abstract fun onBindItem(binding: U, section: Int, row: Int)
    abstract fun onBindSectionHeader(binding: T, section: Int)

    abstract fun getSectionCount(): Int
    abstract fun getItemCount(section: Int): Int

    override fun bindItem(holder: DataBoundViewHolder<ViewDataBinding>?, position: Int, payloads: MutableList<Any>) {
        if (holder == null) return

        if (isHeader(position)) {
            // The casts are unchecked. The header layout must inflate to T, and every item layout
            // to U.
            onBindSectionHeader(holder.binding as T, getSection(position))
        } else {
            onBindItem(
                holder.binding as U,
                getSection(position),
                getRow(position)
            )
        }

    }

    override fun getItemLayoutId(position: Int): Int {
        return if (isHeader(position)) {
            this.sectionHeaderLayoutId
        } else {
            getItemLayoutId(getSection(position), getRow(position))
        }
    }

    /**
     * The position maps are rebuilt only through this observer, so they reflect the counts as of
     * the last change notification.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // register our intercepting observation engine with the consumer, once per adapter.
        if (!sectionObserverRegistered) {
            registerAdapterDataObserver(SectionDataObserver())
            sectionObserverRegistered = true
        }
    }

    /**
     * For example, sections of 2 and 1 items give 2 headers + 3 items = 5 rows.
     */
    override fun getItemCount(): Int {
        // one row per section header, plus the items of every section.
        return (0 until getSectionCount()).fold(getSectionCount()) { count, section ->
            count + getItemCount(section)
        }
    }

    /**
     * This must visit positions in the same order that getItemCount counts them, so the last
     * position equals getItemCount() - 1.
     */
    private fun generateMap() {
        headerMap.clear()
        sectionMap.clear()
        rowMap.clear()

        var count = 0

        for (i in 0 until getSectionCount()) {
            headerMap[count] = i // header is at `count`, mapped to section `i`.

            // add header.
            sectionMap[count] = i
            count++

            // add section based on items.
            val items = getItemCount(i)

            for (j in 0 until items) {
                sectionMap[count] = i
                rowMap[count] = j
                count++
            }
        }
    }

    private fun isHeader(position: Int): Boolean {
        return headerMap.containsKey(position)
    }

    private fun getSection(position: Int): Int {
        // -1 means the position is not in the map, for example before any change notification.
        return sectionMap[position] ?: -1
    }

    private fun getRow(position: Int): Int {
        return rowMap[position] ?: -1
    }

    /**
     * Override this when sections or rows use different layouts. Otherwise the constructor's
     * itemLayoutId is required.
     */
    open fun getItemLayoutId(section: Int, row: Int): Int {
        return itemLayoutId ?: throw IllegalStateException("No item layout provided, " +
                "and [getItemLayoutId:section:row] not overridden."
        )
    }

    inner class SectionDataObserver : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            generateMap()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            generateMap()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            generateMap()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            generateMap()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            generateMap()
        }
    }

}
