/*
 * Supplies AuctionsFragment with its repository and analytics screen view through Kotlin interface
 * delegation to the FutureAuctionsRepositoryProvider and FutureAuctionsScreenView objects.
 */
package com.brideto.auctions

import com.brideto.analytics.ScreenViewProvider
import com.brideto.auctions.repository.AuctionsRepositoryProvider
import com.brideto.auctions.repository.FutureAuctionsRepositoryProvider

internal class FutureAuctionsFragment : AuctionsFragment(),
    AuctionsRepositoryProvider by FutureAuctionsRepositoryProvider,
    ScreenViewProvider by FutureAuctionsScreenView
