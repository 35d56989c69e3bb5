/*
 * Wraps a plain list of Country entries in a data class.
 */
package com.brideto.model

data class PaymentRegions(
    val entries: List<Country>
)
