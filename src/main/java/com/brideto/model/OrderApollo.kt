/*
 * Adapts an order record to OrderProviding and works out return eligibility from the deadline and
 * the status text. Tracking depends on the link, the provider image comes from the forwarder, and
 * the returns URL is built from the order id.
 */
package com.brideto.model

import android.text.TextUtils
import android.webkit.URLUtil
import com.brideto.model.interfaces.OrderProviding
import com.brideto.model.interfaces.OrderProviding.ReturnStatus
import org.joda.time.DateTime

data class OrderApollo(
    val id: String,
    val returnDeadline: DateTime?,
    val lotTitle: String,
    override val lotNumber: String,
    override val deliveryAddress: DeliveryAddressApollo?,
    val forwarder: Provider?,
    override val expectedDate: DateTime?,
    val status: String?,
    val link: String,
    override val trackAndTraceCode: String?,
    val websiteItemLink: String?,
    override val deliveryRemarks: String?
) : OrderProviding {

    override val returnStatus: ReturnStatus
        get() {
            // Returnable only while the deadline is still in the future and the lower-cased status
            // is in RETURN_STATUSES; a null deadline, a passed deadline, or a null or unknown
            // status all give NotReturnable.
            return returnDeadline?.let {
                if (it.isAfterNow) {
                    val lowerCaseStatus = status?.lowercase()

                    if (RETURN_STATUSES.contains(lowerCaseStatus)) {
                        // Marks a return as already under way: status Returning gives
                        // Returnable(true), while Sent gives Returnable(false).
                        val isReturnInProgress = IN_PROGRESS_STATUSES.contains(lowerCaseStatus)
                        ReturnStatus.Returnable(isReturnInProgress)
                    } else {
                        ReturnStatus.NotReturnable
                    }
                } else {
                    ReturnStatus.NotReturnable
                }
            } ?: ReturnStatus.NotReturnable
        }

    override val isTrackable: Boolean
        get() = !TextUtils.isEmpty(link) && URLUtil.isValidUrl(link)

    override val title: String
        get() = lotTitle

    override val invoiceNumber: Int?
        get() = null

    override val trackAndTraceUrl: String
        get() = link

    override val providerImageRes: Int?
        get() = forwarder?.getDrawableRes()

    /**
     * The order id fills the last path segment.
     */
    override val returnsUrl: String
        get() = String.format("%s/nl/dashboard/my-deliveries/returns/%s", "https://www.lots-market.example", id)

    companion object {
        private val RETURN_STATUSES = listOf("processing", "sent", "delivered", "returning", "returned")
        private val IN_PROGRESS_STATUSES = listOf("returning", "returned")
    }
}
