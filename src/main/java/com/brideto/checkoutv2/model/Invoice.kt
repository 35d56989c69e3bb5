/*
 * Describes one invoice as an immutable value, with its fixed choices held in nested enums and its
 * buyer and amount in nested data classes; as a data class, two invoices are equal only when every
 * field matches.
 */
package com.brideto.checkoutv2.model

import com.brideto.model.Currency
import org.joda.time.DateTime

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
    val createdAt: DateTime,
    val updatedAt: DateTime
) {
    enum class Status {
        UNPAID,
        PAID
    }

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

    data class Buyer(
        val id: String,
        val name: String
    )

    /**
     * The amount is preformatted text paired with a currency, so it suits display rather than
     * arithmetic.
     */
    data class Amount(
        val printValue: String,
        val currencyCode: Currency
    )
}
