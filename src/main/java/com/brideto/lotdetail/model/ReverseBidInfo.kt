package com.brideto.lotdetail.model

import org.joda.time.DateTime

/**
 * Reverse-bid data of one lot; only its end date is read.
 */
data class ReverseBidInfo(val endDate: DateTime)
