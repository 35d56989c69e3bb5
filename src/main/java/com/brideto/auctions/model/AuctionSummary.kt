/*
 * Holds a read-only, serializable snapshot of one auction, including its dates, lot count,
 * location and day summaries; isOnline reports online when the location is null or when the
 * location itself says so.
 */
package com.brideto.auctions.model

import com.brideto.model.AuctionDaySummary
import com.brideto.model.LocalizedString
import com.brideto.model.Location
import java.io.Serializable
import org.joda.time.DateTime

/**
 * Java serialization of an instance succeeds only if every value it holds, including the location
 * and each day summary, is serializable as well.
 */
data class AuctionSummary (
    val id: Int,
    val name: LocalizedString,
    val description: LocalizedString,
    val startDate : DateTime,
    val endDate: DateTime,
    val dateOfFirstLotOpening: DateTime,
    val dateOfFirstLotClosing: DateTime,
    val lastClosingLotDate: DateTime,
    val approvedLotCount: Int,
    val imageUrl: String,
    val location: Location?,
    val displayDaySummaries: List<AuctionDaySummary>,
    val collectionDaySummaries: List<AuctionDaySummary>,
    val homeDelivery: Boolean
) : Serializable {
    // An auction without a location is treated as online
    fun isOnline() : Boolean = location?.isOnline() ?: true
}
