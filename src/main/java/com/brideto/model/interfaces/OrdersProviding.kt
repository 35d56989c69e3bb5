/*
 * Pairs a list of orders with an optional PageContext.
 */
package com.brideto.model.interfaces

import com.brideto.model.PageContext

interface OrdersProviding {

    val orders: List<OrderProviding>
    val pageContext: PageContext?
}
