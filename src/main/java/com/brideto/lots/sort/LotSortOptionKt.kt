@file:JvmName("LotSortOptionKt")

package com.brideto.lots.sort

import com.brideto.type.LotsSortingOption

/**
 * Relevance throws NotImplementedError, an Error rather than an Exception, so catch (e: Exception)
 * does not stop it.
 */
fun LotSortOption.toApollo() = when (this) {
    is LotSortOption.ClosingTime -> if (this.ascending) LotsSortingOption.END_DATE_ASC else LotsSortingOption.END_DATE_DESC
    is LotSortOption.BidCount -> if (this.ascending) LotsSortingOption.BIDS_COUNT_ASC else LotsSortingOption.BIDS_COUNT_DESC
    is LotSortOption.Price -> if (ascending) LotsSortingOption.PRICE_ASC else LotsSortingOption.PRICE_DESC
    is LotSortOption.LotNumber -> if (this.ascending) LotsSortingOption.LOT_NUMBER_ASC else LotsSortingOption.LOT_NUMBER_DESC
    is LotSortOption.Relevance -> throw NotImplementedError("LotSortOption.Relevance not implemented in Apollo")
    LotSortOption.Spotlight -> LotsSortingOption.SPOTLIGHT
}

/**
 * Only ClosingTime, Price and Relevance map to a "field,direction" string here. Any other option
 * throws NotImplementedError.
 */
fun LotSortOption.toRedis() = when (this) {
    is LotSortOption.ClosingTime -> if (this.ascending) "endDate,asc" else "endDate,desc"
    is LotSortOption.Price -> if (this.ascending) "price,asc" else "price,desc"
    is LotSortOption.Relevance -> if (this.ascending) "relevance,asc" else "relevance,desc"
    else -> throw NotImplementedError("$this not implemented in Redis Search")
}
