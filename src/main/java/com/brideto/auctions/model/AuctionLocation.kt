/*
 * Converts a fetched auction location fragment into a serializable model that pairs the address
 * with its per-day schedule. The companion factory builds the address through
 * Location.fromFragment and maps each location day. Dates become LocalDateTime, and missing
 * delivery and forklift flags default to false.
 */
package com.brideto.auctions.model

import com.brideto.app.toLocalDateTime
import com.brideto.auction.AuctionDaysFragment
import com.brideto.fragment.AuctionLocationFragment
import java.io.Serializable

/**
 * A location that a particular auction is being held at.
 */
data class AuctionLocation(
    val id: String,
    override val location: Location,
    override val days: List<LocationDay>,
    /**
     * The name of the location the auction is being held at.
     */
    override val description: String?,
) : Serializable, AuctionDaysFragment.LocationDays {
    companion object {
        /**
         * A null locationDays list gives an empty days list, and the fragment's name becomes the
         * description.
         */
        fun fromFragment(location: AuctionLocationFragment) = AuctionLocation(
            id = location.id,
            location = Location.fromFragment(location),
            days = location.locationDays?.map { locationDay ->
                LocationDay(
                    startDate = locationDay.startDate?.toLocalDateTime(),
                    endDate = locationDay.endDate?.toLocalDateTime(),
                    isByAppointment = locationDay.isByAppointment,
                    email = locationDay.email,
                    isDeliverySchedule = locationDay.isDeliverySchedule ?: false,
                    isForkliftAvailable = locationDay.isForkliftAvailable ?: false,
                    forkliftCapacity = locationDay.forkliftCapacity
                )
            } ?: emptyList(),
            description = location.name
        )
    }
}
