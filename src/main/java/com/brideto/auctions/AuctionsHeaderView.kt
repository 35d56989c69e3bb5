/*
 * Builds a white, elevated header row for an auctions list with an optional pluralised count, a
 * filter button, and a date button with its own clear button, and passes taps on to a Listener.
 * Setting auctionCount or filterConfig fires observable callbacks that update visibility and
 * restyle the buttons. An active filter gets a filled brand background with inverse text and icon
 * tint, and an inactive one gets a subtle background with brand text. show() collapses or expands
 * the whole view by setting its layoutParams height between 0 and the header-height dimension, and
 * the visible flag makes repeated calls with the same state do nothing. layoutParams must already
 * exist, so show() needs the view to have them set.
 */
package com.brideto.auctions

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.brideto.R
import com.brideto.databinding.ItemAuctionsHeaderBinding
import com.brideto.lotdetail.view.tintBackground
import kotlin.properties.Delegates

class AuctionsHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Filter {
        val countriesActive: Boolean
        val datesActive: Boolean
    }

    interface Listener {
        fun onFilterClick()
        fun onDateClick()
        fun onDateCleared()
    }

    var listener: Listener? = null

    /**
     * Null hides the count label. A number shows the label and fills it from the auctions plural
     * resource, so 1 and 5 pick their quantity forms with the number substituted.
     */
    var auctionCount: Int? by Delegates.observable(null) { _, _, count ->
        binding.lotCountTextView.visibility = if (count != null) View.VISIBLE else View.GONE
        setupLotCount()
    }

    /**
     * A null filter makes the filter button INVISIBLE, which keeps its space in the row. Any
     * assignment re-runs both styling methods so the buttons match countriesActive and
     * datesActive.
     */
    var filterConfig: Filter? by Delegates.observable(null) { _, _, filter ->
        binding.filterButton.visibility = if (filter != null) View.VISIBLE else View.INVISIBLE
        setupCountry()
        setupDates()
    }

    private val binding: ItemAuctionsHeaderBinding

    /**
     * Starts true, so the first show(true) changes nothing and only show(false) collapses the
     * header.
     */
    private var visible: Boolean

    init {
        // Inflating with this as the parent attaches the layout's views directly to this
        // LinearLayout.
        binding = ItemAuctionsHeaderBinding.inflate(LayoutInflater.from(context), this)

        this.visible = true

        // These controls stay hidden until auctionCount, filterConfig or an active date filter
        // reveals them.
        binding.lotCountTextView.visibility = View.GONE
        binding.filterButton.visibility = View.GONE
        binding.clearButton.visibility = View.GONE

        binding.filterButton.setOnClickListener { listener?.onFilterClick() }
        binding.dateButton.setOnClickListener { listener?.onDateClick() }
        binding.clearButton.setOnClickListener { listener?.onDateCleared() }

        elevation = resources.getDimension(R.dimen.lot_header_elevation)
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))

        val padding = resources.getDimension(R.dimen.lot_header_padding).toInt()
        setPadding(padding, 0, padding, 0)

        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * The dimension is read again on each access rather than cached.
     */
    private val headerHeight: Int
        get() = context.resources.getDimension(R.dimen.lot_list_header_height).toInt()

    fun show(show: Boolean) {
        show(show, true)
    }

    fun show(show: Boolean, animated: Boolean) {
        val animator: ValueAnimator?
        val changed: Boolean
        // An animator is created only when the requested state differs from visible. For example,
        // show(true) while already visible leaves changed false and touches nothing.
        if (show && !visible) {
            changed = true
            animator = ValueAnimator.ofInt(0, headerHeight)
            visible = true
        } else if (!show && visible) {
            changed = true
            animator = ValueAnimator.ofInt(headerHeight, 0)
            visible = false
        } else {
            changed = false
            animator = null
        }

        if (changed) {
            if (animated) {
                // On each frame the animated value is written into height and layoutParams is
                // reassigned so the parent lays the view out again. When hiding, the height runs
                // from headerHeight down to 0 over 300 ms.
                animator?.addUpdateListener { valueAnimator ->
                    val value = valueAnimator.animatedValue as Int
                    layoutParams = layoutParams.apply { height = value }
                }
                animator?.duration = 300
                animator?.start()
            } else {
                // Without animation, the height jumps straight to its final value.
                layoutParams = layoutParams.apply { height = (if (show) headerHeight else 0) }
            }
        }
    }

    private fun setupCountry() {
        // The == true check treats a null filterConfig as inactive.
        if (filterConfig?.countriesActive == true) {
            binding.filterButton.tintBackground(R.color.color_text_brand_primary_obvious_default)
            TextViewCompat.setCompoundDrawableTintList(
                binding.filterText,
                ContextCompat.getColorStateList(
                    binding.filterText.context,
                    R.color.color_text_inverse_default
                )
            )
            binding.filterText.setTextColor(ContextCompat.getColor(binding.filterText.context, R.color.color_icon_inverse_default))
        } else {
            binding.filterButton.tintBackground(R.color.color_background_brand_primary_x_subtle_default)
            TextViewCompat.setCompoundDrawableTintList(
                binding.filterText,
                ContextCompat.getColorStateList(
                    binding.filterText.context,
                    R.color.color_text_brand_primary_obvious_default
                )
            )
            binding.filterText.setTextColor(ContextCompat.getColor(binding.filterText.context, R.color.color_text_brand_primary_obvious_default))
        }
    }

    private fun setupDates() {
        if (filterConfig?.datesActive == true) {
            binding.dateButton.tintBackground(R.color.color_text_brand_primary_obvious_default)
            TextViewCompat.setCompoundDrawableTintList(
                binding.dateText,
                ContextCompat.getColorStateList(
                    binding.dateText.context,
                    R.color.color_text_inverse_default
                )
            )
            binding.dateText.setTextColor(ContextCompat.getColor(binding.dateText.context, R.color.color_icon_inverse_default))
            // With a date filter active, the right padding drops to 0 next to the now-visible
            // clear button. The inactive branch restores symmetric padding taken from
            // paddingStart.
            binding.dateText.setPadding(binding.dateText.paddingStart, 0, 0, 0)
            binding.clearButton.visibility = View.VISIBLE
        } else {
            binding.dateButton.tintBackground(R.color.color_background_brand_primary_x_subtle_default)
            TextViewCompat.setCompoundDrawableTintList(
                binding.dateText,
                ContextCompat.getColorStateList(
                    binding.dateText.context,
                    R.color.color_text_brand_primary_obvious_default
                )
            )
            binding.dateText.setTextColor(ContextCompat.getColor(binding.dateText.context, R.color.color_text_brand_primary_obvious_default))
            binding.dateText.setPadding(binding.dateText.paddingStart, 0, binding.dateText.paddingStart, 0)
            binding.clearButton.visibility = View.GONE
        }
    }

    private fun setupLotCount() {
        auctionCount?.let {
            binding.lotCountTextView.text = resources.getQuantityString(R.plurals.auctions, it, it)
        } ?: run { binding.lotCountTextView.text = "" }
    }
}
