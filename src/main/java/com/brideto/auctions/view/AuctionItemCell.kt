/*
 * Base RecyclerView holder that binds an auction, or an empty placeholder, into a card whose child
 * views the subclasses supply. bindWithAuction stores the auction, toggles placeholder visibility
 * and wires the click. It then fills the title, location, lot count, image and 3D tour flag, and
 * calls setupTime. setupTime reads only the stored auction, so it can be re-run on its own to
 * refresh the countdown label. Strings come from a lazily built LokaliseResources.
 */
package com.brideto.auctions.view

import android.content.res.ColorStateList
import android.view.View
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.brideto.BVAApplication
import com.brideto.R
import com.brideto.auctions.model.Auction
import com.brideto.helpers.loadImage
import com.brideto.lotdetail.view.tintBackground
import com.brideto.ui.InAppBlockWrapper
import com.brideto.ui.VideoTourView
import com.brideto.ui.setLocation
import com.brideto.ui.toPx
import com.lokalise.sdk.LokaliseResources

abstract class AuctionItemCell(
    private val onClick: (Auction) -> Unit,
    private val binding: ViewBinding,
    private val timeFormatter: AuctionCellTimeFormatter,
    private val wrapWidth: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    abstract val titleTextView: TextView
    abstract val locationTextView: TextView
    abstract val lotsTextView: TextView
    abstract val countdownTextView: TextView
    abstract val imageView: ImageView
    abstract val videoTourView: VideoTourView
    abstract val inAppBlock: InAppBlockWrapper?
    abstract val card: CardView
    abstract val roundedImageCorners: Boolean
    abstract val tintClosingTime: Boolean

    /**
     * Created once per holder, on the first bind with a non-null auction, and wraps the
     * application context.
     */
    private val lokaliseContext by lazy {
        LokaliseResources(
            BVAApplication.context
        )
    }

    /**
     * With wrapWidth the cell takes its content's width and fills the parent's height; otherwise
     * it fills the width and wraps its height. These params replace any the inflated root had.
     */
    init {
        binding.root.layoutParams = if (wrapWidth) {
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        } else {
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * Kept so setupTime can reformat without being passed the auction; it is null after a
     * placeholder bind.
     */
    private var auction: Auction? = null

    fun bindWithAuction(auction: Auction?) {
        disableClipChildrenOnParents(card)

        this.auction = auction

        // A null auction hides the text and image views but keeps their space. The return below
        // then clears the click listener, so a recycled cell's old auction cannot be opened.
        showAsPlaceholder(auction == null)

        auction ?: return card.setOnClickListener(null)

        card.setOnClickListener { onClick(auction) }

        titleTextView.text = auction.name
        with(locationTextView) {
            if (auction.isDelivered) {
                text = lokaliseContext.getString(R.string.home_delivery)
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_delivery, 0, 0, 0)
                compoundDrawablePadding = 6.toPx.toInt()
                setPadding(0, 0, 0, 0)
                visibility = VISIBLE
                TextViewCompat.setCompoundDrawableTintList(
                    this,
                    ColorStateList.valueOf(context.getColor(R.color.color_icon_brand_primary_obvious_default))
                )
            } else {
                // With no locations the view is made INVISIBLE rather than GONE, so it still takes
                // its space in the layout.
                auction.locations.takeIf { it.isNotEmpty() }?.let { locations ->
                    setLocation(lokaliseContext, locations, 2, 8)
                    visibility = VISIBLE
                } ?: run {
                    visibility = INVISIBLE
                }
                // Clears the tint that an earlier delivered binding of this recycled view may have
                // set.
                TextViewCompat.setCompoundDrawableTintList(this, null)
            }
        }
        // approvedLotCount both picks the plural form and fills the number in the string.
        lotsTextView.text = lokaliseContext.getQuantityString(
            R.plurals.lots,
            auction.approvedLotCount,
            auction.approvedLotCount
        )
        setupTime()
        imageView.loadImage(auction.imageUrl, roundedCorners = roundedImageCorners)
        videoTourView.setFeaturesEnabled(video = false, tour = auction.url3dTour != null)
    }

    /**
     * Does nothing when no auction is bound. With tintClosingTime false only the text changes, and
     * the colours and icon stay as the layout set them.
     */
    fun setupTime() {
        auction?.let { auction ->
            val format = timeFormatter.format(auction)
            with(countdownTextView) {
                text = format.text
                if (tintClosingTime) {
                    setTextColor(ContextCompat.getColor(context, format.colorResource))
                    setCompoundDrawablesWithIntrinsicBounds(format.clockDrawableResource, 0, 0, 0)
                    TextViewCompat.setCompoundDrawableTintList(
                        this,
                        ColorStateList.valueOf(context.getColor(format.colorResource))
                    )
                    tintBackground(format.backgroundColorTintResource)
                }
            }
        }
    }

    private fun showAsPlaceholder(placeholder: Boolean) {
        val visibility = if (placeholder) INVISIBLE else VISIBLE
        titleTextView.visibility = visibility
        imageView.visibility = visibility
        lotsTextView.visibility = visibility
        locationTextView.visibility = visibility
        countdownTextView.visibility = visibility
    }

    /**
     * Walks from the view up through each ViewGroup parent and sets clipChildren to false on the
     * view itself and on every ancestor, so children may draw outside their bounds. It stops at
     * the first parent that is not a ViewGroup.
     */
    private fun disableClipChildrenOnParents(view: View?) {
        view ?: return
        (view as? ViewGroup)?.clipChildren = false
        disableClipChildrenOnParents(view.parent as? ViewGroup)
    }
}
