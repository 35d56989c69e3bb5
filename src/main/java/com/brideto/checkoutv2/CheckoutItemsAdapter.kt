/*
 * Turns a CheckoutItems value into up to three list sections: pickup items, delivery items that
 * ship to the selected country, and delivery items that don't, which are shown disabled. Setting
 * items recomputes the known countries and the default country, then rebuilds normalizedItems and
 * refreshes the list. Choosing another country in the delivery header's spinner triggers the same
 * rebuild. Headers wire a checkout button to their section's callback, and rows pass clicks to
 * onItemClick unless their section is disabled. The section count and bind methods all read
 * normalizedItems, so it must be rebuilt before each notifyDataSetChanged.
 */
package com.brideto.checkoutv2

import androidx.annotation.StringRes
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.brideto.R
import com.brideto.checkoutv2.model.CheckoutItem
import com.brideto.checkoutv2.model.CheckoutItems
import com.brideto.databinding.ItemCheckoutHeaderBinding
import com.brideto.databinding.ItemCheckoutLotBinding
import com.velvira.component.android.adapter.SectionedDataBoundAdapter
import kotlin.properties.Delegates

class CheckoutItemsAdapter(private val onItemClick: (CheckoutItem) -> Unit,
                           private val onCheckoutPickupClick: (List<CheckoutItem>) -> Unit,
                           private val onCheckoutDeliveryClick: (String, List<CheckoutItem>) -> Unit) :
    SectionedDataBoundAdapter<ItemCheckoutHeaderBinding, ItemCheckoutLotBinding>(
        R.layout.item_checkout_header,
        R.layout.item_checkout_lot
    ) {

    /**
     * Delivery items are split by this country; "nl" is chosen whenever any delivery item lists
     * it.
     */
    private var deliveryCountry: String? = "nl"
    private var supportedCountries: Set<String> = setOf()

    /**
     * Setting null keeps the previous country state, but the list still empties because
     * buildDataSource clears normalizedItems first.
     */
    var items: CheckoutItems? by Delegates.observable(null) { _, _, newValue ->

        newValue?.let {
            val deliveryCountries = mutableListOf<String>()
            newValue.deliveryItems.forEach { checkoutItem -> deliveryCountries.addAll(checkoutItem.deliveryCountries) }

            supportedCountries = deliveryCountries.toSet()
            // For example, countries {"de","be"} give "de", the first in insertion order from the
            // first delivery item's list, and an empty set gives null.
            deliveryCountry = if (!supportedCountries.contains("nl")) supportedCountries.firstOrNull() else "nl"
        }

        buildDataSource()
        notifyDataSetChanged()
    }

    /**
     * Holds the model for a header and its rows; a non-null filters marks the section whose header
     * shows the country spinner.
     */
    data class Section(@StringRes val titleRes: Int,
                       @StringRes val buttonRes: Int,
                       val items: List<CheckoutItem>,
                       val filters: Set<String>? = null,
                       val disabled: Boolean = false,
                       val onCheckout: (() -> Unit)?
    ): BaseObservable() {

        /**
         * The bindable setters call notifyPropertyChanged so views bound to this section refresh
         * when the value changes.
         */
        @get:Bindable
        var isAllChecked: Boolean = false
            set(value) {
                field = value
                // BR id of allChecked
                notifyPropertyChanged(2)
            }

        @get:Bindable
        var buttonTitle: Int = buttonRes
            set(value) {
                field = value
                // BR id of buttonTitle
                notifyPropertyChanged(4)
            }
    }

    private val normalizedItems: MutableList<Section> = mutableListOf()

    override fun getSectionCount(): Int = normalizedItems.size

    override fun getItemCount(section: Int): Int {
        return normalizedItems[section].items.count()
    }

    override fun onBindSectionHeader(binding: ItemCheckoutHeaderBinding, section: Int) {
        val mySection = normalizedItems[section]

        binding.data = mySection
        // The button text comes straight from buttonRes, not from the observable buttonTitle.
        binding.checkoutButton.setText(mySection.buttonRes)
        binding.checkoutButton.setOnClickListener { mySection.onCheckout?.invoke() }

        if (mySection.filters != null) {
            // Posted so the selection is applied on a later pass of the view's message queue; the
            // position is the country's index in supportedCountries.
            binding.spinner.post { binding.spinner.setSelection(supportedCountries.indexOf(deliveryCountry)) }
            binding.listener = object : FilterListener {
                override fun onFilterSelected(countryCode: String) {
                    // Reselecting the current country returns early, so no rebuild or full refresh
                    // happens.
                    if (countryCode == deliveryCountry) return
                    deliveryCountry = countryCode
                    buildDataSource()
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun onBindItem(binding: ItemCheckoutLotBinding, section: Int, row: Int) {
        val mySection = normalizedItems[section]
        val item = mySection.items[row]
        binding.data = item
        binding.disabled = mySection.disabled
        // Disabled rows get an explicit null listener because recycled views could otherwise keep
        // a previous row's click handler.
        if (!mySection.disabled) {
            binding.root.setOnClickListener { onItemClick(item) }
        } else {
            binding.root.setOnClickListener(null)
        }
    }

    private fun buildDataSource() {
        // Clearing first means a null items value leaves zero sections.
        normalizedItems.clear()

        items?.let { myItems ->
            val pickupItems = myItems.pickupItems
            if (pickupItems.isNotEmpty())  {
                normalizedItems.add(Section(
                    R.string.checkout_pickup_only,
                    R.string.checkout_all_pickup,
                    pickupItems,
                    null,
                    false,
                    onCheckout = { onCheckoutPickupClick(pickupItems) }
                ))
            }

            val deliveryItems = myItems.deliveryItems
            if (deliveryItems.isNotEmpty()) {
                // Items are partitioned by the current country: with "nl", an item listing [nl,
                // de] goes here, and one listing only [de] goes to outOfCountry.
                val inCountry = deliveryItems.filter { checkoutItem -> checkoutItem.deliveryCountries.contains(deliveryCountry) }
                if (inCountry.isNotEmpty()) {
                    normalizedItems.add(
                        Section(
                            R.string.checkout_delivery_only,
                            R.string.checkout_all_delivery,
                            inCountry,
                            deliveryItems.flatMap { it.deliveryCountries }.toSet(),
                            false,
                            onCheckout = { onCheckoutDeliveryClick(deliveryCountry ?: "", inCountry) }
                        )
                    )
                }
                val outOfCountry = deliveryItems.filter { checkoutItem -> !checkoutItem.deliveryCountries.contains(deliveryCountry) }
                if (outOfCountry.isNotEmpty()) {
                    // This section has no checkout action, so its header button does nothing and
                    // its rows are bound as disabled.
                    normalizedItems.add(
                        Section(
                            R.string.checkout_not_possible,
                            R.string.checkout_all_delivery,
                            outOfCountry,
                            null,
                            true,
                            null
                        )
                    )
                }
            }
        }
    }

    /**
     * Set on the delivery header's binding so the country spinner can report the chosen code back
     * to the adapter.
     */
    interface FilterListener {
        fun onFilterSelected(countryCode: String)
    }
}
