/*
 * Wraps one non-null Lot; equality follows that lot's own equals.
 */
package com.brideto.events

import com.brideto.lotdetail.model.Lot

data class FavoriteEvent(
    val lot: Lot
)
