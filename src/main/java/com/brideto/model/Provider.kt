/*
 * Enumerates three providers; getDrawableRes maps each through an exhaustive when, so a new
 * constant fails compilation until it gets a drawable.
 */
package com.brideto.model

import com.brideto.R

enum class Provider {
    PostNL,
    DHL,
    RJP;


    fun getDrawableRes(): Int {
        return when (this) {
            PostNL -> R.drawable.delivery_postnl
            DHL -> R.drawable.delivery_dhl
            RJP -> R.drawable.delivery_rjp
        }
    }



}
