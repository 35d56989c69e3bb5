/*
 * Converts a dp value to pixels using the system display metrics.
 */
package com.brideto.ui

import android.content.res.Resources
import android.util.TypedValue

val Number.toPx: Float get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
    toFloat(), Resources.getSystem().displayMetrics)
