/*
 * Adapts an order record to OrderProviding: the title and lot number come from the lot, the
 * invoice number from the delivery address, and the tracking code and URL from TrackAndTrace. It
 * is never returnable, and the expected date, remarks, provider image and returns URL are always
 * null.
 */
package com.brideto.model

import android.webkit.URLUtil
import com.brideto.model.interfaces.OrderProviding
import com.brideto.model.interfaces.OrderProviding.ReturnStatus
import org.joda.time.DateTime

data class Order(
    val id: Int,
    override val deliveryAddress: DeliveryAddress?,
    val lotName: String,
    val lotId: Int,
    val trackAndTrace: TrackAndTrace?
) : OrderProviding {
    override val returnStatus: ReturnStatus
        get() = ReturnStatus.NotReturnable

    /**
     * Trackable only when a tracking URL exists, is non-empty and passes URLUtil's validity check;
     * a missing TrackAndTrace or URL gives false.
     */
    override val isTrackable: Boolean
        get() = trackAndTrace?.url?.let { url ->
            url.isNotEmpty() && URLUtil.isValidUrl(url)
        } ?: false

    override val title: String
        get() = lotName

    override val lotNumber: String
        get() = lotId.toString()

    override val invoiceNumber: Int?
        get() = deliveryAddress?.invoiceNumber

    override val trackAndTraceCode: String?
        get() = trackAndTrace?.code

    override val trackAndTraceUrl: String?
        get() = trackAndTrace?.url

    override val expectedDate: DateTime?
        get() = null

    override val deliveryRemarks: String?
        get() = null

    override val providerImageRes: Int?
        get() = null

    override val returnsUrl: String?
        get() = null
}
