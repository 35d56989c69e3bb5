/*
 * Models the sort orders offered for lot lists as a sealed set of options, each giving a display
 * title and an analytics value, and converts them to sort keys for two backends: the Apollo enum
 * and a Redis Search field string. Spotlight has no title or analytics value and throws when
 * either is read. toApollo throws for Relevance, and toRedis throws for every kind but
 * ClosingTime, Price and Relevance, so an option must be passed only to a backend that accepts its
 * kind.
 */
package com.brideto.lots.sort

import com.brideto.R
import com.brideto.app.isBeforeNow
import com.brideto.auctions.model.Auction
import com.brideto.lots.filter.TitleOption
import com.brideto.type.LotsSortingOption
import com.brideto.ui.Text
import com.brideto.ui.toResource

/**
 * Every subclass but Spotlight is a data class holding only its direction, so two options of the
 * same kind and direction are equal.
 */
sealed class LotSortOption : TitleOption {
    data class BidCount(val ascending: Boolean) : LotSortOption()
    data class ClosingTime(val ascending: Boolean) : LotSortOption()
    data class Price(val ascending: Boolean) : LotSortOption()
    data class LotNumber(val ascending: Boolean) : LotSortOption()
    data class Relevance(val ascending: Boolean) : LotSortOption()
    data object Spotlight : LotSortOption()

    override val title: Text
        get() = when (this) {
            is ClosingTime -> if (this.ascending) R.string.sort_closing_first else R.string.sort_closing_last
            is BidCount -> if (this.ascending) R.string.sort_bids_lowest else R.string.sort_bids_highest
            is Price -> if (this.ascending) R.string.sort_price_lowest else R.string.sort_price_highest
            is LotNumber -> if (this.ascending) R.string.lot_number_lowest else R.string.lot_number_highest
            is Relevance -> if (this.ascending) R.string.relevance_highest else R.string.relevance_lowest
            // Spotlight is meant only for toApollo, so it must stay out of any option list whose
            // titles are shown.
            Spotlight -> throw IllegalStateException("Not to be used in the UI directly.")
        }.toResource()

    /**
     * Value reported to analytics for this sort option.
     */
    val analyticsValue: String
        get() = when (this) {
            is ClosingTime -> if (this.ascending) "closingtime_asc" else "closingtime_desc"
            is BidCount -> if (this.ascending) "bids_asc" else "bids_desc"
            is Price -> if (this.ascending) "price_asc" else "price_desc"
            is LotNumber -> if (this.ascending) "lotnumber_asc" else "lotnumber_desc"
            is Relevance -> if (this.ascending) "relevance_asc" else "relevance_desc"
            // Same rule as for title: Spotlight has no analytics value.
            Spotlight -> throw IllegalStateException("Not to be used in the UI directly.")
        }

    /**
     * getAll holds only kinds that toApollo converts without throwing.
     */
    companion object {
        /** Hours before the first lot closes from which lots are sorted by closing time. */
        private const val SORT_CLOSING_TIME_HOURS: Long = 6

        /** Returns the default sorting option for app section.
         *
         * @param auction If within [SORT_CLOSING_TIME_HOURS] of its first lot closing, returns a [ClosingTime] (true);
         * otherwise sorts by lot number (true).
         */
        fun default(auction: Auction?): LotSortOption = if (auction != null && auction
                .dateOfFirstLotClosing.minusHours(SORT_CLOSING_TIME_HOURS).isBeforeNow
        ) {
            // Reached when the cutoff has passed. For example, if the first lot closes at 18:00,
            // the cutoff is 12:00: at 13:00 this gives ClosingTime(true), and at 11:00 it gives
            // LotNumber(true). A null auction always gives LotNumber(true).
            ClosingTime(true)
        } else LotNumber(true)

        /** Get all sort options. */
        fun getAll(): List<LotSortOption> = listOf(
            Price(true),
            Price(false),
            ClosingTime(true),
            ClosingTime(false),
            LotNumber(true),
            LotNumber(false),
            BidCount(true),
            BidCount(false),
        )

        /**
         * Every entry here is a kind that toRedis accepts; its Relevance entry would throw in
         * toApollo.
         */
        fun getSearch(): List<LotSortOption> = listOf(
            Relevance(true),
            Price(true),
            Price(false),
            ClosingTime(true),
            ClosingTime(false),
        )
    }
}

fun LotSortOption.toApollo() = when (this) {
    is LotSortOption.ClosingTime -> if (this.ascending) LotsSortingOption.END_DATE_ASC else LotsSortingOption.END_DATE_DESC
    is LotSortOption.BidCount -> if (this.ascending) LotsSortingOption.BIDS_COUNT_ASC else LotsSortingOption.BIDS_COUNT_DESC
    is LotSortOption.Price -> if (ascending) LotsSortingOption.PRICE_ASC else LotsSortingOption.PRICE_DESC
    is LotSortOption.LotNumber -> if (this.ascending) LotsSortingOption.LOT_NUMBER_ASC else LotsSortingOption.LOT_NUMBER_DESC
    is LotSortOption.Relevance -> throw NotImplementedError("LotSortOption.Relevance not implemented in Apollo")
    // Spotlight has an Apollo key even though it has no title.
    LotSortOption.Spotlight -> LotsSortingOption.SPOTLIGHT
}

/**
 * The else branch makes BidCount, LotNumber and Spotlight throw here.
 */
fun LotSortOption.toRedis() = when (this) {
    is LotSortOption.ClosingTime -> if (this.ascending) "endDate,asc" else "endDate,desc"
    is LotSortOption.Price -> if (this.ascending) "price,asc" else "price,desc"
    is LotSortOption.Relevance -> if (this.ascending) "relevance,asc" else "relevance,desc"
    else -> throw NotImplementedError("$this not implemented in Redis Search")
}
