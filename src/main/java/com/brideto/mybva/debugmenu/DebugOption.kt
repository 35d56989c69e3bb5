package com.brideto.mybva.debugmenu

import android.content.res.Resources
import com.brideto.ui.Text

/**
 * Sealed, so the when in titleText and descriptionText needs no else branch; a new subclass needs
 * a branch in each.
 */
sealed class DebugOption {
    data class SwitchOption(
        val id: String,
        val title: Text,
        val description: Text,
        val isOn: Boolean,
        val isExperiment: Boolean = false,
    ) : DebugOption()

    data class CopyOption(
        val title: Text,
        val description: Text,
    ) : DebugOption()

    data class RefreshOption(
        val id: String,
        val title: Text,
        val description: Text,
    ) : DebugOption()

    /**
     * Resolves the Text against the given Resources.
     */
    fun titleText(resources: Resources): String {
        return when (this) {
            is SwitchOption -> title.getString(resources)
            is CopyOption -> title.getString(resources)
            is RefreshOption -> title.getString(resources)
        }
    }

    fun descriptionText(resources: Resources): String {
        return when (this) {
            is SwitchOption -> description.getString(resources)
            is CopyOption -> description.getString(resources)
            is RefreshOption -> description.getString(resources)
        }
    }
}
