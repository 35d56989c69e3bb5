/*
 * Groups dashboard status, purchase status and the home-alert flag into one Serializable value.
 */
package com.brideto.model

import com.brideto.checkout.model.PurchasesStatus
import com.brideto.mylots.model.DashboardStatus
import java.io.Serializable

data class BadgeStatus(
    var dashboard: DashboardStatus,
    var purchases: PurchasesStatus,
    var showHomeAlert: Boolean
) : Serializable {

    companion object {
        /**
         * Starting value built from each status type's empty() with no home alert.
         */
        val EMPTY = BadgeStatus(
            dashboard = DashboardStatus.empty(),
            purchases = PurchasesStatus.empty(),
            showHomeAlert = false
        )
    }
}
