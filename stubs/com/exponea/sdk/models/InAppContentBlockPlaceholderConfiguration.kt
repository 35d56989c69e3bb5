// Stand-in for com.exponea.sdk.models.InAppContentBlockPlaceholderConfiguration (Exponea SDK, not served).
package com.exponea.sdk.models

data class InAppContentBlockPlaceholderConfiguration(val defferedLoad: Boolean = false)
