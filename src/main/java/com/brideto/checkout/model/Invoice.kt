/*
 * Holds one checkout invoice as an immutable data class with buyer, amount, payment references and
 * timestamps; nested enums limit status, type, platform and payment kind to fixed sets.
 */
package com.brideto.checkout.model

import com.brideto.model.Currency
import java.time.LocalDateTime

data class Invoice(
  val invoiceNumber: String,
  val parentInvoiceId: String,
  val status: Status,
  val invoiceType: InvoiceType,
  val buyer: Buyer,
  val amount: Amount,
  val auctionCountry: String,
  val platform: Platform,
  val paymentType: PaymentType,
  val paymentOrderId: String,
  val paymentOrderNumber: String,
  val pdfUrl: String?,
  val createdAt: LocalDateTime,
  val updatedAt: LocalDateTime
) {
  enum class InvoiceType {
    DEBIT,
    CREDIT,
    SEPA
  }

  enum class Platform {
    TWK,
    BVA
  }

  enum class PaymentType {
    ONLINE,
    OFFLINE
  }

  enum class Status {
    UNPAID,
    PAID
  }

  data class Buyer(val id: String, val name: String)

  /**
   * The amount is kept as display text paired with a Currency, so no numeric arithmetic happens
   * here.
   */
  data class Amount(val printValue: String, val currencyCode: Currency)
}
