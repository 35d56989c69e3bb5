package com.brideto.model

/**
 * Where an invoice can be paid online.
 */
data class PaymentEndpoint(
    val url: String,
)
