package com.brideto.lotdetail.model

import android.content.Context
import android.content.res.Resources

import com.brideto.R

import java.io.Serializable

/**
 * Represents metadata associated with a lot.
 * This class provides detailed information about the lot, such as packaging and quantity.
 *
 * @property metadata A list of metadata entries for the lot.
 */
data class LotMetadata(
    val metadata: List<Metadata>,
) : Serializable {
    /**
     * Represents a single metadata entry.
     *
     * @property key The key of the metadata entry, e.g., "meta_packaging" or "meta_quantity".
     * @property value The value associated with the key.
     */
    data class Metadata(
        val key: String,
        val value: String,
    ) : Serializable

    /**
     * Creates a formatted string containing all iconified metadata information.
     *
     * @param context The context used to access resources.
     * @return A string with formatted HTML elements, each metadata entry on a new line.
     */
    fun formattedIconifiedInfo(context: Context): String =
        with(context.resources) {
            // Packaging comes before quantity. find takes the first entry with each key, so later
            // duplicates are ignored. The final empty string is never dropped, so each present
            // entry is followed by <br>: both present gives "A<br>B<br>", and none present gives
            // an empty string.
            listOfNotNull(
                metadata.find { it.key == "meta_packaging" }?.let { packaging ->
                    val packagingLabel = getString(R.string.lot_detail_packaging)
                    "<img src=\"ic_meta_box\"> <b>$packagingLabel:</b> ${getGradingString(context, packaging.value)}"
                },
                metadata.find { it.key == "meta_quantity" }?.let { quantity ->
                    val quantityLabel = getString(R.string.lot_detail_quantity)
                    "<img src=\"ic_meta_number\"> <b>$quantityLabel:</b> ${quantity.value}"
                },
                "",
            ).joinToString("<br>")
        }
}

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
