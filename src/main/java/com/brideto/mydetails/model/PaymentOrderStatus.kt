/*
 * Payment order states, covering payment, cancellation and refund outcomes.
 */
package com.brideto.mydetails.model

enum class PaymentOrderStatus {
    REQUESTED, UNPAID, PAID, CANCELLED,
    REFUND_PENDING, REFUNDED, REFUND_FAILED
}
