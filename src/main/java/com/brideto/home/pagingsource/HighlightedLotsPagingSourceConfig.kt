/*
 * Carries the auction display IDs that highlighted lots are requested for.
 */
package com.brideto.home.pagingsource

data class HighlightedLotsPagingSourceConfig(val auctionDisplayIds: List<String>)
