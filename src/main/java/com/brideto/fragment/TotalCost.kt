/*
 * Holds the cost breakdown returned by an Apollo GraphQL fragment for an auction item, as
 * read-only data. Every money value is a currency paired with a whole number of cents. The nested
 * money classes share one shape but are separate types, so the compiler rejects passing one where
 * another is expected.
 */
package com.brideto.fragment

import com.apollographql.apollo3.api.Fragment
import com.brideto.type.CostType
import com.brideto.type.Currency
import com.brideto.type.DepositType

/**
 * Buyer premium percentage, additional-cost VAT, BPM and deposit may be null; every other field is
 * always present.
 */
data class TotalCost(
  val auctionCosts: AuctionCosts,
  val buyerPremiumPercentage: Long?,
  val auctionCostsVat: AuctionCostsVat,
  val auctionCostsVatPercentage: Long,
  val additionalCosts: List<AdditionalCost>,
  val additionalCostsVat: AdditionalCostsVat?,
  val bpm: Bpm?,
  val subtotal: Subtotal,
  val total: Total,
  val vat: Vat,
  val vatPercentage: Long,
  val deposit: Deposit?
) : Fragment.Data {
  data class Total(
    val currency: Currency,
    val cents: Long
  )

  data class Subtotal(
    val currency: Currency,
    val cents: Long
  )

  data class Bpm(
    val currency: Currency,
    val cents: Long
  )

  data class Vat(
    val currency: Currency,
    val cents: Long
  )

  data class Amount(
    val currency: Currency,
    val cents: Long
  )

  data class TriggerAmount(
    val currency: Currency,
    val cents: Long
  )

  /**
   * The deposit has a type and two money values, a trigger amount and the deposit amount.
   */
  data class Deposit(
    val type: DepositType,
    val triggerAmount: TriggerAmount,
    val amount: Amount
  )

  data class Value(
    val currency: Currency,
    val cents: Long
  )

  /**
   * Each extra cost is tagged with a CostType.
   */
  data class AdditionalCost(
    val type: CostType,
    val value: Value
  )

  data class AuctionCostsVat(
    val currency: Currency,
    val cents: Long
  )

  data class AuctionCosts(
    val currency: Currency,
    val cents: Long
  )

  data class AdditionalCostsVat(
    val currency: Currency,
    val cents: Long
  )
}
