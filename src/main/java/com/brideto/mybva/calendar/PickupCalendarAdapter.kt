/*
 * Pages DashboardLot items into pickup calendar rows. Each row's holder reports date taps through
 * handleDateClick with a lot that may be null, and the adapter forwards them to onDateClick only
 * when the lot exists. Location taps go straight to onLocationClick.
 */
package com.brideto.mybva.calendar

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.brideto.auctions.model.Location
import com.brideto.auctions.model.LocationDay
import com.brideto.databinding.ItemPickupCalendarBinding
import com.brideto.mylots.model.DashboardLot

class PickupCalendarAdapter(
    private val onDateClick: ((lot: DashboardLot, locationDay: LocationDay) -> Unit),
    private val onLocationClick: (Location) -> Unit,
) : PagingDataAdapter<DashboardLot, PickupCalendarItemViewHolder>(object : DiffUtil.ItemCallback<DashboardLot>() {
    /**
     * Rows match by lot id alone.
     */
    override fun areItemsTheSame(oldItem: DashboardLot, newItem: DashboardLot) = oldItem.lot.id == newItem.lot.id

    /**
     * Only bid count, end date, latest bid amount, lot status and bid status are compared, so a
     * change to title or image alone does not rebind.
     */
    override fun areContentsTheSame(oldItem: DashboardLot, newItem: DashboardLot) = oldItem.lot.run {
        bidCount == newItem.lot.bidCount
                && endDate == newItem.lot.endDate
                && latestBidAmount == newItem.lot.latestBidAmount
                && status == newItem.lot.status
    } && oldItem.bidStatus == newItem.bidStatus
}) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickupCalendarItemViewHolder =
        ItemPickupCalendarBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
            .let { PickupCalendarItemViewHolder(it, this::handleDateClick, onLocationClick) }

    override fun onBindViewHolder(holder: PickupCalendarItemViewHolder, position: Int) {
        holder.bindWithLot(getItem(position))
    }

    // Paged items can be null placeholders, so taps on such rows are dropped.
    private fun handleDateClick(lot: DashboardLot?, locationDay: LocationDay) {
        lot?.let { onDateClick.invoke(it, locationDay) }
    }
}
