/*
 * Exposes a delivery address as an optional invoice number and two preformatted strings.
 */
package com.brideto.model.interfaces

interface DeliveryAddressRepresentable {

    val invoiceNumber: Int?
    val fullAddress: String
    val fullArea: String
}
