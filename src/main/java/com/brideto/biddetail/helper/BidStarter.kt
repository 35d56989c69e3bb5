/*
 * Chooses the screen to open when a bid starts and returns its kind with a ready Intent, or null
 * when nothing should open; one overload suspends to load the lot details, the other takes details
 * already loaded.
 */
package com.brideto.biddetail.helper

import android.content.Context
import android.content.Intent
import com.brideto.analytics.events.LotDetailsTrackingSource
import com.brideto.lotdetail.model.LotDetail
import com.brideto.mylots.model.DashboardLot

interface BidStarter {

    suspend fun startBid(
        dashboardLot: DashboardLot,
        context: Context,
        editBid: Boolean = false,
        lotDetailsTrackingSource: LotDetailsTrackingSource,
    ): Pair<ActionType, Intent>?

    fun startBid(
        lotDetail: LotDetail?,
        context: Context,
        editBid: Boolean,
        lotDetailsTrackingSource: LotDetailsTrackingSource?,
    ): Pair<ActionType, Intent>?

    enum class ActionType {
        // DETAIL pairs with the bid screen, PROFILE with profile completion.
        DETAIL, PROFILE
    }
}
