/*
 * Contract for screen analytics: a name, optional properties and an enabled flag.
 */
package com.brideto.analytics.screens

interface ScreenView {
    val name: String

    val properties: Map<String, Any>?

    val enabled: Boolean
}
