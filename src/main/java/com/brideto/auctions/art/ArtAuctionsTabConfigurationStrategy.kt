/*
 * Gives the pager's two tabs their labels, using string resources for current and future auctions.
 */
package com.brideto.auctions.art

import com.brideto.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class ArtAuctionsTabConfigurationStrategy : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Any position other than 0 or 1 makes error() throw IllegalStateException; the activity's
        // adapter reports only 2 pages, so only those two positions occur.
        val textId = when(position){
            0 -> R.string.auction_tab_current
            1 -> R.string.auction_tab_future
            else -> error("Cannot have more than 5 fragments!")
        }

        tab.setText(textId)
    }
}
