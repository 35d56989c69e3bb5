/*
 * Converts whole cents to two-decimal amounts by shifting the decimal point, so 12345 becomes
 * 123.45, and converts back.
 */
package com.brideto.apollo

import java.math.BigDecimal

fun Long.toCurrency(): BigDecimal = BigDecimal(this).movePointLeft(2)

fun Int.toCurrency(): BigDecimal = BigDecimal(this).movePointLeft(2)

fun BigDecimal.toCents(): Long = movePointRight(2).toLong()
