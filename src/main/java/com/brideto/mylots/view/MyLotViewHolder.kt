/*
 * Binds one row of the user's lot dashboard on top of the shared LotViewHolder, which it feeds
 * with this row's views through the overridden properties. bindWithDashboardLot stores the
 * DashboardLot, lets the base class bind the inner Lot, then fills either the collection-days list
 * or the home-delivery text, and finally the status block. bindWithStatus turns the MyLotStatus
 * and the bid status into a label, icon, colour and a set of visibility flags, then refreshes
 * price, allocation, countdown, favourite and bid buttons. The stored dashboardLot is shared
 * state, read later by the click callbacks and by setupInstantBid, and reset by clearLot.
 */
package com.brideto.mylots.view

import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.brideto.R
import com.brideto.auction.AuctionDaysAdapter
import com.brideto.auction.view.LotCellTimeFormatter
import com.brideto.auction.view.LotViewHolder
import com.brideto.auctions.model.Location
import com.brideto.auctions.model.LocationDay
import com.brideto.databinding.ItemMyLotBinding
import com.brideto.enums.LotStatus
import com.brideto.helpers.AuctionAndLotHelper
import com.brideto.helpers.LocaleProviderImpl
import com.brideto.helpers.PriceHelper
import com.brideto.lotdetail.model.BidStatus
import com.brideto.lotdetail.model.Lot
import com.brideto.lotdetail.model.LotDeliveryType
import com.brideto.managers.RemoteConfigManagerImpl
import com.brideto.managers.TipsManager
import com.brideto.multicurrency.repository.MultiCurrencyRepository
import com.brideto.multicurrency.utils.setUpLocalCurrency
import com.brideto.mydetails.model.Money
import com.brideto.mylots.model.DashboardLot
import com.brideto.mylots.model.MyLotStatus
import com.brideto.ui.SpacingDividerVerticalDecoration
import com.brideto.ui.VideoTourView
import java.util.Locale

/**
 * Passes null as the base class's first argument and forwards the favourite callback, formatter,
 * tips manager, currency repository and width mode; the other callbacks are kept here and receive
 * the current dashboardLot when invoked.
 */
