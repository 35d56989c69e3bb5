/*
 * Holds an info screen's title, optional image and its list of text items.
 */
package com.brideto.info

data class InfoConfig(
        val titleRes: Int,
        val imageRes: Int? = null,
        val items: List<InfoItem>
)
