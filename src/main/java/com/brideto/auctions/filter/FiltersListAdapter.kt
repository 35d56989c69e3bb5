/*
 * Shows a checkable list of value filters, each row with a flag, a name and a count, taking its
 * rows from the first facet of the assigned filter options. Assigning filterOptions sets
 * valueOptions, whose observer hands that list to submitList, so the rows and valueOptions hold
 * the same Filter objects. A tap on a row finds the matching Filter by value and flips its
 * isChecked in place, then recolors the checkbox. The list is not resubmitted, so the flipped
 * state lives in the shared objects that the caller still holds.
 */
package com.brideto.auctions.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brideto.R
import com.brideto.databinding.ItemFilterBinding
import com.brideto.lots.filter.FilterOptions
import java.util.Locale
import kotlin.properties.Delegates

/**
 * Rows are bound from getItem(), and clicks update the matching filter in valueOptions, so
 * valueOptions must always be the list last passed to submitList.
 */
class FiltersListAdapter : ListAdapter<FilterOptions.ValueFacet.Filter, FiltersListAdapter.ValueFilterViewHolder>(DiffCallBack()){
    /**
     * Only the first entry is read; if it is not a ValueFacet, or the list is empty, the rows are
     * cleared.
     */
    var filterOptions by Delegates.observable(emptyList<FilterOptions>()) { _, _, newValue ->
        valueOptions = if (newValue.isEmpty()) {
            emptyList()
        } else {
            (newValue.first() as? FilterOptions.ValueFacet)?.valueOptions ?: emptyList()
        }
    }
    /**
     * Each assignment, even of an equal list, calls submitList.
     */
    private var valueOptions by Delegates.observable(emptyList<FilterOptions.ValueFacet.Filter>()) { _, _, newValue ->
        submitList(newValue)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ValueFilterViewHolder {
        return ValueFilterViewHolder(
            ItemFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ValueFilterViewHolder, position: Int) {
        val option = getItem(position)
        holder.binding.apply {
            // For a value of "de" this yields two regional indicator symbols; other values give an
            // empty prefix.
            val flag = option.value.getFlagEmoji()
            checkBox.text = "$flag ${option.name}"
            checkBox.isChecked = option.isChecked
            // Both tint and text color are set on every bind because recycled rows keep the colors
            // of their last item.
            setupCheckBoxColor(checkBox, option.isChecked)
            countTextView.text = String.format(Locale.getDefault(), "%d", option.count)
            // The CheckBox has already toggled its own checked state, so only the model and the
            // colors are updated here.
            checkBox.setOnClickListener {
                valueOptions.find {it.value == option.value }?.apply {
                    isChecked = !isChecked
                    setupCheckBoxColor(checkBox, isChecked)
                }
            }
            // A tap on the row outside the box does not toggle the CheckBox, so its checked state
            // is set by hand.
            root.setOnClickListener {
                valueOptions.find {it.value == option.value }?.apply {
                    isChecked = !isChecked
                    checkBox.isChecked = isChecked
                    setupCheckBoxColor(checkBox, isChecked)
                }
            }
        }
    }

    private fun setupCheckBoxColor(checkBox: CheckBox, isChecked: Boolean) {
        if (isChecked) {
            checkBox.buttonTintList = ContextCompat.getColorStateList(
                checkBox.context,
                R.color.color_background_brand_primary_obvious_default
            )
            checkBox.setTextColor(
                ContextCompat.getColor(
                    checkBox.context,
                    R.color.color_text_brand_primary_obvious_default
                )
            )
        } else {
            checkBox.buttonTintList = ContextCompat.getColorStateList(
                checkBox.context,
                R.color.color_background_neutral_default
            )
            checkBox.setTextColor(
                ContextCompat.getColor(
                    checkBox.context,
                    R.color.color_text_neutral_default
                )
            )
        }
    }

    private class DiffCallBack : DiffUtil.ItemCallback<FilterOptions.ValueFacet.Filter>() {
        /**
         * Rows with the same name count as one item, and a change of value, count or isChecked
         * rebinds it.
         */
        override fun areItemsTheSame(
            oldItem: FilterOptions.ValueFacet.Filter,
            newItem: FilterOptions.ValueFacet.Filter
        ): Boolean = oldItem.name == newItem.name

        override fun areContentsTheSame(
            oldItem: FilterOptions.ValueFacet.Filter,
            newItem: FilterOptions.ValueFacet.Filter
        ): Boolean =
            oldItem.value == newItem.value
                    && oldItem.count == newItem.count
                    && oldItem.isChecked == newItem.isChecked
    }

    class ValueFilterViewHolder(val binding: ItemFilterBinding) : RecyclerView.ViewHolder(binding.root)
}

// Maps a two-letter country code to its pair of regional indicator symbols.
fun String.getFlagEmoji(): String {
        // Anything that is not exactly two characters gets no flag.
        if (length != 2) {
            return ""
        }
        try {
            val countryCode = this.uppercase(Locale.ROOT)
            // For 'D', code point 68 gives 68 − 65 + 127462 = 127465, and 'E' gives 127466.
            val firstLetter = Character.codePointAt(countryCode, 0) - UNICODE_FLAG_OFFSET_MINUS + UNICODE_FLAG_OFFSET_PLUS
            val secondLetter = Character.codePointAt(countryCode, 1) - UNICODE_FLAG_OFFSET_MINUS + UNICODE_FLAG_OFFSET_PLUS

            // The offsets are computed before this check, but they are only turned into characters
            // when both characters are letters.
            if (Character.isLetter(countryCode[0]) && Character.isLetter(countryCode[1])) {
                return String(Character.toChars(firstLetter)) + String(Character.toChars(secondLetter))
            }
        } catch (e: Exception) {
        }
        // This is reached for non-letters and for any exception thrown above.
        return ""
    }

private const val UNICODE_FLAG_OFFSET_MINUS = 65
private const val UNICODE_FLAG_OFFSET_PLUS = 127462
