/*
 * Holds a unit of measure with its abbreviation and attribute name.
 */
package com.brideto.lotdetail.model

data class UnitOfMeasure(
    val id: String,
    val abbreviation: String,
    val name: LotAttribute.Name,
)
