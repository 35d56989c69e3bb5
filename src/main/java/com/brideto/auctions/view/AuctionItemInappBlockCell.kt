/*
 * Auction cell variant whose card views sit in a nested card binding next to an in-app block.
 */
package com.brideto.auctions.view

import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.brideto.auctions.model.Auction
import com.brideto.databinding.ItemAuctionInappBlockBinding
import com.brideto.ui.InAppBlockWrapper
import com.brideto.ui.VideoTourView

class AuctionItemInappBlockCell(
    onClick: (Auction) -> Unit,
    private val binding: ItemAuctionInappBlockBinding,
    timeFormatter: AuctionCellTimeFormatter,
    wrapWidth: Boolean
) : AuctionItemCell(onClick, binding, timeFormatter, wrapWidth) {
    /**
     * The text, image and tour views are read from binding.card on each access and are not cached.
     */
    override val titleTextView: TextView
        get() = binding.card.titleTextView
    override val locationTextView: TextView
        get() = binding.card.locationTextView
    override val lotsTextView: TextView
        get() = binding.card.lotsTextView
    override val countdownTextView: TextView
        get() = binding.card.countdownTextView
    override val imageView: ImageView
        get() = binding.card.imageView
    override val videoTourView: VideoTourView
        get() = binding.card.threeDTour
    /**
     * Non-null here, unlike the normal cell, because this layout includes the in-app block.
     */
    override val inAppBlock: InAppBlockWrapper
        get() = binding.inAppBlock
    override val card: CardView
        get() = binding.card.root
    /**
     * Both flags are true, so images get rounded corners and setupTime tints the countdown.
     */
    override val roundedImageCorners: Boolean
        get() = true
    override val tintClosingTime: Boolean
        get() = true
}
