/*
 * Binds one dashboard lot into a pickup calendar row: lot number, title and image, then either a
 * home-delivery note or a nested list of collection days. The bound lot is kept in dashboardLot,
 * so the nested AuctionDaysAdapter's date callback reports the lot currently shown, even though
 * that adapter is built only once per holder. bindWithLot has to run before a date tap, or the
 * callback reports null.
 */
package com.brideto.mybva.calendar

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brideto.auction.AuctionDaysAdapter
import com.brideto.auctions.model.Location
import com.brideto.auctions.model.LocationDay
import com.brideto.databinding.ItemPickupCalendarBinding
import com.brideto.helpers.loadImage
import com.brideto.lotdetail.model.LotDeliveryType
import com.brideto.managers.RemoteConfigManagerImpl
import com.brideto.mylots.model.DashboardLot
import com.brideto.ui.SpacingDividerVerticalDecoration
import kotlin.collections.listOfNotNull

class PickupCalendarItemViewHolder(
    private val binding: ItemPickupCalendarBinding,
    private val onDateClick: (lot: DashboardLot?, locationDay: LocationDay) -> Unit,
    private val onLocationClick: (Location) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    private var dashboardLot: DashboardLot? = null
    /**
     * One divider instance per holder, so it can be removed and added again without piling up.
     */
    private val divider = binding.root.context.let(::SpacingDividerVerticalDecoration)
    /**
     * Lazy, so the adapter is created once per holder on first use; the callback ignores its first
     * argument and passes the current dashboardLot.
     */
    private val collectionDaysAdapter by lazy {
        AuctionDaysAdapter(
            RemoteConfigManagerImpl.getBoolean("ff_hide_collection_appointment_email"),
            false,
            { _, locationDay -> onDateClick(dashboardLot, locationDay) },
            onLocationClick,
        )
    }

    fun bindWithLot(lot: DashboardLot?) {
        dashboardLot = lot
        binding.lotNumberTextView.text = lot?.lot?.displayId
        binding.titleTextView.text = lot?.lot?.title?.trim()
        binding.imageView.loadImage(lot?.lot?.imageUrl, roundedCorners = false)

        lot?.lotLocation?.let { lotLocation ->
            when (lotLocation.deliveryType) {
                LotDeliveryType.HOME_DELIVERY -> {
                    binding.homeDeliveryText.visibility = View.VISIBLE
                    binding.collectionDaysRecyclerView.visibility = View.GONE
                }

                else -> with(binding.collectionDaysRecyclerView) {
                    binding.homeDeliveryText.visibility = View.GONE
                    val divider = divider
                    // Removing the divider first leaves exactly one copy when the same holder is
                    // rebound repeatedly.
                    removeItemDecoration(divider)
                    addItemDecoration(divider)
                    visibility = View.VISIBLE
                    adapter = collectionDaysAdapter
                }
            }
        } ?: run {
            // Both delivery views are hidden when the lot or its location is null.
            binding.homeDeliveryText.visibility = View.GONE
            binding.collectionDaysRecyclerView.visibility = View.GONE
        }

        // Runs on every bind, including home delivery and null lots, where a null location gives
        // an empty list; this access also creates the lazy adapter if it does not exist yet.
        collectionDaysAdapter.auctionLocations = listOfNotNull(lot?.lotLocation)
    }
}
