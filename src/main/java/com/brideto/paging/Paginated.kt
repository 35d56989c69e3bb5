/*
 * One page of API items together with its paging context.
 */
package com.brideto.paging

import com.brideto.model.PageContext

interface Paginated<T> {
    val data: List<T>
    val pageContext: PageContext
}
