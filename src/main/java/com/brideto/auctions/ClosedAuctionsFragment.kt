/*
 * Auctions screen for closed auctions, taking its repository and analytics screen from shared
 * objects.
 */
package com.brideto.auctions

import com.brideto.analytics.ScreenViewProvider
import com.brideto.auctions.repository.AuctionsRepositoryProvider
import com.brideto.auctions.repository.ClosedAuctionsRepositoryProvider

class ClosedAuctionsFragment: AuctionsFragment(),
    AuctionsRepositoryProvider by ClosedAuctionsRepositoryProvider,
    ScreenViewProvider by ClosedAuctionsScreenView
