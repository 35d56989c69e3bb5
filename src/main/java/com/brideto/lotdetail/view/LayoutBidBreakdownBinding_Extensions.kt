/*
 * Fills a bid cost breakdown layout from a CostBreakdown. It shows the bid, taxes, auction cost
 * and its VAT, a rebuilt list of additional costs, their VAT, vehicle tax and the total. Business
 * accounts get a net view: the VAT rows are hidden and the total shows the subtotal. A Lot
 * extension decides whether the first row is labelled as an opening bid or as the user's bid.
 * Every amount is formatted through PriceHelper with the breakdown's currency.
 */
package com.brideto.lotdetail.view

import android.view.LayoutInflater
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.brideto.R
import com.brideto.biddetail.model.CostBreakdown
import com.brideto.databinding.ItemCostBreakdownSmallBinding
import com.brideto.databinding.LayoutBidBreakdownBinding
import com.brideto.helpers.PriceHelper
import com.brideto.lotdetail.model.BiddingStatus
import com.brideto.lotdetail.model.Lot
import java.math.BigDecimal

/**
 * Only lots whose status is FUTURE get STARTING, so their first row reads as an opening bid; every
 * other status gets NORMAL.
 */
val Lot.breakdownType: BreakdownType
    get() =
        when (status) {
            BiddingStatus.FUTURE -> BreakdownType.STARTING
            else -> BreakdownType.NORMAL
        }

/**
 * Each call rewrites every text it sets and rebuilds the additional-cost rows. The
 * business-account branches only ever hide animateLayout2 and animateLayout4, and nothing here
 * sets them visible again.
 */
fun LayoutBidBreakdownBinding.setupCostBreakdown(bidAmount: BigDecimal, breakdown: CostBreakdown, breakdownType: BreakdownType, isBusinessAccount: Boolean, isMarginLot: Boolean) {
    val resources = root.resources
    val currency = breakdown.currency

    textViewYourBidEntitlement.setText(
        when (breakdownType) {
            BreakdownType.STARTING -> R.string.lot_detail_opening_bid
            BreakdownType.NORMAL -> R.string.bid_detail_your_bid
        }
    )
    textViewYourBid.text = PriceHelper.getFormattedCurrency(bidAmount, currency)
    if(isBusinessAccount.not()) {
        // A positive rate shows the percentage and amount in neutral colour with no icon; zero or
        // below switches to the not-required label in success colour with a green tick at the end.
        // The percent goes through stripTrailingZeros then toPlainString, so 21.00 shows as 21 and
        // 100 shows as 100 rather than 1E+2.
        if(breakdown.vatPercent > BigDecimal.ZERO) {
            textViewTaxesEntitlement.text = resources.getString(
                R.string.bid_detail_taxes,
                breakdown.vatPercent.stripTrailingZeros().toPlainString()
            )
            textViewTaxes.text = PriceHelper.getFormattedCurrency(breakdown.vat, currency)
            textViewTaxes.setText(PriceHelper.getFormattedCurrency(breakdown.vat, currency))
            textViewTaxes.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.color_text_neutral_default,
                    textViewTaxes.context.theme
                )
            )
            // Clears a tick that an earlier zero-VAT bind may have left on the same view.
            textViewTaxes.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
        }
        else {
            textViewTaxesEntitlement.setText(R.string.tax_abbreviation)
            textViewTaxes.setText(R.string.not_required)
            textViewTaxes.setText(R.string.not_required)
            textViewTaxes.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.color_text_success_default,
                    textViewTaxes.context.theme
                )
            )
            textViewTaxes.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_tick_green,
                0
            )
        }
    }
    else {
        animateLayout2.visibility = View.GONE
    }

    val auctionCostPercent = breakdown.auctionCostPercent
    // With a known percent the label includes it (15.0 shows as 15); otherwise a label without a
    // percentage is used. The amount below is set in both cases.
    if(auctionCostPercent != null) {
        textViewAuctionCostEntitlement.text = textViewAuctionCostEntitlement.resources.getString(R.string.bid_detail_auction_cost, auctionCostPercent.stripTrailingZeros().toPlainString())
    }
    else {
        textViewAuctionCostEntitlement.setText(R.string.bid_detail_auction_cost_no_percent)
    }
    textViewAuctionCost.text = PriceHelper.getFormattedCurrency(breakdown.auctionCost, currency)

    if(isBusinessAccount.not()) {
        textViewVatOnAuctionCostEntitlement.text = resources.getString(R.string.bid_detail_vat_on_auction_cost, breakdown.auctionCostVatPercent.stripTrailingZeros().toPlainString())
        textViewVatOnAuctionCost.text = PriceHelper.getFormattedCurrency(breakdown.auctionCostVat, currency)
    }
    else {
        animateLayout4.visibility = View.GONE
    }

    // Cleared first, so binding the same layout again does not stack a second copy of every
    // additional cost.
    additionalCostsRow.removeAllViews()
    val inflater = LayoutInflater.from(root.context)
    breakdown.additionalCosts.forEach { cost ->
        val smallItemCostBreakdownBinding = ItemCostBreakdownSmallBinding.inflate(inflater)
        smallItemCostBreakdownBinding.textViewAdditionalCostEntitlement.text = cost.type?.title?.getString(resources)
        smallItemCostBreakdownBinding.textViewAdditionalCost.text = PriceHelper.getFormattedCurrency(cost.value, currency)
        additionalCostsRow.addView(smallItemCostBreakdownBinding.root)
    }

    // The VAT-on-additional-costs row is shown only for non-business accounts that have a value.
    if(isBusinessAccount.not()) {
        val additionalCostsVatValue = breakdown.additionalCostsVat
        if(additionalCostsVatValue != null) {
            vatOnAdditionalCostsRow.visibility = View.VISIBLE
            textViewVatOnAdditionalCosts.text = PriceHelper.getFormattedCurrency(additionalCostsVatValue, currency)
        }
        else {
            vatOnAdditionalCostsRow.visibility = View.GONE
        }
    }
    else {
        vatOnAdditionalCostsRow.visibility = View.GONE
    }

    // Vehicle tax does not depend on the account type; its row is shown whenever a value is
    // present.
    val vehicleTaxValue = breakdown.vehicleTax
    if(vehicleTaxValue != null) {
        vehicleTaxRow.visibility = View.VISIBLE
        textViewVehicleTax.text = PriceHelper.getFormattedCurrency(vehicleTaxValue, currency)
    }
    else {
        vehicleTaxRow.visibility = View.GONE
    }

    // Business accounts see the subtotal, and everyone else sees the full total.
    val totalAmount = if(isBusinessAccount) breakdown.subtotal else breakdown.total
    textViewTotalAmount.text = PriceHelper.getFormattedCurrency(totalAmount, currency)

    // The VAT-excluded note appears only for business accounts, and not for a margin lot with zero
    // VAT. Business, margin and zero VAT hides it; business and non-margin shows it even at zero
    // VAT. Private accounts never see it.
    val hasZeroVat = breakdown.hasZeroVat && isMarginLot
    vatExcludedRow.visibility = if(isBusinessAccount && hasZeroVat.not()) View.VISIBLE else View.GONE
}
