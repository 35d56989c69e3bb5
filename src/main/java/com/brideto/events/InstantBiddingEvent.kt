/*
 * Carries one on/off flag; instances with equal flags compare equal.
 */
package com.brideto.events

data class InstantBiddingEvent(
    val enabled: Boolean
)
