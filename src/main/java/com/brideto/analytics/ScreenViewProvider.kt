package com.brideto.analytics

import com.brideto.analytics.screens.ScreenView

/**
 * Provides the [ScreenView] of a screen.
 */
internal interface ScreenViewProvider {
    /**
     * logScreenView drops it when its enabled flag is false.
     */
    val screen: ScreenView
}
