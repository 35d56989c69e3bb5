/*
 * Implements the lot repository on top of LotDetailGraph. Every method passes the display ID and
 * the resource language from LocaleProvider to the graph, then maps the response to domain types.
 * getDetails is the composite path: it fetches the base detail, then makes a personalized query
 * only for a signed-in user, reads two remote-config deposit values, and assembles a LotDetail.
 * The other three methods each make one graph call and return one field or mapped fragment. No
 * state is kept between calls.
 */
package com.brideto.lotdetail.repository

import com.brideto.apollo.toCurrency
import com.brideto.auction.model.Document
import com.brideto.auctions.model.Auction
import com.brideto.auctions.model.AuctionLocation
import com.brideto.auctions.model.Location
import com.brideto.biddetail.model.CostBreakdown
import com.brideto.buyerscreening.model.ScreeningResult
import com.brideto.helpers.LocaleProvider
import com.brideto.helpers.LocaleProviderImpl
import com.brideto.lotdetail.api.LotDetailGraph
import com.brideto.lotdetail.api.LotDetailGraphImpl
import com.brideto.lotdetail.model.BidStatus
import com.brideto.lotdetail.model.BiddingStatus
import com.brideto.lotdetail.model.CompanyType
import com.brideto.lotdetail.model.DepositInfo
import com.brideto.lotdetail.model.Lot
import com.brideto.lotdetail.model.LotAttribute
import com.brideto.lotdetail.model.LotAttributes
import com.brideto.lotdetail.model.LotDetail
import com.brideto.lotdetail.model.LotLocation
import com.brideto.lotdetail.model.LotMedia
import com.brideto.lotdetail.model.LotMetadata
import com.brideto.lotdetail.model.LotReserve
import com.brideto.lotdetail.model.SaleTerm
import com.brideto.managers.RemoteConfigManager
import com.brideto.managers.RemoteConfigManagerImpl
import com.brideto.model.Currency
import com.brideto.preferences.LoginPreferences
import com.brideto.providers.CredentialProvider

/**
 * Collaborators default to the app's shared implementations, so tests can pass replacements
 * through the constructor.
 */
