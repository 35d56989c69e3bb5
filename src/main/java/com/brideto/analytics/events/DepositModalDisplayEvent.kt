/*
 * Builds the analytics event for the deposit section shown in the bid modal, read from a Deposit.
 * Each read of properties rebuilds the map, and amounts are sent both as strings and as cents.
 */
package com.brideto.analytics.events

import com.brideto.apollo.toCents
import com.brideto.biddetail.model.Deposit

data class DepositModalDisplayEvent(private val deposit: Deposit) : AnalyticsEvent {
    override val name = "Bid modal deposit section viewed"
    override val enabled = true
    override val properties: Map<String, Any>
        get() {
            // A BUYER deposit is reported as "RISKY_BUYER", any other type by its enum name, and a
            // null type as "UNKNOWN".
            val triggerReason = if (deposit.type == Deposit.Type.BUYER) "RISKY_BUYER" else deposit.type?.name ?: "UNKNOWN"
            return mapOf(
                "depositAmount" to deposit.amount.toString(),
                "depositAmountInCents" to deposit.amount.toCents().toInt(),
                "triggerAmount" to deposit.threshold.toString(),
                "triggerAmountInCents" to deposit.threshold.toCents().toInt(),
                "triggerReason" to triggerReason
            )
        }
}
