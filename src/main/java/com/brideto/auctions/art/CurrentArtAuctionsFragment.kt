/*
 * Current-auctions tab page: all list behaviour comes from AuctionsFragment, and Kotlin delegation
 * to singleton objects supplies its repository and analytics screen.
 */
package com.brideto.auctions.art

import com.brideto.auctions.AuctionsFragment
import com.brideto.auctions.CurrentArtAuctionsScreenView
import com.brideto.auctions.repository.AuctionsRepositoryProvider
import com.brideto.auctions.repository.CurrentArtAuctionsRepositoryProvider
import com.brideto.analytics.ScreenViewProvider

class CurrentArtAuctionsFragment: AuctionsFragment(),
    AuctionsRepositoryProvider by CurrentArtAuctionsRepositoryProvider,
    ScreenViewProvider by CurrentArtAuctionsScreenView
