/*
 * Plain auction cell whose views, including the card as root, come straight from
 * ItemAuctionBinding.
 */
package com.brideto.auctions.view

import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.brideto.auctions.model.Auction
import com.brideto.databinding.ItemAuctionBinding
import com.brideto.ui.InAppBlockWrapper
import com.brideto.ui.VideoTourView

class AuctionItemNormalCell(
    onClick: (Auction) -> Unit,
    private val binding: ItemAuctionBinding,
    timeFormatter: AuctionCellTimeFormatter,
    wrapWidth: Boolean
) : AuctionItemCell(onClick, binding, timeFormatter, wrapWidth) {
    /**
     * Each getter reads the binding on access; the layout root itself is the CardView that
     * receives clicks.
     */
    override val titleTextView: TextView
        get() = binding.titleTextView
    override val locationTextView: TextView
        get() = binding.locationTextView
    override val lotsTextView: TextView
        get() = binding.lotsTextView
    override val countdownTextView: TextView
        get() = binding.countdownTextView
    override val imageView: ImageView
        get() = binding.imageView
    override val videoTourView: VideoTourView
        get() = binding.threeDTour
    override val card: CardView
        get() = binding.root
    /**
     * Null because this layout has no in-app block.
     */
    override val inAppBlock: InAppBlockWrapper?
        get() = null
    /**
     * Same true flags as the in-app variant: rounded images and a tinted countdown label with its
     * clock icon.
     */
    override val roundedImageCorners: Boolean
        get() = true
    override val tintClosingTime: Boolean
        get() = true
}
