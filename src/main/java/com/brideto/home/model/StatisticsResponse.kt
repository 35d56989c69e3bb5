/*
 * Top-level Gson shape carrying the list of statistics.
 */
package com.brideto.home.model

data class StatisticsResponse(
    val statistics: List<Statistic>
)
