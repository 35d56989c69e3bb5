/*
 * Carries an alert banner's text, link, type and on/off switch.
 */
package com.brideto.model

data class AlertBanner(
    val enabled: Boolean,
    val redirectLink: String,
    val title: String,
    val body: String,
    val button: String? = null,
    val type: String
)
