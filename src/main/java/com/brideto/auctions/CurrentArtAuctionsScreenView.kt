package com.brideto.auctions

import com.brideto.snowplow.ScreenView
import com.brideto.snowplow.ScreenViewConvertible
import com.brideto.snowplow.ScreenViewProvider

/**
 * Stateless singleton delegated to by CurrentArtAuctionsFragment for its screen-view value.
 */
object CurrentArtAuctionsScreenView : ScreenViewProvider {
    override val screen: ScreenViewConvertible
        get() = ScreenView.CURRENT_AUCTIONS
}
