/*
 * Exposes a page of Order entries through OrdersProviding, with a paging context that may be null.
 */
package com.brideto.model

import com.brideto.model.interfaces.OrderProviding
import com.brideto.model.interfaces.OrdersProviding

data class Orders(
    val entries: List<Order>,
    override val pageContext: PageContext?
) : OrdersProviding {
    override val orders: List<OrderProviding>
        get() = entries
}
