/*
 * Labels the auction detail tabs. Position 0 gets the open-lots title and 1 the closed-lots title.
 * Any other position throws IllegalStateException through error().
 */
package com.brideto.auction

import com.brideto.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class AuctionTabConfigurationStrategy : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(when (position) {
            0 -> R.string.auction_detail_lots_open
            1 -> R.string.auction_detail_lots_closed
            else -> {
                error("Cannot have more than 2 fragments!")
            }
        })
    }
}
