/*
 * Runs a paged onboarding tour: a ViewPager2 shows one fragment per page of the tour from
 * TourFactory, and a TabLayoutMediator links the page indicator to the pager. The next button
 * moves forward or, on the last page, ends the tour. The skip button and system back also end it.
 * Ending marks the tour as shown in the preference-backed cache, returns RESULT_OK and closes. The
 * page callback that relabels the button is attached only between onStart and onStop.
 */
package com.brideto.tour

import android.app.Activity
import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.preference.PreferenceManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.brideto.R
import com.brideto.activities.BaseActivity
import com.brideto.databinding.ActivityTourBinding
import com.brideto.tour.factory.TourFactory
import com.brideto.tour.interfaces.TourInterface
import com.brideto.tour.interfaces.TourPageInterface
import com.brideto.tour.repository.TourCache
import com.brideto.tour.repository.TourCacheImpl
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TourActivity : BaseActivity() {

    private lateinit var binding: ActivityTourBinding
    /**
     * Lazy, so the default preferences are fetched on first use in finishTour, after the activity
     * has a context.
     */
    private val cache: TourCache by lazy { TourCacheImpl(PreferenceManager.getDefaultSharedPreferences(this)) }
    private val tour: TourInterface by lazy { TourFactory.newTour() }
    /**
     * Created on first access in onCreate, so it reads the tour's pages only then.
     */
    private val adapter by lazy { TourPagerAdapter(supportFragmentManager, lifecycle, tour.pages) }

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // With four pages the last index is 3, so selecting position 3 shows the begin label
            // and any other position shows next.
            val isLastPage = position == tour.numberOfPages - 1
            binding.nextButton.setText(
                if (isLastPage) {
                    R.string.tour_button_begin
                } else {
                    R.string.tour_button_next
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTourBinding.inflate(layoutInflater)
        binding.viewPager.adapter = adapter
        TabLayoutMediator(
            binding.pageIndicator,
            binding.viewPager,
            TabConfigurationStrategy()
        ).attach()
        binding.nextButton.setOnClickListener {
            // Checks the current item, not the label; with four pages, currentItem 3 finishes
            // instead of advancing.
            val isLastPage = binding.viewPager.currentItem == tour.numberOfPages - 1
            if (isLastPage) {
                finishTour()
            } else {
                goToNextPage()
            }
        }
        binding.skipButton.setOnClickListener { finishTour() }
        setContentView(binding.root)
        // Back ends the whole tour, even on a later page, and still records it as shown.
        onBackPressedDispatcher.addCallback(this) { finishTour() }
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so a restart adds the callback again without
        // stacking duplicates.
        binding.viewPager.registerOnPageChangeCallback(pageChangeListener)
    }

    override fun onStop() {
        super.onStop()
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
    }

    private fun goToNextPage() {
        binding.viewPager.currentItem += 1
    }

    private fun finishTour() {
        // Recorded before finish() so the tour counts as shown whichever way it ends.
        cache.setTourShown()
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Leaves the tabs unconfigured; the mediator still needs a strategy.
     */
    inner class TabConfigurationStrategy : TabLayoutMediator.TabConfigurationStrategy {
        override fun onConfigureTab(tab: TabLayout.Tab, position: Int) = Unit
    }

    inner class TourPagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        private val pages: List<TourPageInterface>
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {

        override fun getItemCount(): Int = pages.size

        /**
         * FragmentStateAdapter may recreate fragments, so each page goes in through the fragment's
         * arguments, not a field.
         */
        override fun createFragment(position: Int): Fragment {
            return TourPageFragment.newInstance(pages[position])
        }
    }
}
