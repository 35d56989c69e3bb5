/*
 * Shows an auction's summary screen with its title, location and flag, delivery state, an optional
 * 3D tour card and a live status line. The activity reads an AuctionSource from the launching
 * intent's extras and gives it to a view model whose repository is built from the same source. It
 * then observes the view model's auction LiveData. Each emission rebinds the header views and
 * starts a countdown loop tied to the RESUMED state. Click handlers and the share menu item read
 * the latest auction value and do nothing while it is null, and the companion builds intents
 * carrying either a full Auction or a display id.
 */
package com.brideto.auction

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.brideto.R
import com.brideto.activities.BaseActivity
import com.brideto.analytics.events.BasicEvent
import com.brideto.analytics.events.LotDetailsTrackingSource
import com.brideto.analytics.screens.BasicScreenView
import com.brideto.app.getFormattedCityCountry
import com.brideto.auction.api.AuctionGraphImpl
import com.brideto.auction.helper.ShareIntentProviderImpl
import com.brideto.auction.repository.AuctionDetailsRepositoryImpl
import com.brideto.auctions.model.Auction
import com.brideto.auctions.view.AuctionCellTimeFormatter
import com.brideto.auctions.view.AuctionCellTimeFormatterImpl
import com.brideto.databinding.ActivityAuctionLotsBinding
import com.brideto.helpers.DateTimeHelper
import com.brideto.lotdetail.GalleryGridActivity
import com.brideto.lotdetail.adapter.setTourMedia
import com.brideto.lotdetail.model.LotMedia
import com.brideto.lotdetail.view.tintBackground
import com.brideto.ui.toPx
import com.hbb20.CCPCountry
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AuctionActivity : BaseActivity() {

    private lateinit var binding: ActivityAuctionLotsBinding

    /**
     * Parsed on first access, which is when the view model is created; requireNotNull throws
     * IllegalArgumentException if the extras yield no source.
     */
    private val source: AuctionSource by lazy {
        requireNotNull(AuctionSource.fromBundle(intent.extras))
    }
    /**
     * The same source instance goes to both the factory and the repository, so both see the same
     * auction reference.
     */
    private val viewModel by viewModels<AuctionViewModel> {
        AuctionViewModelFactory(source, AuctionDetailsRepositoryImpl(source, AuctionGraphImpl()))
    }
    private val timeFormatter: AuctionCellTimeFormatter by lazy {
        AuctionCellTimeFormatterImpl(resources, DateTimeHelper)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This observer is registered before binding is assigned, but LiveData only delivers once
        // the lifecycle reaches STARTED, which happens after onCreate returns, so handleAuction
        // finds an inflated binding.
        viewModel.auction.observe(this, ::handleAuction)

        binding = ActivityAuctionLotsBinding.inflate(layoutInflater)

        setContentView(binding.root)
        setSupportActionBar(binding.toolbarBinding.toolbar)
        showBackButton()

        binding.detailsButton.setOnClickListener {
            showAuctionDetails()
        }

        binding.tourCard.apply {
            setOnClickListener {
                show3DTour()
            }
            // The tour card stays hidden until handleAuction sees a non-null tour url.
            isGone = true
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsManager.logScreenView(BasicScreenView("Auction Page"))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_auction_detail, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_item_share) {
            shareAuction()
        }
        // Share is handled here, but the call still falls through to super, whose result is
        // returned.
        return super.onOptionsItemSelected(item)
    }

    private fun handleAuction(auction: Auction?) {
        setupTitle(auction)
        setupLocationAndLotCount(auction)
        setupTour(auction?.url3dTour)
        // repeatOnLifecycle cancels the countdown when the activity drops below RESUMED and
        // restarts it on each resume, so the one-second loop does not run in the background.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                updateCountdown()
            }
        }
    }

    private fun setupTitle(auction: Auction?) {
        if (auction != null) {
            binding.titleTextView.apply {
                text = auction.name
                visibility = View.VISIBLE
            }
        } else {
            // INVISIBLE rather than GONE keeps the title's layout space while the auction loads.
            binding.titleTextView.visibility = View.INVISIBLE
        }
    }

    private fun setupLocationAndLotCount(auction: Auction?) {
        if (auction == null) {
            binding.subtitleTextView.visibility = View.INVISIBLE
            binding.deliveryTextView.visibility = View.GONE
            return
        }
        binding.subtitleTextView.apply {
            text = auction.locations.getFormattedCityCountry(resources, true)
            // A flag is set only when there is exactly one country; with zero or several, the
            // compound drawable is left as it was.
            if (auction.countries.size == 1) {
                // Built from the country code so that its flagID can be used to look up the flag
                // drawable.
                val ccpCountry = CCPCountry(auction.countries.first(), "", "", -99)

                val countryFlag = ResourcesCompat.getDrawable(resources, ccpCountry.flagID, null)
                countryFlag?.let { drawable ->
                    val flagRatio = drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight.toFloat()
                    val iconSize = 18.toPx.toInt()
                    drawable.setBounds(0, 0, iconSize, (iconSize / flagRatio).toInt())
                }
                setCompoundDrawablesRelative(countryFlag, null, null, null)
            }
            // Subtitle and delivery text are mutually exclusive: a delivered auction hides the
            // location and shows the delivery line, and an undelivered one does the reverse.
            isGone = auction.isDelivered
        }
        binding.deliveryTextView.isGone = !auction.isDelivered
    }

    private fun setupTour(url: String?) {
        if (url != null) {
            binding.tourCard.isVisible = true
            binding.tourThumbnail.setTourMedia(LotMedia.Tour(url))
        } else {
            binding.tourCard.isGone = true
        }
    }

    private fun showAuctionDetails() {
        viewModel.auction.value?.let {
            startActivity(AuctionDetailsActivity.newIntent(this, it))
            analyticsManager.logEvent(BasicEvent("lotlist_auctiondetails"))
        }
    }

    private fun show3DTour() {
        viewModel.auction.value?.url3dTour?.let {
            startActivity(GalleryGridActivity.newInstance(this, listOf(LotMedia.Tour(it))))
            analyticsManager.logEvent(BasicEvent("lotlist_auctiontour"))
        }
    }

    // Refreshes the auction status text once per second until no auction is available
    private suspend fun updateCountdown() {
        while (true) {
            val auction = viewModel.auction.value
            // With no auction, the status is hidden and the loop ends; it runs again on the next
            // resume or the next emission.
            if (auction == null) {
                binding.statusTextView.isInvisible = true
                return
            }

            val cellTime = timeFormatter.format(auction)

            binding.statusTextView.apply {
                text = cellTime.text
                setTextColor(ContextCompat.getColor(this@AuctionActivity, cellTime.colorResource))
                setCompoundDrawablesWithIntrinsicBounds(cellTime.clockDrawableResource, 0, 0, 0)
                // The clock icon is tinted with the same color as the text, so the two stay in
                // step with each state the formatter returns.
                TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(context.getColor(cellTime.colorResource)))
                tintBackground(cellTime.backgroundColorTintResource)
                isVisible = true
            }

            // Suspends for one second between refreshes; the delay is cancelled along with the
            // lifecycle block.
            delay(1000L)
        }
    }

    private fun shareAuction() {
        viewModel.auction.value?.let { auction ->
            this.startActivity(ShareIntentProviderImpl(this).createShareIntent(auction))
        }
    }

    companion object {

        fun newIntent(
            context: Context?,
            auction: Auction,
            lotDetailsTrackingSource: LotDetailsTrackingSource? = null
        ) = Intent(context, AuctionActivity::class.java)
            .apply {
                // The two overloads differ only in this extra: a full Auction under "auction"
                // here, or a display id under "auctionDisplayId" below.
                putExtra("auction", auction)
                // The tracking source is stored by its enum name only when one is given; otherwise
                // the extra is absent.
                lotDetailsTrackingSource?.let {
                    putExtra("lotDetailsTrackingSource", it.name)
                }
            }

        fun newIntent(
            context: Context?,
            displayId: String,
            lotDetailsTrackingSource: LotDetailsTrackingSource? = null
        ) = Intent(context, AuctionActivity::class.java)
            .apply {
                putExtra("auctionDisplayId", displayId)
                lotDetailsTrackingSource?.let {
                    putExtra("lotDetailsTrackingSource", it.name)
                }
            }
    }
}
