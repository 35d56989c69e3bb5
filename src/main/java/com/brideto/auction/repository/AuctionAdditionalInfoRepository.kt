/*
 * Declares a suspending lookup of one auction's additional information text, which may be null.
 */
package com.brideto.auction.repository

interface AuctionAdditionalInfoRepository {
    suspend fun getAdditionalInformation(auctionId: String): String?
}
