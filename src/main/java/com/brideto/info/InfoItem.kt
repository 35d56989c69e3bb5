/*
 * Wraps one string resource that is shown as a row on an info screen.
 */
package com.brideto.info

data class InfoItem(
        val textRes: Int
)
