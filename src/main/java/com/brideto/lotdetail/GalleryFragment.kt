/*
 * Shows a lot's media in a ViewPager2 that advances one page every five seconds while a progress
 * bar fills, until the user touches the pager or uses a control. Media comes from the
 * activity-scoped view model's LiveData; each new list replaces the adapter contents and resets to
 * the first page. Page selections drive updateState, which shows or hides the V2 arrows and the
 * view-all button. Tapping a page or view-all opens GalleryGridActivity, whose result can move the
 * pager to another item. Auto-scroll runs from onResume to onPause, and the page callback is
 * registered from onStart to onStop.
 */
package com.brideto.lotdetail

import android.animation.ObjectAnimator
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.brideto.analytics.events.BasicEvent
import com.brideto.app.awaitEnd
import com.brideto.databinding.FragmentGalleryBinding
import com.brideto.fragments.logEvent
import com.brideto.lotdetail.adapter.GalleryFragmentPagerAdapter
import com.brideto.lotdetail.model.LotMedia
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class GalleryFragment : Fragment(), GalleryFragmentPagerAdapter.Listener {

    private val viewModel: LotDetailViewModel by activityViewModels()

    private lateinit var adapter: GalleryFragmentPagerAdapter

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            updateState(position)
        }
    }

    /**
     * Set true on each view creation and false by cancelAutoScroll; the loop checks it on every
     * pass, so after a cancel the startAutoScroll call in onResume ends at once until the view is
     * recreated.
     */
    private var shouldAutoScroll = false

    private var autoScrollJob: Job? = null

    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            // A missing intent or extra becomes -1 and is ignored.
            val itemToShow = it.data?.getIntExtra("currentItem", -1) ?: -1
            if (itemToShow > -1) {
                jumpToItem(itemToShow, false)
                // Called directly because setCurrentItem on the page already shown fires no
                // onPageSelected, which would leave the arrows stale.
                updateState(itemToShow)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        shouldAutoScroll = true
        // Built with the child fragment manager and the view lifecycle, so a new adapter is made
        // for each view.
        adapter = GalleryFragmentPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle).apply { listener = this@GalleryFragment }
        binding = FragmentGalleryBinding.inflate(inflater, container, false).apply {
            // Setup ViewPager2 to show the adapter
            viewPagerGallery.adapter = adapter
            viewPagerGallery.offscreenPageLimit = 1
            // With saving off, the page shown after recreation comes from the media observer,
            // which resets to 0.
            viewPagerGallery.isSaveEnabled = false


            // setup show all and navigation buttons
            viewPagerGallery.getChildAt(0).setOnTouchListener { _, _ ->
                cancelAutoScroll()
                // Returning false leaves the event to the pager so swiping still works; any touch
                // only stops auto-scroll.
                false
            }

            previousButton.run {
                setOnClickListener { previous() }
                visibility = View.INVISIBLE
            }

            previousButtonV2.run {
                setOnClickListener { previous() }
                visibility = View.INVISIBLE
            }
            nextButton.run {
                setOnClickListener { next() }
                visibility = View.INVISIBLE
            }
            nextButtonV2.run {
                setOnClickListener { next() }
                visibility = View.INVISIBLE
            }

            viewAll.setOnClickListener { viewAll() }
            threeDTour.isVisible = false
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observe the media for the current listing and update our pager adapter when it becomes available
        viewModel.media.observe(viewLifecycleOwner) {
            lifecycleScope.launch {
                adapter.media = it

                // The first flag is whether any item is a Movie, the second whether any is a Tour.
                binding.threeDTour.setFeaturesEnabled(
                    it.any { it is LotMedia.Movie },
                    it.any { it is LotMedia.Tour }
                )
                // Each new media list starts again at the first page, without animation.
                jumpToItem(0, false)
                updateState(0)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        binding.viewPagerGallery.registerOnPageChangeCallback(pageChangeListener)
    }

    override fun onResume() {
        super.onResume()
        startAutoScroll()
    }

    override fun onPause() {
        super.onPause()
        autoScrollJob?.cancel()
    }

    override fun onStop() {
        super.onStop()
        binding.viewPagerGallery.unregisterOnPageChangeCallback(pageChangeListener)
    }

    override fun onMediaClick(media: LotMedia, playPosition: Long?) {
        val context = context ?: return
        cancelAutoScroll()
        // indexOf gives -1 if the clicked media is not in the current list.
        val mediaList = viewModel.media.value ?: return
        activityLauncher.launch(
            GalleryGridActivity.newInstance(
                context,
                mediaList,
                mediaList.indexOf(media),
                playPosition
            )
        )
        logEvent(BasicEvent("lot_slider_view"))
    }

    override fun onCancelAutoScroll() {
        cancelAutoScroll()
    }

    private fun cancelAutoScroll() {
        binding.progressIndicator.isGone = true
        autoScrollJob?.cancel()
        // Clearing the flag makes later startAutoScroll loops exit before doing anything.
        shouldAutoScroll = false
    }

    private fun viewAll() {
        val mediaList = viewModel.media.value ?: return
        val context = context ?: return
        activityLauncher.launch(GalleryGridActivity.newInstance(context, mediaList))
        cancelAutoScroll()
    }

    private fun next() {
        val mediaList = viewModel.media.value ?: return
        val currentIndex = binding.viewPagerGallery.currentItem
        // With 5 items on index 4, 5 is capped to 4, so the pager stays on the last page.
        val nextItem = (currentIndex + 1).coerceAtMost(mediaList.size - 1)
        cancelAutoScroll()
        jumpToItem(nextItem)
        logEvent(BasicEvent("lot_slider_next"))
    }

    private fun previous() {
        val currentIndex = binding.viewPagerGallery.currentItem
        // On index 0 the result stays 0, so the pager does not move.
        val previousItem = (currentIndex - 1).coerceAtLeast(0)
        cancelAutoScroll()
        jumpToItem(previousItem)
        logEvent(BasicEvent("lot_slider_previous"))
    }

    private fun jumpToItem(item: Int, animated: Boolean = true) {
        binding.viewPagerGallery.setCurrentItem(item, animated)
    }

    private fun updateState(item: Int) {
        // Before media has loaded nothing changes; only the V2 buttons are updated here, while the
        // other pair stays invisible as set in onCreateView.
        val mediaCount = viewModel.media.value?.size ?: return
        if (mediaCount == 0) {
            binding.nextButtonV2.isGone = true
            binding.previousButtonV2.isGone = true
            binding.viewAll.isGone = true
            return
        }
        // With 3 items at index 2, 3 < 3 is false so next hides, while previous shows because 2 >
        // 0.
        binding.nextButtonV2.isVisible = item + 1 < mediaCount
        binding.previousButtonV2.isVisible = item > 0
        binding.viewAll.isGone = false
    }

    private fun startAutoScroll() {
        autoScrollJob?.cancel()
        autoScrollJob = lifecycleScope.launch {
            while (isActive && shouldAutoScroll) {
                val mediaCount = viewModel.media.value?.size ?: 0
                // The indicator shows only when there is more than one item to cycle through.
                binding.progressIndicator.isGone = mediaCount <= 1
                when (mediaCount) {
                    0, 1 -> {
                        // With 0 or 1 item the loop polls every 500 ms, so cycling starts once a
                        // longer list arrives.
                        delay(500)
                    }
                    else -> {
                        val indicatorAnimator = ObjectAnimator.ofInt(binding.progressIndicator, "progress", 0, 100).apply {
                            duration = PROGRESS_ANIMATION_DURATION_MILLIS
                            interpolator = LinearInterpolator()
                        }
                        indicatorAnimator.start()
                        indicatorAnimator.awaitEnd()
                        // Wraps to the start: with 4 items on index 3, (3 + 1) % 4 = 0.
                        val itemToJumpTo = (binding.viewPagerGallery.currentItem + 1) % mediaCount
                        jumpToItem(itemToJumpTo, true)
                    }
                }
            }
        }
    }

    /**
     * Assigned in onCreateView; reading it before then throws because it is lateinit.
     */
    internal lateinit var binding: FragmentGalleryBinding

    companion object {
        private const val PROGRESS_ANIMATION_DURATION_MILLIS = 5000L
    }
}
