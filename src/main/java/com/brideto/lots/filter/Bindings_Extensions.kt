/*
 * Binds the filter-sheet item layouts (a radio-button selector, a city and radius lookup, checkbox
 * facets, a numeric range slider and a date range) to their filter state and sends user input back
 * through callbacks. Most binders detach or replace the listeners left by an earlier bind before
 * attaching new ones, so a reused view does not report into stale state. Facet objects are changed
 * in place (selector.selected, currentMinimum, currentMaximum), and the caller's callback then
 * receives that same object. The radius binder draws one of four RadiusRangeFilterState cases. The
 * date binder converts the facet's epoch seconds to the milliseconds the Material date picker
 * uses, and back again.
 */
package com.brideto.lots.filter

import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.core.view.children
import androidx.fragment.app.FragmentManager
import com.brideto.R
import com.brideto.analytics.AnalyticsManagerImpl
import com.brideto.auctions.view.CustomDateRangeSelector
import com.brideto.databinding.ItemFacetCheckboxBinding
import com.brideto.databinding.ItemFacetDateBinding
import com.brideto.databinding.ItemFacetRangeBinding
import com.brideto.databinding.ItemFacetSelectorBinding
import com.brideto.databinding.ItemFilterRadiusRangeBinding
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.slider.LabelFormatter
import com.google.android.material.slider.RangeSlider
import java.time.Duration
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.Locale
import kotlin.math.roundToLong

/**
 * Rebuilds the radio group from scratch on every bind. Each button's id equals its option index,
 * so the checked-change listener can index selector.options directly. A change writes the pick
 * into selector.selected before onSelected runs.
 */
internal fun ItemFacetSelectorBinding.setupWithSelector(
    selector: FiltersAdapter.Section.Type.Selector,
    @StyleRes buttonStyle: Int = R.style.RadioButtonFilter,
    onSelected: ((TitleOption) -> Unit)? = null
) {
    radioGroup.removeAllViews()
    // Detaching the old listener first means that checking the pre-selected button while
    // rebuilding cannot reach this selector or a callback from an earlier bind.
    radioGroup.setOnCheckedChangeListener(null)
    setupView(radioGroup, selector.options, buttonStyle, selector)

    radioGroup.setOnCheckedChangeListener { _, checkedId ->
        val selectedOption = selector.options[checkedId]
        selector.selected = selectedOption
        onSelected?.invoke(selectedOption)
    }

    // Once laid out, scroll so that the checked button is visible.
    scrollView.addOnLayoutChangeListener(
        object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself on the first layout. The scroll therefore runs once
                // per bind, and listeners added by repeated binds do not pile up.
                view.removeOnLayoutChangeListener(this)
                // This holds the checked button view itself, not an id.
                val checkedId = radioGroup.children.find { (it as CompoundButton).isChecked }
                if (checkedId != null) {
                    // Scrolls only when the checked button ends past the visible width, then lines
                    // its right edge up with the viewport plus padding. With width 300, padding
                    // 16+16 and button right 420, it scrolls to 420-300+32 = 152.
                    val scrollPadding = view.paddingLeft + view.paddingRight
                    val isScrollNeeded = checkedId.right > view.width
                    if (isScrollNeeded) {
                        (view as HorizontalScrollView).scrollTo(
                            checkedId.right - view.width + scrollPadding,
                            0
                        )
                    }
                }
            }
        }
    )
}

/**
 * Adds one styled RadioButton per option. The id is the option's list index, and a button starts
 * checked when its option equals selector.selected.
 */
private fun setupView(
    view: RadioGroup,
    options: List<TitleOption>,
    buttonStyle: Int,
    selector: FiltersAdapter.Section.Type.Selector
) {
    options.forEachIndexed { index: Int, option: TitleOption ->
        val rb = RadioButton(view.context, null, 0, buttonStyle).apply {
            text = option.title.getString(resources)
            id = index
            isChecked = option == selector.selected
            setOnClickListener { isChecked = true }
        }

        view.addView(
            rb,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // Spacing goes only on the right side, taken from the dimension resource and
                // truncated to whole pixels.
                setMargins(0, 0, view.resources.getDimension(R.dimen.radio_button_spacing).toInt(), 0)
            }
        )
    }
}

