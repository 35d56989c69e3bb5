/*
 * Holds one bid from the history response; isFirstEntry sits outside the constructor and is set
 * afterwards by the repositories on the list's first item.
 */
package com.brideto.biddetail.bidhistory

import org.joda.time.DateTime

data class BidEntry(
    val id: String,
    val amount: Long,
    val bidderAlias: String,
    val timestamp: DateTime,
    val type: String,
    val isAutoBid: Boolean,
    var isYourBid: Boolean,
) {
    var isFirstEntry = false
}
