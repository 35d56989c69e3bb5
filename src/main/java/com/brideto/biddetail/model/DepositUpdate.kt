/*
 * Models the deposit events a subscriber can receive, from readiness and payment to refund
 * outcomes. It also maps a refund failure's reason code to a user-facing string resource.
 */
package com.brideto.biddetail.model

import com.brideto.R
import com.google.firebase.crashlytics.FirebaseCrashlytics

sealed interface DepositUpdate {
    data object Ready : DepositUpdate

    data object DepositPaid : DepositUpdate

    data class PaymentOrderReady(val paymentOrderId: String) : DepositUpdate

    data class RefundPending(val depositId: String) : DepositUpdate

    data class RefundFailed(val depositId: String, val reasonCode: String) : DepositUpdate {
        /**
         * The resource is resolved on every read. An unrecognised reasonCode is reported to
         * Crashlytics as a non-fatal exception each time it is read, then falls back to the
         * generic unknown message.
         */
        val localizedStringRes: Int
            get() {
                return when (reasonCode) {
                    "SBA-001" -> R.string.refund_fail_reason_no_active_deposit
                    "SBA-002" -> R.string.refund_fail_reason_unpaid
                    "SBA-004" -> R.string.refund_fail_reason_storefront
                    else -> {
                        FirebaseCrashlytics.getInstance().recordException(
                            IllegalArgumentException("Deposit Refund exception: Unknown reasonCode $reasonCode"),
                        )
                        R.string.refund_fail_reason_unknown
                    }
                }
            }
    }
}
