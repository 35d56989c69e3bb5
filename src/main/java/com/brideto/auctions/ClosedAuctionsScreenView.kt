/*
 * Reports the closed auctions screen to analytics, building a new basic screen view on each read.
 */
package com.brideto.auctions

import com.brideto.analytics.ScreenViewProvider
import com.brideto.analytics.screens.BasicScreenView
import com.brideto.analytics.screens.ScreenView

object ClosedAuctionsScreenView : ScreenViewProvider {
    override val screen: ScreenView get() = BasicScreenView("Auctions Closed")
}
