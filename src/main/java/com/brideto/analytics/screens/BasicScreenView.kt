/*
 * A screen view that carries only a caller-given name and optional properties.
 */
package com.brideto.analytics.screens

data class BasicScreenView(
    override val name: String,
    override val properties: Map<String, Any>? = null
) : ScreenView {
    override val enabled: Boolean
        get() = true
}
