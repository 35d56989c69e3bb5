/*
 * Shows a checkout list made of header, hint, lot and footer rows, and reports item taps, checkout
 * taps and delivery-country choices through the three constructor callbacks. Setting data hands
 * its items to ListAdapter, which diffs them with CheckoutItemsAdapterDiffer. getItemViewType maps
 * each item subtype to an ItemType number, onCreateViewHolder inflates the matching binding for
 * that number, and onBindViewHolder casts the holder back to that type. These three mappings must
 * stay in step. The header spinner reads data.supportedCountries and data.deliveryCountry when it
 * binds, not when the list is submitted.
 */
package com.brideto.checkout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brideto.BVAApplication
import com.brideto.R
import com.brideto.auctions.model.Location
import com.brideto.checkout.model.CheckoutItem
import com.brideto.checkout.view.setImageUrl
import com.brideto.checkout.view.setItems
import com.brideto.databinding.ItemCheckoutFooterBinding
import com.brideto.databinding.ItemCheckoutHeaderBinding
import com.brideto.databinding.ItemCheckoutHintBinding
import com.brideto.databinding.ItemLotGridBinding
import com.brideto.helpers.DateTimeHelper
import com.brideto.helpers.PriceHelper
import com.brideto.ui.setLocation
import com.lokalise.sdk.LokaliseResources
import java.math.BigDecimal
import java.math.BigInteger
import java.util.Locale
import kotlin.properties.Delegates

/**
 * Divisor that turns cent amounts into whole units; 12345 cents becomes 123.45. Dividing by 100
 * always terminates, so BigDecimal.divide without a scale does not throw.
 */
private const val CENTS_PER_UNIT = 100L

