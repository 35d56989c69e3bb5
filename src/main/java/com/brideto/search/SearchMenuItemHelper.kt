/*
 * Returns the same empty-search menu resource whatever query or subscription state is passed.
 */
package com.brideto.search

import com.brideto.R

object SearchMenuItemHelper {
    fun menuId(query: String?, subscribed: Boolean) = R.menu.menu_search_empty
}
