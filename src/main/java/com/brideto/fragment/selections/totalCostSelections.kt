/*
 * Describes a cost breakdown as compiled selections: auction costs and their VAT, a buyer premium
 * percentage, a list of typed additional costs, optional VAT and bpm amounts, a subtotal, VAT and
 * a total, and an optional deposit. Every money value is a Money object, selected as a currency
 * plus a cents amount in the schema's Long scalar. Each money field gets its own private list even
 * though all these lists hold the same two fields. additionalCosts and deposit nest one level
 * deeper, so the leaf lists must be declared before the lists that use them, and all of them
 * before __root.
 */
package com.brideto.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.brideto.type.AdditionalCost
import com.brideto.type.CostType
import com.brideto.type.Currency
import com.brideto.type.Deposit
import com.brideto.type.DepositType
import com.brideto.type.Money

public object totalCostSelections {
  /**
   * Subfields of auctionCosts: a non-null currency and a non-null cents value typed with the
   * schema's Long scalar rather than GraphQLInt.
   */
  private val __auctionCosts: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currency",
      type = Currency.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "cents",
      type = com.brideto.type.Long.type.notNull()
    ).build()
  )

  private val __auctionCostsVat: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currency",
      type = Currency.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "cents",
      type = com.brideto.type.Long.type.notNull()
    ).build()
  )

  private val __value: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currency",
      type = Currency.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "cents",
      type = com.brideto.type.Long.type.notNull()
    ).build()
  )

  /**
   * Subfields of each additionalCosts element: a non-null CostType and a Money value whose
   * subfields come from __value. __value therefore has to be initialised first.
   */
  private val __additionalCosts: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = CostType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = Money.type.notNull()
    ).selections(__value).build()
  )

  /**
   * additionalCostsVat is nullable at the root, but when it is present both currency and cents are
   * required.
   */
  private val __additionalCostsVat: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currency",
      type = Currency.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "cents",
      type = com.brideto.type.Long.type.notNull()
    ).build()
  )

  private val __bpm: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currency",
      type = Currency.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "cents",
      type = com.brideto.type.Long.type.notNull()
    ).build()
  )

  private val __subtotal: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currency",
      type = Currency.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "cents",
      type = com.brideto.type.Long.type.notNull()
    ).build()
  )

  private val __total: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currency",
      type = Currency.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "cents",
      type = com.brideto.type.Long.type.notNull()
    ).build()
  )

  private val __vat: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currency",
      type = Currency.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "cents",
      type = com.brideto.type.Long.type.notNull()
    ).build()
  )

  /**
   * triggerAmount and amount use separate but identical lists, so changing the subfields of one
   * leaves the other unchanged.
   */
  private val __triggerAmount: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currency",
      type = Currency.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "cents",
      type = com.brideto.type.Long.type.notNull()
    ).build()
  )

  private val __amount: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currency",
      type = Currency.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "cents",
      type = com.brideto.type.Long.type.notNull()
    ).build()
  )

  /**
   * Deposit subfields: a DepositType plus the triggerAmount and amount Money values. The deposit
   * itself is nullable in __root, but when present all three fields are required.
   */
  private val __deposit: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = DepositType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "triggerAmount",
      type = Money.type.notNull()
    ).selections(__triggerAmount).build(),
    CompiledField.Builder(
      name = "amount",
      type = Money.type.notNull()
    ).selections(__amount).build()
  )

  /**
   * Of the twelve top-level fields, buyerPremiumPercentage, additionalCostsVat, bpm and deposit
   * may be null, and all others are non-null. The percentages are bare Long scalars with no
   * subfields, while every Money field carries its own selections. additionalCosts is
   * [AdditionalCost!]!, so having no extra costs arrives as an empty list, not null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "auctionCosts",
      type = Money.type.notNull()
    ).selections(__auctionCosts).build(),
    CompiledField.Builder(
      name = "buyerPremiumPercentage",
      type = com.brideto.type.Long.type
    ).build(),
    CompiledField.Builder(
      name = "auctionCostsVat",
      type = Money.type.notNull()
    ).selections(__auctionCostsVat).build(),
    CompiledField.Builder(
      name = "auctionCostsVatPercentage",
      type = com.brideto.type.Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "additionalCosts",
      type = AdditionalCost.type.notNull().list().notNull()
    ).selections(__additionalCosts).build(),
    CompiledField.Builder(
      name = "additionalCostsVat",
      type = Money.type
    ).selections(__additionalCostsVat).build(),
    CompiledField.Builder(
      name = "bpm",
      type = Money.type
    ).selections(__bpm).build(),
    CompiledField.Builder(
      name = "subtotal",
      type = Money.type.notNull()
    ).selections(__subtotal).build(),
    CompiledField.Builder(
      name = "total",
      type = Money.type.notNull()
    ).selections(__total).build(),
    CompiledField.Builder(
      name = "vat",
      type = Money.type.notNull()
    ).selections(__vat).build(),
    CompiledField.Builder(
      name = "vatPercentage",
      type = com.brideto.type.Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "deposit",
      type = Deposit.type
    ).selections(__deposit).build()
  )
}
