/*
 * Describes one page of a paged result together with its applied filter and sort order.
 */
package com.brideto.model

data class PageContext (
    val pageNumber: Int,
    val pageSize: Int,
    val totalSize: Int,
    @get:JvmName("hasNext") val hasNext: Boolean = false,
    val appliedFilter: String = "",
    val sortOrder: String = ""
) {
    val nextPage: Int?
        get() {
            // Page 2 with hasNext gives 3, and without it gives null.
            return if(hasNext) pageNumber + 1 else null
        }
}
