/*
 * Adapts the featured auction card layout to AuctionItemCell: the overridden properties give the
 * base class this layout's views, and the public setup methods change the card beyond that
 * binding. Poster mode hides the lot thumbnails and lets the main image reach the card edge. The
 * lot setup fills those thumbnails and the open-lot count, which is shown in the same view the
 * base class receives as lotsTextView.
 */
package com.brideto.auctions.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintSet

import com.brideto.R
import com.brideto.auctions.model.Auction
import com.brideto.databinding.ItemAuctionFeaturedBinding
import com.brideto.helpers.loadImage
import com.brideto.ui.InAppBlockWrapper
import com.brideto.ui.VideoTourView

import java.util.Locale

class AuctionItemPromoCell(
    onClick: ((Auction) -> Unit),
    private val binding: ItemAuctionFeaturedBinding,
    timeFormatter: AuctionCellTimeFormatter,
    wrapWidth: Boolean
) : AuctionItemCell(onClick, binding, timeFormatter, wrapWidth) {

    fun setupPosterMode(poster: Boolean) {
        val coverRoot = listOf(
            binding.lotAPreview,
            binding.lotBPreview,
            binding.lotCPreview,
            binding.openLotsContainer
        )
        // INVISIBLE rather than GONE keeps the hidden views' space, so the surrounding layout does
        // not shift when poster mode is toggled.
        coverRoot.forEach {
            val visibility = if (poster) View.INVISIBLE else View.VISIBLE
            it.visibility = visibility
        }

        // Cloning first copies the layout's current constraints, so applyTo changes only the
        // image's end anchor: the parent edge in poster mode, the scaffold otherwise.
        val constraints = ConstraintSet()
        constraints.clone(binding.parentLayout)
        constraints.connect(
            R.id.image_view,
            ConstraintSet.END,
            if (poster) R.id.parent_layout else R.id.scaffold,
            ConstraintSet.END
        )
        constraints.applyTo(binding.parentLayout)
    }

    fun setupAsStaticHeight() {
        // Equal min and max lines give every title exactly two lines of height, whatever its
        // length, so cards line up.
        binding.titleTextView.minLines = 2
        binding.titleTextView.maxLines = 2
    }

    fun setupLotImages(imageA: String?, imageB: String?, imageC: String?, openLotCount: Long?) {
        // A null URL clears the slot's pending load and shows the placeholder.
        binding.lotAPreview.loadImage(imageA, false)
        binding.lotBPreview.loadImage(imageB, false)
        binding.lotCPreview.loadImage(imageC, false)

        binding.openLotsTextView.apply {
            // A null count hides the label but keeps its space; a count of 12 becomes "12",
            // formatted with the device locale.
            openLotCount?.let {
                val countText = String.format(Locale.getDefault(), "%d", it)
                text = countText
                visibility = View.VISIBLE
            } ?: run {
                visibility = View.INVISIBLE
            }
        }
    }

    override val titleTextView: TextView
        get() = binding.titleTextView
    override val locationTextView: TextView
        get() = binding.locationTextView
    override val lotsTextView: TextView
        get() = binding.openLotsTextView
    override val countdownTextView: TextView
        get() = binding.countdownTextView
    /**
     * This cell supplies no in-app block, and the two flags below turn off closing-time tint and
     * rounded image corners.
     */
    override val inAppBlock: InAppBlockWrapper?
        get() = null
    override val imageView: ImageView
        get() = binding.imageView
    override val videoTourView: VideoTourView
        get() = binding.threeDTour
    override val card: CardView
        get() = binding.root
    override val tintClosingTime: Boolean
        get() = false
    override val roundedImageCorners: Boolean
        get() = false
}
