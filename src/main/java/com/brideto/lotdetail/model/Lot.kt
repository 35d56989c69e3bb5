/*
 * Holds one auction lot as an immutable data class and builds it from live bidding updates, search
 * results and list fragments. copyWithUpdate merges an incoming LotDetailUpdate into a new
 * instance. The computed properties derive delivery links, legal text resources and the ordered
 * media gallery from the stored fields. Lot moves between Android components through a
 * hand-written Parcelable implementation, in which writeToParcel and CREATOR.createFromParcel must
 * keep the same field order and null-flag scheme. The two reverse-bid properties live outside the
 * constructor, so copyWithUpdate and the parcel reader both set them by hand after construction.
 */
package com.brideto.lotdetail.model

import android.os.Parcel
import android.os.Parcelable
import android.webkit.URLUtil
import com.brideto.R
import com.brideto.apollo.toCurrency
import com.brideto.app.BVADefines
import com.brideto.app.toLocalDateTime
import com.brideto.auction.model.Document
import com.brideto.auctions.model.Location
import com.brideto.buyerscreening.model.ScreeningResult
import com.brideto.fragment.LotListFragment
import com.brideto.model.Currency
import com.brideto.search.model.SearchLot
import com.brideto.type.Auctioneer
import com.brideto.type.Platform
import com.brideto.ui.Text
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import org.joda.time.DateTime

/**
 * Only the primary-constructor properties take part in the generated equals, hashCode, toString
 * and copy. The nullable parameters with defaults let the factory methods below leave out data
 * they do not have.
 */
