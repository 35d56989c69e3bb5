/*
 * Holds one payment order as read from JSON. It keeps the raw status text and turns it into a
 * typed status on demand.
 */
package com.brideto.checkout.model

import com.brideto.model.Currency
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.time.LocalDateTime

/**
 * The JSON key status fills statusString as plain text, so callers read the status property below
 * to get the enum.
 */
data class PaymentOrder(val amount: Long,
                        val amountPaid: Long,
                        val amountPaidNet: Long,
                        val buyerCountry: String,
                        val buyerEmail: String,
                        val buyerId: String,
                        val basketId: String?,
                        val createdAt: LocalDateTime,
                        val currency: Currency,
                        val externalBuyerId: String,
                        val id: String,
                        val number: String,
                        val platform: String,
                        @SerializedName("status") val statusString: String) : Serializable {

    /**
     * Maps the text case-sensitively on every read. "paid" or any unlisted value throws
     * IllegalStateException here, at the caller, rather than failing when the JSON is parsed.
     */
    val status: Status get() {
        return when (statusString) {
            "Processing" -> Status.PROCESSING
            "Cancelled" -> Status.CANCELLED
            "Unpaid" -> Status.UNPAID
            "Paid" -> Status.PAID
            "Pending" -> Status.PENDING
            else -> throw IllegalStateException("Have not implemented status '$statusString'")
        }
    }

    enum class Status {
        UNPAID, PENDING, PROCESSING, PAID, CANCELLED
    }
}
