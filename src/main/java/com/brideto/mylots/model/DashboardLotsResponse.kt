/*
 * Holds one page of dashboard lots, read by Gson from the JSON field dashboardLots, together with
 * its paging context.
 */
package com.brideto.mylots.model

import com.brideto.model.PageContext
import com.brideto.paging.Paginated
import com.google.gson.annotations.SerializedName

data class DashboardLotsResponse(
    @SerializedName("dashboardLots")
    override val data: List<DashboardLot>,
    override val pageContext: PageContext,
) : Paginated<DashboardLot>
