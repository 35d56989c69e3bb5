/*
 * UI-side setting row with Text title and description, a checked state and a category string.
 */
package com.brideto.mybva.communications.model

import com.brideto.ui.Text

data class CommunicationSetting(
    val title: Text,
    val description: Text,
    val checked: Boolean,
    val category: String
)
