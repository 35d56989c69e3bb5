/*
 * Describes an item awaiting checkout and derives its effective billing entity id and its sort
 * rank from it.
 */
package com.brideto.checkout.model

import com.brideto.BuildConfig
import com.brideto.model.Currency

import java.time.LocalDateTime

interface CheckoutItem {
  val id: String
  val lotNumber: String
  val title: String
  val amountInCents: Long
  val lotUrl: String
  val deliveryCountries: List<String>?
  val imageUrl: String?
  val itemLocation: String?
  val currency: Currency
  val externalAuctionId: String
  val createdAt: LocalDateTime
  val billingEntity: BillingEntity?

  // Only billing entities operating in a grouped country keep their id; all others map to 0
  val billingEntityId: Int
    get() = billingEntity
      ?.id
      ?.takeIf {
        // The match ignores case, and an empty GROUPED_BE_COUNTRIES list gives every item 0.
        BuildConfig.GROUPED_BE_COUNTRIES.any { country ->
          billingEntity
            ?.operatingCountry
            ?.equals(country, ignoreCase = true) == true
        }
      }
      ?: 0

  /**
   * Items with id 0 in the base currency rank 0, and other base-currency items rank 1.
   * Other-currency items with a nonzero id rank ordinal+2, so ordinal 1 gives 3. The rest rank
   * Currency.entries.size+3+ordinal, above every earlier rank.
   */
  fun sortOrder(baseCurrency: Currency): Int {
    val isMMS = billingEntityId == 0
    val isBaseCurrency = currency.code == baseCurrency.code
    return when {
      isMMS && isBaseCurrency -> 0
      !isMMS && isBaseCurrency -> 1
      !isMMS -> currency.ordinal + 2
      else -> Currency.entries.size + 3 + currency.ordinal
    }
  }
}
