/*
 * Models a single buyer order and derives display and return information from it. returnStatus
 * combines the return deadline with the lowercased status, checked against two private lists, and
 * yields NotReturnable or Returnable with an in-progress flag.
 */
package com.brideto.orders.model

import android.text.TextUtils
import android.webkit.URLUtil

import com.brideto.app.isAfterNow

import java.time.LocalDateTime

data class Order(
    val id: String,
    val returnDeadline: LocalDateTime?,
    val lotTitle: String,
    val lotNumber: String,
    val deliveryAddress: DeliveryAddress?,
    val forwarder: Provider?,
    val expectedDate: LocalDateTime?,
    val status: String?,
    val link: String,
    val trackAndTraceCode: String?,
    val websiteItemLink: String?,
    val deliveryRemarks: String?,
    val pdfUrl: String?,
) {

    /**
     * True only when link is non-empty and Android's URLUtil accepts it as a URL.
     */
    fun isTrackable(): Boolean {
        return !TextUtils.isEmpty(link) && URLUtil.isValidUrl(link)
    }

    sealed interface ReturnStatus {
        data object NotReturnable : ReturnStatus

        /**
         * @param inProgress true when the status shows a return has already been started
         */
        data class Returnable(
            val inProgress: Boolean,
        ) : ReturnStatus
    }

    val providerImageRes: Int? get() {
        return forwarder?.drawableRes
    }

    val returnStatus: ReturnStatus get() {
        // A null or already passed deadline falls through to NotReturnable, whatever the status.
        if (returnDeadline?.isAfterNow == true) {
            // Status matching ignores case: before the deadline, "Delivered" gives
            // Returnable(inProgress = false), while "RETURNING" gives inProgress = true.
            if (status?.lowercase() in RETURN_STATUSES) {
                return ReturnStatus.Returnable(
                    inProgress = status?.lowercase() in IN_PROGRESS_STATUSES,
                )
            }
        }
        return ReturnStatus.NotReturnable
    }

    val returnsUrl: String get() {
        return "%s/nl/dashboard/my-deliveries/returns/%s".format("https://www.auction-house.example", id)
    }

    companion object {
        private val RETURN_STATUSES = listOf(
            "processing",
            "sent",
            "delivered",
            "returning",
            "returned",
        )

        private val IN_PROGRESS_STATUSES = listOf(
            "returning",
            "returned",
        )
    }
}
