/*
 * Bundles paging, sorting, locale and facet filters for listing auctions; the page number and page
 * size are Long values.
 */
package com.brideto.type

data class AllAuctionsInput(
  val biddingStatuses: List<BiddingStatus>,
  val facets: List<AllAuctionsFacet>,
  val hideZeroLotAuctions: Boolean,
  val locale: String,
  val pageNumber: kotlin.Long,
  val pageSize: kotlin.Long,
  val rangeFacets: List<AuctionRangeFacetInput>,
  val sortBy: AuctionsSortingOption
)
