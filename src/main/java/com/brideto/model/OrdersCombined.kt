/*
 * Implements OrdersProviding straight from its constructor: any OrderProviding list plus a
 * nullable paging context.
 */
package com.brideto.model

import com.brideto.model.interfaces.OrderProviding
import com.brideto.model.interfaces.OrdersProviding

data class OrdersCombined(
    override val orders: List<OrderProviding>,
    override val pageContext: PageContext?
) : OrdersProviding
