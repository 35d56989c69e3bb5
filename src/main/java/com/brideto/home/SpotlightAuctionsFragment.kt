/*
 * Shows spotlight auctions in a ViewPager2 that moves to the next page each time a progress bar
 * finishes filling, and calls setVisible(false) when the list of auction ids is empty. Auction ids
 * flow from the activity-scoped home view model's configuration into this fragment's own view
 * model, which returns a Loaded state that builds the pager adapter and tab indicator. The
 * auto-scroll coroutine runs between onStart and onStop. Each page selection restarts its
 * countdown, and a PauseAutoScroll event stops it for two seconds. The explore button opens the
 * auction activity for whichever page is current.
 */
package com.brideto.home

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.brideto.analytics.events.BasicEvent
import com.brideto.analytics.events.LotDetailsTrackingSource
import com.brideto.app.awaitEnd
import com.brideto.auction.AuctionActivity
import com.brideto.databinding.FragmentHomeSpotlightAuctionsBinding
import com.brideto.fragments.logEvent
import com.brideto.fragments.setVisible
import com.brideto.home.api.SpotlightAuctionsGraphImpl
import com.brideto.home.repository.SpotlightAuctionsRepositoryImpl
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class SpotlightAuctionsFragment : Fragment() {

    companion object {

        /**
         * How long the progress bar takes to fill, and so how long each page stays before the
         * pager advances.
         */
        private const val PROGRESS_ANIMATION_DURATION_MILLIS = 10_000L
        /**
         * How long auto-scroll stays stopped after a PauseAutoScroll event before startAutoScroll
         * runs again.
         */
        private const val PAUSE_DURATION_MILLIS = 2_000L
    }

    private val homeViewModel: HomeViewModel by activityViewModels()
    /**
     * Scoped to this fragment, unlike homeViewModel, which the activity shares; the factory builds
     * the repository and graph for it.
     */
    private val viewModel: SpotlightAuctionsViewModel by viewModels {
        SpotlightAuctionsViewModelFactory(
            SpotlightAuctionsRepositoryImpl(
                SpotlightAuctionsGraphImpl()
            )
        )
    }

    private lateinit var binding: FragmentHomeSpotlightAuctionsBinding

    /**
     * The single running auto-scroll loop; startAutoScroll cancels it before launching a new one
     * so two loops never advance the pager together.
     */
    private var autoScrollJob: Job? = null
    /**
     * Delayed restart after a pause; a new pause or onStop cancels it so restarts do not stack.
     */
    private var pauseAutoScrollJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeSpotlightAuctionsBinding.inflate(inflater, container, false)
        // Sends the page index, not an id; the view model resolves which auction that is.
        binding.exploreButton.setOnClickListener { viewModel.exploreAuction(binding.viewPager.currentItem) }
        // Keeps one neighbouring page on each side created, so the next auction is ready when
        // auto-scroll slides to it.
        binding.viewPager.offscreenPageLimit = 1
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        homeViewModel.datoConfiguration.observe(viewLifecycleOwner) {
            viewModel.setDatoAuctions(it.spotlightAuctions)
        }
        viewModel.state.observe(viewLifecycleOwner, ::handleState)
        viewModel.event.observe(viewLifecycleOwner, ::handleEvent)
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop so page selections only restart the timer while the fragment is
        // started.
        binding.viewPager.registerOnPageChangeCallback(pageChangeListener)
        startAutoScroll()
    }

    override fun onStop() {
        super.onStop()
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
        // lifecycleScope lasts past onStop, so both jobs are cancelled here or the animation and
        // page changes would keep running in the background.
        autoScrollJob?.cancel()
        pauseAutoScrollJob?.cancel()
    }

    private fun handleState(state: SpotlightAuctionsViewModel.State) {
        when (state) {
            is SpotlightAuctionsViewModel.State.Loaded -> {
                if (state.spotlightAuctionIds.isEmpty()) {
                    setVisible(false)
                    return
                }
                // Each Loaded state gets a fresh adapter; the mediator is attached again to match
                // the new page count.
                binding.viewPager.adapter = SpotlightAuctionsPagerAdapter(
                    childFragmentManager,
                    lifecycle,
                    state.spotlightAuctionIds
                )
                TabLayoutMediator(
                    binding.pageIndicator,
                    binding.viewPager,
                    TabConfigurationStrategy()
                ).attach()

                // Needed because the loop launched in onStart returns at once if the state was not
                // yet Loaded, since the count was then 0.
                startAutoScroll()
                setVisible(true)
            }
            SpotlightAuctionsViewModel.State.Loading -> Unit
        }
    }

    private fun handleEvent(event: SpotlightAuctionsViewModel.Event) {
        when (event) {
            is SpotlightAuctionsViewModel.Event.ExploreAuction -> {
                // The fragment may be detached when the event arrives; the event is then dropped.
                val activity = activity ?: return
                startActivity(
                    AuctionActivity.newIntent(
                        activity,
                        event.auction,
                        LotDetailsTrackingSource.RECOMMENDATION
                    )
                )
                logEvent(BasicEvent("spotlight_auction_open"))
            }
            SpotlightAuctionsViewModel.Event.PauseAutoScroll -> pauseAutoScroll()
        }
    }

    private fun startAutoScroll() {
        autoScrollJob?.cancel()
        autoScrollJob = lifecycleScope.launch {
            while (isActive) {
                // Read on every cycle so a changed list length applies on the next turn; any
                // non-Loaded state counts as 0.
                val itemCount = (viewModel.state.value as? SpotlightAuctionsViewModel.State.Loaded)
                    ?.spotlightAuctionIds
                    ?.count() ?: 0

                binding.progressIndicator.isVisible = itemCount > 1

                // Nothing to scroll through with fewer than two pages
                if (itemCount < 2) return@launch

                ObjectAnimator.ofInt(binding.progressIndicator, "progress", 0, 100).apply {
                    duration = PROGRESS_ANIMATION_DURATION_MILLIS
                    interpolator = LinearInterpolator()
                    start()
                    // Suspends until the fill ends, so the page moves only after a full cycle.
                    awaitEnd()
                }
                // Wraps around: with 3 pages, index 2 goes to (2+1)%3 = 0.
                binding.viewPager.setCurrentItem(
                    (binding.viewPager.currentItem + 1) % itemCount,
                    true
                )
            }
        }
    }

    private fun pauseAutoScroll() {
        // isInvisible keeps the bar's space, so the layout does not shift; startAutoScroll shows
        // it again.
        binding.progressIndicator.isInvisible = true
        autoScrollJob?.cancel()
        pauseAutoScrollJob?.cancel()
        pauseAutoScrollJob = lifecycleScope.launch {
            delay(PAUSE_DURATION_MILLIS)
            startAutoScroll()
        }
    }

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Fires for swipes and for the loop's own setCurrentItem, so each new page gets a full
            // ten-second countdown.
            startAutoScroll()
        }
    }

    inner class TabConfigurationStrategy : TabLayoutMediator.TabConfigurationStrategy {
        /**
         * Tabs get no text or icon; the indicator only marks the position.
         */
        override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {}
    }

    /**
     * Each page is a SpotlightAuctionFragment for one id, held by this fragment's child fragment
     * manager and lifecycle.
     */
    inner class SpotlightAuctionsPagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        private val auctions: List<String>
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {

        override fun getItemCount(): Int {
            return auctions.size
        }

        override fun createFragment(position: Int): Fragment {
            return SpotlightAuctionFragment.newInstance(auctions[position])
        }
    }
}
