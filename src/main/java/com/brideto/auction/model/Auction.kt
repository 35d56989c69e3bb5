/*
 * Holds one auction's data; isDailySpecial compares auctionType by exact, case-sensitive match, so
 * "daily_special" yields false.
 */
package com.brideto.auction.model

import com.brideto.model.LocalizedString

data class Auction(
    val id: Int,
    val extraTermsRequired: Boolean,
    val active: Boolean,
    val extraTermsText: LocalizedString,
    val extraExplanationText: LocalizedString,
    val auctionType: String
){
    val isDailySpecial: Boolean
        get(){
            return auctionType  == "DAILY_SPECIAL"
        }
}