/**
 * Draws the radius filter from state and wires the city search, the radius dropdown, the location
 * switch and the clear button to the given callbacks.
 */
internal fun ItemFilterRadiusRangeBinding.bind(
    state: RadiusRangeFilterState,
    textChangeListener: TextWatcher,
    onCitySelect: (RadiusRangeLookupItem, Int) -> Unit,
    onRadiusRangeDistanceChange: (Int) -> Unit,
    onClearClick: () -> Unit,
    onUseMyLocation: (Boolean) -> Unit
) {
    // Declared as var because the dropdown listener below updates it. A city picked later is then
    // reported with the most recently chosen radius, not the radius from the bound state.
    var distance =
        when (state) {
            is RadiusRangeFilterState.ConfigSelected -> state.config.distance
            is RadiusRangeFilterState.LookUp -> rangeItems.first()
            is RadiusRangeFilterState.MyLocation -> state.config.distance
            else -> rangeItems.first()
        }
    // Removing the watcher before adding it stops repeated binds from registering the same watcher
    // twice.
    inputEditText.removeTextChangedListener(textChangeListener)
    inputEditText.addTextChangedListener(textChangeListener)
    // This listener is attached before the state block below sets isChecked. Any state that flips
    // the switch therefore also runs it: it clears the text when turning off, toggles editing and
    // calls onUseMyLocation.
    switchMyCurrentLocation.setOnCheckedChangeListener { _, isChecked ->
        if (!isChecked) {
            inputEditText.setText("")
        }
        inputEditText.isEnabled = !isChecked
        onUseMyLocation(isChecked)
    }

    val context = root.context
    // This is the adapter's backing list, so clear and addAll on the adapter change it.
    val results = mutableListOf<RadiusRangeLookupItem>()
    // Each search row shows "country, city". Recycled row views are reused, and a new row is
    // inflated only when none is passed in.
    val adapter = object : ArrayAdapter<RadiusRangeLookupItem>(context, R.layout.item_filter_search_dropdown_row, results) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var itemView = convertView

            if (itemView == null) {
                itemView = LayoutInflater.from(context).inflate(R.layout.item_filter_search_dropdown_row, parent, false)
            }

            val textView = itemView!!.findViewById<TextView>(R.id.text)

            getItem(position)?.let { item ->
                textView.text = "${item.countryName}, ${item.city}"
            }

            return itemView
        }
    }

    // Lists the radius options from rangeItems, each formatted through the distance label string.
    val rangeAdapter =
        object : ArrayAdapter<Int>(context, android.R.layout.simple_list_item_1, rangeItems) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                var itemView = convertView

                if (itemView == null) {
                    itemView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false)
                }

                val textView = itemView!!.findViewById<TextView>(android.R.id.text1)

                getItem(position)?.let { item ->
                    textView.text = root.resources.getString(R.string.radius_filter_distance_label, item)
                }

                return itemView!!
            }
        }

    searchResultList.apply {
        this.adapter = adapter
        setOnItemClickListener { adapterView: AdapterView<*>?, view: View?, position: Int, l: Long ->
            val city: RadiusRangeLookupItem? = adapter.getItem(position)
            // The city is reported together with the current value of distance.
            city?.let { onCitySelect(city, distance) }
        }
    }
    radiusRangeDropDownText.apply {
        setAdapter(rangeAdapter)
        setOnItemClickListener { adapterView: AdapterView<*>?, view: View?, position: Int, l: Long ->
            val itemRange: Int? = rangeAdapter.getItem(position)
            itemRange?.let {
                // Updates the captured distance first, so later city picks use this radius.
                // Passing false to setText keeps the new text from filtering the dropdown list.
                distance = itemRange
                onRadiusRangeDistanceChange(itemRange)
                setText(resources.getString(R.string.radius_filter_distance_label, itemRange), false)
            }
        }
        setText(resources.getString(R.string.radius_filter_distance_label, distance), false)
    }

    imgClearRadiusFilter.setOnClickListener {
        labelCityDistanceLayout.visibility = View.GONE
        onClearClick()
    }

    // The when block has no else branch. Any other state keeps only the listeners and the dropdown
    // text set above.
    when (state) {
        RadiusRangeFilterState.None -> {
            // None resets everything: no results, empty input, switch off, and both the list and
            // the applied-filter label hidden.
            adapter.clear()
            inputEditText.setText("")
            radiusRangeDropDownText.setText(radiusRangeDropDownText.resources.getString(R.string.radius_filter_distance_label, distance), false)
            switchMyCurrentLocation.isChecked = false
            searchResultList.visibility = View.GONE
            labelCityDistanceLayout.visibility = View.GONE
        }
        is RadiusRangeFilterState.LookUp -> {
            val lookUpItems = state.results
            switchMyCurrentLocation.isChecked = false
            radiusRangeDropDownText.setText(
                radiusRangeDropDownText.resources.getString(R.string.radius_filter_distance_label, distance),
                false
            )
            // An empty result set hides the list instead of showing an empty box.
            if (lookUpItems.isEmpty()) {
                adapter.clear()
                adapter.notifyDataSetChanged()
                searchResultList.visibility = View.GONE
            } else {
                adapter.clear()
                adapter.addAll(lookUpItems)
                adapter.notifyDataSetChanged()
                searchResultList.apply {
                    visibility = View.VISIBLE
                    // Posting defers the height calculation until the list has been laid out,
                    // because adjustHeight measures rows against listView.width.
                    post {
                        adjustHeight(this)
                    }
                }
            }
        }
        is RadiusRangeFilterState.MyLocation -> {
            // Checking the switch runs its listener, which disables the text input. The input
            // shows "country, city" here, while ConfigSelected shows only the city.
            switchMyCurrentLocation.isChecked = true
            adapter.clear()
            adapter.notifyDataSetChanged()
            searchResultList.visibility = View.GONE
            val lookupItem = state.config.lookupItem
            inputEditText.setText("${lookupItem.countryName}, ${lookupItem.city}")
            radiusRangeDropDownText.setText(
                radiusRangeDropDownText.resources.getString(R.string.radius_filter_distance_label, state.config.distance),
                false
            )
            labelCityDistanceLayout.visibility = View.VISIBLE
            cityDistanceLabel.text = cityDistanceLabel.resources.getString(
                R.string.radius_filter_info_applied_filter,
                "${state.config.lookupItem.city}, ${state.config.lookupItem.countryName}",
                "${state.config.distance}"
            )
        }
        is RadiusRangeFilterState.ConfigSelected -> {
            // Unlike the other states, this one hides the results list without clearing the
            // adapter.
            switchMyCurrentLocation.isChecked = false
            searchResultList.visibility = View.GONE
            inputEditText.setText(state.config.lookupItem.city)
            radiusRangeDropDownText.setText(
                radiusRangeDropDownText.resources.getString(R.string.radius_filter_distance_label, state.config.distance),
                false
            )
            labelCityDistanceLayout.visibility = View.VISIBLE
            cityDistanceLabel.text = cityDistanceLabel.resources.getString(
                R.string.radius_filter_info_applied_filter,
                "${state.config.lookupItem.city}, ${state.config.lookupItem.countryName}",
                "${state.config.distance}"
            )
        }
    }
}

