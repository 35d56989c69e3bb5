/*
 * Shows a single gallery image page. It reads the media item and zoom flag from the arguments
 * written by GalleryFragmentPagerAdapter, inflates a data-bound layout and passes it the media,
 * the zoom flag and the listener. The listener must be set before the view is created.
 */
package com.brideto.lotdetail.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.BundleCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.brideto.R
import com.brideto.databinding.LayoutGalleryImageBinding
import com.brideto.lotdetail.model.LotMedia

class ImageFragment : Fragment() {

    var listener: GalleryFragmentPagerAdapter.Listener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Missing arguments throw IllegalArgumentException. A missing item only leaves media null.
        val args = requireNotNull(arguments) {
            "Requires 'item' to show an Image"
        }
        // A missing key reads as false, which means the page is not zoomable.
        val zoomable = args.getBoolean(ZOOMABLE)

        val binding = DataBindingUtil.inflate<LayoutGalleryImageBinding>(
            inflater,
            R.layout.layout_gallery_image,
            container,
            false
        ).apply {
            // Using the view's lifecycle stops the bindings when the view is destroyed, not when
            // the fragment is.
            lifecycleOwner = viewLifecycleOwner
            media = BundleCompat.getParcelable(args, ITEM, LotMedia::class.java)
            setZoomable(zoomable)
            // Both branches set the listener and clear the background. Only a non-zoomable image
            // is cropped to fill the view.
            if (zoomable) {
                listener = this@ImageFragment.listener
                root.background = null
            } else {
                listener = this@ImageFragment.listener
                root.background = null
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            }
        }

        return binding.root
    }

    companion object {
        /**
         * These keys must match the ones the pager adapter puts in bundleOf.
         */
        private const val ZOOMABLE = "zoomable"
        private const val ITEM = "item"
    }
}
