/*
 * Looks up a lot grading string resource at runtime by building its name from a suffix.
 */
package com.brideto.lotdetail.model

import android.content.Context
import android.content.res.Resources

internal fun Resources.getGradingString(context: Context, suffix: String): String {
    val identifier = getIdentifier(
        "lot_grading_" + suffix,
        "string", context.packageName
    )
    // getIdentifier returns 0 when no such resource exists.
    return if (identifier != 0) (context.getString(identifier)) else "item.title"
}