data class Lot(
    val id: String,
    val auctionId: String?,
    val auctioneer: Auctioneer? = null,
    val platform: Platform? = null,
    val displayId: String,
    val startDate: LocalDateTime,
    val endDate: LocalDateTime,
    val currencyCode: Currency,
    val description: String?,
    val latestBidAmount: BigDecimal,
    val nextBidAmount: BigDecimal? = null,
    val bidCount: Int,
    val reserve: LotReserve = LotReserve.NONE,
    val assignedExplicitly: Boolean = false,
    val location: Location,
    val name: String,
    val status: BiddingStatus,
    val galleryImageUrls: List<LotMedia> = listOf(),
    val galleryVideosUrls: List<LotMedia> = listOf(),
    val galleryTourUrl: LotMedia? = null,
    val deliveryText: String? = null,
    val deliveryUrl: String? = null,
    val remarks: String? = null,
    val additionalInfo: String? = null,
    val attributes: LotAttributes? = null,
    val metadata: LotMetadata? = null,
    val urlSlug: String? = null,
    val marginLot: Boolean = false,
    val companyId: Long? = null,
    val companyType: CompanyType? = null,
    val itemId: String? = null,
    val depositInfo: DepositInfo = DepositInfo.NotNeeded,
    val saleTerm: SaleTerm? = null,
    val followersCount: Int? = null,
    val documents: List<Document>? = null,
    val lcaValue: BigDecimal? = null,
    val b2bRestricted: Boolean = false,
    val screeningResult: ScreeningResult = ScreeningResult.NOT_SCREENED,
    val categoryLevel2: String? = null
) : Parcelable {
    /**
     * Reverse-bid fields of the REST bid data; the end date is filled from [ReverseBidInfo].
     */
    @SerializedName("reverseBids") var isReverseBids: Boolean = false
        /**
         * The setter is private, but the companion's CREATOR can still assign it when restoring
         * from a parcel.
         */
        private set
    /**
     * Like isReverseBids, this is declared in the class body, so copy() resets both to false and
     * null, and equality between two lots ignores them.
     */
    var reverseBidEndDate: DateTime? = null

    /**
     * Returns a new Lot with the update applied and never changes this one. End dates arrive as
     * epoch seconds and are turned into LocalDateTime in the device's default time zone. Amounts
     * arrive in cents and are shifted two decimal places, so 12345 becomes 123.45.
     */
    fun copyWithUpdate(update: LotDetailUpdate): Lot {
        // A BidHistoryChange carries nothing this model stores, so the same instance is returned.
        return when (update) {
            is LotDetailUpdate.EndDateUpdate -> {
                val updatedEndDate =
                    LocalDateTime.ofInstant(Instant.ofEpochSecond(update.endDate), ZoneOffset.systemDefault())

                copy(endDate = updatedEndDate)
            }
            is LotDetailUpdate.BidHistoryChange -> this
            is LotDetailUpdate.GenericUpdate -> {
                // In a GenericUpdate every field is optional and a null keeps the current value.
                // An update carrying only numberOfBids = 7 changes bidCount and leaves amounts,
                // currency and end date as they were.
                val updatedCurrentBid = update.amountInCents?.let { BigDecimal(it).movePointLeft(2) }
                    ?: latestBidAmount
                val updatedNextBid = update.nextMinimalBid?.let { BigDecimal(it).movePointLeft(2) }
                    ?: nextBidAmount
                val updatedCurrency = update.currency ?: currencyCode
                val updatedNumberOfBids = update.numberOfBids ?: bidCount
                // A null endDate keeps the stored one instead of converting.
                val updatedEndDate: LocalDateTime = if (update.endDate == null) endDate else {
                    LocalDateTime.ofInstant(Instant.ofEpochSecond(update.endDate), ZoneOffset.systemDefault())
                }

                copy(
                    endDate = updatedEndDate,
                    currencyCode = updatedCurrency,
                    latestBidAmount = updatedCurrentBid,
                    nextBidAmount = updatedNextBid,
                    bidCount = updatedNumberOfBids
                )
            }
            is LotDetailUpdate.BidUpdate -> {
                // BidUpdate carries every value as non-null, so all five fields are overwritten
                // without fallbacks.
                val updatedCurrentBid = BigDecimal(update.amountInCents).movePointLeft(2)
                val updatedNextBid = BigDecimal(update.nextMinimalBid).movePointLeft(2)
                val updatedCurrency = update.currency
                val updatedNumberOfBids = update.numberOfBids
                val updatedEndDate: LocalDateTime =
                    LocalDateTime.ofInstant(Instant.ofEpochSecond(update.endDate), ZoneOffset.systemDefault())

                copy(
                    endDate = updatedEndDate,
                    currencyCode = updatedCurrency,
                    latestBidAmount = updatedCurrentBid,
                    nextBidAmount = updatedNextBid,
                    bidCount = updatedNumberOfBids
                )
            }
            is LotDetailUpdate.LotClosed -> {
                // Closing changes only the status; bids and dates stay as last received.
                copy(status = BiddingStatus.CLOSED)
            }
        }.also {
            // copy() goes through the constructor and loses the body properties, so they are
            // carried over here for every branch. Without this, a live update would clear the
            // reverse-bid state.
            it.isReverseBids = isReverseBids
            it.reverseBidEndDate = reverseBidEndDate
        }
    }

    /**
     * True only when deliveryText exists and does not contain "nee" in any case; a null
     * deliveryText gives null == false, which is false. safeUrl is null only when deliveryUrl is
     * null, since its other paths return a string.
     */
    val hasValidUrl: Boolean
        get() = deliveryText?.contains("nee", ignoreCase = true) == false && safeUrl != null

    val safeUrl: String?
        get() {
            // A missing delivery URL is the only case that yields null.
            val unparsedUrl = deliveryUrl ?: return null
            val url =
                if (unparsedUrl.startsWith("http", ignoreCase = false)) {
                    unparsedUrl
                } else {
                    "https://$unparsedUrl"
                }
            // A result that fails URLUtil.isValidUrl or contains the text "null" falls back to
            // BVADefines.faqUrl rather than null.
            if (URLUtil.isValidUrl(url) && !url.contains("null")) return url
            return BVADefines.faqUrl
        }

    /**
     * Keeps only the digit characters of deliveryText, so "2 to 3 days" gives "23". Text with no
     * digits yields an empty string, which takeIf turns into null.
     */
    val deliveryTerm: String?
        get() = deliveryText?.filter { it.isDigit() }?.takeIf { it.isNotBlank() }

    val title: String
        get() = name

    val imageUrl: String?
        get() = galleryImageUrls.firstOrNull()?.url

    val isOpen: Boolean
        get() = status == BiddingStatus.OPEN

    /**
     * This and isNoRightsOfWithdrawal are both true for exactly the TBA and TWK_REST_OF_WORLD
     * auctioneers; a null auctioneer gives false.
     */
    val isSupervised: Boolean
        get() = auctioneer == Auctioneer.TBA ||
                auctioneer == Auctioneer.TWK_REST_OF_WORLD

    val isNoRightsOfWithdrawal: Boolean
        get() = auctioneer == Auctioneer.TBA ||
                auctioneer == Auctioneer.TWK_REST_OF_WORLD

    val notTheSellerText: Text?
        get() = when {
            // Builds a resource name from the auctioneer's rawValue, paired with
            // R.string.seller_notice_DEFAULT; without an auctioneer there is no text.
            auctioneer != null -> Text.ResourceName(
                "seller_notice_${auctioneer.rawValue}",
                R.string.seller_notice_DEFAULT
            )
            else -> null
        }

    val termsAndConditionsText: Text?
        get() = when {
            // Same scheme as notTheSellerText, using the bid_disclaimer_ prefix and its DEFAULT
            // resource.
            auctioneer != null -> Text.ResourceName(
                "bid_disclaimer_${auctioneer.rawValue}",
                R.string.bid_disclaimer_DEFAULT
            )
            else -> null
        }

    // First image, then videos and tour, then the remaining images
    val media: List<LotMedia>
        get() {
            // For images [a, b, c], videos [v] and tour t this gives [a, v, t, b, c]. With no
            // images the list starts with the videos, and a null tour is dropped.
            return galleryImageUrls.take(1) +
                    galleryVideosUrls +
                    listOfNotNull(galleryTourUrl) +
                    galleryImageUrls.drop(1)
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Lot> = object : Parcelable.Creator<Lot> {
            // Reads fields in exactly the order writeToParcel wrote them; a change on one side
            // must be mirrored on the other, or every later field is misread. Each nullable enum
            // or primitive is preceded by an int flag, where 0 means null and anything else means
            // a value follows.
            override fun createFromParcel(parcel: Parcel): Lot {
                // Strings the constructor requires are asserted with !!, so a parcel holding null
                // there throws NullPointerException.
                val id = parcel.readString()!!
                val auctionId = parcel.readString()
                // Enums travel by constant name and are rebuilt with valueOf, so renaming a
                // constant makes parcels written under the old name fail with
                // IllegalArgumentException.
                val auctioneer = if (parcel.readInt() == 0) null else Auctioneer.valueOf(parcel.readString()!!)
                val platform = if (parcel.readInt() == 0) null else Platform.valueOf(parcel.readString()!!)
                val displayId = parcel.readString()!!
                val startDate = parcel.readSerializable() as LocalDateTime
                val endDate = parcel.readSerializable() as LocalDateTime
                val currencyCode = Currency.valueOf(parcel.readString()!!)
                val description = parcel.readString()
                val latestBidAmount = parcel.readSerializable() as BigDecimal
                val nextBidAmount = parcel.readSerializable() as BigDecimal?
                val bidCount = parcel.readInt()
                val reserve = LotReserve.valueOf(parcel.readString()!!)
                val assignedExplicitly = parcel.readInt() != 0
                val location = parcel.readSerializable() as Location
                val name = parcel.readString()!!
                val status = BiddingStatus.valueOf(parcel.readString()!!)
                // Each list is read as a count followed by that many parcelables, and Lot's class
                // loader resolves the LotMedia classes.
                val galleryImageUrls = mutableListOf<LotMedia>().apply {
                    repeat(parcel.readInt()) {
                        add(parcel.readParcelable<LotMedia>(Lot::class.java.classLoader)!!)
                    }
                }
                val galleryVideosUrls = mutableListOf<LotMedia>().apply {
                    repeat(parcel.readInt()) {
                        add(parcel.readParcelable<LotMedia>(Lot::class.java.classLoader)!!)
                    }
                }
                // The tour needs no flag because writeParcelable already encodes null, and
                // readParcelable returns it as null.
                val galleryTourUrl = parcel.readParcelable<LotMedia>(Lot::class.java.classLoader)
                val deliveryText = parcel.readString()
                val deliveryUrl = parcel.readString()
                val remarks = parcel.readString()
                val additionalInfo = parcel.readString()
                val attributes = parcel.readSerializable() as LotAttributes?
                val metadata = parcel.readSerializable() as LotMetadata?
                val urlSlug = parcel.readString()
                val marginLot = parcel.readInt() != 0
                val companyId = if (parcel.readInt() == 0) null else parcel.readLong()
                val companyType = if (parcel.readInt() == 0) null else CompanyType.valueOf(parcel.readString()!!)
                val itemId = parcel.readString()
                val depositInfo = parcel.readParcelable<DepositInfo>(Lot::class.java.classLoader)!!
                val saleTerm = if (parcel.readInt() == 0) null else SaleTerm.valueOf(parcel.readString()!!)
                val followersCount = if (parcel.readInt() == 0) null else parcel.readInt()
                // Documents are written by calling Document.writeToParcel directly, with no class
                // name header, so they must be read back through Document.CREATOR rather than
                // readParcelable.
                val documents = if (parcel.readInt() == 0) null else mutableListOf<Document>().apply {
                    repeat(parcel.readInt()) {
                        add(Document.CREATOR.createFromParcel(parcel))
                    }
                }
                val lcaValue = parcel.readSerializable() as BigDecimal?
                val b2bRestricted = parcel.readInt() != 0
                val screeningResult = ScreeningResult.valueOf(parcel.readString()!!)
                val categoryLevel2 = parcel.readString()
                // The two reverse-bid values come last and are assigned after construction because
                // the constructor cannot take them.
                val isReverseBids = parcel.readInt() != 0
                val reverseBidEndDate = parcel.readSerializable() as DateTime?

                return Lot(
                    id,
                    auctionId,
                    auctioneer,
                    platform,
                    displayId,
                    startDate,
                    endDate,
                    currencyCode,
                    description,
                    latestBidAmount,
                    nextBidAmount,
                    bidCount,
                    reserve,
                    assignedExplicitly,
                    location,
                    name,
                    status,
                    galleryImageUrls,
                    galleryVideosUrls,
                    galleryTourUrl,
                    deliveryText,
                    deliveryUrl,
                    remarks,
                    additionalInfo,
                    attributes,
                    metadata,
                    urlSlug,
                    marginLot,
                    companyId,
                    companyType,
                    itemId,
                    depositInfo,
                    saleTerm,
                    followersCount,
                    documents,
                    lcaValue,
                    b2bRestricted,
                    screeningResult,
                    categoryLevel2
                ).also {
                    it.isReverseBids = isReverseBids
                    it.reverseBidEndDate = reverseBidEndDate
                }
            }

            override fun newArray(size: Int): Array<Lot?> =
                arrayOfNulls(size)
        }

        /**
         * Maps a search result into a Lot with fewer details. auctionId and itemId get the literal
         * text "<unknown>", reserve is NONE, and a null video list becomes empty. Fields the
         * search lot does not supply keep their defaults, including the reverse-bid ones.
         */
        fun fromSearchLot(searchLot: SearchLot): Lot {
            return Lot(
                id = searchLot.id,
                auctionId = "<unknown>",
                displayId = searchLot.displayId,
                startDate = searchLot.startDate.toLocalDateTime(),
                endDate = searchLot.endDate.toLocalDateTime(),
                status = BiddingStatus.fromSearch(searchLot.biddingStatus),
                name = searchLot.title,
                description = searchLot.description,
                galleryImageUrls = searchLot.images.map { LotMedia.Image(it.url) },
                galleryVideosUrls = searchLot.videos?.map { LotMedia.Movie(it.url, it.thumbnail) } ?: emptyList(),
                latestBidAmount = searchLot.currentBidAmountInCents.toCurrency(),
                bidCount = searchLot.bidsCount,
                currencyCode = Currency.fromSearch(searchLot.currency),
                reserve = LotReserve.NONE,
                location = Location.fromSearchLocation(searchLot.location),
                itemId = "<unknown>",
                saleTerm = SaleTerm.fromApollo(com.brideto.type.SaleTerm.safeValueOf(searchLot.saleTerm)),
                followersCount = searchLot.followersCount
            )
        }

        /**
         * Builds a Lot from the Apollo list fragment, with at most one gallery image taken from
         * fragment.image. A null auctionId becomes "<unknown>", description and nextBidAmount are
         * set to null, and the reserve comes from the caller, defaulting to NONE.
         */
        fun fromApolloFragment(fragment: LotListFragment, reserve: LotReserve = LotReserve.NONE): Lot {
            val id = fragment.id
            val itemId = fragment.itemId
            val auctionId = fragment.auctionId ?: "<unknown>"
            val displayId = fragment.displayId
            val startDate = fragment.startDate
            val endDate = fragment.endDate
            val status = BiddingStatus.fromApollo(fragment.biddingStatus)
            val title = fragment.title
            val photoUrl = fragment.image?.url
            val galleryImages = if (photoUrl != null) {
                listOf(LotMedia.Image(photoUrl))
            } else {
                listOf()
            }
            // Both the amount in cents and its currency come from currentBidAmount, so the two
            // stay consistent.
            val currentBid = fragment.currentBidAmount.cents.toCurrency()
            val bidCount = fragment.bidsCount
            val currency = Currency.fromApollo(fragment.currentBidAmount.currency)

            val location = Location(
                city = fragment.location.city,
                countryId = fragment.location.countryCode
            )

            val saleTerm = SaleTerm.fromApollo(fragment.saleTerm)
            val followersCount = fragment.followersCount

            return Lot(
                id,
                auctionId,
                displayId = displayId,
                startDate = startDate,
                endDate = endDate,
                status = status,
                name = title,
                galleryImageUrls = galleryImages,
                latestBidAmount = currentBid,
                bidCount = bidCount,
                currencyCode = currency,
                reserve = reserve,
                location = location,
                itemId = itemId,
                saleTerm = saleTerm,
                followersCount = followersCount,
                description = null,
                nextBidAmount = null
            )
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes each field in the order createFromParcel reads it. Nullable enums, longs and ints get
     * a 0/1 flag before the value, while nullable strings, serializables and parcelables rely on
     * Parcel's own null encoding.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(auctionId)
        if (auctioneer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(auctioneer.name)
        }
        if (platform == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(platform.name)
        }
        dest.writeString(displayId)
        dest.writeSerializable(startDate)
        dest.writeSerializable(endDate)
        dest.writeString(currencyCode.name)
        dest.writeString(description)
        dest.writeSerializable(latestBidAmount)
        dest.writeSerializable(nextBidAmount)
        dest.writeInt(bidCount)
        dest.writeString(reserve.name)
        dest.writeInt(if (assignedExplicitly) 1 else 0)
        dest.writeSerializable(location)
        dest.writeString(name)
        dest.writeString(status.name)
        // The count comes first so the reader knows how many LotMedia entries follow.
        dest.writeInt(galleryImageUrls.size)
        galleryImageUrls.forEach { dest.writeParcelable(it, flags) }
        dest.writeInt(galleryVideosUrls.size)
        galleryVideosUrls.forEach { dest.writeParcelable(it, flags) }
        dest.writeParcelable(galleryTourUrl, flags)
        dest.writeString(deliveryText)
        dest.writeString(deliveryUrl)
        dest.writeString(remarks)
        dest.writeString(additionalInfo)
        dest.writeSerializable(attributes)
        dest.writeSerializable(metadata)
        dest.writeString(urlSlug)
        dest.writeInt(if (marginLot) 1 else 0)
        if (companyId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(companyId)
        }
        if (companyType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(companyType.name)
        }
        dest.writeString(itemId)
        dest.writeParcelable(depositInfo, flags)
        if (saleTerm == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(saleTerm.name)
        }
        if (followersCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(followersCount)
        }
        if (documents == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size is written only after the non-null flag, matching the reader, which reads a
            // count only when the flag is set.
            dest.writeInt(documents.size)
            documents.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeSerializable(lcaValue)
        dest.writeInt(if (b2bRestricted) 1 else 0)
        dest.writeString(screeningResult.name)
        dest.writeString(categoryLevel2)
        // Written last to match the assignment after construction in createFromParcel.
        dest.writeInt(if (isReverseBids) 1 else 0)
        dest.writeSerializable(reverseBidEndDate)
    }
}
