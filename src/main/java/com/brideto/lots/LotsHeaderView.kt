/*
 * Renders a header bar for a list of lots: a lot count, a filter button whose colours and label
 * show how many filters are active, and a view-mode toggle icon. The host sets lotCount,
 * filterConfig and radiusFilterConfig, which are observable properties. Each change reruns setup,
 * which rewrites the count text and restyles the filter button. Changes to viewMode only swap the
 * toggle icon. Clicks on either button go to the optional Listener, and as a ButtonHost the view
 * takes view-mode changes into viewMode.
 */
package com.brideto.lots

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.brideto.R
import com.brideto.databinding.ItemLotsHeaderBinding
import com.brideto.lotdetail.view.tintBackground
import com.brideto.lots.filter.RadiusRangeFilterConfig
import com.brideto.ui.LotListRenderManager
import kotlin.properties.Delegates

class LotsHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), LotListRenderManager.ButtonHost {

    interface Listener {
        fun onFilterClick()
        fun onToggleClick()
    }

    internal lateinit var binding: ItemLotsHeaderBinding

    init {
        binding = ItemLotsHeaderBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        // The count and the filter button stay hidden until their properties are first set.
        binding.lotCountTextView.visibility = GONE
        binding.filterButton.visibility = GONE
        binding.filterButton.setOnClickListener { listener?.onFilterClick() }
        binding.viewModeButton.setOnClickListener { listener?.onToggleClick() }
        elevation = resources.getDimension(R.dimen.lot_header_elevation)
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        setGravity(Gravity.CENTER_VERTICAL)
    }

    interface Filter {
        val active: Int
    }

    /**
     * Assigning the property, rather than setting it directly, fires its delegate so the toggle
     * icon is redrawn.
     */
    override fun onViewModeChanged(viewMode: LotListRenderManager.ViewMode) {
        this.viewMode = viewMode
    }

    var listener: Listener? = null
    /**
     * Setting this to null hides the count. Every change also reruns the filter styling in setup.
     */
    var lotCount: Int? by Delegates.observable(null) { _, _, lotCount ->
        binding.lotCountTextView.visibility = if (lotCount != null) VISIBLE else GONE
        setup()
    }
    var filterConfig: Filter? by Delegates.observable(null) { _, _, filterConfig ->
        binding.filterButton.visibility = if (filterConfig != null) VISIBLE else INVISIBLE
        setup()
    }

    var radiusFilterConfig: RadiusRangeFilterConfig? by Delegates.observable(null) { _, _, _ ->
        setup()
    }

    /**
     * Observable delegates do not fire for the initial GRID value, so no icon is set until
     * viewMode is first assigned.
     */
    var viewMode: LotListRenderManager.ViewMode by Delegates.observable(LotListRenderManager.ViewMode.GRID) { _, _, _ ->
        setupViewMode()
    }

    private fun setup() {
        setupLotCount()

        // Filters count as active when filterConfig reports a nonzero active count or when any
        // radius config is set. The button then uses a brand background with white text and icon.
        if ((filterConfig != null && filterConfig!!.active != 0) || (radiusFilterConfig != null)) {
            val filterButton = binding.filterButton
            filterButton.tintBackground(R.color.color_text_brand_primary_obvious_default)
            val filterText = binding.filterText
            TextViewCompat.setCompoundDrawableTintList(
                binding.filterText,
                ContextCompat.getColorStateList(
                    binding.filterText.context,
                    R.color.white
                )
            )
            filterText.setTextColor(ContextCompat.getColor(filterText.context, R.color.white))

            // For example, active = 2 plus a radius config gives 3. A radius config alone gives 1.
            fun countFilters(): Int {
                var count = 0
                if (filterConfig != null) {
                    count = filterConfig!!.active
                }

                if (radiusFilterConfig != null) {
                    count += 1
                }
                return count
            }

            // The count picks the plural form and is also the format argument, so countFilters
            // runs twice.
            filterText.text = filterText.resources.getQuantityString(R.plurals.filters, countFilters(), countFilters())
        } else {
            val filterButton = binding.filterButton
            filterButton.tintBackground(R.color.color_background_brand_primary_x_subtle_default)
            val filterText = binding.filterText
            TextViewCompat.setCompoundDrawableTintList(
                binding.filterText,
                ContextCompat.getColorStateList(
                    binding.filterText.context,
                    R.color.color_text_brand_primary_obvious_default
                )
            )
            filterText.setTextColor(ContextCompat.getColor(filterText.context, R.color.color_text_brand_primary_obvious_default))
            filterText.setText(R.string.filters_button)
        }
    }

    private fun setupLotCount() {
        val lotCount = lotCount
        if (lotCount != null) {
            // The count both selects the plural form and fills it in, so 1 gets the singular
            // wording.
            binding.lotCountTextView.text = resources.getQuantityString(R.plurals.lots, lotCount, lotCount)
        } else {
            binding.lotCountTextView.text = ""
        }
    }

    private fun setupViewMode() {
        // The icon differs from the current mode: LIST shows the grid icon, GRID and HORIZONTAL
        // show the poster icon, and POSTER shows the list icon. This when expression is
        // exhaustive, so adding a ViewMode fails to compile here until it is mapped.
        binding.viewModeText.setCompoundDrawablesWithIntrinsicBounds(when (viewMode) {
            LotListRenderManager.ViewMode.LIST -> R.drawable.ic_view_grid
            LotListRenderManager.ViewMode.GRID, LotListRenderManager.ViewMode.HORIZONTAL -> R.drawable.ic_view_poster
            LotListRenderManager.ViewMode.POSTER -> R.drawable.ic_view_list
        }, 0, 0, 0)
    }
}