/**
 * Sizes the list to show every row without scrolling. It assumes each row is as tall as the first.
 * For example, 4 rows of 48 px with a 1 px divider give 4*48 + 3*1 = 195. A list with no adapter
 * is left unchanged, and an empty one is set to height 0.
 */
private fun adjustHeight(listView: ListView) {
    val adapter = listView.adapter ?: return

    if (adapter.count == 0) {
        listView.layoutParams.height = 0
        listView.requestLayout()
        return
    } else {
        val childView: View = adapter.getView(0, null, listView)
        childView.measure(
            View.MeasureSpec.makeMeasureSpec(listView.width, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.UNSPECIFIED
        )
        val totalHeight: Int = childView.measuredHeight * adapter.count + listView.dividerHeight * (adapter.count - 1)
        listView.layoutParams.height = totalHeight
        listView.requestLayout()
    }
}

/**
 * Shows a facet row with a badge counting its checked values. The title turns the brand colour
 * while any value is checked. A tap hands the whole facet to onFilterClick.
 */
internal fun ItemFacetCheckboxBinding.setupWithFilterOptions(
    filterOptions: FilterOptions,
    onFilterClick: (FilterOptions) -> Unit
) {
    checkboxLayout.setOnClickListener {
        onFilterClick(filterOptions)
    }

    // If resolving the title fails, the raw facet id is shown instead and the error is logged with
    // that id.
    try {
        title.text = filterOptions.title.getString(title.resources)
    } catch (error: Throwable) {
        title.text = filterOptions.id
        AnalyticsManagerImpl.logError(error, listOf("identifier = ${filterOptions.id}"))
    }
    val filterCount = filterOptions.valueOptions.count { it.isChecked }
    if (filterCount > 0) {
        // Formats the number with the default locale, so the digits follow the device's numbering
        // system.
        countTextView.text = String.format(Locale.getDefault(), "%d", filterCount)
        countTextView.visibility = View.VISIBLE
        title.setTextColor(ContextCompat.getColor(title.context, R.color.color_text_brand_primary_obvious_default))
    } else {
        countTextView.visibility = View.GONE
        title.setTextColor(ContextCompat.getColor(title.context, R.color.color_text_neutral_default))
    }
}

/**
 * Binds a numeric range slider to a RangeFacet. The unchecked cast means any other FilterOptions
 * subtype throws ClassCastException.
 */
internal fun ItemFacetRangeBinding.setupWithFilterOptions(
    filterOptions: FilterOptions,
    onFiltersChanged: (FilterOptions) -> Unit
) {
    val rangeFacet = filterOptions as FilterOptions.RangeFacet
    fun setupRanges(facet: FilterOptions.RangeFacet) {
        val min = facet.minimum
        val max = facet.maximum
        val currentMin = facet.currentMinimum
        val currentMax = facet.currentMaximum

        // Clamping keeps the thumbs inside valueFrom..valueTo. For example, a stored
        // currentMinimum of 5 with a minimum of 10 puts the lower thumb at 10.
        val clampedCurrentMin = maxOf(currentMin, min)
        val clampedCurrentMax = minOf(currentMax, max)

        rangeLower.text = facet.minDisplayValue
        rangeUpper.text = facet.maxDisplayValue

        // The highlight compares the unclamped current values, so a bound that lies outside the
        // limits still shows as changed.
        val minTextColorRes = if (currentMin != min) R.color.color_text_brand_primary_obvious_default else R.color.color_text_neutral_default
        rangeLower.setTextColor(ContextCompat.getColor(rangeLower.context, minTextColorRes))

        val maxTextColorRes = if (currentMax == max) R.color.color_text_neutral_default else R.color.color_text_brand_primary_obvious_default
        rangeUpper.setTextColor(ContextCompat.getColor(rangeUpper.context, maxTextColorRes))

        rangeSlider.apply {
            // Removing old listeners before setting the values keeps listeners from an earlier
            // bind from receiving that programmatic change and writing into a stale facet.
            clearOnChangeListeners()
            valueFrom = min.toFloat()
            valueTo = max.toFloat()
            labelBehavior = LabelFormatter.LABEL_GONE
            values = listOf(clampedCurrentMin.toFloat(), clampedCurrentMax.toFloat())
            // Keeps the two thumbs at least one unit apart.
            setMinSeparationValue(1f)
            // Each slider movement rounds both thumbs to whole numbers and stores them in the
            // facet. The labels are re-read from the facet's display properties.
            addOnChangeListener { slider, _, _ ->
                val minValue = slider.values[0].roundToLong()
                val maxValue = slider.values[1].roundToLong()
                rangeLower.text = facet.minDisplayValue
                rangeUpper.text = facet.maxDisplayValue
                facet.currentMinimum = minValue
                facet.currentMaximum = maxValue
            }
            clearOnSliderTouchListeners()
            addOnSliderTouchListener(
                object : RangeSlider.OnSliderTouchListener {
                    override fun onStartTrackingTouch(slider: RangeSlider) { }

                    // The facet is reported once, when a drag ends, not on every intermediate
                    // value.
                    override fun onStopTrackingTouch(slider: RangeSlider) {
                        onFiltersChanged(filterOptions)
                    }
                }
            )
        }
    }

    setupRanges(rangeFacet)
}

/**
 * Binds a date-range facet whose limits and current values are epoch seconds. The button opens the
 * picker with those values as milliseconds, and the clear button resets the range.
 */
internal fun ItemFacetDateBinding.setupWithFilterOptions(
    fragmentManager: FragmentManager,
    filterOptions: FilterOptions,
    onFiltersChanged: (FilterOptions) -> Unit
) {
    val rangeFacet = filterOptions as FilterOptions.RangeFacet

    dateButton.setOnClickListener {
        fragmentManager.showDateRangePicker(
            root.context.getString(R.string.select_closing_time),
            Duration.ofSeconds(rangeFacet.minimum).toMillis(),
            Duration.ofSeconds(rangeFacet.maximum).toMillis(),
            Duration.ofSeconds(rangeFacet.currentMinimum).toMillis(),
            Duration.ofSeconds(rangeFacet.currentMaximum).toMillis()
        ) {
            // The start is truncated to whole seconds. The end is moved to the last second of its
            // UTC day, so an end at UTC midnight becomes midnight plus 86 399 seconds.
            rangeFacet.currentMinimum = Duration.ofMillis(it.first).toSeconds()
            rangeFacet.currentMaximum =
                ZonedDateTime.ofInstant(Instant.ofEpochMilli(it.second), ZoneOffset.UTC)
                    .with(LocalTime.MAX)
                    .toEpochSecond()
            onFiltersChanged(filterOptions)
        }
    }

    // An active facet shows its range text and the clear button. Otherwise the prompt text appears
    // and clearing is hidden.
    if (rangeFacet.isActive) {
        dateText.text = rangeFacet.rangeDisplayValue
        clearButton.visibility = View.VISIBLE
    } else {
        dateText.text = root.context.getString(R.string.select_closing_time)
        clearButton.visibility = View.GONE
    }
    clearButton.setOnClickListener {
        // Clearing restores the full range from minimum to maximum and then reports the facet.
        rangeFacet.currentMinimum = rangeFacet.minimum
        rangeFacet.currentMaximum = rangeFacet.maximum
        onFiltersChanged(filterOptions)
    }
}

/**
 * Shows a Material range picker limited to the months from minimum to maximum (epoch
 * milliseconds). onRangePicked runs only when the positive button is pressed.
 */
fun FragmentManager.showDateRangePicker(
    title: String,
    minimum: Long,
    maximum: Long,
    startSelection: Long?,
    endSelection: Long?,
    onRangePicked: (Pair<Long, Long>) -> Unit
) {
    val dateRangePicker = CustomDateRangeSelector()
    val constraintsBuilder = CalendarConstraints.Builder().setStart(minimum).setEnd(maximum).build()
    val builder =
        MaterialDatePicker.Builder.customDatePicker(dateRangePicker)
            .setTitleText(title)
            .setCalendarConstraints(constraintsBuilder)
    // With no start, nothing is pre-selected. With a start but no end, the selection is the single
    // day start..start.
    startSelection?.let {
        val endRangeSelection = endSelection ?: startSelection
        builder.setSelection(Pair(startSelection, endRangeSelection))
    }
    val picker = builder.build()

    picker.addOnPositiveButtonClickListener { onRangePicked(it) }

    // The dialog is added to this FragmentManager under the tag "DATES".
    picker.show(this, "DATES")
}
