/*
 * Apollo fragment data holding a document's name and url.
 */
package com.brideto.fragment

import com.apollographql.apollo3.api.Fragment

public data class DocumentFragment(
  public val name: String,
  public val url: String,
) : Fragment.Data
