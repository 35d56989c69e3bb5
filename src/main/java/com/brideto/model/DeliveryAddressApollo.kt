/*
 * Formats a delivery address as a street line and an area line for display; it never carries an
 * invoice number.
 */
package com.brideto.model

import android.text.TextUtils
import com.brideto.model.interfaces.DeliveryAddressRepresentable

data class DeliveryAddressApollo(
    val addition: String?,
    val city: String,
    val companyName: String?,
    val number: String,
    val postalCode: String,
    val street: String,
    val countryCode: String
) : DeliveryAddressRepresentable {

    override val fullAddress: String get() {
        // The addition follows the number with no space, so Main, 12, A gives Main 12A; a null or
        // empty addition is left out.
        return if (! TextUtils.isEmpty(addition)) {
            "$street $number$addition"
        } else {
            "$street $number"
        }
    }

    override val fullArea: String get() {
        return "$postalCode $city"
    }

    override val invoiceNumber: Int? get() = null
}
