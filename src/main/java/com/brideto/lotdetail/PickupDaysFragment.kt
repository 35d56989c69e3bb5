/*
 * Shows the auction day layout for the lot currently held by the activity-scoped detail view
 * model.
 */
package com.brideto.lotdetail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.brideto.auction.AuctionDaysFragment

class PickupDaysFragment : AuctionDaysFragment() {
    /**
     * Scoped to the activity, so it shares its state with the lot detail screen.
     */
    private val viewModel: LotDetailViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Redraws on each detail update.
        viewModel.detail.observe(viewLifecycleOwner) {
            setupDetail(it)
        }
    }
}
