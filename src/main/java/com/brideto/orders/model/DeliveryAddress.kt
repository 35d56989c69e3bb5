/*
 * Holds an order's delivery address and derives its display lines.
 */
package com.brideto.orders.model

import android.text.TextUtils

data class DeliveryAddress(
    val addition: String?,
    val city: String,
    val companyName: String?,
    val number: String,
    val postalCode: String,
    val street: String,
    val countryCode: String,
) {
    /**
     * Street "Main", number "12" and addition "B" give "Main 12-B"; a null or empty addition gives
     * "Main 12".
     */
    val fullAddress get() : String = if (!TextUtils.isEmpty(addition)) "$street $number-$addition" else "$street $number"
    val fullArea get() : String = "$postalCode $city"
    val invoiceNumber: Int? get() = null
}
