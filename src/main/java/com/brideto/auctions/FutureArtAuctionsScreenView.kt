/*
 * Supplies the analytics screen for future art auctions; each read of screen builds a new
 * BasicScreenView named from the Snowplow FUTURE_AUCTIONS constant.
 */
package com.brideto.auctions

import com.brideto.analytics.ScreenViewProvider
import com.brideto.analytics.screens.BasicScreenView
import com.brideto.analytics.screens.ScreenView
import com.brideto.snowplow.ScreenView as SnowplowScreenView

internal object FutureArtAuctionsScreenView : ScreenViewProvider {
    override val screen: ScreenView
        get() = BasicScreenView(SnowplowScreenView.FUTURE_AUCTIONS.getName())
}
