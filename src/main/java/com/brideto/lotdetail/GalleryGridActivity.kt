/*
 * Shows a lot's media as a three-column grid with filter tabs, and switches to a paged viewer or a
 * web tour depending on what the view model emits. User actions (tab picks, grid taps, fullscreen
 * buttons) go only to GalleryGridViewModel, and the activity redraws from each observed State in
 * handleState. The pager and tour fragments take turns in the same fragment_container, and the
 * cached references decide whether each is created again, replaced or removed. On finish, the
 * pager's current index is returned to the caller.
 */
package com.brideto.lotdetail

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.brideto.R
import com.brideto.activities.BaseActivity
import com.brideto.auction.TourWebFragment
import com.brideto.databinding.ActivityGalleryGridBinding
import com.brideto.lotdetail.adapter.GalleryGridAdapter
import com.brideto.lotdetail.model.LotMedia
import com.brideto.search.floatingsearchview.util.dpToPx
import com.brideto.ui.SpacingGridDecoration
import com.brideto.ui.toPx
import com.google.android.material.tabs.TabLayout
import java.util.Locale

class GalleryGridActivity : BaseActivity() {

    private lateinit var binding: ActivityGalleryGridBinding

    private var pagerFragment: GalleryPagerFragment? = null
    private var tourFragment: TourWebFragment? = null

    /**
     * Built from the launch extras, so the activity must be started with the Intent from
     * newInstance. A missing media list throws, a missing or null current item becomes -1, and a
     * missing play position becomes 0.
     */
    private val viewModel: GalleryGridViewModel by viewModels {
        intent.extras!!.let {
            GalleryGridViewModelFactory(
                media = BundleCompat.getParcelableArrayList(it, EXTRA_LOT_MEDIA, LotMedia::class.java) ?: throw IllegalArgumentException("Must provide EXTRA_LOT_MEDIA"),
                initialPagerIndex = it.getInt(EXTRA_CURRENT_ITEM, -1),
                initialPlayPosition = it.getLong(EXTRA_PLAY_POSITION)
            )
        }
    }

    /**
     * A grid tap only forwards the chosen media to the view model, and the next observed state
     * does any switch to the pager.
     */
    private val adapter: GalleryGridAdapter by lazy { GalleryGridAdapter(viewModel::selectMedia) }

