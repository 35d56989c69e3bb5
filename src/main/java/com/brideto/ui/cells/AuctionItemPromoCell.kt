package com.brideto.ui.cells

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintSet

import butterknife.BindView

import com.brideto.R
import com.brideto.helpers.ImageServerHelper
import com.brideto.helpers.loadOptimizedImage

/**
 * An extended version of [AuctionItemCell], with image preview functionality.
 */
class AuctionItemPromoCell(
    view: View,
    listener: AuctionItemCell.Listener?,
    imageServerHelper: ImageServerHelper,
    wrapWidth: Boolean
) : AuctionItemCell(view, listener, imageServerHelper, wrapWidth) {

    @BindView(R.id.openLotsTextView)
    lateinit var openLotsTextView: TextView

    @BindView(R.id.lotAPreview)
    lateinit var lotPreviewAImage: ImageView

    @BindView(R.id.lotBPreview)
    lateinit var lotPreviewBImage: ImageView

    @BindView(R.id.lotCPreview)
    lateinit var lotPreviewCImage: ImageView

    /**
     * Poster mode hides the previews and the lot count, then stretches the main image's end edge
     * to the parent so it fills the frame. Normal mode pins it back to the scaffold.
     */
    fun setupPosterMode(poster: Boolean) {
        // if the cell is being used in a picture-frame, we should hide stuff and make the picture bigger.
        val layoutId = R.id.scaffold

        for (v in listOf<View>(lotPreviewAImage, lotPreviewBImage, lotPreviewCImage, openLotsTextView)) {
            // INVISIBLE keeps the hidden views' space, so the surrounding layout does not reflow
            // when switching modes.
            v.visibility = if (poster) View.INVISIBLE else View.VISIBLE
        }

        ConstraintSet().apply {
            // Cloning first captures the current constraints, so applyTo changes only the image's
            // end edge.
            clone(contentView)
            connect(R.id.image_view, ConstraintSet.END,
                if (poster) R.id.parent_layout else layoutId,
                ConstraintSet.END
            )
        }.applyTo(contentView)
    }

    fun setupAsStaticHeight() {
        // force a static height of two lines for the title.
        titleTextView.apply {
            // Equal min and max lines give every cell the same two-line title height, however long
            // the title is.
            minLines = 2
            maxLines = 2
        }
    }

    /**
     * A slot whose URL is null has its pending load cleared and shows the placeholder.
     */
    fun setupLotImages(imageA: String?, imageB: String?, imageC: String?, openLotCount: Int?) {
        // this cell contains image previews of the lots that it contains.
        lotPreviewAImage.loadOptimizedImage(imageA, imageHelper, true)
        lotPreviewBImage.loadOptimizedImage(imageB, imageHelper, true)
        lotPreviewCImage.loadOptimizedImage(imageC, imageHelper, true)

        // show a "+x more lots" indicator if necessary.
        if (openLotCount != null) {
            // For example, a count of 12 shows "+12".
            val moreLots = String.format("+%d", openLotCount)
            openLotsTextView.text = moreLots
            openLotsTextView.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE, so the previews keep their place when there is no count.
            openLotsTextView.visibility = View.INVISIBLE
        }
    }

}
