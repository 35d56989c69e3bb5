/*
 * Describes where a lot detail screen gets its lot: either a full Lot model, with an optional
 * auction and bid status, or only a display identifier from a link. The derived properties give a
 * value for each case, and fromBundle rebuilds a source from screen arguments.
 */
package com.brideto.lotdetail

import android.os.Build
import android.os.Bundle
import androidx.core.os.BundleCompat
import com.brideto.auctions.model.Auction
import com.brideto.lotdetail.model.BidStatus
import com.brideto.lotdetail.model.Lot
import com.brideto.lotdetail.model.LotDetail

sealed class LotSource {
    data class Link(val displayIdentifier: String) : LotSource()
    data class Model(
        val lot: Lot, val auction: Auction?, val bidStatus: BidStatus?
    ) : LotSource()

    /**
     * Only a Model can give a starting detail, with three of its fields left null; a Link yields
     * null.
     */
    val detail: LotDetail?
        get() = when (this) {
            is Model -> LotDetail(
                lot, auction, null, null, null, bidStatus
            )
            is Link -> null
        }

    /**
     * A Link carries no lot id, so callers must handle null until the lot is loaded.
     */
    val id: String?
        get() = when (this) {
            is Model -> lot.id
            is Link -> null
        }

    val displayId: String
        get() = when (this) {
            is Model -> lot.displayId
            is Link -> displayIdentifier
        }

    val auctionId: String?
        get() = when (this) {
            is Model -> auction?.id
            is Link -> null
        }

    val fromAuction: Boolean
        get() = when (this) {
            is Model -> auction != null
            is Link -> false
        }

    /**
     * Compares the other source's auction id with this one's. Two Link sources, or a Link and a
     * Model with no auction, both give null == null and so return true.
     */
    fun isSameAuction(source: LotSource): Boolean {
        return (source as? Model)?.auction?.id == auctionId
    }

    companion object {
        /**
         * A parcelable "lot" wins over "lotDisplayId"; if both are present, the display id is
         * ignored.
         */
        fun fromBundle(bundle: Bundle?): LotSource? {
            if (bundle == null) return null
            val lot = BundleCompat.getParcelable(bundle, "lot", Lot::class.java)
            return if (lot != null) {
                Model(
                    lot,
                    BundleCompat.getParcelable(bundle, "auction", Auction::class.java),
                    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        bundle.getSerializable(
                            "bidStatus",
                            BidStatus::class.java
                        )
                    else
                        bundle.getSerializable("bidStatus") as? BidStatus)
                )
            } else {
                // With no lot and no "lotDisplayId", the result is null, as it is for a null
                // bundle.
                bundle.getString("lotDisplayId")?.let {
                    Link(it)
                }
            }
        }
    }
}
