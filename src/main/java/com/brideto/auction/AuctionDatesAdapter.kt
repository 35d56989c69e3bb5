/*
 * Displays a list of location days as rows, each with a date interval and an optional forklift
 * line, and reports which row was tapped. New lists come in through the `dates` property, which
 * passes them to ListAdapter's submitList. DiffCallBack then compares the old and new lists so
 * that only changed rows are rebound. onBindViewHolder fills each recycled row from getItem, so
 * every view it touches gets explicitly shown or hidden.
 */
package com.brideto.auction

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.color
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brideto.R
import com.brideto.auctions.model.LocationDay
import com.brideto.databinding.ItemAuctionDateBinding
import com.brideto.helpers.DateTimeHelper
import kotlin.properties.Delegates

class AuctionDatesAdapter(
    private val onDateClick: (LocationDay) -> Unit
): ListAdapter<LocationDay, AuctionDatesAdapter.DateViewHolder>(DiffCallBack()) {

    /**
     * Assigning a list is the only step that updates the rows. Because ListAdapter diffs
     * asynchronously, the displayed rows may briefly lag behind the value this property returns.
     */
    var dates: List<LocationDay> by Delegates.observable(emptyList()) { _, _, newList ->
        submitList(newList)
    }

    class DateViewHolder(binding: ItemAuctionDateBinding): RecyclerView.ViewHolder(binding.root) {
        val binding: ItemAuctionDateBinding = binding
    }

    private class DiffCallBack: DiffUtil.ItemCallback<LocationDay>() {

        /**
         * Rows are matched by startDate alone, so two days with the same start date count as one
         * item across updates.
         */
        override fun areItemsTheSame(oldItem: LocationDay, newItem: LocationDay) =
            oldItem.startDate == newItem.startDate

        override fun areContentsTheSame(oldItem: LocationDay, newItem: LocationDay) =
            oldItem.startDate == newItem.startDate &&
                    oldItem.endDate == newItem.endDate &&
                    oldItem.isByAppointment == newItem.isByAppointment &&
                    oldItem.email == newItem.email &&
                    oldItem.isDeliverySchedule == newItem.isDeliverySchedule &&
                    oldItem.isForkliftAvailable == newItem.isForkliftAvailable &&
                    oldItem.forkliftCapacity == newItem.forkliftCapacity
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateViewHolder {
        val binding = ItemAuctionDateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DateViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
        val locationDay = getItem(position)
        val binding = holder.binding
        val date = DateTimeHelper.getIntervalDateString(locationDay.startDate, locationDay.endDate)
        // Recycled holders keep their old visibility, so the date view is set visible again
        // whenever a non-empty interval exists.
        if (date.isNotEmpty()) {
            binding.dateTextView.text = date
            binding.dateTextView.isVisible = true
        } else binding.dateTextView.isGone = true
        // Forklift
        if (locationDay.isForkliftAvailable) {
            // Forklift label, followed by the maximum capacity in a subtle color
            val text = SpannableStringBuilder()
                .append(binding.forkliftTextView.resources.getString(R.string.forklift))
            // When capacity is null, the row shows only the forklift label, with no colored
            // suffix.
            locationDay.forkliftCapacity?.let {
                text.color(
                    ContextCompat.getColor(
                        binding.forkliftTextView.context,
                        R.color.color_text_neutral_subtle_default
                    )
                ) {
                    // The format argument is the capacity after toInt(), prefixed with a space so
                    // it follows the label.
                    append(" " + binding.forkliftTextView.resources.getString(R.string.forklift_max_kilograms, it.toInt()))
                }
            }
            binding.forkliftTextView.text = text
            binding.forkliftTextView.isVisible = true
        } else binding.forkliftTextView.isGone = true
        // Navigation
        binding.root.setOnClickListener {
            // The listener captures the LocationDay bound at this moment and replaces the listener
            // left by any earlier binding of this holder.
            onDateClick(locationDay)
        }
    }
}
