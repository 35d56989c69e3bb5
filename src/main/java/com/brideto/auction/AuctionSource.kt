/*
 * Describes where an auction screen gets its auction: only a display identifier, or a full Auction
 * model, both parcelable so they can travel in a Bundle.
 */
package com.brideto.auction

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import com.brideto.auctions.model.Auction
import kotlinx.parcelize.Parcelize

sealed class AuctionSource : Parcelable {
    @Parcelize
    data class Link(
        val displayIdentifier: String
    ) : AuctionSource()

    @Parcelize
    data class Model(
        val auction: Auction
    ) : AuctionSource()

    /**
     * Only a Model knows the internal id; a Link yields null.
     */
    val id: String?
        get() = when (this) {
            is Link -> null
            is Model -> auction.id
        }

    val displayId: String?
        get() = when (this) {
            is Link -> displayIdentifier
            is Model -> auction.displayId
        }

    companion object {
        /**
         * Prefers a parcelled Auction under "auction" over the "auctionDisplayId" string, and
         * returns null when the bundle is null or has neither.
         */
        fun fromBundle(bundle: Bundle?): AuctionSource? {
            if (bundle == null) return null
            return BundleCompat.getParcelable(bundle, "auction", Auction::class.java)?.let { Model(it) }
                ?: bundle.getString("auctionDisplayId")?.let { Link(it) }
        }
    }
}
