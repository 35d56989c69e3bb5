/*
 * Models the three kinds of debug menu row, each with a title and subtitle Text, and resolves them
 * to strings for display with the given Resources.
 */
package com.brideto.mybva.debugmenu

import android.content.res.Resources
import com.brideto.ui.Text

sealed class DebugOption {
    data class SwitchOption(
        val id: String,
        val text: Text,
        val subtext: Text,
        val isOn: Boolean,
        val isExperiment: Boolean = false,
    ) : DebugOption()

    data class CopyOption(
        val text: Text,
        val subtext: Text,
    ) : DebugOption()

    data class RefreshOption(
        val id: String,
        val text: Text,
        val subtext: Text,
    ) : DebugOption()

    /**
     * The when covers all three subtypes, so a new subtype fails to compile until it gets a branch
     * here and in descriptionText.
     */
    fun titleText(resources: Resources): String {
        return when (this) {
            is SwitchOption -> text.getString(resources)
            is CopyOption -> text.getString(resources)
            is RefreshOption -> text.getString(resources)
        }
    }

    fun descriptionText(resources: Resources): String {
        return when (this) {
            is SwitchOption -> subtext.getString(resources)
            is CopyOption -> subtext.getString(resources)
            is RefreshOption -> subtext.getString(resources)
        }
    }
}
