/*
 * Holds one page of invoices and exposes it through the Paginated interface.
 */
package com.brideto.checkout.model

import com.brideto.model.PageContext
import com.brideto.paging.Paginated

data class InvoicesResponse(
  val pageNumber: Int,
  val pageSize: Int,
  val totalSize: Int,
  val hasNext: Boolean,
  val results: List<Invoice>
) : Paginated<Invoice> {
  /**
   * Getter builds a new PageContext from the four paging fields on every read instead of storing
   * one.
   */
  override val pageContext
    get() = PageContext(
      pageNumber = pageNumber,
      pageSize = pageSize,
      totalSize = totalSize,
      hasNext = hasNext
    )
  override val data: List<Invoice>
    get() = results
}
