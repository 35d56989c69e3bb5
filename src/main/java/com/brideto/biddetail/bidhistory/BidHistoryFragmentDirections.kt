/*
 * Supplies the argument-free NavDirections that move from the bid history screen to the auto-bid
 * info screen through the graph's action id.
 */
package com.brideto.biddetail.bidhistory

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brideto.R

class BidHistoryFragmentDirections private constructor() {
    companion object {
        fun actionBidHistoryFragmentToAutobidInfoFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_bidHistoryFragment_to_autobidInfoFragment)
    }
}
