/*
 * Lists the known delivery forwarders and maps each one to its drawable logo resource.
 */
package com.brideto.orders.model

import com.brideto.R

enum class Provider {
    PostNL,
    DHL,
    RJP;

    val drawableRes: Int
        get() = when (this) {
            PostNL -> R.drawable.delivery_postnl
            DHL -> R.drawable.delivery_dhl
            RJP -> R.drawable.delivery_rjp
        }
}
