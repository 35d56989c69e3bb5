/*
 * Describes one order for display: its title, lot number, invoice, provider image, delivery
 * address, expected date, tracking data, remarks and whether it can be returned.
 */
package com.brideto.model.interfaces

import org.joda.time.DateTime

interface OrderProviding {
    val title: String
    val lotNumber: String

    /**
     * Returnable carries an inProgress flag, while NotReturnable is a stateless singleton, so
     * callers can match every case with an exhaustive when.
     */
    sealed class ReturnStatus {
        object NotReturnable: ReturnStatus()
        data class Returnable(val inProgress: Boolean): ReturnStatus()
    }

    val invoiceNumber: Int?
    val providerImageRes: Int ?
    val deliveryAddress: DeliveryAddressRepresentable?
    val expectedDate: DateTime?
    val returnStatus: ReturnStatus
    val trackAndTraceUrl: String?
    val trackAndTraceCode: String?
    val deliveryRemarks: String?
    val returnsUrl: String?
    val isTrackable: Boolean
}
