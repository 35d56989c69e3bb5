/*
 * Extends AppCompat's ShareActionProvider to share a lot or an auction summary, with
 * ShareIntentProviderImpl building the intent from the context's resources. Only the lot path
 * installs a target-selected listener, which reports the chosen app's package name to the optional
 * Listener.
 */
package com.brideto.ui

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.ShareActionProvider
import com.brideto.auction.helper.ShareIntentProviderImpl
import com.brideto.auctions.model.AuctionSummary
import com.brideto.lotdetail.model.Lot

class BvaShareActionProvider constructor(
    context: Context,
    private val listener: Listener? = null,
) : ShareActionProvider(context) {

    fun setShareIntentWithLot(lot: Lot) {
        val shareIntentProvider = ShareIntentProviderImpl(context.resources)

        val shareIntent = shareIntentProvider.createShareIntent(lot)
        setShareIntent(shareIntent)

        // Fires the listener only when the selected intent names a component, falling back to
        // "<unknown package>" if its package is somehow absent.
        setOnShareTargetSelectedListener { _, intent ->
            if (intent.component == null) {
                // No target app chosen -- don't dispatch
                true
            } else {
                val app = intent.component?.packageName ?: "<unknown package>"
                listener?.onShared(app)
                false
            }
        }
    }

    /**
     * Unlike the lot variant, this sets no target-selected listener, so auction shares never reach
     * the Listener.
     */
    fun setShareIntentWithAuction(auction: AuctionSummary) {
        val shareIntentProvider = ShareIntentProviderImpl(context.resources)
        val shareIntent = shareIntentProvider.createShareIntent(auction)
        setShareIntent(shareIntent)
    }

    override fun onCreateActionView(): View? = null

    interface Listener {
        fun onShared(packageName: String)
    }
}
