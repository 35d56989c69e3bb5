/*
 * Extension functions on the lot-detail binding switch groups of views between visible, invisible
 * and gone according to lot status, sign-in, screening, profile and deposit data. The status
 * functions (to-open, open, checking, closed) all touch the status banner, and several also set
 * the bid button and price texts, so the final screen depends on which of them run and in what
 * order. setupSignedInState can also hide the bid button and price afterwards. The open, checking
 * and closed functions colour the banner through tintBackground, and setupSaleTerm hands a fresh
 * view model to the sale-term view.
 */
package com.brideto.lotdetail.view

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager

import com.brideto.R
import com.brideto.buyerscreening.model.ScreeningResult
import com.brideto.databinding.ActivityLotDetailBinding
import com.brideto.enums.LotStatus
import com.brideto.lotdetail.SemiModalInfoDialogFragment
import com.brideto.lotdetail.model.BidStatus
import com.brideto.lotdetail.model.DepositInfo
import com.brideto.lotdetail.model.Lot
import com.brideto.lotdetail.model.LotReserve
import com.brideto.model.Currency
import com.brideto.multicurrency.repository.MultiCurrencyRepositoryImpl
import com.brideto.type.Platform

import java.math.BigDecimal

/**
 * Shows the views for a lot that has not opened yet.
 */
fun ActivityLotDetailBinding.applyToOpenStatus() {
    // First hide views we won't show for this status
    buttonSaveForLater.isVisible = true
    // Invisible views keep their layout space, so the price and bid rows hold their height while
    // hidden; applyOpenStatus uses isGone instead, which removes them from layout.
    textViewStatus.isInvisible = true
    textViewLotPriceToBidInteger.isInvisible = true
    nextBidLocalAmount.isInvisible = true
    buttonBid.isInvisible = true
    textViewDepositInfo.isVisible = false
    layoutLotStatus.isVisible = false
    biddingRestrictedLayout.isVisible = false
}

/**
 * Shows the bid area and the status banner for an open lot.
 * Bidding is hidden when the buyer screening restricts it.
 */
fun ActivityLotDetailBinding.applyOpenStatus(
    platform: Platform?,
    screeningResult: ScreeningResult?,
    bidded: Boolean,
    highestBidder: Boolean,
    zeroBids: Boolean
) {
    // A null screening result counts as unrestricted; otherwise the result decides for the given
    // platform, which may itself be null.
    val isScreeningRestricted = screeningResult?.run { isBiddingRestricted(platform) } ?: false
    buttonSaveForLater.isGone = true
    textViewStatus.isGone = true
    textViewLotPriceToBidInteger.isGone = isScreeningRestricted
    nextBidLocalAmount.isVisible = true

    biddingRestrictedLayout.isVisible = isScreeningRestricted
    // The text is set on every call, even while the restricted layout is hidden; only REJECTED
    // gets the rejected wording, and every other value, null included, gets pending.
    biddingRestrictedText.setText(
        when (screeningResult) {
            ScreeningResult.REJECTED -> R.string.lot_detail_screening_verification_rejected
            else -> R.string.lot_detail_screening_verification_pending
        }
    )
    buttonBid.isGone = isScreeningRestricted

    // Branch order matters: a user who has bid always sees winning or lost, even under a screening
    // restriction, while the first-bid banner needs zero bids and no restriction.
    when {
        bidded -> {
            textViewLotStatus.setText(
                if (highestBidder) R.string.lot_detail_status_winning else R.string.lot_detail_current_bid_lost
            )
            // Clears the first-bid icon that an earlier call may have left on the banner.
            textViewLotStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            textViewLotStatus.setTextColor(
                ContextCompat.getColor(
                    root.context,
                    if (highestBidder) R.color.color_text_success_default else R.color.color_text_warning_default
                )
            )
            layoutLotStatus.tintBackground(
                if (highestBidder) {
                    R.color.color_background_success_subtle_default
                } else {
                    R.color.color_background_warning_subtle_default
                }
            )
            layoutLotStatus.isVisible = true
        }
        zeroBids && !isScreeningRestricted -> {
            val ssb = SpannableStringBuilder()
                .append(textViewLotStatus.resources.getString(R.string.first_bid_great_deal))
                .append(" ")
            // The start is read before the second append runs, so only the second string is bold:
            // a 10-character first string plus the space gives start 11, and a 14-character second
            // string gives end 25.
            ssb.setSpan(
                StyleSpan(Typeface.BOLD),
                ssb.length,
                ssb.append(textViewLotStatus.resources.getString(R.string.first_bid_be_the_first)).length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            textViewLotStatus.text = ssb
            textViewLotStatus.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_first_bid, 0, 0, 0
            )
            textViewLotStatus.setTextColor(ContextCompat.getColor(root.context, R.color.white))
            layoutLotStatus.tintBackground(R.color.color_background_success_default)
            layoutLotStatus.isVisible = true
        }
        else -> {
            layoutLotStatus.isVisible = false
        }
    }
}

