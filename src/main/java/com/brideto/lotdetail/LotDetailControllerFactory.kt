/*
 * Builds LotDetailController instances for a ViewModelProvider, carrying the services, trackers,
 * preferences, listener, lifecycle and the optional auction summary and lot that the controller's
 * constructor needs. The provider calls create only when it has no controller stored for its
 * owner, so these arguments shape the first instance, and later requests against the same store
 * reuse it.
 */
package com.brideto.lotdetail

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brideto.auctions.model.AuctionSummary
import com.brideto.biddetail.api.BidService
import com.brideto.blueconic.BlueConicTracker
import com.brideto.handlers.AuctionDetailService
import com.brideto.home.manager.RecentLotsManager
import com.brideto.lotdetail.api.LotDescriptionService
import com.brideto.lotdetail.api.LotDetailService
import com.brideto.managers.LotManager
import com.brideto.model.interfaces.LotRepresentable
import com.brideto.preferences.LoginPreferences
import com.brideto.snowplow.SnowplowTracker

internal class LotDetailControllerFactory(private val application: Application,
                                          private val snowplowTracker: SnowplowTracker,
                                          private val blueConicTracker: BlueConicTracker,
                                          private val lotManager: LotManager,
                                          private val lotDetailService: LotDetailService,
                                          private val auctionDetailService: AuctionDetailService,
                                          private val loginPreferences: LoginPreferences,
                                          private val bidService: BidService,
                                          private val recentLotsManager: RecentLotsManager,
                                          private val lotDescriptionService: LotDescriptionService,
                                          private val listener: LotDetailController.Listener,
                                          private val lifecycle: Lifecycle,
                                          private val auctionSummary: AuctionSummary?,
                                          private val lotRepresentable: LotRepresentable?) : ViewModelProvider.Factory {
  override fun <T : ViewModel?> create(modelClass: Class<T>): T {
    // isAssignableFrom lets a request for LotDetailController, or for any supertype such as
    // ViewModel itself, receive a LotDetailController; the unchecked cast to T relies on that
    // check.
    if (modelClass.isAssignableFrom(LotDetailController::class.java)) {
      // The argument order differs from this class's fields: loginPreferences is passed before
      // lotDetailService and auctionDetailService.
      return LotDetailController(application,
        snowplowTracker,
        blueConicTracker,
        lotManager,
        loginPreferences,
        lotDetailService,
        auctionDetailService,
        bidService,
        recentLotsManager,
        lotDescriptionService,
        listener,
        lifecycle,
        auctionSummary,
        lotRepresentable) as T
    }

    // Any unrelated class ends here, for example a different view model requested through this
    // factory.
    throw IllegalArgumentException("ViewModel Not Found")
  }
}
