/*
 * Shows a tour page in the gallery pager by binding the 'item' parcel and the listener into the
 * tour layout.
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
import com.brideto.databinding.LayoutGalleryTourBinding
import com.brideto.lotdetail.model.LotMedia

class TourFragment: Fragment() {

    var listener: GalleryFragmentPagerAdapter.Listener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Only missing arguments throw; a missing or mistyped 'item' parcel binds null media
        // instead.
        val args = arguments ?: throw IllegalArgumentException("Requires 'item' to show a Tour")

        return DataBindingUtil.inflate<LayoutGalleryTourBinding>(inflater, R.layout.layout_gallery_tour, container, false)
            .apply {
                lifecycleOwner = viewLifecycleOwner
                media = BundleCompat.getParcelable(args, "item", LotMedia::class.java)
                // The listener is copied at inflation, so it must be set before onCreateView;
                // later assignments don't reach the binding.
                listener = this@TourFragment.listener
                root.background = null
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            }.root
    }

}
