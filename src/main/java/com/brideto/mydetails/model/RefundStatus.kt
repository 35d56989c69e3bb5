/*
 * A refund is either pending or denied with a reason, and each denial reason maps to a string
 * resource for display.
 */
package com.brideto.mydetails.model

import com.brideto.R
import com.brideto.ui.Text

sealed interface RefundStatus {

    data object Pending : RefundStatus

    data class Denied(
        val reason: DeniedReason
    ) : RefundStatus

    enum class DeniedReason {
        BLOCKED_BUYER,
        HIGHEST_BIDDER,
        NO_ACTIVE_DEPOSIT;

        /**
         * The when covers all three reasons with no else, so a new reason will not compile until
         * it gets a string here.
         */
        val localized: Text
            get() = when (this) {
                BLOCKED_BUYER -> Text.Resource(R.string.refund_fail_reason_bidder_blocked)
                HIGHEST_BIDDER -> Text.Resource(R.string.refund_fail_reason_highest_bidder)
                NO_ACTIVE_DEPOSIT -> Text.Resource(R.string.refund_fail_reason_no_active_deposit)
            }
    }
}
