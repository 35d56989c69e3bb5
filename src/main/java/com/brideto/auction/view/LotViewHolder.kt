/*
 * An abstract RecyclerView holder that renders one auction lot into views supplied by a subclass;
 * most views are nullable so different cell layouts can share the same binding code. bindWithLot
 * is the entry point: it stores the lot, toggles placeholder visibility, then fills text, image,
 * price, local price, location, video/tour badges, favorite state, countdown and the favorite tip,
 * in that order. The `lot` and `favorite` fields are state read later by click handlers and
 * setupTime, so setupTime can be called again on its own to refresh just the countdown. A non-null
 * listModeDetector marks list layout, which changes image loading and the countdown background. A
 * favorite tip bubble can be added to contentView for the cell at adapter position 0 and is
 * tracked in tipLayout so a later rebind at another position removes it.
 */
package com.brideto.auction.view

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.brideto.BVAApplication
import com.brideto.R
import com.brideto.helpers.PriceHelper
import com.brideto.helpers.loadImage
import com.brideto.lotdetail.model.BiddingStatus
import com.brideto.lotdetail.model.Lot
import com.brideto.lotdetail.view.setupWithSaleTerm
import com.brideto.lotdetail.view.tintBackground
import com.brideto.managers.TipsManager
import com.brideto.multicurrency.repository.MultiCurrencyRepository
import com.brideto.multicurrency.utils.setUpLocalCurrency
import com.brideto.search.floatingsearchview.util.dpToPx
import com.brideto.ui.VideoTourView
import com.brideto.ui.setLocation
import com.lokalise.sdk.LokaliseResources
import java.util.Locale

