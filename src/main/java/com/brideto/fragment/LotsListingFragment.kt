/*
 * Holds one page of lot listing results with its paging counts, each result pairing a typename
 * with a lot list fragment.
 */
package com.brideto.fragment

import com.apollographql.apollo3.api.Fragment

data class LotsListingFragment(
  val pageSize: Int,
  val pageNumber: Int,
  val totalSize: Long,
  val hasNext: Boolean,
  val results: List<Result>
) : Fragment.Data {
  data class Result(
    val __typename: String,
    val lotListFragment: LotListFragment
  )
}
