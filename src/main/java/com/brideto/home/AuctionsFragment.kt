/*
 * Shows one home-screen row of auctions as a horizontal, paged list, and hides the whole row when
 * a finished load brings no items. Subclasses supply the title, an optional icon, an optional
 * view-all action, the auction flow and the analytics event for opening an auction. onCreateView
 * builds the list and its header. onViewCreated then starts two coroutines tied to the view
 * lifecycle: one wraps each auction as an adapter item and submits the pages, the other watches
 * load states to set the row's visibility. A tap logs the subclass's event and then opens
 * AuctionActivity.
 */
package com.brideto.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.map
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.brideto.R
import com.brideto.analytics.events.AnalyticsEvent
import com.brideto.analytics.events.LotDetailsTrackingSource
import com.brideto.auction.AuctionActivity
import com.brideto.auctions.AuctionAdapterItem
import com.brideto.auctions.AuctionsAdapter
import com.brideto.auctions.model.Auction
import com.brideto.auctions.view.AuctionCellTimeFormatter
import com.brideto.auctions.view.AuctionCellTimeFormatterImpl
import com.brideto.databinding.FragmentHomeAuctionsBinding
import com.brideto.fragments.FragmentRefresh
import com.brideto.fragments.isTablet
import com.brideto.fragments.logEvent
import com.brideto.fragments.setVisible
import com.brideto.helpers.DateTimeHelper
import com.brideto.home.manager.ThrottledRefresher
import com.brideto.home.manager.ThrottledRefresherImpl
import com.brideto.ui.SpacingHorizontalDecoration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

abstract class AuctionsFragment : Fragment(), FragmentRefresh {
    /**
     * Assigned only at the end of onCreateView, so calling scrollToTop before the view exists
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentHomeAuctionsBinding
    
    @get:StringRes
    abstract val title: Int
    
    @get:DrawableRes
    abstract val icon: Int?
    
    abstract val onViewAllClick: (() -> Unit)?
    abstract val auctions: Flow<PagingData<Auction>>
    abstract fun getOnOpenEvent(auction: Auction): AnalyticsEvent
    protected val homeViewModel: HomeViewModel by activityViewModels()
    /**
     * Built on first use and kept for the fragment instance, so its throttling state carries
     * across pause and resume cycles.
     */
    private val throttledRefresher: ThrottledRefresher by lazy { ThrottledRefresherImpl() }
    
    // Home rows always render auctions with the featured cell layout
    inner class HomeAuctionsAdapter(
        onAuctionClick: (Auction) -> Unit,
        timeFormatter: AuctionCellTimeFormatter,
        lifecycleOwner: LifecycleOwner
    ) : AuctionsAdapter(onAuctionClick, timeFormatter, lifecycleOwner, isTablet()) {
        
        /**
         * Every position reports the same view type, whatever the item, so all cells share one
         * kind of view holder.
         */
        override fun getItemViewType(position: Int): Int {
            return R.layout.item_auction_featured
        }
    }
    
    /**
     * Lazy and held by the fragment, not the view, so the same adapter is reattached when the view
     * is recreated; the fragment itself is passed as lifecycle owner.
     */
    internal val adapter by lazy {
        HomeAuctionsAdapter(::showAuction, AuctionCellTimeFormatterImpl(resources, DateTimeHelper), this@AuctionsFragment)
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val binding = FragmentHomeAuctionsBinding.inflate(inflater, container, false)
        
        val recyclerView: RecyclerView = binding.recyclerView
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        recyclerView.addItemDecoration(SpacingHorizontalDecoration(recyclerView.resources))
        recyclerView.setHasFixedSize(true)
        // On phones each fling settles on a single cell, like a pager; tablets scroll freely.
        if (!isTablet()) {
            PagerSnapHelper().attachToRecyclerView(recyclerView)
        }
        
        // For example, "LIVE AUCTIONS" becomes "live auctions" and then "Live auctions".
        binding.titleTextView.text = getString(title).lowercase().replaceFirstChar(Char::titlecase)
        // The relative variant puts the icon at the start edge, which is the right side in
        // right-to-left layouts.
        icon?.let { binding.titleTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(it, 0, 0, 0) }
        onViewAllClick?.let { clickListener ->
            binding.linkTextView.setOnClickListener { clickListener() }
        } ?: run {
            // Hidden with GONE rather than INVISIBLE so the missing link takes no space in the
            // header.
            binding.linkTextView.visibility = View.GONE
        }
        
        this.binding = binding
        return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        viewLifecycleOwner.lifecycleScope.launch {
            // The cast widens each page to PagingData<AuctionAdapterItem>; collectLatest drops an
            // unfinished submit when a newer PagingData arrives.
            auctions.map { pagingData -> pagingData.map { auction -> AuctionAdapterItem.AuctionItem(auction) as AuctionAdapterItem } }
                .collectLatest { adapter.submitData(it) }
        }
        
        // A separate coroutine is needed because the collector above suspends for as long as the
        // view lives.
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest { loadStates -> setupUI(loadStates) }
        }
    }
    
    override fun onResume() {
        super.onResume()
        
        throttledRefresher.refresh { adapter.refresh() }
    }
    
    private fun setupUI(loadStates: CombinedLoadStates) {
        // Only a finished refresh decides visibility: zero items hide the row, one or more show
        // it, and loading or error states leave it unchanged.
        if (loadStates.refresh is LoadState.NotLoading) {
            this.setVisible(adapter.itemCount > 0)
        }
    }
    
    internal fun showAuction(auction: Auction?) {
        // The event is logged before the activity starts; a null auction does neither.
        auction?.let { logEvent(getOnOpenEvent(auction)) }
        auction?.let { startActivity(AuctionActivity.newIntent(activity, auction, LotDetailsTrackingSource.AUCTION)) }
    }
    
    /**
     * allItems is ignored; every call reloads the whole list.
     */
    override fun refreshData(allItems: Boolean) {
        adapter.refresh()
    }
    
    override fun scrollToTop() {
        binding.recyclerView.smoothScrollToPosition(0)
    }
}
