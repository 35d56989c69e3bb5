/*
 * Holds the parsed detail data of an auction lot as an immutable Apollo fragment result, with
 * nested data classes for money amounts, media, location, documents, attributes and category. It
 * has no behaviour beyond the generated data-class members, so callers only read fields and build
 * copies.
 */
package com.brideto.fragment

import com.apollographql.apollo3.api.Fragment
import com.brideto.type.Auctioneer
import com.brideto.type.BiddingStatus
import com.brideto.type.BusinessType
import com.brideto.type.Currency
import com.brideto.type.MinimumBidAmountMet
import com.brideto.type.Platform
import com.brideto.type.SaleTerm
import java.math.BigDecimal
import java.time.LocalDateTime

/**
 * Implementing Fragment.Data lets Apollo treat this as fragment data; equality compares every
 * field, including all nested lists.
 */
data class DetailLot (
    val id: String,
    val displayId: String,
    val auctioneerId: Auctioneer?,
    val itemId: String,
    val title: String,
    val companyId: Long,
    val companyType: BusinessType?,
    val biddingStatus: BiddingStatus,
    val assignedExplicitly: Boolean,
    val startDate: LocalDateTime,
    val endDate: LocalDateTime,
    val bidsCount: Int,
    val minimumBidAmountMet: MinimumBidAmountMet,
    val appearance: String?,
    val condition: String?,
    val remarks: String?,
    val packaging: String?,
    val quantity: Long,
    val urlSlug: String,
    val externalReference: String?,
    val marginGood: Boolean,
    val attributes: List<Attribute>,
    val customAttributes: List<CustomAttribute>,
    val description: Description,
    val initialAmount: InitialAmount,
    val currentBidAmount: CurrentBidAmount?,
    val nextMinimalBid: NextMinimalBid,
    val images: List<Image>,
    val videos: List<Video>,
    val location: Location,
    val saleTerm: SaleTerm,
    val followersCount: Int,
    val lcaValue: BigDecimal?,
    val documents: List<Document>,
    val platform: Platform,
    val categoryInformation: CategoryInformation
) : Fragment.Data {
    /**
     * Each amount pairs a Currency with a whole Long count of cents, so arithmetic stays exact and
     * never mixes currencies inside one value.
     */
    data class NextMinimalBid(
        val currency: Currency,
        val cents: Long
    )

    data class InitialAmount(
        val currency: Currency,
        val cents: Long
    )

    data class Image(
        val url: String
    )

    data class Video(
        val url: String,
        val thumbnail: String?
    )

    data class Location(
        val id: String,
        val city: String?,
        val countryCode: String
    )

    data class Description(
        val description: String?,
        val additionalInformation: String?,
        val deliveryText: String?,
        val deliveryUrl: String?
    )

    /**
     * Nullable at the lot level, so a lot may carry no current bid amount.
     */
    data class CurrentBidAmount(
        val currency: Currency,
        val cents: Long
    )

    /**
     * The __typename field holds the GraphQL type name, while the shared DocumentFragment holds
     * the document fields themselves.
     */
    data class Document(
        val __typename: String,
        val documentFragment: DocumentFragment
    )

    /**
     * Free key and value pair, unlike Attribute, which has a name and an optional unit.
     */
    data class CustomAttribute(
            val key: String,
            val value: String
    )

    data class Attribute(
            val name: String,
            val unit: String?,
            val value: String
    )

    data class CategoryInformation(
            val categoryLevel2: String
    )
}
