/*
 * The error code and accepted number formats parsed from a failed CIN check.
 */
package com.brideto.createaccount.extensions

data class CinWarning(
    val errorCode: String = "",
    val expectedFormat: List<String> = emptyList()
)
