package com.brideto.auctions

import com.brideto.snowplow.ScreenView
import com.brideto.snowplow.ScreenViewConvertible
import com.brideto.snowplow.ScreenViewProvider

/**
 * Stateless singleton delegated to by FutureArtAuctionsFragment for its screen-view value.
 */
object FutureArtAuctionsScreenView : ScreenViewProvider {
    override val screen: ScreenViewConvertible
        get() = ScreenView.FUTURE_AUCTIONS
}
