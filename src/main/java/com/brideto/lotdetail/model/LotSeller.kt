/*
 * Holds a lot seller, whose display name prefers the additional name.
 */
package com.brideto.lotdetail.model

data class LotSeller(
    val id: Int,
    val name: String,
    val additionalName: String?,
) {
    val displayName get() = additionalName ?: name
}
