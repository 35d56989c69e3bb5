/*
 * Shows the details of one auction and keeps its closing countdown current. The view model is
 * built from the intent extras, which the newIntent builders fill with either an Auction model or
 * an id. Its state LiveData drives handleState, which switches between the loading view and the
 * filled-in content. Its status LiveData drives handleStatus, which shows error toasts or opens
 * URIs. A coroutine tied to the RESUMED state calls updateCountdown, which reads the current
 * Loaded state each second to recolour and rewrite the closing texts.
 */
package com.brideto.auction

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.brideto.R
import com.brideto.activities.BaseActivity
import com.brideto.app.FileDownloaderImpl
import com.brideto.app.isBeforeNow
import com.brideto.app.openUri
import com.brideto.auction.api.AuctionGraphImpl
import com.brideto.auction.repository.AuctionAdditionalInfoRepositoryImpl
import com.brideto.auction.repository.AuctionDetailsRepositoryImpl
import com.brideto.auctions.model.Auction
import com.brideto.auctions.view.AuctionCellTimeFormatter
import com.brideto.auctions.view.AuctionCellTimeFormatterImpl
import com.brideto.databinding.ActivityAuctionDetailsBinding
import com.brideto.enums.AuctionStatus
import com.brideto.helpers.AuctionAndLotHelper
import com.brideto.helpers.DateTimeHelper
import com.brideto.helpers.LinkUtils
import com.brideto.lotdetail.SemiModalInfoDialogFragment
import com.brideto.lotdetail.view.tintBackground
import com.brideto.ui.BVACustomLinkMovementMethod
import com.brideto.ui.Text
import com.brideto.ui.setTextWithReadMore
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AuctionDetailsActivity : BaseActivity() {

    private lateinit var binding: ActivityAuctionDetailsBinding

    /**
     * A getter returning the DateTimeHelper object, so every use refers to the same helper.
     */
    private val dateFormatter get() = DateTimeHelper

    /**
     * Built lazily on first format call, which happens in the countdown loop after onCreate, when
     * resources are available.
     */
    private val dateThemeFormatter: AuctionCellTimeFormatter by lazy {
        AuctionCellTimeFormatterImpl(
            resources = resources,
            dateTimeHelper = DateTimeHelper
        )
    }

    /**
     * The factory lambda runs on first access of viewModel, which is the observe call in onCreate.
     * If the extras yield no source, error() throws IllegalStateException and the activity
     * crashes. The two repositories each get their own AuctionGraphImpl instance.
     */
    private val viewModel: AuctionDetailsViewModel by viewModels {
        val source = AuctionSource.fromBundle(intent.extras)
            ?: error("Cannot create activity without either an Auction model or identifier")
        AuctionDetailsViewModelFactory(
            source = source,
            detailsRepository = AuctionDetailsRepositoryImpl(
                source = source,
                graph = AuctionGraphImpl()
            ),
            additionalInfoRepository = AuctionAdditionalInfoRepositoryImpl(
                graph = AuctionGraphImpl()
            ),
            fileDownloader = FileDownloaderImpl(applicationContext)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAuctionDetailsBinding.inflate(layoutInflater)

        // Set before any HTML is applied so links in the overview respond to taps.
        binding.overviewTextView.movementMethod = BVACustomLinkMovementMethod(this)

        // LiveData only delivers once the lifecycle is at least STARTED, so binding is already
        // inflated when handleState first runs.
        viewModel.state.observe(
            this,
            ::handleState
        )

        viewModel.status.observe(
            this,
            ::handleStatus
        )

        setContentView(binding.root)
        setSupportActionBar(binding.toolbarBinding.toolbar)
        showBackButton()

        // repeatOnLifecycle starts updateCountdown on every resume and cancels it on pause, so the
        // loop never touches views while the activity is in the background.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                updateCountdown()
            }
        }
    }

    /**
     * Used as an expression returning Unit, so the compiler requires every State case to be
     * handled. Unit.also runs each block and yields Unit.
     */
    private fun handleState(state: AuctionDetailsViewModel.State): Unit = when (state) {
        AuctionDetailsViewModel.State.Loading -> Unit.also {
            binding.loadingView.visibility = View.VISIBLE
            binding.scrollView.visibility = View.GONE
        }
        is AuctionDetailsViewModel.State.Loaded -> Unit.also {
            binding.loadingView.visibility = View.GONE
            binding.scrollView.visibility = View.VISIBLE

            binding.titleTextView.text = state.auction.name
            // The plural form is picked by approvedLotCount, and the same count fills the format
            // argument, so 1 and 5 select different plural strings.
            binding.subtitleTextView.text = resources.getQuantityString(
                R.plurals.lots, state.auction.approvedLotCount,
                state.auction.approvedLotCount
            )
            binding.startDateTextView.text = dateFormatter.getDateAndDayString(state.auction.startDate)
            binding.endDateTextView.text = dateFormatter.getDateAndDayString(state.auction.endDate)
            // The non-greedy regex removes each img tag up to its first '>'. For example,
            // "<p>a<img src=x>b</p>" becomes "<p>ab</p>". A null description stays null.
            var cleanedDescription = state.auction.description?.replace("<img.+?>".toRegex(), "")
            LinkUtils.setHtml(binding.overviewTextView, cleanedDescription, false)

            // Additional Info (AKA "attention please")
            if(state.additionalInfo != null) {
                // Both br spellings become newlines and the result is trimmed. Text longer than 8
                // lines gets a read-more action that opens a dialog with the full message.
                binding.attentionPleaseText.setTextWithReadMore(
                    text = state.additionalInfo
                        .replace("<br />", "\n")
                        .replace("<br/>", "\n")
                        .trim()
                        .let(Text::Raw),
                    maxLines = 8,
                    readMore = { fullMessage ->
                        SemiModalInfoDialogFragment.newInstance(
                            title = R.string.attention_please.let(Text::Resource),
                            body = fullMessage.let(Text::Raw)
                        ).show(supportFragmentManager, "additional_indo")
                    }
                )
                binding.attentionPleaseContainer.visibility = View.VISIBLE
            } else binding.attentionPleaseContainer.visibility = View.GONE
        }
    }

    private fun handleStatus(status: AuctionDetailsViewModel.Status): Unit = when (status) {
        is AuctionDetailsViewModel.Status.Error -> Unit.also {
            // The message is resolved against resources here, so the view model can hand over
            // either raw text or a resource.
            Toast.makeText(this,status.message.getString(resources),Toast.LENGTH_LONG).show()
        }
        is AuctionDetailsViewModel.Status.OpenUri -> Unit.also {
            openUri(status.uri)
        }
    }

    /**
     * Runs only while the activity is resumed, because repeatOnLifecycle cancels it on pause and
     * calls it again on the next resume. If the state isn't Loaded yet, the loop waits a second
     * and checks again.
     */
    private suspend fun updateCountdown() {
        // Colours are applied on every tick before the closed check, so a closed auction still
        // gets its theme tint. The loop ends either through the return below or through
        // cancellation at delay.
        while (true) {
            (viewModel.state.value as? AuctionDetailsViewModel.State.Loaded)
                ?.auction
                ?.let { auction ->
                    val auctionDateTheme = dateThemeFormatter.format(auction)
                    binding.closingDateBackground.tintBackground(auctionDateTheme.backgroundColorTintResource)
                    binding.countdownTextView.setTextColor(ContextCompat.getColor(this, auctionDateTheme.colorResource))
                    TextViewCompat.setCompoundDrawableTintList(binding.countdownTextView, ColorStateList.valueOf(getColor(auctionDateTheme.colorResource)))
                    if (auction.dateOfLastLotClosing.isBeforeNow) {
                        binding.countdownTextView.visibility = View.GONE
                        binding.closeDateTextView.setText(R.string.auction_cell_auction_closed)
                        // Stops the loop for this resume, since nothing changes after the last lot
                        // closes. On the next resume, repeatOnLifecycle calls the method again and
                        // it exits after one pass.
                        return
                    } else {
                        val countdownText = getString(R.string.auction_info_remaining)
                        // TO_OPEN and OPENED count down to the first lot closing. CLOSING and
                        // CLOSED count down to the last lot closing.
                        when (AuctionAndLotHelper.getTimeState(auction)) {
                            AuctionStatus.TO_OPEN, AuctionStatus.OPENED -> {
                                val dateOfFirstLotClosing =
                                    getString(R.string.auction_info_first_lot_closes)
                                binding.closeDateTextView.text = String.format(
                                    dateOfFirstLotClosing,
                                    dateFormatter.getDateAndTimeString(auction.dateOfFirstLotClosing)
                                )

                                // The remaining-time template is filled with the countdown string,
                                // which is recomputed on each one-second tick.
                                binding.countdownTextView.text = String.format(
                                    countdownText,
                                    dateFormatter.getCountdownString(auction.dateOfFirstLotClosing)
                                )
                            }
                            AuctionStatus.CLOSING, AuctionStatus.CLOSED -> {
                                val dateOfLastLotClosing = getString(R.string.auction_info_last_lot_closes)
                                binding.closeDateTextView.text = String.format(
                                    dateOfLastLotClosing,
                                    dateFormatter.getDateAndTimeString(auction.dateOfLastLotClosing)
                                )
                                binding.countdownTextView.text = String.format(
                                    countdownText,
                                    dateFormatter.getCountdownString(auction.dateOfLastLotClosing)
                                )
                            }
                        }
                    }
                    // let returns this delay's Unit, so the elvis delay below only runs when the
                    // state is not Loaded. In that case the loop polls again one second later.
                    delay(1000)
                }
                    ?: delay(1000)
        }
    }

    companion object {
        /**
         * Stores the full model under the "auction" key, so the details screen has the auction
         * without looking it up by id.
         */
        fun newIntent(context: Context?, auction: Auction) =
            Intent(context, AuctionDetailsActivity::class.java).apply {
                putExtra("auction", auction)
            }

        fun newIntent(context: Context?, auctionId: Int) =
            Intent(context, AuctionDetailsActivity::class.java).apply {
                // The id is stored as a string under "auctionDisplayId", so 42 becomes "42".
                putExtra("auctionDisplayId", auctionId.toString())
            }
    }
}
