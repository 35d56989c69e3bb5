/*
 * Flattens sections into adapter positions, with each section giving one header row followed by
 * its item rows. It routes binding and layout lookup to header or item callbacks. Three maps built
 * by generateMap turn a flat position into a header flag, section and row. They are built on
 * attach and rebuilt on every notify by an observer that is registered once. Subclasses supply
 * sectionCount, per-section counts, both bind callbacks, and an item layout through the
 * constructor or an override of getItemLayoutId(section, row).
 */
package com.brideto.ui.sectionedadapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class SectionedDataBoundAdapter<T : ViewDataBinding, U : ViewDataBinding>(
        private val sectionHeaderLayoutId: Int,
        private val itemLayoutId: Int? = null
) : BaseDataBoundAdapter<ViewDataBinding>() {

    /**
     * headerMap holds header positions only, sectionMap maps every position to its section, and
     * rowMap maps item positions to their row within the section.
     */
    private var headerMap = mutableMapOf<Int, Int>()
    private var sectionMap = mutableMapOf<Int, Int>()
    private var rowMap = mutableMapOf<Int, Int>()

    private val sectionDataObserver = SectionDataObserver()
    /**
     * This flag keeps reattaching to a RecyclerView from registering the observer a second time.
     */
    private var sectionObserverRegistered = false

    abstract val sectionCount: Int
    abstract fun getItemCount(section: Int): Int

    override fun bindItem(holder: DataBoundViewHolder<ViewDataBinding>?, position: Int, payloads: MutableList<Any>) {
        if (holder == null) return

        // The unchecked casts rely on the header layout inflating a T and the item layouts
        // inflating a U.
        if (isHeader(position)) {
            val binded = holder.binding as T
            onBindSectionHeader(binded, getSection(position))

        } else {
            val binded = holder.binding as U
            onBindItem(binded, getSection(position), getRow(position))
        }
    }

    override fun getItemLayoutId(position: Int): Int {
        return if (isHeader(position)) {
            sectionHeaderLayoutId

        } else {
            getItemLayoutId(getSection(position), getRow(position))
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Besides here, the maps are rebuilt only by this observer, so every data change must be
        // reported through a notify call.
        generateMap()
        if (!sectionObserverRegistered) {
            registerAdapterDataObserver(sectionDataObserver)
            sectionObserverRegistered = true
        }
    }

    /**
     * Each section counts its header plus its rows: sections with 3 and 0 items give 2 + 3 = 5
     * positions.
     */
    override fun getItemCount(): Int {
        var count = sectionCount
        for (section in 0 until sectionCount) {
            count += getItemCount(section)
        }

        return count
    }

    abstract fun onBindSectionHeader(binding: T, section: Int)

    abstract fun onBindItem(binding: U, section: Int, row: Int)

    open fun getItemLayoutId(section: Int, row: Int): Int {
        // This throws when no layout was passed and the subclass did not override this method.
        if (itemLayoutId == null)
            throw IllegalStateException("No item layout provided, and [getItemLayoutId:section:row] not overridden.")

        return itemLayoutId!!
    }

    private fun generateMap() {
        headerMap.clear()
        sectionMap.clear()
        rowMap.clear()

        var currentPosition = 0

        // For sections with 2 and 1 items: header 0 is section 0, rows sit at 1 and 2, header 3 is
        // section 1, and its row sits at 4.
        for (section in 0 until sectionCount) {
            headerMap[currentPosition] = section
            sectionMap[currentPosition] = section
            currentPosition++

            for (row in 0 until getItemCount(section)) {
                sectionMap[currentPosition] = section
                rowMap[currentPosition] = row
                currentPosition++
            }
        }
    }

    private fun isHeader(position: Int): Boolean = headerMap.containsKey(position)

    /**
     * Unmapped positions, such as those before the first build, give -1 for section and row.
     */
    private fun getSection(position: Int) = sectionMap[position] ?: -1

    private fun getRow(position: Int) = rowMap[position] ?: -1

    /**
     * Every callback rebuilds the whole map, whatever range was reported.
     */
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