    /**
     * Only a real change of tab reaches the view model. Reselection is ignored, so when
     * handleState selects the tab that is already active, no new selectTab call is fed back.
     */
    private val tabSelectedListener by lazy {
        object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                viewModel.selectTab(tab.position)
            }
        }
    }

    /**
     * Observing starts before setupTabs, so a tour-only selection made there is handled through
     * the same state path as any other.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGalleryGridBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backButton.setOnClickListener { finish() }

        binding.imageGrid.adapter = adapter
        binding.imageGrid.addItemDecoration(SpacingGridDecoration(8.toPx.toInt()))
        binding.imageGrid.layoutManager = GridLayoutManager(this, 3)

        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)

        // INVISIBLE rather than GONE keeps the close button's space in the layout while it is
        // hidden.
        binding.closeFullscreenButton.visibility = View.INVISIBLE
        binding.bottomBar.visibility = View.GONE

        binding.allMediaButton.setOnClickListener {
            viewModel.showAll()
        }

        binding.fullscreenButton.setOnClickListener {
            viewModel.setFullscreen(true)
        }

        binding.closeFullscreenButton.setOnClickListener {
            viewModel.setFullscreen(false)
        }

        binding.contentView.layoutTransition = LayoutTransition()
        binding.tabContainer.layoutTransition = LayoutTransition()

        viewModel.state.observe(this) { state ->
            handleState(state)
        }

        setupTabs(viewModel.mediaTypes)
    }

    /**
     * A result is set only while the pager fragment is attached, which means only when the user
     * leaves from the pager view. EXTRA_CURRENT_ITEM is the same key used on input, so the caller
     * reads the index back with it.
     */
    override fun finish() {
        // Report the item that was last shown in the pager back to the caller
        pagerFragment?.let {
            if (it.isAdded) {
                val intent = Intent(this, LotDetailActivity::class.java)

                intent.putExtra(EXTRA_CURRENT_ITEM, it.getSelectedItemIndex())

                setResult(Activity.RESULT_OK, intent)
            }
        }

        super.finish()
    }

    /**
     * Redraws the screen from one view-model state. Because selectTab on the current tab only
     * fires the empty reselect callback, the tab sync here does not loop back into the view model.
     */
    private fun handleState(it: GalleryGridViewModel.State) {
        when (it) {
            is GalleryGridViewModel.State.Grid -> {
                adapter.swapItems(it.media)
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(it.selectedTab.position))
                hideTour()
                showGrid()
                return
            }

            is GalleryGridViewModel.State.Pager -> {
                // A fresh pager is made only when none is attached. Later Pager states, such as
                // fullscreen toggles or index changes, keep the existing fragment and only update
                // the chrome and counter.
                if (pagerFragment == null || !pagerFragment!!.isAdded) {
                    pagerFragment = GalleryPagerFragment.newInstance(
                        it.media,
                        it.currentIndex,
                        it.initialPlayPosition
                    ).also { pagerFragment ->
                        this.pagerFragment = pagerFragment

                        supportFragmentManager.beginTransaction()
                            .replace(R.id.fragment_container, pagerFragment)
                            .commitAllowingStateLoss()
                    }
                }

                hideGrid()

                if (it.fullScreen) {
                    showFullscreen()
                } else {
                    hideFullscreen()
                }

                // The counter is one-based; for example currentIndex 2 with 10 items reads "3/10".
                binding.counterText.text = String.format(Locale.getDefault(), "%d/%d", it.currentIndex + 1, it.media.size)
            }

            is GalleryGridViewModel.State.Tour -> {
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(Tab.TOURS.position))

                // The tour fragment is created once from the first Tour state's url and reused
                // after that. It replaces whatever is in the container, including an attached
                // pager.
                if (tourFragment == null) {
                    tourFragment = TourWebFragment.newInstance(it.url)
                }

                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, tourFragment!!)
                    .commitAllowingStateLoss()

                // When the gallery holds only a tour, the grid stays hidden and the tour fills the
                // view without the grid controls.
                if (!viewModel.mediaTypes.isTourOnly) {
                    hideFullscreen()
                    showGrid()
                }
            }
        }
    }

    /**
     * Assumes the layout already declares four tabs whose indices match Tab positions, because
     * getTabAt is force-unwrapped. Each tab's custom view is filled with a count, and a tab with
     * nothing to show is hidden. For example, with 5 images and 0 videos, the videos tab is
     * hidden.
     */
    private fun setupTabs(mediaTypes: GalleryGridViewModel.MediaTypes) {
        for (i in 0 until MEDIA_TYPES_COUNT) {
            val tab = binding.tabLayout.getTabAt(i)!!

            when (i) {
                // The ALL tab shows its text label and count but no icon. The other tabs do the
                // opposite and hide the all_text label.
                Tab.ALL.position -> {
                    tab.customView?.let {
                        it.findViewById<View>(R.id.icon).visibility = View.GONE
                        it.findViewById<TextView>(R.id.count_text).text =  mediaTypes.all.toString()
                    }
                }

                Tab.IMAGES.position -> {
                    tab.customView?.let {
                        it.findViewById<View>(R.id.all_text).visibility = View.GONE
                        it.findViewById<TextView>(R.id.count_text).text =  String.format(Locale.getDefault(), "%d", mediaTypes.images)
                        it.findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.ic_gallery_images)
                    }
                    tab.view.visibility = when {
                        mediaTypes.images > 0 -> View.VISIBLE
                        else -> View.GONE
                    }
                }

                Tab.VIDEOS.position -> {
                    tab.customView?.let {
                        it.findViewById<View>(R.id.all_text).visibility = View.GONE
                        it.findViewById<TextView>(R.id.count_text).text = String.format(Locale.getDefault(), "%d", mediaTypes.videos)
                        it.findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.ic_gallery_videos)
                    }
                    tab.view.visibility = when {
                        mediaTypes.videos > 0 -> View.VISIBLE
                        else -> View.GONE
                    }
                }

                Tab.TOURS.position -> {
                    tab.customView?.let {
                        it.findViewById<View>(R.id.all_text).visibility = View.GONE
                        // A lot has at most one tour here, so its count is shown as 1 or 0 from a
                        // flag.
                        it.findViewById<TextView>(R.id.count_text).text = if (mediaTypes.tour) "1" else "0"
                        it.findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.ic_gallery_tours)
                    }
                    tab.view.visibility = when {
                        mediaTypes.tour -> View.VISIBLE
                        else -> View.GONE
                    }
                }

                else -> error("Cannot have more than $MEDIA_TYPES_COUNT tabs!")
            }

        }

        // The tab strip only appears when more than one kind of media exists.
        binding.tabContainer.visibility = if (mediaTypes.isMultiMedia) View.VISIBLE else View.GONE

        // A tour-only gallery goes straight to the tour tab, since there is no grid to show.
        if (mediaTypes.isTourOnly) {
            viewModel.selectTab(Tab.TOURS.position)
        }
    }

    /**
     * Removal is skipped when the fragment is not attached, which avoids a transaction on a
     * detached fragment.
     */
    private fun hideTour() {
        tourFragment?.let {
            if (it.isAdded) {
                supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            }
        }

    }

    /**
     * The grid becomes INVISIBLE so it keeps its size behind the pager, while the tabs are fully
     * removed from the layout.
     */
    private fun hideGrid() {
        binding.imageGrid.visibility = View.INVISIBLE
        binding.bottomBar.visibility = View.VISIBLE
        binding.tabLayout.visibility = View.GONE
    }

    private fun showGrid() {
        pagerFragment?.let {
            if (it.isAdded) {
                supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            }
        }

        // showFullscreen clears the content view's transition, so it is restored here to animate
        // later visibility changes again.
        binding.contentView.layoutTransition = LayoutTransition()
        binding.tabContainer.layoutTransition = LayoutTransition()

        binding.tabLayout.visibility = View.VISIBLE
        binding.bottomBar.visibility = View.GONE
        binding.imageGrid.visibility = View.VISIBLE
    }

    /**
     * The layout transition is cleared first so the margin and visibility changes apply at once
     * instead of animating. Zero margins let the fragment fill the screen, and full-sensor
     * orientation permits landscape.
     */
    private fun showFullscreen() {
        binding.contentView.layoutTransition = null
        binding.contentView.let {
            val set = ConstraintSet()
            set.clone(it)
            set.setMargin(R.id.fragment_container, ConstraintSet.END, 0)
            set.setMargin(R.id.fragment_container, ConstraintSet.START, 0)
            set.setMargin(R.id.fragment_container, ConstraintSet.TOP, 0)
            set.setMargin(R.id.fragment_container, ConstraintSet.BOTTOM, 0)
            set.applyTo(it)
        }
        binding.toolbar.visibility = View.GONE
        binding.tabContainer.visibility = View.GONE
        binding.bottomBar.visibility = View.GONE
        binding.closeFullscreenButton.visibility = View.VISIBLE
        binding.contentView.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
    }

    /**
     * Restores the 8dp inset around the fragment and the normal chrome. The orientation is locked
     * back to portrait when fullscreen ends.
     */
    private fun hideFullscreen() {
        binding.contentView.let {
            val margin = 8.dpToPx()
            val set = ConstraintSet()
            set.clone(it)
            set.setMargin(R.id.fragment_container, ConstraintSet.END, margin)
            set.setMargin(R.id.fragment_container, ConstraintSet.START, margin)
            set.setMargin(R.id.fragment_container, ConstraintSet.TOP, margin)
            set.setMargin(R.id.fragment_container, ConstraintSet.BOTTOM, margin)
            set.applyTo(it)
        }
        binding.toolbar.visibility = View.VISIBLE
        if (viewModel.mediaTypes.isMultiMedia) {
            binding.tabContainer.visibility = View.VISIBLE
        } else {
            binding.tabContainer.visibility = View.GONE
        }
        binding.bottomBar.visibility = View.VISIBLE
        binding.closeFullscreenButton.visibility = View.INVISIBLE
        binding.contentView.background = null
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Positions must match the tab order in the layout and stay below MEDIA_TYPES_COUNT, because
     * setupTabs and handleState index tabs by them.
     */
    enum class Tab(val position: Int) {
        ALL(0),
        IMAGES(1),
        VIDEOS(2),
        TOURS(3)
    }

    companion object {
        const val EXTRA_CURRENT_ITEM = "currentItem"
        const val EXTRA_PLAY_POSITION = "playPosition"
        private const val EXTRA_LOT_MEDIA = "lotMedias"
        private const val MEDIA_TYPES_COUNT = 4

        /**
         * Builds the launch Intent. The list is copied into an ArrayList because the
         * parcelable-list extra requires one. A null currentItem or playPosition is stored as a
         * null extra, which the view model factory reads as its defaults.
         */
        fun newInstance(
            context: Context,
            allMedia: List<LotMedia>,
            currentItem: Int? = null,
            playPosition: Long? = null
        ): Intent {
            val intent = Intent(context, GalleryGridActivity::class.java)

            intent.putParcelableArrayListExtra(EXTRA_LOT_MEDIA, ArrayList(allMedia))
            intent.putExtra(EXTRA_CURRENT_ITEM, currentItem)
            intent.putExtra(EXTRA_PLAY_POSITION, playPosition)

            return intent
        }
    }
}
