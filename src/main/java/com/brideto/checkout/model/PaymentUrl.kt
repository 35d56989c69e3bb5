package com.brideto.checkout.model

/**
 * Where a payment order can be paid.
 */
data class PaymentUrl(
    val url: String,
)
