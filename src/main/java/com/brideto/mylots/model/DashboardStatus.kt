/*
 * Counts lots per dashboard category and sums them, with the won-tab total leaving out outbid. For
 * example, counts (2,1,0,3,0) give getTotal 6 and getTotalForWonTab 4.
 */
package com.brideto.mylots.model

import java.io.Serializable

data class DashboardStatus(
    val outbid: Int,
    val won: Int,
    val awaitingAllocation: Int,
    val allocated: Int,
    val notAllocated: Int,
) : Serializable {
    fun getTotal(): Int = outbid + won + awaitingAllocation + allocated + notAllocated
    fun getTotalForWonTab(): Int = won + awaitingAllocation + allocated + notAllocated

    companion object {
        fun empty(): DashboardStatus {
            return DashboardStatus(0, 0, 0, 0, 0)
        }
    }
}
