/*
 * Shows checkable value filters in a RecyclerView, where a filter row can hold its own nested list
 * run by another instance of this adapter. Setting `filters` turns its valueOptions into Filter
 * items and submits them for diffing. Binding writes each row's title, check state, count and
 * colors. A click flips the option's isChecked in place and passes this adapter's `filters` to
 * onValueFilterChanged. Positions that fail to resolve are recorded to Crashlytics and reported
 * through onError.
 */
package com.brideto.lots.filter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brideto.R
import com.brideto.databinding.ItemFilterBinding
import com.brideto.databinding.ItemFilterMoreBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Locale
import kotlin.properties.Delegates

class ValueFilterListAdapter(
    private val onValueFilterChanged: (FilterOptions) -> Unit,
    private val onError: () -> Unit,
    private val onSeeMore: ((FilterOptions) -> Unit)? = null,
    private val isNested: Boolean = false,
) : ListAdapter<ValueFilterListAdapter.ItemType, RecyclerView.ViewHolder>(DiffCallBack()) {

    /**
     * Each kind maps to one view type constant in getItemViewType, which onCreateViewHolder then
     * uses to pick the layout.
     */
    sealed interface ItemType {
        data class Filter(val option: FilterOptions.ValueFacet.Filter) : ItemType

        data object SeeMore : ItemType
    }

    /**
     * A new value rebuilds `items`, which submits the list; a null value or null valueOptions
     * gives an empty list and clears the rows. For example, three value options become three
     * Filter items in the same order.
     */
    var filters: FilterOptions? by Delegates.observable(null) { _, _, newValue ->
        items = newValue?.valueOptions?.map { filter ->
            ItemType.Filter(option = filter)
        }?.toMutableList() ?: emptyList()
    }

    /**
     * Set at once, while submitList diffs in the background, so this list can differ from
     * currentList for a moment. The bind and view-type lookups below read currentList instead.
     */
    private var items: List<ItemType> by Delegates.observable(emptyList()) { _, _, newValue ->
        submitList(newValue)
    }

    /**
     * getItemViewType returns only the two constants, so the throwing branch is reached only by a
     * view type from elsewhere.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        ITEM_TYPE_FILTER -> {
            val binding = ItemFilterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ValueFilterViewHolder(binding, onValueFilterChanged, onError, onSeeMore)
        }

        ITEM_TYPE_SEE_MORE -> {
            val binding = ItemFilterMoreBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            SeeMoreViewHolder(binding)
        }

        else -> throw IllegalArgumentException("Unknown view type: $viewType")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // If the position is past the end of currentList, the row is left as previously bound and
        // the error is reported instead.
        val item: ItemType = try {
            getItem(position)
        } catch (e: IndexOutOfBoundsException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            onError()
            return
        }


        when (item) {
            is ItemType.Filter -> {
                val viewHolder = holder as ValueFilterViewHolder
                val binding = viewHolder.binding
                binding.checkBox.text = item.option.title.getString(binding.root.resources)
                binding.checkBox.isChecked = item.option.isChecked
                // Holders are reused, so both typefaces are set explicitly; bold appears only for
                // a checked option that has nested options.
                binding.checkBox.setTypeface(null, if (binding.checkBox.isChecked && item.option.nestedOptions != null) Typeface.BOLD else Typeface.NORMAL)
                setupCheckBoxColor(binding.checkBox, item.option.isChecked)
                binding.countTextView.text = String.format(Locale.getDefault(), "%d", item.option.count)

                // The listener is replaced on every bind so it acts on the item now shown. The
                // option is changed in place, so the FilterOptions passed on already carries the
                // new check state.
                binding.checkBox.setOnClickListener {
                    item.option.isChecked = !item.option.isChecked
                    setupCheckBoxColor(binding.checkBox, item.option.isChecked)
                    onValueFilterChanged(filters!!)
                }
                
                binding.level3Icon.visibility = if (isNested) View.VISIBLE else View.GONE
                
                // The child adapter gets the same callbacks, so a click inside it reports the
                // nested FilterOptions rather than this adapter's filters.
                item.option.nestedOptions?.let {
                    viewHolder.binding.recyclerView.visibility = View.VISIBLE
                    viewHolder.adapter.filters = it
                } ?: item.let {
                    viewHolder.binding.recyclerView.visibility = View.GONE

                }
            }

            ItemType.SeeMore -> {
                val viewHolder = holder as SeeMoreViewHolder
                val binding = viewHolder.binding
                binding.root.setOnClickListener {
                    onSeeMore?.invoke(filters!!)
                }
                // The label's number is the total count of valueOptions, not the number of rows
                // shown.
                binding.seeMoreTextView.text = binding.seeMoreTextView.resources.getString(R.string.see_more, filters!!.valueOptions?.size)
            }
        }
    }

    /**
     * On a lookup failure this falls back to the see-more type, so a SeeMoreViewHolder is created
     * for that position.
     */
    override fun getItemViewType(position: Int): Int {
        val item = try {
            getItem(position)
        } catch (e: IndexOutOfBoundsException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            onError()
            return ITEM_TYPE_SEE_MORE
        }

         return when (item) {
            is ItemType.Filter -> ITEM_TYPE_FILTER
            ItemType.SeeMore -> ITEM_TYPE_SEE_MORE
        }
    }

    /**
     * Checked boxes get the brand tint and text color and unchecked boxes get the neutral ones;
     * both cases are set because views are reused.
     */
    private fun setupCheckBoxColor(
        checkBox: CheckBox,
        isChecked: Boolean,
    ) {
        if (isChecked) {
            checkBox.let { box ->
                box.buttonTintList = ContextCompat.getColorStateList(
                    box.context,
                    R.color.color_background_brand_primary_obvious_default
                )
                box.setTextColor(
                    ContextCompat.getColor(
                        box.context,
                        R.color.color_text_brand_primary_obvious_default
                    )
                )
            }

        } else {
            checkBox.let { box ->
                box.buttonTintList = ContextCompat.getColorStateList(
                    box.context,
                    R.color.color_background_neutral_default
                )
                box.setTextColor(
                    ContextCompat.getColor(
                        box.context,
                        R.color.color_text_neutral_default
                    )
                )
            }
        }
    }

    class ValueFilterViewHolder(
        val binding: ItemFilterBinding,
        private val onValueFilterChanged: (FilterOptions) -> Unit,
        private val onError: () -> Unit,
        private val onSeeMore: ((FilterOptions) -> Unit)? = null,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Created on first access, which happens only when a row with nested options is bound, and
         * then kept for this holder's later binds.
         */
        val adapter: ValueFilterListAdapter by lazy {
            ValueFilterListAdapter(onValueFilterChanged, onError, onSeeMore, isNested = true).also { adapter ->
                binding.recyclerView.adapter = adapter
            }
        }
    }

    class SeeMoreViewHolder(val binding: ItemFilterMoreBinding) : RecyclerView.ViewHolder(binding.root)

    private class DiffCallBack : DiffUtil.ItemCallback<ItemType>() {
        /**
         * Filter rows are matched by option name, and every SeeMore item matches every other
         * SeeMore item.
         */
        override fun areItemsTheSame(oldItem: ItemType, newItem: ItemType): Boolean =
            oldItem is ItemType.Filter && newItem is ItemType.Filter && oldItem.option.name == newItem.option.name || oldItem is ItemType.SeeMore && newItem is ItemType.SeeMore

        /**
         * Options are changed in place, so the old and new items can share one option object;
         * returning false makes every kept row rebind after each submit.
         */
        override fun areContentsTheSame(oldItem: ItemType, newItem: ItemType): Boolean = false
    }

    companion object {
        const val MAX_SUB_ITEMS = 5
        const val ITEM_TYPE_FILTER = 0
        const val ITEM_TYPE_SEE_MORE = 1
    }
}