class LotDetailRepositoryImpl(
    private val graph: LotDetailGraph = LotDetailGraphImpl(),
    private val credentialProvider: CredentialProvider = LoginPreferences,
    private val localeProvider: LocaleProvider = LocaleProviderImpl,
    private val remoteConfigManager: RemoteConfigManager = RemoteConfigManagerImpl
) : LotDetailRepository {

    override suspend fun getDetails(displayId: String): LotDetail {
        // The language is sent with every graph request, so localized text in the response follows
        // the app's resource locale.
        val result = graph.getDetail(displayId, localeProvider.getResourcesLanguage())
        val lot = result.lot.detailLot
        // A lot may come without an auction. In that case auctionId becomes an empty string and
        // the auction field of the result is null.
        val auction = result.auction?.detailAuction

        // The cost breakdown and the deposit below both come from the same
        // estimatedFullPrice.totalCost, so they describe one price estimate.
        val cost = CostBreakdown.fromFragment(result.estimatedFullPrice.totalCost)
        // Collection and viewing days are optional, and each stays null when its location fragment
        // is absent.
        val collectionDays = result.collectionDays?.lotLocationFragment?.let { LotLocation.fromFragment(it) }
        val viewingDays = result.viewingDays?.lotLocationFragment?.let { LotLocation.fromFragment(it) }
        val deposit = result.estimatedFullPrice.totalCost.deposit

        // These are the values a signed-out user gets: no bid, no B2B restriction and not
        // screened.
        var personalizedBidStatus: BidStatus = BidStatus.NO_BID
        var b2bRestricted = false
        var buyerScreeningResult = ScreeningResult.NOT_SCREENED
        if (credentialProvider.isUserSignedIn) {
            // This second request runs after the first because it is keyed by the internal lot.id
            // from the first response, not by displayId. It is made only when a user is signed in.
            val personalizedData = graph.getPersonalizedDetails(lot.id, localeProvider.getResourcesLanguage())
            personalizedBidStatus = BidStatus.fromApollo(personalizedData.personalizedData.bidStatus)
            b2bRestricted = personalizedData.personalizedData.b2bRestricted
            buyerScreeningResult = ScreeningResult.fromApolloValue(personalizedData.personalizedData.buyerScreeningResult)
        }

        // With no bid yet, the initial amount stands in. For example, a null currentBidAmount and
        // an initialAmount of 5000 cents give latestBidAmount from 5000. Cents and currency are
        // read from the same source, so they agree.
        val currentBidCents = lot.currentBidAmount?.cents ?: lot.initialAmount.cents
        val currency = lot.currentBidAmount?.currency ?: lot.initialAmount.currency

        // The deposit requirement is controlled by remote config as well as by the lot's own cost
        // data.
        val areDepositsEnabled = remoteConfigManager.getBoolean("ff_platform_deposits")
        val depositThreshold = remoteConfigManager.getBigDecimal("ff_platform_deposit_threshold")
        // A deposit is required only when all three conditions hold: the flag is on, the cost data
        // has a deposit, and a threshold is configured. The configured threshold, not the lot's
        // deposit value, is carried into DepositInfo.Required. If any condition fails, the result
        // is NotNeeded.
        val depositInfo = if (areDepositsEnabled && deposit != null && depositThreshold != null) {
            DepositInfo.Required(depositThreshold)
        } else {
            DepositInfo.NotNeeded
        }

        // The metadata list keeps its order: condition, appearance and packaging, each only when
        // present, then quantity, which is always included.
        return LotDetail(
            lot = Lot(
                id = lot.id,
                auctionId = auction?.id ?: "",
                auctioneer = lot.auctioneerId,
                platform = lot.platform,
                displayId = lot.displayId,
                startDate = lot.startDate,
                endDate = lot.endDate,
                currencyCode = Currency.fromApollo(currency),
                latestBidAmount = currentBidCents.toCurrency(),
                nextBidAmount = lot.nextMinimalBid.cents.toCurrency(),
                bidCount = lot.bidsCount,
                reserve = LotReserve.fromApollo(lot.minimumBidAmountMet),
                assignedExplicitly = lot.assignedExplicitly,
                location = Location(
                    id = lot.location.id,
                    city = lot.location.city,
                    countryId = lot.location.countryCode
                ),
                name = lot.title,
                status = BiddingStatus.fromApollo(lot.biddingStatus),
                galleryImageUrls = lot.images.map { LotMedia.Image(it.url) },
                galleryVideosUrls = lot.videos.map { LotMedia.Movie(it.url, it.thumbnail) },
                deliveryText = lot.description.deliveryText,
                deliveryUrl = lot.description.deliveryUrl,
                remarks = lot.remarks,
                description = lot.description.description,
                additionalInfo = lot.description.additionalInformation,
                attributes = LotAttributes(lot.attributes.map { attribute ->
                    LotAttribute(
                        name = attribute.name,
                        unit = attribute.unit,
                        value = attribute.value
                    )
                }),
                metadata = LotMetadata(listOfNotNull(
                    lot.condition?.let { LotMetadata.Metadata("meta_assessment", it) },
                    lot.appearance?.let { LotMetadata.Metadata("meta_appearance", it) },
                    lot.packaging?.let { LotMetadata.Metadata("meta_packaging", it) },
                    LotMetadata.Metadata("meta_quantity", lot.quantity.toString())
                )),
                urlSlug = lot.urlSlug,
                marginLot = lot.marginGood,
                companyId = lot.companyId,
                companyType = CompanyType.fromApollo(lot.companyType),
                itemId = lot.itemId,
                depositInfo = depositInfo,
                saleTerm = SaleTerm.fromApollo(lot.saleTerm),
                followersCount = lot.followersCount,
                documents = lot.documents.map { doc ->
                    Document.fromFragment(doc.documentFragment)
                },
                lcaValue = lot.lcaValue,
                b2bRestricted = b2bRestricted,
                screeningResult = buyerScreeningResult,
                categoryLevel2 = lot.categoryInformation.categoryLevel2
            ),
            auction = auction?.let {
                // Both locations and collectionDaySummaries are built from the auction's
                // collectionDays. imageUrl is always null on this path. Auction documents are
                // built from name and url directly, while lot documents go through
                // Document.fromFragment.
                Auction(
                    id = it.id,
                    displayId = it.displayId,
                    name = it.name,
                    description = it.description,
                    startDate = it.startDate,
                    endDate = it.endDate,
                    dateOfFirstLotClosing = it.minEndDate,
                    dateOfLastLotClosing = it.maxEndDate,
                    status = BiddingStatus.fromApollo(it.biddingStatus),
                    approvedLotCount = it.lotCount.toInt(),
                    imageUrl = null,
                    locations = it.collectionDays.map { day ->
                        Location.fromFragment(day.auctionLocationFragment)
                    },
                    displayDaySummaries = it.viewingDays.map { day ->
                        AuctionLocation.fromFragment(day.auctionLocationFragment)
                    },
                    collectionDaySummaries = it.collectionDays.map { day ->
                        AuctionLocation.fromFragment(day.auctionLocationFragment)
                    },
                    homeDelivery = it.isNeedsDelivery,
                    deliveryCountries = it.deliveryCountries,
                    documents = it.documents.map { doc ->
                        Document(
                            name = doc.name,
                            url = doc.url
                        )
                    },
                    additionalInformation = it.additionalInformation
                )
            },
            costBreakdown = cost,
            collectionDays = collectionDays,
            viewingDays = viewingDays,
            bidStatus = personalizedBidStatus
        )
    }

    /**
     * Fetches only the follower count, so the count can be refreshed without reloading the whole
     * detail.
     */
    override suspend fun getFollowsCount(displayId: String): Int {
        val result = graph.getFollowsCount(displayId, localeProvider.getResourcesLanguage())
        return result.lot.followersCount
    }

    /**
     * Uses the same fragment mapping as getDetails, so a refreshed breakdown has the same shape as
     * the one in LotDetail.
     */
    override suspend fun getCostBreakdown(displayId: String): CostBreakdown {
        val result = graph.getCostBreakdown(displayId, localeProvider.getResourcesLanguage())
        return CostBreakdown.fromFragment(result.totalCost)
    }

    /**
     * Returns the raw cents value. In getDetails, by contrast, nextMinimalBid is converted with
     * toCurrency.
     */
    override suspend fun getNextMinimalBid(displayId: String): Long {
        return graph.getNextMinimalBid(displayId, localeProvider.getResourcesLanguage()).cents
    }

}
