package com.brideto.home.model

import java.math.BigDecimal
import org.joda.time.DateTime

/**
 * A model representing a lot update.
 */
data class LotUpdate(
    val lotId:            Int,
    val totalBids:        Int,
    val latestBidAmount:  BigDecimal,
    val endDate:          DateTime
)
