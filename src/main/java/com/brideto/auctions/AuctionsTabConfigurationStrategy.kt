/*
 * Labels the auction pager tabs by position for TabLayoutMediator: current, future and closed, in
 * that order.
 */
package com.brideto.auctions

import com.brideto.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class AuctionsTabConfigurationStrategy : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(
        tab: TabLayout.Tab,
        position: Int
    ) {
        tab.setText(
            when (position) {
                0 -> R.string.auction_tab_current
                1 -> R.string.auction_tab_future
                // Any position above 2 throws, so the attached pager must supply at most three
                // pages.
                2 -> R.string.bidding_status_closed
                else -> throw IllegalStateException("Cannot have more than 3 fragments!")
            })
    }
}
