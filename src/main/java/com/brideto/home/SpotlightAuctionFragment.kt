/*
 * Shows one auction's lots in a horizontal, auto-scrolling list, loaded through an auction lots
 * repository set to Spotlight sort that also hands back the auction itself. The base lot fragment
 * drives paging through the shared adapter; this fragment sets up the RecyclerView, starts the
 * marquee on resume and when loading ends, and stops it on pause. The loaded auction goes to
 * handleAuction, which caches it in a view model owned by the parent fragment and fills the
 * lot-count label and the title. onCreateView must run before the other callbacks, because they
 * read the lateinit binding.
 */
package com.brideto.home

import android.os.Bundle
import android.text.SpannableString
import android.text.style.LeadingMarginSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.doOnNextLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brideto.R
import com.brideto.analytics.events.LotDetailsTrackingSource
import com.brideto.app.isAliveContext
import com.brideto.auction.AuctionSource
import com.brideto.auction.api.AuctionGraphImpl
import com.brideto.auction.repository.AuctionLotsRepository
import com.brideto.auctions.model.Auction
import com.brideto.databinding.FragmentHomeSpotlightAuctionBinding
import com.brideto.home.manager.ThrottledRefresher
import com.brideto.home.manager.ThrottledRefresherImpl
import com.brideto.lots.LotsBaseFragment
import com.brideto.lots.LotsRepository
import com.brideto.lots.api.FacetsGraphImpl
import com.brideto.lots.sort.LotSortOption
import com.brideto.lots.sort.SortSettings
import com.brideto.paging.ApolloApiConfigLite
import com.brideto.ui.LotListRenderManager
import com.brideto.ui.SpacingHorizontalDecoration
import com.brideto.ui.startMarquee
import com.brideto.ui.stopMarquee
import com.brideto.ui.toPx
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * One Spotlight Auction
 * Displays a list of auction lots sorted by Spotlight algorithm
 */
class SpotlightAuctionFragment : LotsBaseFragment() {

  private lateinit var binding: FragmentHomeSpotlightAuctionBinding
  /**
   * One instance serves the whole fragment, so every onResume refresh goes through the same
   * refresher.
   */
  private val throttledRefresher: ThrottledRefresher by lazy { ThrottledRefresherImpl() }
  override val lotDetailsTrackingSource: LotDetailsTrackingSource
    get() = LotDetailsTrackingSource.HOME

  /**
   * Throws if the fragment has no arguments or the id is missing; newInstance is what supplies it.
   */
  private val auctionIdExtra: String
    get() = requireArguments().getString(EXTRA_AUCTION_ID) ?: error("Extra $EXTRA_AUCTION_ID is required")

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View {
    val binding = FragmentHomeSpotlightAuctionBinding.inflate(inflater, container, false)

    with(binding.recyclerView) {
      // The view mode is set on the shared adapter before it is attached to the list.
      this@SpotlightAuctionFragment.adapter.viewMode = LotListRenderManager.ViewMode.HORIZONTAL
      adapter = this@SpotlightAuctionFragment.adapter
      layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
      addItemDecoration(SpacingHorizontalDecoration(resources))
      addOnScrollListener(object : RecyclerView.OnScrollListener() {
        // Because abs is taken, a dx of -12 pauses auto-scroll while a dx of 3 does not; smooth
        // scrolls never pause it.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
          // Pause marquee auto scrolling when the user starts to scroll the list themselves
          if (abs(dx) > 5 && !recyclerView.layoutManager!!.isSmoothScrolling) {
            spotlightAuctionsViewModel?.pauseAutoScroll()
          }
        }
      })
    }

    // The field is set only after the list is fully configured, from the local binding that
    // shadows it.
    this.binding = binding
    return binding.root
  }

  override fun onResume() {
    super.onResume()
    startMarquee()
    throttledRefresher.refresh {
      adapter.refresh()
    }
  }

  override fun onPause() {
    super.onPause()
    binding.recyclerView.stopMarquee()
  }

  /**
   * Each read builds a new repository; the callback passes only the auction on to handleAuction.
   */
  override val repository: LotsRepository
    get() = AuctionLotsRepository(
        sort = LotSortOption.Spotlight,
        facetsGraph = FacetsGraphImpl(),
        auctionGraph = AuctionGraphImpl(),
        auctionSource = AuctionSource.Link(auctionIdExtra),
        true,
        apiConfig = ApolloApiConfigLite(12),
    ) { _, _, auction -> handleAuction(auction) }

  override val sortSettings: SortSettings?
    get() = null
  override val analyticsPrefix: String
    get() = "spotlight"

  /**
   * Once loading ends, the shimmer placeholder is hidden and auto-scroll is restarted.
   */
  override fun onNotLoading() {
    super.onNotLoading()
    binding.shimmerLayout.isGone = true
    startMarquee()
  }

  /**
   * Null when there is no parent or this fragment is not added; sibling fragments under one parent
   * share the instance.
   */
  private val spotlightAuctionsViewModel: SpotlightAuctionsViewModel?
    get() = (parentFragment?.takeIf { isAdded })?.let {
      ViewModelProvider(it)[SpotlightAuctionsViewModel::class.java]
    }

  private fun handleAuction(auction: Auction?) {
    auction ?: return
    // Runs on Main because it updates views.
    lifecycleScope.launch(Dispatchers.Main) {
      spotlightAuctionsViewModel?.cacheAuction(auction)
      binding.apply {
        // Stops if the fragment is detached or its context is no longer alive.
        val context = context ?: return@launch
        if (!context.isAliveContext()) return@launch
        with(lots) {
          text = context.resources.getQuantityString(
              R.plurals.lots,
              auction.approvedLotCount,
              auction.approvedLotCount,
          )
          isVisible = true

          // Waits for layout so that lots.width is measured.
          doOnNextLayout {
            val availableSpace = SpannableString(auction.name)
            // If lots is 120 px wide and 10.toPx gives 30, the title's first line is indented 150
            // px, so it starts past the label.
            val marginStart = lots.width + 10.toPx

            availableSpace.setSpan(LeadingMarginSpan.Standard(marginStart.toInt(), 0), 0, 1, 0)

            auctionTitle.text = availableSpace
          }
        }
      }
    }
  }

  private fun startMarquee() {
    lifecycleScope.launch {
      // Restart from the beginning when the list is already scrolled to the end
      if (!binding.recyclerView.canScrollHorizontally(1)) {
        binding.recyclerView.scrollToPosition(0)
      }
      // The state is checked again after the one-second wait, so a pause during the delay does not
      // start the marquee.
      delay(1000)
      if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
        binding.recyclerView.startMarquee()
      }
    }
  }

  companion object {
    private const val EXTRA_AUCTION_ID = "auctionDisplayId"
    fun newInstance(auctionDisplayId: String) = SpotlightAuctionFragment().apply {
      arguments = bundleOf(
          EXTRA_AUCTION_ID to auctionDisplayId,
      )
    }
  }
}
