/*
 * Builds chooser intents that share an auction or a lot as plain text. The text combines a
 * localized subject, the item's name and its external URL, and read access to an attached image is
 * granted when one is given.
 */
package com.brideto.auction.helper

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes

import com.brideto.R
import com.brideto.auctions.model.Auction
import com.brideto.helpers.AuctionAndLotHelper
import com.brideto.lotdetail.model.Lot

class ShareIntentProviderImpl(private val activity: Activity) : ShareIntentProvider {
    override fun createShareIntent(auction: Auction): Intent {

        return createIntent(
            auction.name,
            R.string.share_subject_auction,
            AuctionAndLotHelper.getAuctionExternalURL(auction)
        )
    }

    override fun createShareIntent(lot: Lot, imageUri: Uri?): Intent {
        return createIntent(
            lot.name,
            R.string.share_subject_lot,
            AuctionAndLotHelper.getLotExternalURL(lot),
            imageUri
        )
    }

    /**
     * Example: a subject string "See" and the title "Vase" give the subject "See Vase", and the
     * text is "See Vase", a blank line, then the URL.
     */
    private fun createIntent(title: String, @StringRes subjectRes: Int, url: String, imageUri: Uri? = null): Intent {
        val subject =
            String.format("%s %s", activity.resources.getString(subjectRes), title)
        val text = String.format("%s\n\n%s", subject, url)

        val sharingIntent = Intent()
        sharingIntent.action = Intent.ACTION_SEND
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        sharingIntent.putExtra(Intent.EXTRA_TEXT, text)
        sharingIntent.type = "text/plain"

        // Attach the image so the receiving app may read it
        if (imageUri != null) {
            // The resolver lets ClipData look up the image's MIME type. The flags assignment
            // replaces any flags set earlier, and the intent type stays text/plain.
            sharingIntent.clipData = ClipData.newUri(activity.contentResolver, null, imageUri)
            sharingIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }

        return Intent.createChooser(sharingIntent, "Share")
    }
}