class CheckoutItemsAdapter(
    private val onItemClick: (CheckoutItem) -> Unit,
    private val onCheckoutClick: (country: String?, items: List<CheckoutItem>) -> Unit,
    private val onDeliveryCountrySelect: (country: String) -> Unit,
) : ListAdapter<CheckoutItemsAdapterItem, RecyclerView.ViewHolder>(CheckoutItemsAdapterDiffer) {

    /**
     * Created on first use, when the first lot row binds, from the application context.
     */
    private val lokaliseContext by lazy { LokaliseResources(BVAApplication.context) }

    /**
     * Every assignment, even of equal data, calls submitList; unchanged rows are then filtered out
     * by the differ.
     */
    var data: CheckoutItemsAdapterData by Delegates.observable(CheckoutItemsAdapterData.EMPTY) { _, _, newData ->
        submitList(newData.items)
    }

    private val dateTimeHelper: DateTimeHelper = DateTimeHelper

    /**
     * These numbers are the contract between getItemViewType and onCreateViewHolder; each must be
     * unique.
     */
    enum class ItemType(val viewType: Int) {
        HEADER(0),
        HINT(1),
        LOT(2),
        FOOTER(3),
    }

    private inner class HeaderViewHolder(val binding: ItemCheckoutHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    private inner class HintViewHolder(val binding: ItemCheckoutHintBinding) :
        RecyclerView.ViewHolder(binding.root)

    private inner class LotViewHolder(val binding: ItemLotGridBinding) :
        RecyclerView.ViewHolder(binding.root)

    private inner class FooterViewHolder(val binding: ItemCheckoutFooterBinding) :
        RecyclerView.ViewHolder(binding.root)

    @Suppress("CyclomaticComplexMethod")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * The outer when only names the inflater; its single else branch always runs.
         */
        return when (val inflater = LayoutInflater.from(parent.context)) {
            else -> when (ItemType.entries.firstOrNull { it.viewType == viewType }) {
                ItemType.HEADER -> ItemCheckoutHeaderBinding.inflate(inflater, parent, false)
                    .let { HeaderViewHolder(it) }

                ItemType.FOOTER -> ItemCheckoutFooterBinding.inflate(inflater, parent, false)
                    .let { FooterViewHolder(it) }

                ItemType.HINT -> ItemCheckoutHintBinding.inflate(inflater, parent, false)
                    .let { HintViewHolder(it) }

                ItemType.LOT -> ItemLotGridBinding.inflate(inflater, parent, false)
                    .apply {
                        // Copies the lot layout's constraints, sets the title's top margin to 0
                        // and applies them back. This happens once per holder, so recycled holders
                        // keep the change.
                        val constraintSet = ConstraintSet()
                        constraintSet.clone(parentLayout)
                        constraintSet.setMargin(R.id.title_text_view, ConstraintSet.TOP, 0)
                        constraintSet.applyTo(parentLayout)
                    }
                    .let { LotViewHolder(it) }

                else -> throw IllegalArgumentException("Unknown view type $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when (item) {
            is CheckoutItemsAdapterItem.Header -> (holder as HeaderViewHolder).binding.apply {
                // The titleRes string takes numberOfItems as its format argument.
                titleTextView.text = titleTextView.resources.getString(item.titleRes, item.numberOfItems)

                spinnerLayout.visibility =
                    if (item.filters == null) View.GONE else View.VISIBLE

                // The spinner is shown and filled only when filters is non-null.
                item.filters?.let { countries ->
                    spinner.post {
                        spinner.setSelection(data.supportedCountries.indexOf(data.deliveryCountry))
                    }
                    setItems(spinner, countries) {
                        // Picking the country already in data.deliveryCountry is ignored, so only
                        // a real change reaches onDeliveryCountrySelect.
                        if (it == data.deliveryCountry) {
                            return@setItems
                        }
                        onDeliveryCountrySelect(it)
                    }
                }
            }

            is CheckoutItemsAdapterItem.Hint -> (holder as HintViewHolder).binding.apply {
                hintTextView.text = item.hint
            }

            is CheckoutItemsAdapterItem.Lot -> (holder as LotViewHolder).binding.apply {
                // Lot rows hide the grid's favourite, local-price, 3D-tour and bid-count views.
                // The countdown view shows the item's createdAt date instead.
                favoriteButtonLayout.isVisible = false
                titleTextView.text = item.item.title
                lotNumberTextView.apply {
                    // An externalAuctionId of "A1" with lotNumber 7 gives "A1-7".
                    text = String.format("%s-%s", item.item.externalAuctionId, item.item.lotNumber)
                    visibility = View.VISIBLE
                }
                // The cents amount is scaled to units before formatting; 250 cents in EUR is
                // formatted from 2.5.
                priceTextView.text = BigDecimal(item.item.amountInCents).divide(BigDecimal(BigInteger.valueOf(CENTS_PER_UNIT))).let {
                    PriceHelper.getFormattedCurrency(it, item.item.currency)
                }
                priceLocalTextView.isVisible = false
                threeDTour.isVisible = false
                bidCountTextView.isVisible = false
                countdownTextView.text = dateTimeHelper.getDateAndTimeString(item.item.createdAt)
                setImageUrl(imageView, item.item.imageUrl)
                // The location is built from the item's itemLocation as the city, with no other
                // fields set.
                locationTextView.setLocation(
                    lokaliseContext,
                    listOf(
                        Location(
                            city = item.item.itemLocation,
                        ),
                    ),
                )
                // The listener is replaced on every bind, so a recycled holder reports the item it
                // currently shows.
                root.setOnClickListener {
                    onItemClick(item.item)
                }
            }

            is CheckoutItemsAdapterItem.Footer -> (holder as FooterViewHolder).binding.apply {
                // Shows the number of items the footer will check out; three items read "(3)".
                countTextView.text = String.format(Locale.getDefault(), "(%d)", item.items.size)

                // Sends the footer's own country and items, not the values in data.
                checkoutButton.setOnClickListener {
                    onCheckoutClick(item.country, item.items)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any subtype other than these four is rejected with an exception.
        return when (val item = getItem(position)) {
            is CheckoutItemsAdapterItem.Header -> ItemType.HEADER.viewType
            is CheckoutItemsAdapterItem.Hint -> ItemType.HINT.viewType
            is CheckoutItemsAdapterItem.Lot -> ItemType.LOT.viewType
            is CheckoutItemsAdapterItem.Footer -> ItemType.FOOTER.viewType
            else -> throw IllegalArgumentException("Unknown view type for position $position")
        }
    }

    /**
     * Gives identity and content rules for each row subtype. ListAdapter uses them to decide which
     * rows move, rebind or are replaced.
     */
    private object CheckoutItemsAdapterDiffer : DiffUtil.ItemCallback<CheckoutItemsAdapterItem>() {
        override fun areItemsTheSame(
            oldItem: CheckoutItemsAdapterItem,
            newItem: CheckoutItemsAdapterItem,
        ): Boolean {
            // Identity is per subtype: a header by titleRes, a hint by its text, a lot by item id
            // and a footer by id. A hint whose text changes is therefore removed and inserted
            // rather than updated.
            return if (oldItem is CheckoutItemsAdapterItem.Header && newItem is CheckoutItemsAdapterItem.Header) {
                oldItem.titleRes == newItem.titleRes
            } else if (oldItem is CheckoutItemsAdapterItem.Hint && newItem is CheckoutItemsAdapterItem.Hint) {
                oldItem.hint == newItem.hint
            } else if (oldItem is CheckoutItemsAdapterItem.Lot && newItem is CheckoutItemsAdapterItem.Lot) {
                oldItem.item.id == newItem.item.id
            } else if (oldItem is CheckoutItemsAdapterItem.Footer && newItem is CheckoutItemsAdapterItem.Footer) {
                oldItem.id == newItem.id
            } else {
                // Rows of different subtypes never match, so a change of row type is a removal
                // plus an insertion.
                false
            }
        }

        /**
         * A Header's item count and a whole Footer (its items and country) are compared. Any other
         * pair that areItemsTheSame matched counts as unchanged, so it is not rebound.
         */
        override fun areContentsTheSame(
            oldItem: CheckoutItemsAdapterItem,
            newItem: CheckoutItemsAdapterItem,
        ): Boolean {
            return if (oldItem is CheckoutItemsAdapterItem.Header && newItem is CheckoutItemsAdapterItem.Header) {
                oldItem.numberOfItems == newItem.numberOfItems
            } else if (oldItem is CheckoutItemsAdapterItem.Footer && newItem is CheckoutItemsAdapterItem.Footer) {
                oldItem == newItem
            } else {
                true
            }
        }
    }
}
