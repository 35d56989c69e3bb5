/*
 * Places a bid on a lot through BidRepository and turns every outcome into a BidPlacer.Result, so
 * callers do not need to catch exceptions. The amount is the caller's bidAmount or, failing that,
 * the lot's nextBidAmount. When preflightDeposit is set, a cost breakdown is checked first and a
 * required buyer deposit stops the bid. A successful bid adds the lot to favorites before the
 * analytics event is logged. Coded API errors, cancellation and other failures are each handled
 * separately in the catch blocks.
 */
package com.brideto.biddetail.helper

import com.brideto.R
import com.brideto.analytics.AnalyticsManager
import com.brideto.analytics.events.BidPlacedEvent
import com.brideto.analytics.events.LotDetailsTrackingSource
import com.brideto.apollo.ApolloCodedException
import com.brideto.apollo.toCents
import com.brideto.auctions.model.Auction
import com.brideto.biddetail.model.Deposit
import com.brideto.biddetail.repository.BidRepository
import com.brideto.login.repository.LoginRepository
import com.brideto.lotdetail.model.Lot
import com.brideto.managers.RemoteConfigManager
import com.brideto.managers.RemoteConfigManagerImpl
import com.brideto.mydetails.repository.AccountsRepository
import com.brideto.mylots.manager.MyLotsManager
import com.brideto.ui.Text
import java.math.BigDecimal
import kotlin.coroutines.cancellation.CancellationException

/**
 * auction is used only as a field of the analytics event, and remoteConfigManager defaults to the
 * shared RemoteConfigManagerImpl object.
 */
class BidPlacerImpl(
    private val repository: BidRepository,
    private val analyticsManager: AnalyticsManager,
    private val myLotsManager: MyLotsManager,
    private val accountsRepository: AccountsRepository,
    private val loginRepository: LoginRepository,
    private val remoteConfigManager: RemoteConfigManager = RemoteConfigManagerImpl,
    private val auction: Auction? = null,
) : BidPlacer {

    override suspend fun placeBid(
        lot: Lot,
        bidAmount: BigDecimal?,
        autoBid: Boolean,
        preflightDeposit: Boolean,
        lotDetailsTrackingSource: LotDetailsTrackingSource?,
    ): BidPlacer.Result {
        return try {
            // The return inside run exits placeBid itself, so when both bidAmount and
            // lot.nextBidAmount are null the general error comes back before any repository call
            // is made.
            val nextBidAmount = bidAmount ?: run {
                lot.nextBidAmount
                    ?: return BidPlacer.Result.Error(
                        Text.Resource(R.string.notification_error_general_msg),
                    )
            }

            if (preflightDeposit) {
                // The breakdown is fetched whenever preflightDeposit is true, but it is only
                // checked while the remote flag below is on.
                val costBreakdown = repository.getCostBreakdown(
                    lotId = lot.id,
                    amount = nextBidAmount,
                    currency = lot.currencyCode,
                )

                if (remoteConfigManager.getBoolean("ff_platform_deposits")) {
                    // Only a BUYER deposit blocks the bid; a null deposit or any other type falls
                    // through to placing it.
                    costBreakdown.deposit?.takeIf { it.type == Deposit.Type.BUYER }?.let {
                        return BidPlacer.Result.Error(
                            Text.Resource(R.string.deposit_required),
                        )
                    }
                }
            }

            // A false result skips favorites and analytics and is returned as Completed(false).
            val success = repository.placeBid(
                lotId = lot.id,
                amount = nextBidAmount,
                currency = lot.currencyCode,
                autoBid = autoBid,
            )
            if (success) {
                // The favorite is added first, so the isLotFavorite value read for the event is
                // taken after this call.
                myLotsManager.addFavoriteLot(lot)
                // A null tbaUserId skips the event, so the placed bid still returns
                // Completed(true). cbbAmount and
                // initialAmountCents are set only for an explicit amount on a lot with zero bids.
                accountsRepository.getTbaUserId()?.let { tbaUserId -> analyticsManager.logEvent(
                    event = BidPlacedEvent(
                        lot = lot,
                        auction = auction,
                        favorite = myLotsManager.isLotFavorite(lot.id),
                        userId = tbaUserId,
                        bidAmount = nextBidAmount,
                        autoBid = autoBid,
                        addedBidValueInFull = bidAmount?.toString()?.takeIf { lot.bidCount == 0 },
                        addedBidValueInCents = bidAmount?.toCents()?.takeIf { lot.bidCount == 0 },
                        lotDetailsSource = lotDetailsTrackingSource,
                    ),
                 ) }
            }
            BidPlacer.Result.Completed(success)
        } catch (e: ApolloCodedException) {
            // This server code gets the same deposit_required message as the preflight check, so
            // both ways of finding a missing deposit look the same to the caller.
            if (e.getCode() == ERROR_NO_DEPOSIT) {
                return BidPlacer.Result.Error(Text.Resource(R.string.deposit_required))
            }
            BidPlacer.Result.Error(e.localizedText)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // A null localizedMessage falls back to a fixed raw string.
            BidPlacer.Result.Error(Text.Raw(e.localizedMessage ?: "Unknown error"))
        }
    }

    companion object {
        /**
         * Compared against ApolloCodedException.getCode() in placeBid.
         */
        const val ERROR_NO_DEPOSIT = "NO_BID_PLATFORM_ACCESS"
    }
}
