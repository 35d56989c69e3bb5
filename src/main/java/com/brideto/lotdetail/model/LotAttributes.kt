/*
 * Holds a lot's attributes and renders them as one HTML fragment with a bold name on each line.
 */
package com.brideto.lotdetail.model

import com.brideto.app.linkifyValue
import java.io.Serializable

data class LotAttributes(
    val attributes: List<LotAttribute>,
) : Serializable {
    /**
     * Lines are joined with br tags. An empty list yields an empty string, and a null unit leaves
     * a trailing space.
     */
    val formattedAttributes: String
        get() = attributes.joinToString(separator = "<br>") {
            "<b>${it.name}</b>: ${it.value.linkifyValue()} ${it.unit ?: ""}"
        }
}