class MyLotViewHolder(
    onFavoriteClick: (Lot?, Boolean) -> Unit,
    private val onClick: (DashboardLot?) -> Unit,
    private val onPlaceBidClick: (DashboardLot?) -> Unit,
    private val onDateClick: (DashboardLot?, LocationDay) -> Unit,
    private val onLocationClick: (Location) -> Unit,
    private val binding: ItemMyLotBinding,
    lotCellTimeFormatter: LotCellTimeFormatter,
    tipsManager: TipsManager? = null,
    private val showCollectionCalendar: Boolean,
    wrapWidth: Boolean,
    minTitleLines: Int,
    private val multiCurrencyRepository: MultiCurrencyRepository
) : LotViewHolder(
    null,
    onFavoriteClick,
    binding,
    lotCellTimeFormatter,
    tipsManager,
    multiCurrencyRepository,
    wrapWidth
) {

    /**
     * Last DashboardLot given to bindWithDashboardLot, or null after clearLot; onCellClick, the
     * collection-day callback, setupInstantBid and the bid buttons all report or reuse this value.
     */
    private var dashboardLot: DashboardLot? = null

    /**
     * Built on first use in setUpCollectionDays, so the remote flag is read once per holder; the
     * date callback reads the dashboardLot field at click time, so after rebinding it reports the
     * lot now shown, not the one present when the adapter was created.
     */
    private val collectionDaysAdapter: AuctionDaysAdapter by lazy {
        val hideCollectionAppointmentEmail =
            RemoteConfigManagerImpl.getBoolean("ff_hide_collection_appointment_email")
        AuctionDaysAdapter(hideCollectionAppointmentEmail, false, { _, day ->
            onDateClick(dashboardLot, day)
        }, onLocationClick, R.color.color_text_success_default)
    }

    init {
        // Applied once here rather than per bind, so every lot in this holder reserves the same
        // minimum title height.
        binding.titleTextView.minLines = minTitleLines
        binding.collectionDaysRecyclerView.addItemDecoration(
            SpacingDividerVerticalDecoration(binding.root.context)
        )
    }

    /**
     * These overrides hand the base class this layout's views; favoriteButtonCount is null, so
     * there is no favourite count view here.
     */
    override val contentView: ConstraintLayout
        get() = binding.parentLayout
    override val titleTextView: TextView
        get() = binding.titleTextView
    override val imageView: ImageView
        get() = binding.imageView
    override val favoriteButton: ImageView
        get() = binding.favoriteButton
    override val favoriteButtonLayout: LinearLayout
        get() = binding.favoriteButtonLayout
    override val favoriteButtonCount: TextView?
        get() = null
    override val bidCountTextView: TextView
        get() = binding.bidCountTextView
    override val statusTextView: TextView
        get() = binding.statusTextView
    override val priceTextView: TextView
        get() = binding.priceTextView
    override val priceLocalTextView: TextView
        get() = binding.priceLocalTextView
    override val countdownTextView: TextView
        get() = binding.countdownTextView
    override val locationTextView: TextView
        get() = binding.locationTextView
    override val listModeDetector: FrameLayout
        get() = binding.listModeDetector
    override val showClosingTimeBackground: Boolean
        get() = true
    override val lotNumberTextView: TextView
        get() = binding.lotId
    override val statusValue: TextView
        get() = binding.statusValue
    override val videoTourView: VideoTourView
        get() = binding.threeDTour

    /**
     * The field is set before anything else because bindWithStatus and setupBidButton read
     * dashboardLot rather than their argument.
     */
    fun bindWithDashboardLot(dashboardLot: DashboardLot?, favorite: Boolean, instantBidding: Boolean) {
        this.dashboardLot = dashboardLot
        bindWithLot(dashboardLot?.lot, favorite)
        // Set from the flag first, but setUpCollectionDays may hide the list again for home
        // delivery or a null lot.
        binding.collectionDaysRecyclerView.isVisible = showCollectionCalendar
        if (showCollectionCalendar) {
            setUpCollectionDays(dashboardLot)
        }
        // With a null lotStatus the status, price and button views are not touched by this bind.
        dashboardLot?.lotStatus?.let {
            bindWithStatus(it, instantBidding)
        }
    }

    /**
     * Re-runs the status binding with a new instant-bid setting for the lot already bound; does
     * nothing when no lot or status is stored.
     */
    fun setupInstantBid(enabled: Boolean) {
        dashboardLot?.lotStatus?.let {
            bindWithStatus(it, enabled)
        }
    }

    override fun clearLot() {
        super.clearLot()
        this.dashboardLot = null
    }

    override fun onCellClick() {
        onClick(dashboardLot)
    }

    /**
     * Starts from defaults (brand colour, status shown, allocation shown, countdown and favourite
     * hidden) and lets each branch override them. For example, status OUTBID with bidStatus
     * HIGHEST yields the highest-bidder label in green with the countdown and without the
     * allocation line.
     */
    private fun bindWithStatus(status: MyLotStatus, instantBidding: Boolean) {
        // Uses the base class's lot, not dashboardLot.lot, and stops before touching any view if
        // it is null.
        val lot = lot ?: return
        var statusColorRes = R.color.color_text_brand_primary_obvious_default
        @StringRes var statusText: Int?
        var statusIcon: Int?
        var showStatus = true
        var showAllocation = true
        var showCountdown = false
        var showFavoriteLayout = false
        when (status) {
            MyLotStatus.WON -> {
                statusText = R.string.my_lots_won
                statusIcon = R.drawable.ic_won
                statusColorRes = R.color.color_text_success_default
                showAllocation = false
            }
            MyLotStatus.UNDER_ALLOCATION -> {
                statusText = R.string.my_lots_awaiting_allocation
                statusIcon = R.drawable.ic_clock_blue
            }
            MyLotStatus.LOST -> {
                statusText = R.string.my_lots_lost
                statusIcon = R.drawable.ic_archive
                statusColorRes = R.color.color_text_neutral_default
            }
            // Leaves the status text invisible and returns before price, allocation, countdown and
            // buttons are updated.
            MyLotStatus.NO_RELATIONS -> {
                statusTextView.visibility = View.INVISIBLE
                return
            }
            // Within these three statuses the label follows bidStatus, not the status itself: a
            // FAVORITE lot whose bidStatus is OUTBID shows the outbid label.
            MyLotStatus.FAVORITE, MyLotStatus.OUTBID, MyLotStatus.BID -> {
                if (dashboardLot?.bidStatus == BidStatus.HIGHEST) {
                    statusText = R.string.my_lots_highest_bidder
                    statusIcon = R.drawable.ic_highest_bid
                    statusColorRes = R.color.color_text_success_default
                    showCountdown = true
                    showAllocation = false
                } else if (dashboardLot?.bidStatus == BidStatus.OUTBID) {
                    statusText = R.string.my_lots_outbid
                    statusIcon = R.drawable.ic_overbid
                    statusColorRes = R.color.color_text_warning_default
                    showCountdown = true
                    showAllocation = false
                } else if (AuctionAndLotHelper.getTimeState(lot) != LotStatus.TO_OPEN) {
                    statusText = R.string.my_lots_place_bid
                    statusIcon = R.drawable.ic_price_blue
                    showCountdown = true
                    showFavoriteLayout = true
                    showAllocation = false
                } else {
                    // Lot has not opened yet: no status label
                    statusText = null
                    statusIcon = null
                    showStatus = false
                    showCountdown = true
                    showFavoriteLayout = true
                    showAllocation = false
                }
            }
        }
        // Text, colour and icon are only written when shown; INVISIBLE, not GONE, keeps the status
        // row's space in the layout.
        statusTextView.let {
            if (showStatus) {
                statusText?.let { stringRes -> it.setText(stringRes) }
                it.setTextColor(ContextCompat.getColor(it.context, statusColorRes))
                // A null icon becomes 0, which removes any icon left from a previous bind.
                it.setCompoundDrawablesWithIntrinsicBounds(statusIcon ?: 0, 0, 0, 0)
            }
            it.visibility = if (showStatus) View.VISIBLE else View.INVISIBLE
        }
        setupAllocation(showAllocation)
        // Both prices come from latestBidAmount in the lot's currency; the second line shows the
        // local-currency conversion.
        priceTextView.text = PriceHelper.getFormattedIntegerCurrency(lot.latestBidAmount, lot.currencyCode)
        priceLocalTextView.setUpLocalCurrency(multiCurrencyRepository, lot.currencyCode, lot.latestBidAmount)
        countdownTextView.isVisible = showCountdown
        favoriteButtonLayout.isVisible = showFavoriteLayout
        setupBidButton(status, dashboardLot, instantBidding)
        setupFavorite(favorite)
    }

    /**
     * Shows the formatted maximum auto-bid only when one exists and show is true; a null amount
     * always hides the view.
     */
    private fun bindWithMaxAutoBid(maxAutoBid: Money?, show: Boolean) {
        if (maxAutoBid != null) {
            binding.maxAutoBidTextView.text = PriceHelper
                .getFormattedIntegerMoney(maxAutoBid)
            binding.maxAutoBidTextView.isVisible = show
        } else {
            binding.maxAutoBidTextView.isVisible = false
        }
    }

    /**
     * Home delivery shows a sentence listing the delivery countries; any other delivery type shows
     * the lot's single location in the collection-days list.
     */
    private fun setUpCollectionDays(dashboardLot: DashboardLot?) {
        dashboardLot?.let {
            when (dashboardLot.deliveryType) {
                LotDeliveryType.HOME_DELIVERY -> {
                    // Each code becomes a country name in the app's resources locale, joined with
                    // the default ", " separator, so a list of two codes yields two names
                    // separated by a comma.
                    val countryList = dashboardLot.deliveryCountries.joinToString { country ->
                        Locale("", country).getDisplayCountry(LocaleProviderImpl.getResourcesLocale())
                    }
                    val builder = SpannableStringBuilder()
                        .append(binding.root.context.getString(R.string.home_delivery_to))
                        .append(" ")
                    val start = builder.length
                    builder.append(countryList)
                    // Only the country names, from start to the end of the builder, are bold; the
                    // leading label and space stay regular.
                    builder.setSpan(StyleSpan(Typeface.BOLD), start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    binding.homeDeliveryText.text = builder
                    binding.homeDeliveryText.isVisible = true
                    binding.collectionDaysRecyclerView.isVisible = false
                }
                else -> {
                    with(binding.collectionDaysRecyclerView) {
                        adapter = collectionDaysAdapter
                        isVisible = true
                        // The adapter gets a one-element list holding just this lot's location.
                        collectionDaysAdapter.auctionLocations = listOf(dashboardLot.lotLocation)
                    }
                    binding.homeDeliveryText.isVisible = false
                }
            }
        } ?: run {
            binding.collectionDaysRecyclerView.isVisible = false
            binding.homeDeliveryText.isVisible = false
        }
    }

    /**
     * Text, colour, icon, tint and background are reset on every call and only visibility varies;
     * among the statuses that reach this call, it is visible for UNDER_ALLOCATION and LOST and
     * hidden for the rest.
     */
    private fun setupAllocation(isVisible: Boolean) {
        binding.allocationTextView.setText(R.string.lot_detail_closed)
        binding.allocationTextView.setTextColor(
            ContextCompat.getColor(
                binding.allocationTextView.context,
                R.color.color_text_neutral_default
            )
        )
        binding.allocationTextView.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_price_blue,
            0,
            0,
            0
        )
        TextViewCompat.setCompoundDrawableTintList(binding.allocationTextView,
            ContextCompat.getColorStateList(binding.allocationTextView.context, R.color.color_icon_neutral_default))
        binding.allocationTextView.setBackgroundResource(R.drawable.shape_gray_square_rounded_corners)
        binding.allocationTextView.isVisible = isVisible
    }

    /**
     * Bidding is offered only for a non-null lot that is not bidding-restricted or B2B-restricted,
     * whose time state is OPEN, and whose status is FAVORITE, OUTBID or BID.
     */
    private fun setupBidButton(bidStatus: MyLotStatus, dashboardLot: DashboardLot?, instantBidding: Boolean) {
        val showPlaceBidButton = dashboardLot != null && !dashboardLot.isBiddingRestricted && !dashboardLot.lot.b2bRestricted && AuctionAndLotHelper.getTimeState(dashboardLot.lot) == LotStatus.OPEN &&
            bidStatus in arrayOf(MyLotStatus.FAVORITE, MyLotStatus.OUTBID, MyLotStatus.BID)
        // Independent of whether bidding is offered: a HIGHEST bid status switches both buttons to
        // the success colour and the raise-bid wording.
        val showRaiseBidButton = dashboardLot?.bidStatus == BidStatus.HIGHEST
        val colorRes = if (showRaiseBidButton) {
            R.color.selector_success_button
        } else {
            R.color.selector_secondary_button
        }
        // The plain button and the instant-bid layout share the same condition with opposite
        // instantBidding values, so at most one of them is visible.
        binding.bidButton.isVisible = showPlaceBidButton && !instantBidding
        ViewCompat.setBackgroundTintList(binding.bidButton, ContextCompat.getColorStateList(binding.bidButton.context, colorRes))
        binding.bidButton.setOnClickListener { onPlaceBidClick(dashboardLot) }
        binding.bidButton.setText(if (showRaiseBidButton) R.string.lot_detail_bid_button_raise else R.string.my_lots_place_bid)
        binding.instantBidButton.let { button ->
            var text = if (showRaiseBidButton) {
                button.resources.getString(R.string.raise_instant_bid)
            }
            else {
                button.resources.getString(R.string.place_instant_bid)
            }
            // When a lot is present the label is followed by a space and the lot's nextBidAmount
            // formatted in its currency; otherwise the bare label is kept.
            text = dashboardLot?.lot?.let {
                "$text ${PriceHelper.getFormattedIntegerCurrency(it.nextBidAmount, it.currencyCode)}"
            } ?: text
            button.text = text
            ViewCompat.setBackgroundTintList(button, ContextCompat.getColorStateList(button.context, colorRes))
            // Re-enabled on every bind, because a reused holder's button may still be disabled
            // from a click on the previous lot.
            button.isEnabled = true
            button.setOnClickListener {
                onPlaceBidClick(dashboardLot)
                // Briefly disabled to avoid placing the same bid twice
                button.isEnabled = false
                // Posts the re-enable to the main looper 4000 ms after the click; nothing in this
                // method cancels that pending callback.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    button.isEnabled = true
                }, 4000L)
            }
        }
        binding.instantBidLayout.isVisible = showPlaceBidButton && instantBidding
    }
}
