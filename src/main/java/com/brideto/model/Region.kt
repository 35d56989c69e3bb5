/*
 * Groups Country values under an integer id, a name and a description.
 */
package com.brideto.model

data class Region(
    val countries: List<Country>,
    val description: String,
    val id: Int,
    val name: String
)
