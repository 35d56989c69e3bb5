/*
 * Builds the bid's cost summary from a TotalCost fragment in one pass: money fields go through
 * toCurrency, percentage fields are scaled down from integers, and additional costs and the
 * deposit go to their own fromApollo converters, while optional fragment fields stay null.
 */
package com.brideto.biddetail.model

import com.brideto.apollo.toCurrency
import com.brideto.fragment.TotalCost
import com.brideto.model.Currency

import java.io.Serializable
import java.math.BigDecimal

data class CostBreakdown(
        val currency: Currency,
        val auctionCost: BigDecimal,
        val auctionCostPercent: BigDecimal?,
        val auctionCostVat: BigDecimal,
        val auctionCostVatPercent: BigDecimal,
        val vehicleTax: BigDecimal?,
        val additionalCosts: List<AdditionalCost>,
        val additionalCostsVat: BigDecimal?,
        val subtotal: BigDecimal,
        val total: BigDecimal,
        val vat: BigDecimal,
        val vatPercent: BigDecimal,
        val deposit: Deposit?
) : Serializable {

    /**
     * For example, a buyerPremiumPercentage of 1250 becomes 12.50 after movePointLeft(2); a null
     * premium leaves auctionCostPercent null, while both VAT percentages must be present.
     */
    companion object {
        // Percentages arrive as whole numbers in hundredths of a percent
        fun fromFragment(fragment: TotalCost) = CostBreakdown(
                currency = Currency.fromApollo(fragment.auctionCosts.currency),
                auctionCost = fragment.auctionCosts.cents.toCurrency(),
                auctionCostPercent = fragment.buyerPremiumPercentage
                        ?.let { BigDecimal(it).movePointLeft(2) },
                auctionCostVat = fragment.auctionCostsVat.cents.toCurrency(),
                auctionCostVatPercent = BigDecimal(fragment.auctionCostsVatPercentage)
                        .movePointLeft(2),
                vehicleTax = fragment.bpm?.cents?.toCurrency(),
                additionalCosts = fragment.additionalCosts.map(AdditionalCost.Companion::fromApollo),
                additionalCostsVat = fragment.additionalCostsVat?.cents?.toCurrency(),
                subtotal = fragment.subtotal.cents.toCurrency(),
                total = fragment.total.cents.toCurrency(),
                vat = fragment.vat.cents.toCurrency(),
                vatPercent = BigDecimal(fragment.vatPercentage).movePointLeft(2),
                deposit = fragment.deposit?.let { Deposit.fromApollo(it) }
        )
    }

    /**
     * True when subtotal equals total, meaning nothing was added on top of the subtotal;
     * BigDecimal equality also compares scale, so 10.0 and 10.00 count as different.
     */
    val hasZeroVat
        get() = subtotal == total
}
