/*
 * Works out auction and lot time states from their dates, corrected by a server clock offset kept
 * in shared preferences. It also routes search ids to the auction or lot screen using the two
 * regexes at the bottom, counts seconds until lots close, and builds web URLs that include the
 * resource language. The Auction and Lot overloads subtract the offset from the item's dates. The
 * AuctionSummary overload and the seconds helpers add it to now instead, which shifts the
 * comparison by the same number of seconds.
 */
package com.brideto.helpers

import android.content.Context
import android.content.Intent
import androidx.preference.PreferenceManager
import com.brideto.BVAApplication
import com.brideto.analytics.events.LotDetailsTrackingSource
import com.brideto.app.isAfterNow
import com.brideto.app.isBeforeNow
import com.brideto.auction.AuctionActivity
import com.brideto.auctions.model.Auction
import com.brideto.auctions.model.AuctionSummary
import com.brideto.enums.AuctionStatus
import com.brideto.enums.LotStatus
import com.brideto.lotdetail.LotDetailActivity
import com.brideto.lotdetail.model.BiddingStatus
import com.brideto.lotdetail.model.Lot
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.Locale
import org.joda.time.DateTime

object AuctionAndLotHelper {
    /**
     * Built when the object is first touched, so BVAApplication.context must already be usable by
     * then.
     */
    private val timeProvider = TimeProviderImpl(PreferenceManager.getDefaultSharedPreferences(BVAApplication.context))
    private val localeProvider: LocaleProviderImpl by lazy { LocaleProviderImpl }
    /**
     * A getter rather than a stored value, so each call reads the current offset from
     * timeProvider.
     */
    private val serverClockOffset: Long get() = timeProvider.serverClockOffset

    /**
     * Branches are tried in order: a past start with a future first-lot closing gives OPENED. Once
     * the end date has passed, the auction stays CLOSING until its bidding status is CLOSED.
     */
    fun getTimeState(auction: Auction): AuctionStatus {
        val startDate = auction.startDate.minusSeconds(serverClockOffset)
        val closingDate = auction.dateOfFirstLotClosing.minusSeconds(serverClockOffset)
        val endDate = auction.endDate.minusSeconds(serverClockOffset)
        if (startDate.isAfterNow) {
            return AuctionStatus.TO_OPEN
        } else if (startDate.isBeforeNow && closingDate.isAfterNow) {
            return AuctionStatus.OPENED
        } else if (closingDate.isBeforeNow && endDate.isAfterNow) {
            return AuctionStatus.CLOSING
        } else if (endDate.isBeforeNow) {
            if (auction.status == BiddingStatus.CLOSED) {
                return AuctionStatus.CLOSED
            } else {
                return AuctionStatus.CLOSING
            }
        } else {
            return AuctionStatus.TO_OPEN
        }
    }

    /**
     * As for an [Auction], but a summary carries no bidding status: past its end it is CLOSED.
     */
    @JvmStatic
    fun getTimeState(auction: AuctionSummary): AuctionStatus {
        // Adds the offset to now in whole seconds; toInt truncates offsets outside the Int range.
        val now = DateTime.now().plusSeconds(serverClockOffset.toInt())
        return when {
            // The first true branch wins. For example, a past start and a future first closing
            // fall through to OPENED.
            auction.startDate.isAfter(now) -> AuctionStatus.TO_OPEN
            auction.dateOfFirstLotClosing.isAfter(now) -> AuctionStatus.OPENED
            auction.endDate.isAfter(now) -> AuctionStatus.CLOSING
            else -> AuctionStatus.CLOSED
        }
    }

    /**
     * checkIfOpen is true only when the lot's bidding status is OPEN.
     */
    fun getTimeState(lot: Lot): LotStatus {
        val startDate = lot.startDate.minusSeconds(serverClockOffset)
        val endDate = lot.endDate.minusSeconds(serverClockOffset)
        return getTimeState(
            startDate,
            endDate,
            checkIfOpen = lot.status == BiddingStatus.OPEN
        )
    }

    // A lot past its end time still counts as open while its bidding status says so.
    private fun getTimeState(
            startDate: LocalDateTime,
            endDate: LocalDateTime,
            checkIfOpen: Boolean
    ) : LotStatus {
        return when {
            startDate.isAfterNow -> LotStatus.TO_OPEN
            startDate.isBeforeNow && endDate.isAfterNow -> LotStatus.OPEN
            checkIfOpen -> LotStatus.OPEN
            else -> LotStatus.CLOSED
        }
    }


    /**
     * Only an exact auction id such as "A1-12345" opens the auction screen. Any other id,
     * including a lot id like "A1-12345-7", goes to lot detail.
     */
    fun getSearchIntent(context: Context, queryId: String): Intent {
        return if(auctionRegex.matches(queryId)) {
            AuctionActivity.newIntent(context, queryId, LotDetailsTrackingSource.SEARCH)
        } else {
            LotDetailActivity.newInstance(context, queryId, LotDetailsTrackingSource.SEARCH)
        }
    }

    /**
     * matches needs the whole string to fit, so "a1-12345" passes and "A1-1234" does not.
     */
    fun isAuctionOrLotSearch(queryId: String): Boolean {
        return auctionRegex.matches(queryId) || lotsRegex.matches(queryId)
    }

    /**
     * Returns 0 for an empty list. Otherwise it keeps the lot with the fewest remaining seconds;
     * on a tie the earlier lot in the list is kept.
     */
    fun minSecondsToLotFinish(lots: List<Lot>): Long {
        if(lots.isEmpty()) {
            return 0
        }
        val now = LocalDateTime.now().plusSeconds(serverClockOffset)
        var minLot = lots.first()
        var minEnd = ChronoUnit.SECONDS.between(now, minLot.endDate)
        for(i in 1 until lots.size) {
            val lot = lots[i]
            val currentEnd = ChronoUnit.SECONDS.between(now, lot.endDate)
            if(minEnd > currentEnd) {
                minEnd = currentEnd
                minLot = lot
            }
        }
        // Recomputed with the same now, so it equals minEnd. A lot that has already ended gives 0,
        // not a negative count.
        return (ChronoUnit.SECONDS.between(now, minLot.endDate)).coerceAtLeast(0)
    }

    /**
     * Unlike minSecondsToLotFinish, this is not clamped and goes negative once the lot has ended.
     */
    fun secondsToLotClosing(lot: Lot): Long {
        val now = LocalDateTime.now().plusSeconds(serverClockOffset)
        return ChronoUnit.SECONDS.between(now, lot.endDate)
    }

    /**
     * Lots use the "l" path segment and auctions use "a" (below); the middle segment is the
     * resource language.
     */
    fun getLotExternalURL(lot: Lot): String {
        return String.format(
                Locale.getDefault(),
                "%s/%s/l/%s",
                "https://www.auctionhouse.example",
                localeProvider.getResourcesLanguage(),
                lot.urlSlug
        )
    }

    fun getAuctionExternalURL(auction: Auction): String {
        return String.format(
                Locale.getDefault(),
                "%s/%s/a/%s",
                "https://www.auctionhouse.example",
                localeProvider.getResourcesLanguage(),
                auction.urlSlug
        )
    }
}

/**
 * An auction id is A or a, one digit, a hyphen and five digits. A lot id adds a hyphen and one or
 * more digits.
 */
val auctionRegex = "[Aa]\\d-\\d{5}".toRegex()
val lotsRegex = "[Aa]\\d-\\d{5}-\\d+".toRegex()
