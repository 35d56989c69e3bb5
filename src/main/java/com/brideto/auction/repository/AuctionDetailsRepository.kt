/*
 * Declares a suspending, argument-free call that loads a single Auction.
 */
package com.brideto.auction.repository

import com.brideto.auctions.model.Auction

interface AuctionDetailsRepository {
    suspend fun getAuction(): Auction
}
