/*
 * Contract for building share intents for an auction or a lot, with an optional image.
 */
package com.brideto.auction.helper

import android.content.Intent
import android.net.Uri

import com.brideto.auctions.model.Auction
import com.brideto.lotdetail.model.Lot

interface ShareIntentProvider {
    fun createShareIntent(auction: Auction): Intent
    fun createShareIntent(lot: Lot, imageUri: Uri? = null): Intent
}
