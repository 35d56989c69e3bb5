/*
 * Reports the analytics screen as a BasicScreenView named "Auctions Future", building a fresh
 * instance on every read of screen.
 */
package com.brideto.auctions

import com.brideto.analytics.ScreenViewProvider
import com.brideto.analytics.screens.BasicScreenView
import com.brideto.analytics.screens.ScreenView

internal object FutureAuctionsScreenView : ScreenViewProvider {
    override val screen: ScreenView
        get() = BasicScreenView("Auctions Future")
}
