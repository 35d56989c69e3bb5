/*
 * Fragment data carrying one required integer field, the followers count.
 */
package com.brideto.fragment

import com.apollographql.apollo3.api.Fragment

public data class FollowersCount(
  public val followersCount: Int,
) : Fragment.Data
