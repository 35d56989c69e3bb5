/*
 * Holds one payment order as read by Gson, which fills statusString from the JSON "status" field;
 * the status enum is derived from that raw text only when read.
 */
package com.brideto.checkoutv2.model

import com.brideto.model.Currency
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import org.joda.time.DateTime

data class PaymentOrder(
    val amount: Long,
    val amountPaid: Long,
    val amountPaidNet: Long,
    val buyerCountry: String,
    val buyerEmail: String,
    val buyerId: String,
    val basketId: String?,
    val createdAt: DateTime,
    val currency: Currency,
    val externalBuyerId: String,
    val id: String,
    val number: String,
    val platform: String,
    @SerializedName("status") val statusString: String
) : Serializable {
    /**
     * Maps the raw text on every access and is case-sensitive, so "paid" or any unlisted value
     * such as "Refunded" throws IllegalStateException.
     */
    val status: Status
        get() = when (statusString) {
            "Cancelled" -> Status.CANCELLED
            "Unpaid" -> Status.UNPAID
            "Paid" -> Status.PAID
            "Pending" -> Status.PENDING
            else -> throw IllegalStateException("Have not implemented status '$statusString'")
        }

    enum class Status {
        UNPAID, PAID, PENDING, CANCELLED
    }
}
