@file:JvmName("LotMetadataKt")

package com.brideto.lotdetail.model

import android.content.Context
import android.content.res.Resources

/**
 * Converts a grading key to its localized string representation.
 *
 * @receiver The resources object used to look up string resources.
 * @param context The context used to access the package
 * @param suffix The suffix to append to the base string key.
 * @return The localized string version of the grading key.
 */
internal fun Resources.getGradingString(
    context: Context,
    suffix: String,
): String {
    // The suffix is lowercased, so "A" looks up lot_grading_a.
    val resourceId =
        getIdentifier(
            "lot_grading_${suffix.lowercase()}",
            "string",
            context.packageName,
        )

    // A zero id means no such string exists, and the fixed fallback text is returned instead.
    return resourceId.takeIf { it != 0 }?.let(context::getString)
        ?: "item.title"
}
