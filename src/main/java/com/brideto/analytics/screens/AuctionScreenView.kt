/*
 * Describes the auction screen as a ScreenView, tagged with the auction's ids, the lot list
 * display mode and the paging position.
 */
package com.brideto.analytics.screens

import com.brideto.auctions.model.Auction
import com.brideto.ui.LotListRenderManager
import java.util.Locale

class AuctionScreenView(
    private val auction: Auction?,
    private val displayMode: LotListRenderManager.ViewMode,
    private val pageNumber: Int,
    private val pageSize: Int
) : ScreenView {
    override val name = "Auction Screen"
    /**
     * The mode name is lowercased with Locale.ROOT so the value does not change with the device
     * language. A null auction gives "<unknown>" for both ids.
     */
    override val properties
        get() = mapOf(
            "auctionId" to (auction?.id ?: "<unknown>"),
            "auctionDisplayId" to (auction?.displayId ?: "<unknown>"),
            "displayMode" to displayMode.name.toLowerCase(Locale.ROOT),
            "pageNumber" to pageNumber,
            "pageSize" to pageSize
        )
    override val enabled = true
}
