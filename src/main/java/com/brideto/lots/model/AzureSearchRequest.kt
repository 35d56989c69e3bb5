/*
 * Search request body; Gson writes each field under its own name, except orderBy as orderby.
 */
package com.brideto.lots.model

import com.google.gson.annotations.SerializedName

data class AzureSearchRequest(
    val search: String,
    val skip: Int,
    val top: Int,
    val count: Boolean,
    val select: String,
    val filter: String,
    val facets: List<String>,
    @SerializedName("orderby") val orderBy: String
)
