/*
 * Lists every sale-term state a lot can be in and turns each into what is shown for it: title and
 * description text looked up by resource name, an icon and a text color. The companion converts
 * com.brideto.type.SaleTerm values one by one by matching name, and yields null for any value it
 * does not list. Icons and colors come from exhaustive when expressions, so a new entry will not
 * compile until both gain a branch.
 */
package com.brideto.lotdetail.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.brideto.R
import com.brideto.ui.Text

enum class SaleTerm {

    GUARANTEED_SALE,

    GUARANTEED_SALE_CLOSED,

    FUTURE_RESERVE_PRICE_SET,

    OPEN_RESERVE_PRICE_NOT_ACHIEVED,

    OPEN_RESERVE_PRICE_ACHIEVED,

    CLOSED_RESERVE_PRICE_ALLOCATED,

    CLOSED_RESERVE_PRICE_ALLOCATION_PENDING,

    CLOSED_RESERVE_PRICE_ALLOCATION_DECLINED,

    FUTURE_ALLOCATION_SET,

    OPEN_ALLOCATION_SET,

    CLOSED_ALLOCATION_PENDING,

    CLOSED_ALLOCATION_DECLINED,

    CLOSED_ALLOCATED,

    UNSOLD;

    // String resources are looked up by the lower-cased entry name plus a suffix
    val title: Text get() = Text.ResourceName(name.lowercase() + "_title")

    /**
     * For example CLOSED_ALLOCATED resolves to closed_allocated_description, so renaming an entry
     * changes which title and description strings it needs.
     */
    val description: Text get() = Text.ResourceName(name.lowercase() + "_description")

    /**
     * Closed outcomes share icons across the reserve-price and allocation paths: each allocated or
     * guaranteed-closed state shows the sold icon, each pending state the under-allocation icon,
     * and each declined state or UNSOLD the unsold icon.
     */
    @DrawableRes
    fun getIconRes(): Int = when (this) {
        GUARANTEED_SALE -> R.drawable.ic_no_reserve_price
        CLOSED_RESERVE_PRICE_ALLOCATED, CLOSED_ALLOCATED, GUARANTEED_SALE_CLOSED -> R.drawable.ic_sold
        CLOSED_RESERVE_PRICE_ALLOCATION_PENDING, CLOSED_ALLOCATION_PENDING -> R.drawable.ic_under_allocation
        CLOSED_RESERVE_PRICE_ALLOCATION_DECLINED, CLOSED_ALLOCATION_DECLINED, UNSOLD -> R.drawable.ic_unsold
        FUTURE_ALLOCATION_SET, OPEN_ALLOCATION_SET -> R.drawable.ic_subject_to_allocation
        FUTURE_RESERVE_PRICE_SET -> R.drawable.ic_sale_term_allocation
        OPEN_RESERVE_PRICE_NOT_ACHIEVED -> R.drawable.ic_reserve_price_not_met
        OPEN_RESERVE_PRICE_ACHIEVED -> R.drawable.ic_reserve_price_met
    }

    /**
     * Only FUTURE_RESERVE_PRICE_SET and OPEN_RESERVE_PRICE_NOT_ACHIEVED get the warning color, and
     * only OPEN_RESERVE_PRICE_ACHIEVED gets the success color; every other state uses the neutral
     * color.
     */
    @ColorRes
    fun getColorRes(): Int = when (this) {
        GUARANTEED_SALE, CLOSED_RESERVE_PRICE_ALLOCATED, CLOSED_RESERVE_PRICE_ALLOCATION_PENDING, CLOSED_RESERVE_PRICE_ALLOCATION_DECLINED,
        FUTURE_ALLOCATION_SET, OPEN_ALLOCATION_SET, CLOSED_ALLOCATION_PENDING, CLOSED_ALLOCATION_DECLINED, CLOSED_ALLOCATED,
        GUARANTEED_SALE_CLOSED, UNSOLD -> R.color.color_text_neutral_obvious_default
        FUTURE_RESERVE_PRICE_SET, OPEN_RESERVE_PRICE_NOT_ACHIEVED -> R.color.color_text_warning_default
        OPEN_RESERVE_PRICE_ACHIEVED -> R.color.color_text_success_default
    }

    companion object {
        /**
         * The else branch returns null for any value of that type not matched above, so callers
         * must handle a missing sale term.
         */
        fun fromApollo(saleTerm: com.brideto.type.SaleTerm): SaleTerm? = when(saleTerm) {
            com.brideto.type.SaleTerm.GUARANTEED_SALE -> GUARANTEED_SALE
            com.brideto.type.SaleTerm.GUARANTEED_SALE_CLOSED -> GUARANTEED_SALE_CLOSED
            com.brideto.type.SaleTerm.FUTURE_RESERVE_PRICE_SET -> FUTURE_RESERVE_PRICE_SET
            com.brideto.type.SaleTerm.OPEN_RESERVE_PRICE_NOT_ACHIEVED -> OPEN_RESERVE_PRICE_NOT_ACHIEVED
            com.brideto.type.SaleTerm.OPEN_RESERVE_PRICE_ACHIEVED -> OPEN_RESERVE_PRICE_ACHIEVED
            com.brideto.type.SaleTerm.CLOSED_RESERVE_PRICE_ALLOCATED -> CLOSED_RESERVE_PRICE_ALLOCATED
            com.brideto.type.SaleTerm.CLOSED_RESERVE_PRICE_ALLOCATION_PENDING -> CLOSED_RESERVE_PRICE_ALLOCATION_PENDING
            com.brideto.type.SaleTerm.CLOSED_RESERVE_PRICE_ALLOCATION_DECLINED -> CLOSED_RESERVE_PRICE_ALLOCATION_DECLINED
            com.brideto.type.SaleTerm.FUTURE_ALLOCATION_SET -> FUTURE_ALLOCATION_SET
            com.brideto.type.SaleTerm.OPEN_ALLOCATION_SET -> OPEN_ALLOCATION_SET
            com.brideto.type.SaleTerm.CLOSED_ALLOCATION_PENDING -> CLOSED_ALLOCATION_PENDING
            com.brideto.type.SaleTerm.CLOSED_ALLOCATION_DECLINED -> CLOSED_ALLOCATION_DECLINED
            com.brideto.type.SaleTerm.CLOSED_ALLOCATED -> CLOSED_ALLOCATED
            com.brideto.type.SaleTerm.UNSOLD -> UNSOLD
            else -> null
        }
    }
}
