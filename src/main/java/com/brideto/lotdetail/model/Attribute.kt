/*
 * Holds one lot attribute: its data type, name and string value.
 */
package com.brideto.lotdetail.model

data class Attribute(
    val id: String,
    val dataTypeId: String,
    val dataTypeAbbreviation: String,
    val name: LotAttribute.Name,
    val value: String,
)
