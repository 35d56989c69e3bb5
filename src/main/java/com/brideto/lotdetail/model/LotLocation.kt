/*
 * Holds a location, its description and its days, built from a LotLocationFragment by
 * fromFragment, and derives the lot's delivery type from the first of those days.
 */
package com.brideto.lotdetail.model

import com.brideto.auction.AuctionDaysFragment
import com.brideto.auctions.model.Location
import com.brideto.auctions.model.LocationDay
import com.brideto.fragment.LotLocationFragment

import java.io.Serializable

data class LotLocation(
    override val description: String?,
    override val location: Location,
    override val days: List<LocationDay>
) : Serializable, AuctionDaysFragment.LocationDays {

    val deliveryType: LotDeliveryType
        get() {
            return when {
                // Only the first day counts, and the schedule flag wins over appointment when both
                // are true; an empty days list falls through to PICKUP_ONLY.
                days.firstOrNull()?.isDeliverySchedule == true -> LotDeliveryType.BY_SCHEDULE
                days.firstOrNull()?.isByAppointment == true -> LotDeliveryType.BY_APPOINTMENT
                else -> LotDeliveryType.PICKUP_ONLY
            }
        }

    companion object {
        fun fromFragment(fragment: LotLocationFragment): LotLocation {
            return LotLocation(
                description = fragment.name,
                location = Location.fromFragment(fragment),
                days = fragment.days.map {
                    // Arguments are passed by position, so their order must match LocationDay's
                    // constructor parameters.
                    LocationDay(
                        it.startDate,
                        it.endDate,
                        it.isByAppointment,
                        it.email,
                        it.isDeliverySchedule,
                        it.isForkliftAvailable,
                        it.forkliftCapacity
                    )
                }
            )
        }
    }

}
