package com.brideto.ui

import android.content.res.Resources
import android.util.TypedValue

/**
 * Converts dp to px using the system display metrics, e.g. 16 at density 2.0 gives 32f.
 */
fun Number.getToPx(): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
    toFloat(), Resources.getSystem().displayMetrics)
