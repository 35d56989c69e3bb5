/*
 * Auctions screen for current auctions, with the inherited behaviour fed by the current-auctions
 * repository provider and screen view.
 */
package com.brideto.auctions

import com.brideto.analytics.ScreenViewProvider
import com.brideto.auctions.repository.AuctionsRepositoryProvider
import com.brideto.auctions.repository.CurrentAuctionsRepositoryProvider

class CurrentAuctionsFragment : AuctionsFragment(),
    AuctionsRepositoryProvider by CurrentAuctionsRepositoryProvider,
    ScreenViewProvider by CurrentAuctionsScreenView
