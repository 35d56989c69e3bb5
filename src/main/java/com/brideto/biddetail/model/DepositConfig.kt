/*
 * Derives the deposit threshold and a display state from a lot's deposit and the current bid. The
 * state escalates through graded levels as the bid nears the threshold, but only when a remote
 * flag is on.
 */
package com.brideto.biddetail.model

import com.brideto.managers.RemoteConfigManagerImpl
import java.math.BigDecimal

data class DepositConfig(
    val threshold: BigDecimal,
    val state: State,
) {
    /**
     * from never yields Paid. It only produces None through Urgency, or Required.
     */
    enum class State {
        None,
        Notify,
        Warning,
        Urgency,
        Required,
        Paid,
    }

    companion object {
        /**
         * Returns null when there is no deposit, and BUYER deposits are Required whatever the bid.
         * Otherwise a bid at or above the threshold is Required, and below it the remote flag
         * chooses between graded states and None.
         */
        fun from(
            deposit: Deposit?,
            bid: BigDecimal,
        ): DepositConfig? {
            if (deposit == null) return null
            if (deposit.type == Deposit.Type.BUYER) return DepositConfig(deposit.threshold, State.Required)

            // The flag is read on each call for non-BUYER deposits only, so a flag change takes
            // effect on the next computation.
            val isProgressiveWarningFlagEnabled = RemoteConfigManagerImpl.getBoolean("ff_progressive_bid_warning")
            return if (bid >= deposit.threshold) {
                return DepositConfig(deposit.threshold, State.Required)
            } else if (isProgressiveWarningFlagEnabled) {
                // Escalate the warning as the bid approaches the deposit threshold
                val state =
                    if (bid >= deposit.threshold * 0.75.toBigDecimal()) {
                        // Each bound is inclusive. With a threshold of 1000, bids of 750, 500 and
                        // 250 give Urgency, Warning and Notify, and 249 gives None.
                        State.Urgency
                    } else if (bid >= deposit.threshold * 0.5.toBigDecimal()) {
                        State.Warning
                    } else if (bid >= deposit.threshold * 0.25.toBigDecimal()) {
                        State.Notify
                    } else {
                        State.None
                    }
                return DepositConfig(deposit.threshold, state)
            } else {
                return DepositConfig(deposit.threshold, State.None)
            }
        }
    }
}
