/*
 * Gson-parsed search response exposed as one Paginated page; facets may be null.
 */
package com.brideto.lots.model

import com.brideto.model.PageContext
import com.brideto.paging.Paginated
import com.google.gson.annotations.SerializedName

data class AzureSearchResponse(
    @SerializedName("@odata.count") val count: Int,
    @SerializedName("@search.facets") val facets: Facets?,
    val value: List<AzureLot>
) : Paginated<AzureLot> {
    /**
     * Only the total count is taken from the response; the other arguments stay fixed.
     */
    override val pageContext: PageContext get() = PageContext(0, 0, count, false)
    override val data: List<AzureLot> get() = value
}