/**
 * Shows the checking status banner, only when the user has bid on the lot.
 */
fun ActivityLotDetailBinding.applyCheckingStatus(bidded: Boolean) {
    // The banner is styled even when hidden, so it is already correct if a later call shows it.
    layoutLotStatus.isVisible = bidded
    layoutLotStatus.tintBackground(R.color.color_background_neutral_subtle_default)
    textViewLotStatus.setTextColor(
        ContextCompat.getColor(root.context, R.color.color_text_neutral_subtle_default)
    )
    textViewLotStatus.setCompoundDrawablesWithIntrinsicBounds(
        0, 0, 0, 0
    )
    textViewLotStatus.setText(R.string.auction_cell_auction_checking)
    biddingRestrictedLayout.isVisible = false
}

/**
 * Shows the final status of a closed lot.
 *
 * There are several states to consider on close, we resolve that using all possible data.
 */
fun ActivityLotDetailBinding.applyClosedStatus(
    bidded: Boolean,
    highestBidder: Boolean,
    assignedExplicitly: Boolean,
    lotReserve: LotReserve
) {
    buttonSaveForLater.isGone = true
    buttonBid.isInvisible = true
    textViewStatus.isVisible = true
    textViewDepositInfo.isVisible = false
    layoutLotStatus.isVisible = false

    // Default values for awaiting allocation status
    var text = R.string.lot_detail_awaiting_allocation_by_seller
    var background = R.color.color_background_brand_primary_subtle_default
    var color = R.color.color_text_brand_primary_obvious_default

    // The first matching branch wins: a highest bidder with explicit assignment keeps the
    // awaiting-allocation defaults whatever the reserve is, and a user with no bid on a lot
    // without a reserve gets no banner.
    when {
        highestBidder && assignedExplicitly -> {
            // Winner by direct purchase/allocation: Awaiting allocation by seller
            layoutLotStatus.isVisible = true
        }
        // A reserve outcome outranks the plain bid result: a bidder who is not highest on a
        // reserve lot sees the minimum wording, not lost.
        lotReserve != LotReserve.NONE -> {
            // The lot is for a reserve
            layoutLotStatus.isVisible = true
            // Any reserve value other than MET is treated as not met.
            when (lotReserve) {
                LotReserve.MET -> {
                    if (highestBidder) {
                        // Winner : Purchased at reserve
                        text = R.string.lot_detail_status_closed_won
                        background = R.color.color_background_success_subtle_default
                        color = R.color.color_text_success_default
                    } else {
                        // Not the highest bidder
                        text = R.string.lot_detail_status_closed_minimum
                        background = R.color.color_background_neutral_default
                        color = R.color.color_text_neutral_default
                    }
                }
                else -> {
                    // Reserve not met
                    text = R.string.lot_detail_status_closed_minimum
                    background = R.color.color_background_neutral_default
                    color = R.color.color_text_neutral_default
                }
            }
        }
        highestBidder -> {
            // Winner by bid: Purchased at bid
            layoutLotStatus.isVisible = true
            text = R.string.lot_detail_status_closed_won
            background = R.color.color_background_success_subtle_default
            color = R.color.color_text_success_default
        }
        bidded -> {
            // Existing bidder, loser by bid: Lost
            layoutLotStatus.isVisible = true
            text = R.string.lot_detail_status_closed_lost
            background = R.color.color_background_neutral_default
            color = R.color.color_text_neutral_default
        }
        else -> {
            // No bid by the user: the status banner stays hidden
        }
    }

    // Styling runs after every branch, including the hidden one, so the text, colour and tint
    // always match the defaults or the branch's overrides.
    layoutLotStatus.tintBackground(background)
    textViewLotStatus.apply {
        setText(text)
        setTextColor(ContextCompat.getColor(root.context, color))
        setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    textViewLotPriceToBidInteger.isInvisible = true
    nextBidLocalAmount.isInvisible = true

    // No breakdowns for closed status
    costBreakdown.layoutBidBreakdown.isGone = true
    textViewShowBreakdown.isGone = true
    textViewExtraCosts.isGone = true
    totalCostLocalAmount.isGone = true

    // Bidding restrictions are N/A in this status
    biddingRestrictedLayout.isGone = true
}

fun ActivityLotDetailBinding.setupBidButton(
    hasBidStatus: Boolean,
    bidded: Boolean,
    highestBidder: Boolean,
    hasCompletedProfile: Boolean,
) {
    // An incomplete profile takes precedence: a highest bidder without a completed profile still
    // gets the secondary colour.
    val bgColor = when {
        !hasCompletedProfile -> R.color.selector_secondary_button
        highestBidder -> R.color.selector_success_button
        else -> R.color.selector_primary_button
    }
    if (hasBidStatus) {
        val buttonStringRes =
            if (bidded) R.string.lot_detail_bid_button_raise else R.string.lot_detail_bid_button_check
        this.buttonBid.setText(buttonStringRes)
    } else {
        // Without a bid status the button shows no text, but it still gets its tint, enabled state
        // and icon below.
        this.buttonBid.text = ""
    }
    ViewCompat.setBackgroundTintList(
        this.buttonBid,
        ContextCompat.getColorStateList(
            root.context,
            bgColor
        )
    )

    // An incomplete profile disables the button, adds the lock icon and shows the verification
    // banner; a completed profile passes 0 for the icon and hides the banner.
    buttonBid.isEnabled = hasCompletedProfile
    buttonBid.setIconResource(if (hasCompletedProfile) 0 else R.drawable.ic_lock)

    profileVerificationRequiredBanner.isGone = hasCompletedProfile
}

fun ActivityLotDetailBinding.setupDeposit(
    depositInfo: DepositInfo?,
    nextBidAmount: BigDecimal?,
    currency: Currency?
) {
    // Deposit text shows only for a required deposit with a known next bid amount; anything else
    // hides it.
    if (depositInfo !is DepositInfo.Required || nextBidAmount == null) {
        textViewDepositInfo.isGone = true
        return
    }
    textViewDepositInfo.isVisible = true
    // The comparison is inclusive and uses BigDecimal ordering, so a next bid of 100.00 against a
    // threshold of 100 counts as reaching it and picks the threshold wording.
    textViewDepositInfo.text = if (nextBidAmount >= depositInfo.threshold) {
        root.resources.getString(
            R.string.lot_detail_deposit_required_threshold
        )
    } else {
        root.resources.getString(
            R.string.lot_detail_deposit_required
        )
    }
}

fun ActivityLotDetailBinding.setupSaleTerm(
    lotStatus: LotStatus,
    bidStatus: BidStatus?,
    lot: Lot,
    fragmentManager: FragmentManager,
) {
    // Each call replaces the view model, and the trailing lambda decides what happens when the
    // view asks for more information.
    saleTermView.viewModel = (
        SaleTermView.ViewModel(
            lotStatus,
            bidStatus,
            lot.bidCount,
            lot.latestBidAmount,
            lot.currencyCode,
            lot.saleTerm,
            MultiCurrencyRepositoryImpl,
            fragmentManager
        ) {
            // The lambda's argument supplies the title and description; the dialog is shown under
            // the tag "allocation".
            SemiModalInfoDialogFragment.newInstance(
                it.title,
                it.description,
            ).show(fragmentManager, "allocation")
        }
    )
}

fun ActivityLotDetailBinding.setupSignedInState(
    isSignedIn: Boolean,
    lotStatus: LotStatus,
    isB2bRestricted: Boolean
) {
    if (isSignedIn) {
        loggedOutViews.isGone = true
        // A B2B restriction removes the price and bid button from layout entirely.
        if (isB2bRestricted) {
            b2bRestrictedLayout.isVisible = true
            textViewLotPriceToBidInteger.isGone = true
            buttonBid.isGone = true
        } else {
            b2bRestrictedLayout.isVisible = false
        }
    } else {
        // Signed-out users keep the bid row's space, with the controls made invisible and the
        // logged-out views shown instead.
        b2bRestrictedLayout.isVisible = false
        loggedOutViews.isVisible = true
        buttonBid.isInvisible = true
        textViewLotPriceToBidInteger.isInvisible = true
        nextBidLocalAmount.isInvisible = true
    }

    // This check runs last, so for closed or not-yet-open lots it overrides the sign-in branches:
    // the logged-out views turn invisible and the B2B layout is hidden.
    if (lotStatus == LotStatus.CLOSED || lotStatus == LotStatus.TO_OPEN) {
        loggedOutViews.isInvisible = true
        b2bRestrictedLayout.isVisible = false
    }
}

/**
 * Wraps the current background, tints the wrapper with the colour resolved from the view's context
 * and sets it back, so the view draws the tinted copy.
 */
fun View.tintBackground(@ColorRes color: Int) {
    val bg = DrawableCompat.wrap(background)
    DrawableCompat.setTint(bg, ContextCompat.getColor(context, color))
    background = bg
}
