/*
 * Auction is a parcelable model of one auction that screens can share. Three factories build it
 * from a search result or from either of two GraphQL fragments. Each factory copies what its
 * source holds and fills the rest with null, empty lists or false. The countries, isDelivered and
 * isToOpen properties are derived from the stored values whenever they are read.
 */
package com.brideto.auctions.model

import android.os.Parcelable
import com.brideto.app.toLocalDateTime
import com.brideto.auction.model.Document
import com.brideto.enums.AuctionStatus
import com.brideto.fragment.AllGroupFragment
import com.brideto.fragment.AuctionFragment
import com.brideto.helpers.AuctionAndLotHelper
import com.brideto.lotdetail.model.BiddingStatus
import com.brideto.search.model.SearchAuction
import com.brideto.type.GroupType
import kotlinx.parcelize.Parcelize
import java.time.LocalDateTime

/**
 * Parcelize generates the parcel code from the primary constructor properties, so any property
 * added there must have a type it can write.
 */
@Parcelize
data class Auction(
    val id: String,
    val displayId: String? = null,
    val name: String,
    val description: String?,
    val startDate: LocalDateTime,
    val endDate: LocalDateTime,
    val dateOfFirstLotClosing: LocalDateTime,
    val dateOfLastLotClosing: LocalDateTime,
    val status: BiddingStatus,
    val approvedLotCount: Int,
    val imageUrl: String?,
    val locations: List<Location>,
    val displayDaySummaries: List<AuctionLocation>,
    val collectionDaySummaries: List<AuctionLocation>,
    val homeDelivery: Boolean,
    val deliveryCountries: List<String>,
    val urlSlug: String? = null,
    val url3dTour: String? = null,
    val documents: List<Document>? = null,
    val additionalInformation: Boolean = false,
    val lotImages: List<String>? = null,
    val type: GroupType = GroupType.AUCTION
) : Parcelable {

    // Country ids of all locations that have one
    val countries: List<String> get() {
        // A new list is built on every read, and it is empty when locations is empty.
        val collection = arrayListOf<String>()
        for (location in locations) {
            // Locations with a null countryId are skipped, and duplicates are kept, so two
            // locations in one country yield that id twice.
            location.countryId?.let { collection.add(it) }
        }
        return collection
    }

    val isDelivered get() = homeDelivery

    /**
     * This is computed on every read by passing the whole auction to AuctionAndLotHelper; it is
     * not stored or parcelled.
     */
    val isToOpen get() = AuctionAndLotHelper.getTimeState(this) == AuctionStatus.TO_OPEN

    companion object {
        /**
         * A search result holds only summary data, so auctions built here have no description,
         * locations or day summaries, and homeDelivery is false. As a result, countries is empty
         * and isDelivered is false. The first and last lot closing dates reuse the start and end
         * dates.
         */
        fun fromSearchAuction(searchAuction: SearchAuction): Auction {
            return Auction(
                id = searchAuction.id,
                displayId = searchAuction.displayId,
                name = searchAuction.name,
                description = null,
                startDate = searchAuction.startDate.toLocalDateTime(),
                endDate = searchAuction.endDate.toLocalDateTime(),
                dateOfFirstLotClosing = searchAuction.startDate.toLocalDateTime(),
                dateOfLastLotClosing = searchAuction.endDate.toLocalDateTime(),
                status = BiddingStatus.fromSearch(searchAuction.biddingStatus),
                approvedLotCount = searchAuction.lotCount,
                imageUrl = searchAuction.image.url,
                locations = listOf(),
                displayDaySummaries = listOf(),
                collectionDaySummaries = listOf(),
                homeDelivery = false,
                deliveryCountries = listOf(),
                urlSlug = searchAuction.urlSlug
            )
        }

        /**
         * imageUrl is the first image's url, or null when there are no images, while lotImages
         * keeps every url. Collection days fill both locations and collectionDaySummaries, and
         * viewing days fill displayDaySummaries. Documents and additionalInformation come from the
         * caller, not from the fragment.
         */
        fun fromApollo(auctionFragment: AuctionFragment, documents: List<Document>? = null, additionalInformation: Boolean = false): Auction =
            Auction(
                id = auctionFragment.id,
                displayId = auctionFragment.displayId,
                name = auctionFragment.name,
                description = auctionFragment.description,
                startDate = auctionFragment.startDate,
                endDate = auctionFragment.endDate,
                dateOfFirstLotClosing = auctionFragment.minEndDate,
                dateOfLastLotClosing = auctionFragment.maxEndDate,
                status = BiddingStatus.fromApollo(auctionFragment.biddingStatus),
                approvedLotCount = auctionFragment.lotCount.toInt(),
                imageUrl = auctionFragment.images.firstOrNull()?.url,
                locations = auctionFragment.collectionDays.map { Location.fromFragment(it.auctionLocationFragment) },
                displayDaySummaries = auctionFragment.viewingDays.map { AuctionLocation.fromFragment(it.auctionLocationFragment) },
                collectionDaySummaries = auctionFragment.collectionDays.map { AuctionLocation.fromFragment(it.auctionLocationFragment) },
                homeDelivery = auctionFragment.isNeedsDelivery,
                deliveryCountries = auctionFragment.deliveryCountries,
                urlSlug = auctionFragment.urlSlug,
                url3dTour = auctionFragment.url3dTour,
                documents = documents,
                additionalInformation = additionalInformation,
                lotImages = auctionFragment.images.map { it.url }
            )

        /**
         * displayId is the last two dash-separated parts of urlSlug, so "spring-sale-ab-123" gives
         * "ab-123", and a slug with no dash is used whole. Pickup locations become Location
         * objects with only a city and country id, and the day summaries stay empty. Both endDate
         * and dateOfFirstLotClosing take the fragment's endDate, and type comes from the
         * fragment's group type rather than the AUCTION default.
         */
        fun fromApollo(auctionFragment: AllGroupFragment, documents: List<Document>? = null, additionalInformation: Boolean = false): Auction =
            Auction(
                id = auctionFragment.id,
                displayId = auctionFragment.urlSlug.split("-").takeLast(2).joinToString("-"),
                name = auctionFragment.name,
                description = null,
                startDate = auctionFragment.startDate,
                endDate = auctionFragment.endDate,
                dateOfFirstLotClosing = auctionFragment.endDate,
                dateOfLastLotClosing = auctionFragment.maxEndDate,
                status = BiddingStatus.fromApollo(auctionFragment.biddingStatus),
                approvedLotCount = auctionFragment.lotCount,
                imageUrl = auctionFragment.images.firstOrNull()?.url,
                locations = auctionFragment.pickupLocations.map { Location(city = it.city, countryId = it.countryCode) },
                displayDaySummaries = listOf(),
                collectionDaySummaries = listOf(),
                homeDelivery = false,
                deliveryCountries = auctionFragment.deliveryCountries,
                urlSlug = auctionFragment.urlSlug,
                url3dTour = auctionFragment.url3dTour,
                documents = documents,
                additionalInformation = additionalInformation,
                lotImages = auctionFragment.images.map { it.url },
                type = auctionFragment.groupType
            )
    }
}
