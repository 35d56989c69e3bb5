/*
 * Pairs a Lot with one user's bidding state for the dashboard lists. fromApollo builds it from the
 * Apollo MyLotFragment. It travels between components as a Parcelable, and writeToParcel and the
 * private Parcel constructor must stay in step. As live LotDetailUpdate events arrive,
 * copyWithUpdate replaces it with a new instance.
 */
package com.brideto.mylots.model

import android.os.Parcel
import android.os.Parcelable
import com.brideto.apollo.toCurrency
import com.brideto.auctions.model.Location
import com.brideto.fragment.MyLotFragment
import com.brideto.lotdetail.model.BidStatus
import com.brideto.lotdetail.model.BiddingStatus
import com.brideto.lotdetail.model.Lot
import com.brideto.lotdetail.model.LotDeliveryType
import com.brideto.lotdetail.model.LotDetailUpdate
import com.brideto.lotdetail.model.LotLocation
import com.brideto.lotdetail.model.LotMedia
import com.brideto.lotdetail.model.LotReserve
import com.brideto.lotdetail.model.SaleTerm
import com.brideto.model.Currency
import com.brideto.mydetails.model.Money

data class DashboardLot constructor(
    val lot: Lot,
    var bidStatus: BidStatus,
    val lotStatus: MyLotStatus,
    val maxAutoBidAmount: Money?,
    val lotLocation: LotLocation,
    val deliveryCountries: List<String> = listOf(),
    val isBiddingRestricted: Boolean,
) : Parcelable {
    /**
     * This field is declared in the body, so copy(), equals and the parcel don't carry it. Every
     * copied or unparcelled instance starts at false.
     */
    @Transient
    var hasWrittenReview = false

    val id: String get() = lot.id

    /**
     * Bid, generic, end-date and close updates return a new instance with the updated lot, while
     * bid-history changes return this same instance. For bid and generic updates, the status
     * becomes HIGHEST when userId equals highestBidderId and OUTBID when it equals outbidBidderId.
     * It stays unchanged otherwise or when userId is null. For example, userId "u1" with
     * highestBidderId "u1" gives HIGHEST.
     */
    fun copyWithUpdate(update: LotDetailUpdate, userId: String?): DashboardLot {
        return when (update) {
            is LotDetailUpdate.EndDateUpdate -> copy(lot = lot.copyWithUpdate(update))
            is LotDetailUpdate.BidUpdate -> {
                val newBidStatus = userId?.let {
                    // The highest-bidder branch is matched first, so if both ids equal userId the
                    // result is HIGHEST.
                    when (it) {
                        update.highestBidderId -> BidStatus.HIGHEST
                        update.outbidBidderId -> BidStatus.OUTBID
                        else -> bidStatus
                    }
                } ?: bidStatus
                copy(lot = lot.copyWithUpdate(update), bidStatus = newBidStatus, lotStatus = lotStatus)
            }
            is LotDetailUpdate.GenericUpdate -> {
                val newBidStatus = userId?.let {
                    when (it) {
                        update.highestBidderId -> BidStatus.HIGHEST
                        update.outbidBidderId -> BidStatus.OUTBID
                        else -> bidStatus
                    }
                } ?: bidStatus
                copy(lot = lot.copyWithUpdate(update), bidStatus = newBidStatus, lotStatus = lotStatus)
            }
            is LotDetailUpdate.BidHistoryChange -> this
            is LotDetailUpdate.LotClosed -> copy(lot = lot.copyWithUpdate(update))
        }
    }

    /**
     * Any listed delivery country forces HOME_DELIVERY. An empty list falls back to the location's
     * own delivery type.
     */
    val deliveryType: LotDeliveryType
        get() =
            if (deliveryCountries.isNotEmpty()) {
                LotDeliveryType.HOME_DELIVERY
            } else {
                lotLocation.deliveryType
            }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel data has no field names, so this write order must match the read order in the private
     * constructor exactly. The boolean is stored as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        lot.writeToParcel(parcel, flags)
        parcel.writeString(bidStatus.name)
        parcel.writeString(lotStatus.name)
        parcel.writeSerializable(maxAutoBidAmount)
        parcel.writeSerializable(lotLocation)
        parcel.writeStringList(deliveryCountries)
        parcel.writeInt(if (isBiddingRestricted) 1 else 0)
    }

    /**
     * Enums are restored with valueOf by name, which throws if the stored name matches no
     * constant. A null string or list read here throws through the !! operators.
     */
    private constructor(parcel: Parcel) : this(
        lot = Lot.CREATOR.createFromParcel(parcel),
        bidStatus = BidStatus.valueOf(parcel.readString()!!),
        lotStatus = MyLotStatus.valueOf(parcel.readString()!!),
        maxAutoBidAmount = parcel.readSerializable() as Money?,
        lotLocation = parcel.readSerializable() as LotLocation,
        deliveryCountries = parcel.createStringArrayList()!!,
        isBiddingRestricted = parcel.readInt() != 0
    )

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DashboardLot> {
            override fun createFromParcel(parcel: Parcel): DashboardLot {
                return DashboardLot(parcel)
            }

            override fun newArray(size: Int): Array<DashboardLot?> {
                return arrayOfNulls(size)
            }
        }

        // Reserve is always NONE, and a missing auctionId becomes a placeholder string. The
        // fragment's image url, if present, gives a single-image gallery, otherwise the gallery is
        // empty. Bid status, lot status and max auto-bid come from personalizedData, while city,
        // country and LotLocation come from the location fragment.
        fun fromApollo(result: MyLotFragment, isBiddingRestricted: Boolean): DashboardLot {
            return DashboardLot(
                Lot(
                    id = result.id,
                    auctionId = result.auctionId ?: "<none>",
                    displayId = result.displayId,
                    startDate = result.startDate,
                    endDate = result.endDate,
                    currencyCode = Currency.fromApollo(result.currentBidAmount.currency),
                    description = result.description,
                    latestBidAmount = result.currentBidAmount.cents.toCurrency(),
                    bidCount = result.bidsCount,
                    reserve = LotReserve.NONE,
                    location = Location(
                        city = result.location.lotLocationFragment.city,
                        countryId = result.location.lotLocationFragment.countryCode
                    ),
                    name = result.title,
                    saleTerm = SaleTerm.fromApollo(result.saleTerm),
                    status = BiddingStatus.fromApollo(result.biddingStatus),
                    galleryImageUrls = result.image?.url?.let { url ->
                        listOf(LotMedia.Image(url))
                    }.orEmpty(),
                    b2bRestricted = result.personalizedData.b2bRestricted
                ),
                BidStatus.fromApollo(result.personalizedData.bidStatus),
                MyLotStatus.fromApollo(result.personalizedData.personalizedLotStatus),
                result.personalizedData.maxAutoBidAmount?.let { Money.fromApollo(it) },
                LotLocation.fromFragment(result.location.lotLocationFragment),
                result.deliveryCountries,
                isBiddingRestricted
            )
        }
    }
}
