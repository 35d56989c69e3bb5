/*
 * Shows a swipeable, zoomable pager of the LotMedia list passed in through its arguments, opening
 * at a given index and handing a playback position to the adapter. newInstance packs the list, the
 * start index and the position into the arguments bundle, and onViewCreated reads them back to
 * build the adapter. While the fragment is started, page changes go to the activity-scoped view
 * model, and media clicks select that media there.
 */
package com.brideto.lotdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.brideto.databinding.FragmentGalleryPagerBinding
import com.brideto.lotdetail.adapter.GalleryFragmentPagerAdapter
import com.brideto.lotdetail.model.LotMedia

/**
 * Photo gallery ViewPager that displays a collection of [LotMedia], freely swiping amongst them.
 */
class GalleryPagerFragment : Fragment(), GalleryFragmentPagerAdapter.Listener {
    private lateinit var binding: FragmentGalleryPagerBinding
    private val viewModel: GalleryGridViewModel by activityViewModels()

    /**
     * Sends each newly selected page index to the shared view model, so its pager position follows
     * the user's swiping.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback(){
        override fun onPageSelected(position: Int) {
            viewModel.setPagerItem(position)
        }
    }

    companion object {
        const val EXTRA_CURRENT_ITEM = "currentItem"
        const val EXTRA_PLAY_POSITION = "playPosition"

        private const val EXTRA_LOT_MEDIA = "lotMedias"

        fun newInstance(
            allMedia: List<LotMedia>,
            currentItem: Int,
            playPosition: Long?
        ): GalleryPagerFragment {
            val fragment = GalleryPagerFragment()
            // A null playPosition is stored as 0L, so the bundle always holds a long. The list is
            // copied into an ArrayList so the bundle can store it as a parcelable list.
            fragment.arguments = bundleOf(
                EXTRA_LOT_MEDIA to ArrayList(allMedia),
                EXTRA_CURRENT_ITEM to currentItem,
                EXTRA_PLAY_POSITION to (playPosition ?: 0L)
            )
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGalleryPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = GalleryFragmentPagerAdapter(
            childFragmentManager,
            lifecycle,
            arguments?.getLong(EXTRA_PLAY_POSITION, 0L)
        )
        adapter.isZoomable = true
        adapter.listener = this
        // If the list is missing from the arguments, the adapter's media is left unset.
        BundleCompat.getParcelableArrayList(
            requireArguments(),
            EXTRA_LOT_MEDIA,
            LotMedia::class.java
        )?.let { media ->
            adapter.media = media.toList()
        }

        binding.viewPager.run {
            this.adapter = adapter
            // This runs after the adapter is attached, so the index points at loaded pages. For
            // example, currentItem 3 opens straight on the fourth item, with no animation.
            setCurrentItem(requireArguments().getInt(EXTRA_CURRENT_ITEM), false)
            offscreenPageLimit = 1
        }
    }

    override fun onStart() {
        super.onStart()
        // The callback is registered here and removed in onStop, so page selections reach the view
        // model only while the fragment is started.
        binding.viewPager.registerOnPageChangeCallback(pageChangeListener)
    }

    override fun onStop() {
        super.onStop()
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
    }

    override fun onMediaClick(media: LotMedia, playPosition: Long?) {
        viewModel.selectMedia(media)
    }

    override fun onCancelAutoScroll() {
    }

    /**
     * This reads the lateinit binding, so it must only be called after onCreateView.
     */
    fun getSelectedItemIndex(): Int {
        return binding.viewPager.currentItem
    }
}
