/*
 * Adapts the shared bid history screen to the lot detail activity: the lot id and bid count come
 * from the activity-scoped controller, and the list stays deferred until that controller publishes
 * a user lot.
 */
package com.brideto.lotdetail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.brideto.lotdetail.model.UserLot

internal class BidHistoryFragment : com.brideto.biddetail.bidhistory.BidHistoryFragment() {

  private val activityViewModel: LotDetailController by activityViewModels()

  override fun getTotalBids(): Int = activityViewModel.lot?.bidCount ?: 0

  /**
   * Throws if the controller has no lot id yet.
   */
  override fun getLotId(): Int = activityViewModel.lotId!!

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setDeferDisplay(true)

    activityViewModel.userLot.observe(viewLifecycleOwner) { lot: UserLot? ->
      if (null == lot) {
        setDeferDisplay(true)
      } else {
        viewModel.switchLot(lot.lotId)
        setDeferDisplay(false)
      }
    }
  }
}