/**Holds lot textViews and imageView. Subclass and implement abstract members*/
abstract class LotViewHolder(private val onClick: ((Lot) -> Unit)?,
                             private val onFavoriteClick: (Lot, Boolean) -> Unit,
                             private val binding: ViewBinding,
                             private val lotCellTimeFormatter: LotCellTimeFormatter,
                             private val tipsManager: TipsManager? = null,
                             private val multiCurrencyRepository: MultiCurrencyRepository,
                             wrapWidth: Boolean): RecyclerView.ViewHolder(binding.root) {

    // UI
    /** view whose presence marks the LIST cell format */
    abstract val listModeDetector: FrameLayout?
    /** lot number */
    abstract val lotNumberTextView: TextView?
    /** lot title */
    abstract val titleTextView: TextView
    /** Lot image */
    abstract val imageView: ImageView
    /** Favorite button */
    abstract val favoriteButtonLayout: LinearLayout?
    /** Favorite button */
    abstract val favoriteButton: ImageView?
    /** Favorite button count */
    abstract val favoriteButtonCount: TextView?
    /** Price */
    abstract val priceTextView: TextView?
    /** Price in local currency */
    abstract val priceLocalTextView: TextView?
    /** Status (closing time, LIVE, SOLD... ) */
    abstract val statusTextView: TextView?
    /** Status value from the sale_term */
    abstract val statusValue: TextView?
    /** Closing time countdown */
    abstract val countdownTextView: TextView
    /** textView displaying number of bids */
    abstract val bidCountTextView: TextView?
    /** contentView (for the checkFavoriteTip() tip) */
    abstract val contentView: ConstraintLayout
    /** VideoTourView (where to show "video" "tour" badges) */
    abstract val videoTourView: VideoTourView
    /** whether the countdown text should change color */
    open val tintClosingTime: Boolean = true
    /** whether the price label should have an icon on the left*/
    open val priceIcon: Boolean = true

    /**
     * Created on first use, by the location binding or the tip, and kept for this holder's
     * lifetime.
     */
    private val lokaliseContext: LokaliseResources by lazy {
        LokaliseResources(BVAApplication.context)
    }

    // Lot
    var lot: Lot? = null

    // Favorite Button
    var favorite = false

    // Tip to Favorite (bubble)
    private var tipLayout: ConstraintLayout? = null

    init {
        // wrapWidth true gives a cell that wraps its width and fills the parent's height; false
        // gives full width and wrapped height.
        binding.root.layoutParams = if(wrapWidth){ ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT) }
                                    else { ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) }
    }

    open fun clearLot() {
        // Only the reference is cleared and views keep their old content; onCellClick and
        // setupTime become no-ops until the next bind.
        lot = null
    }

    /******************* CLICK ACTION *******************/

    open fun onCellClick() {
        // Nothing happens when no lot is bound or no click callback was given.
        lot?.let {
            onClick?.invoke(it)
        }
    }

        //********************* BINDING ***********************//

    /**
     * Update holder with new Lot
     */
    fun bindWithLot(newLot: Lot?, favorite: Boolean, tempFavoriteMutation: Boolean? = null) {
        // The lot is stored before the null check, so a null lot leaves the cell as an invisible
        // placeholder and clears the field the root click listener reads.
        lot = newLot
        showAsPlaceholder(newLot == null)
        newLot?: return

        binding.root.setOnClickListener {
            onCellClick()
        }

        // Favorite (only if auction has not ended)
        favoriteButtonLayout?.visibility = if(newLot.status != BiddingStatus.CLOSED) View.VISIBLE else View.GONE
        favoriteButtonLayout?.setOnClickListener {
            // Clicks are ignored while the holder has no adapter position, for example during a
            // removal animation. The callback receives the requested new state, the negation of
            // the holder's current `favorite` field that setupFavorite keeps updated.
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            onFavoriteClick(newLot, !this.favorite)
        }

        // Sale status
        val saleTerm = newLot.saleTerm
        // Visibility here overrides the VISIBLE set by showAsPlaceholder.
        if(saleTerm != null)
        {
            statusValue?.let {
                it.setupWithSaleTerm(saleTerm)
            }
            statusValue?.visibility = View.VISIBLE
        }
        else{
            statusValue?.visibility = View.GONE
        }

        // Lot number
        lotNumberTextView?.text = newLot.displayId
        // The predicate strips every leading and trailing character whose code is at or below a
        // space, control characters included.
        titleTextView.text = newLot.title.trim { it <= ' ' } // Title
        imageView.loadImage(newLot.imageUrl, isListMode()) // Image
        // Digits are formatted with the device's default locale.
        bidCountTextView?.text = java.lang.String.format(Locale.getDefault(), "%d", newLot.bidCount) // Bids count

        // Price
        priceTextView?.let {
            it.text = PriceHelper.getFormattedIntegerCurrency(price = newLot.latestBidAmount, currency = newLot.currencyCode)
            // Example: 11 bids is above HOT_BIDS_THRESHOLD (10), so the hot icon shows; exactly 10
            // shows the plain price icon.
            if(priceIcon) {
                // Holders are recycled, so both branches set the drawable explicitly instead of
                // leaving a previous lot's icon.
                it.setCompoundDrawablesWithIntrinsicBounds(
                    if (newLot.bidCount > HOT_BIDS_THRESHOLD) R.drawable.ic_hot else R.drawable.ic_price_dark,
                    0,
                    0,
                    0
                )
            }
            else it.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
        }

        // Price local currency
        priceLocalTextView?.let {
            it.setUpLocalCurrency(
                multiCurrencyRepository,
                newLot.currencyCode,
                newLot.latestBidAmount
            )
        }

        // Location
        locationTextView?.let {
            // The single location is wrapped in a list for setLocation.
            it.setLocation(lokaliseContext, listOf(newLot.location)) // Location
        }

        // VideoTour
        videoTourView.setFeaturesEnabled(
            newLot.galleryVideosUrls.isNotEmpty(),
            newLot.galleryTourUrl != null
        )

        // Favorite
        setupFavorite(favorite = favorite, (newLot.followersCount ?: 0) + (tempFavoriteMutation?.let { if(it) 1 else -1 } ?: 0))

        // Time
        setupTime()

        // Favorite Button Tip
        checkFavoriteTip()
    }

    /**
     * Called from bindWithLot with followersCount (null counts as 0) plus 1 or minus 1 for a
     * pending tempFavoriteMutation. Example: 5 followers and a pending favorite give 6; no
     * followers and a pending unfavorite give -1, which hides the count because it is not above
     * zero.
     */
    fun setupFavorite(favorite: Boolean, count: Int = 0){
        this.favorite = favorite

        // Follower count
        favoriteButtonCount?.visibility = if(count > 0) View.VISIBLE else View.GONE
        // The text is updated even when the count view is hidden.
        favoriteButtonCount?.text = java.lang.String.format(Locale.getDefault(), "%d", count)

        // Favorite button image
        favoriteButton?.setImageResource(if (favorite) R.drawable.ic_button_favourited else R.drawable.ic_button_favourite)
        // The tint is the same brand color for both icon states.
        favoriteButton?.imageTintList = ColorStateList.valueOf(
            binding.root.context.getColor(R.color.color_icon_brand_secondary_default)
        )
    }

    /** Closing time text on the countdown Text View **/
    fun setupTime() {
        // Local copy so the mutable property can be smart-cast after the null check.
        val lot = lot
        lot?: return

        // The formatter supplies the text together with a color and a background resource for it.
        val time = lotCellTimeFormatter.format(lot)
        countdownTextView.text = time.text

        // Time Color (may depend on the cell used)
        if(tintClosingTime) {
            // Text and compound drawable get the same color so the icon matches the text.
            countdownTextView.setTextColor(
                ContextCompat.getColor(countdownTextView.context, time.colorResource)
            )
            TextViewCompat.setCompoundDrawableTintList(
                countdownTextView,
                ContextCompat.getColorStateList(countdownTextView.context, time.colorResource)
            )
        }

        // Time background (not in the List Layout)
        if(showClosingTimeBackground)
        {
            // The padding is applied together with the background so the text does not touch the
            // tinted edge: 10dp horizontally, 6dp vertically.
            countdownTextView.tintBackground(time.backgroundResource)
            countdownTextView.setPaddingRelative(10.dpToPx(), 
                                                 6.dpToPx(), 
                                                 10.dpToPx(), 
                                                 6.dpToPx())
        }
    }

    /**
     * INVISIBLE rather than GONE keeps each view's space, so a placeholder cell keeps its size.
     */
    private fun showAsPlaceholder(placeholder: Boolean){
        val visibility = if(placeholder) View.INVISIBLE else View.VISIBLE
        titleTextView.visibility = visibility
        imageView.visibility = visibility
        favoriteButtonLayout?.visibility = visibility
        priceTextView?.visibility = visibility
        priceLocalTextView?.visibility = visibility
        countdownTextView.visibility = visibility
        bidCountTextView?.visibility = visibility
        lotNumberTextView?.visibility = visibility
        statusValue?.visibility = visibility
        locationTextView?.visibility = visibility
        favoriteButtonCount?.visibility = visibility
        videoTourView.visibility = visibility
    }

    /** Check if we are using the cell view in ListLayout Mode */
    private fun isListMode(): Boolean{
        // Only list layouts provide this view, so its presence alone decides the mode.
        return listModeDetector != null
    }

    /** Whether to show the "timer background" in the cell */
    open val showClosingTimeBackground: Boolean
        get() = !isListMode()

    /** locationTextView */
    abstract val locationTextView: TextView?

    /***************** TIPS ******************/

        /**
         * Show Tip to Favorite Button (Bubble callout) for the first cell when due, otherwise remove it
         */
        private fun checkFavoriteTip() {
            
            // Check Tips
            if(bindingAdapterPosition == 0 && tipsManager != null){
                // At position 0 with a TipsManager, the method returns without hiding, so a bubble
                // already shown there stays.
                if(tipsManager.shouldShow(TipsManager.Tip.PLACE_FAVORITE)) {
                    showFavoriteTip()
                }
                return
            }

            // Any other position, or no TipsManager, removes a bubble this recycled holder may
            // have shown at position 0, without animation.
            hideFavoriteTip(false)
        }

        private fun showFavoriteTip() {
            favoriteButtonLayout?.let {

                // contentView is passed as parent but not attached, so the inflated params are
                // ConstraintLayout.LayoutParams, which the cast below relies on.
                val layout = LayoutInflater.from(it.context).inflate(R.layout.layout_bubble_tip,
                                                                            contentView,
                                                                            false) as ConstraintLayout

                layout.findViewById<TextView>(R.id.text_view)?.text = lokaliseContext.getString(R.string.tip_favorite)

                val constraintSet = ConstraintSet()
                // ConstraintSet addresses views by id, so the bubble needs a unique one before it
                // is constrained.
                layout.id = View.generateViewId()

                // Starts fully transparent; the animation below fades it in.
                layout.alpha = 0f
                val layoutParams = layout.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.width = 160.dpToPx()
                layout.layoutParams = layoutParams

                contentView.addView(layout)
                // Cloning after addView makes the set include the new bubble alongside the
                // existing constraints.
                constraintSet.clone(contentView)

                val marginTop = it.resources.getDimension(R.dimen.favorite_cell_tip_margin_top).toInt()
                val marginEnd = it.resources.getDimension(R.dimen.favorite_cell_tip_margin_end).toInt()

                // The bubble's top sits below the favorite button's bottom and its end aligns with
                // the button's end, offset by the dimension margins.
                constraintSet.connect(layout.id, ConstraintSet.TOP, it.id, ConstraintSet.BOTTOM, marginTop)
                constraintSet.connect(layout.id, ConstraintSet.END, it.id, ConstraintSet.END, marginEnd)
                constraintSet.applyTo(contentView)

                // Delay and duration both use 600 ms, so the bubble starts fading in 600 ms after
                // showing and is fully visible at 1200 ms.
                val animator = layout.animate().alpha(1f)
                animator.startDelay = TOOL_TIP_ANIMATION_DELAY
                animator.duration = TOOL_TIP_ANIMATION_DELAY

                layout.setOnClickListener { hideFavoriteTip(true) }

                this.tipLayout = layout
                // The tip is marked done as soon as it is added, not when the user dismisses it.
                tipsManager?.markDone(TipsManager.Tip.PLACE_FAVORITE)
            }
        }

        /**
         * The animated path removes the view in the end action, after the fade-out;
         * setStartDelay(0) drops the 600 ms delay left on the view's animator from showing.
         */
        private fun hideFavoriteTip(animated: Boolean) {
            tipLayout?.let {
                if (animated) {
                    it.animate()
                        .alpha(0f)
                        .withEndAction {
                            // tipLayout is read when the animation ends, not when it was started.
                            contentView.removeView(tipLayout)
                            tipLayout = null
                        }
                        .setStartDelay(0)
                } else {
                    contentView.removeView(tipLayout)
                    tipLayout = null
                }
            }
        }

    companion object {
        /**
         * Compared with a strict greater-than, so exactly 10 bids does not count as hot.
         */
        const val HOT_BIDS_THRESHOLD = 10

        /**
         * Used both as start delay and as duration of the tip fade-in, in milliseconds.
         */
        const val TOOL_TIP_ANIMATION_DELAY: Long = 600
    }
}
