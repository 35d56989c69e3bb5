/*
 * Future-auctions tab page: all list behaviour comes from AuctionsFragment, and Kotlin delegation
 * to singleton objects supplies its repository and analytics screen.
 */
package com.brideto.auctions.art

import com.brideto.auctions.AuctionsFragment
import com.brideto.auctions.FutureArtAuctionsScreenView
import com.brideto.auctions.repository.AuctionsRepositoryProvider
import com.brideto.auctions.repository.FutureArtAuctionsRepositoryProvider
import com.brideto.analytics.ScreenViewProvider

class FutureArtAuctionsFragment: AuctionsFragment(),
    AuctionsRepositoryProvider by FutureArtAuctionsRepositoryProvider,
    ScreenViewProvider by FutureArtAuctionsScreenView
