/*
 * Wires the activity's tab layout so that tab 0 shows the bid costs and tab 1 shows a bid-history
 * fragment, hiding whichever view is not selected. Selecting tab 1 also logs an event and creates
 * the fragment on first use. Positions other than 0 and 1 change nothing.
 */
package com.brideto.biddetail

import android.view.View
import com.brideto.R
import com.brideto.biddetail.bidhistory.BidHistoryFragment
import com.brideto.home.analytics.Event
import com.google.android.material.tabs.TabLayout

fun BidDetailActivity.setupBidHistory() {
    // Clearing first keeps repeated setup calls from stacking listeners that would each run on
    // every tab selection.
    mTabLayout.clearOnTabSelectedListeners()
    mTabLayout.addOnTabSelectedListener(object :
        TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            when (tab.position) {
                0 -> {
                    mBidCostsLayout.visibility = View.VISIBLE
                    mBidHistoryContainer.visibility = View.GONE
                }
                1 -> {
                    trackEvent(Event("bid_details_switch_to_history"))

                    // The fragment is built once and cached in mBidHistoryFragment, so later
                    // switches to tab 1 only toggle visibility.
                    if (mBidHistoryFragment == null) {
                        val fragment =
                            BidHistoryFragment.newTopHistoryInstance(controller.userLot.lotId, controller.userLot.lot.bidCount)
                        // commitAllowingStateLoss lets the replace go through even after state has
                        // been saved, instead of throwing.
                        supportFragmentManager.beginTransaction()
                            .replace(R.id.bid_history_container, fragment)
                            .commitAllowingStateLoss()
                        mBidHistoryFragment = fragment
                    }

                    mBidCostsLayout.visibility = View.GONE
                    mBidHistoryContainer.visibility = View.VISIBLE
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {}

        override fun onTabReselected(tab: TabLayout.Tab) {}
    })
}
