/*
 * One page of deposit results plus paging counters and a next-page flag.
 */
package com.brideto.mydetails.model

data class DepositsResponse(
    val pageNumber: Int,
    val pageSize: Int,
    val totalSize: Int,
    val hasNext: Boolean,
    val results: List<DepositResponse>
)
