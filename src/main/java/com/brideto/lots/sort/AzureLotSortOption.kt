/*
 * Describes each lot sort choice as a screen label, a sort field name and a direction, all derived
 * from the concrete subclass. The four directional kinds carry an ascending flag, while Standard
 * and Relevance have fixed directions. Companion lists give the option sets for browsing and for
 * search.
 */
package com.brideto.lots.sort

import com.brideto.R

sealed class AzureLotSortOption {
    val title: Int
        get() = when (this) {
            is Standard -> R.string.sort_closing_standard
            is Relevance -> R.string.sort_closing_relevance
            is ClosingTime -> if (ascending) R.string.sort_closing_first else R.string.sort_closing_last
            is CurrentBid -> if (ascending) R.string.sort_current_bid_lowest else R.string.sort_current_bid_highest
            is LotNumber -> if (ascending) R.string.sort_lot_number_first else R.string.sort_lot_number_last
            is BidCount -> if (ascending) R.string.sort_bids_least else R.string.sort_bids_most
        }

    /**
     * Relevance names two keys, search score descending then closingDateUtc, while its direction
     * value is asc.
     */
    val query: String
        get() = when (this) {
            is Standard -> "randomSorting"
            is Relevance -> "search.score() desc,closingDateUtc"
            is ClosingTime -> "closingDateUtc"
            is CurrentBid -> "bidIndication"
            is LotNumber -> "lotNr"
            is BidCount -> "bidCountIndication"
        }

    /**
     * For example CurrentBid(false) gives bidIndication with desc and the highest-bid title.
     */
    val direction: String
        get() = when (this) {
            is Standard -> "desc"
            is Relevance -> "asc"
            is ClosingTime -> if (ascending) "asc" else "desc"
            is CurrentBid -> if (ascending) "asc" else "desc"
            is LotNumber -> if (ascending) "asc" else "desc"
            is BidCount -> if (ascending) "asc" else "desc"
        }

    object Standard : AzureLotSortOption()
    object Relevance : AzureLotSortOption()
    /**
     * As data classes, two instances with the same flag are equal, so a newly built
     * ClosingTime(true) matches the one in getAll.
     */
    data class ClosingTime(val ascending: Boolean) : AzureLotSortOption()
    data class CurrentBid(val ascending: Boolean) : AzureLotSortOption()
    data class LotNumber(val ascending: Boolean) : AzureLotSortOption()
    data class BidCount(val ascending: Boolean) : AzureLotSortOption()

    companion object {
        /**
         * Earliest closing time first.
         */
        fun getDefault(): AzureLotSortOption = ClosingTime(true)

        fun getAll(): List<AzureLotSortOption> = listOf(
            Standard,
            ClosingTime(true), ClosingTime(false),
            BidCount(true), BidCount(false),
            CurrentBid(true), CurrentBid(false),
            LotNumber(true), LotNumber(false)
        )

        /**
         * Same as getAll except that Relevance replaces Standard at the top.
         */
        fun getSearch(): List<AzureLotSortOption> = listOf(
            Relevance,
            ClosingTime(true), ClosingTime(false),
            BidCount(true), BidCount(false),
            CurrentBid(true), CurrentBid(false),
            LotNumber(true), LotNumber(false)
        )
    }
}
