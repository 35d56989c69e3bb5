/*
 * Builds the lot detail view model for a view model provider by passing every dependency given to
 * its constructor straight into LotDetailViewModel, in the same order. The factory keeps no state
 * beyond these references, so each create call gets the same source, repositories and managers.
 * The tracking source may be null and is passed on unchanged.
 */
package com.brideto.lotdetail

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brideto.analytics.AnalyticsManager
import com.brideto.analytics.events.LotDetailsTrackingSource
import com.brideto.app.FileDownloader
import com.brideto.auction.repository.AuctionAdditionalInfoRepository
import com.brideto.biddetail.helper.BidStarter
import com.brideto.home.manager.RecentLotsManager
import com.brideto.login.repository.LoginRepository
import com.brideto.lotdetail.repository.LotDetailRepository
import com.brideto.lots.repository.LotsPubSub
import com.brideto.mydetails.repository.AccountsRepository
import com.brideto.mylots.manager.MyLotsManager
import com.brideto.providers.CredentialProvider

/**
 * The suppression covers the cast in create, which the require check makes sound for the one class
 * this factory supports.
 */
@Suppress("UNCHECKED_CAST")
class LotDetailViewModelFactory(
    private val application: Application,
    private val source: LotSource,
    private val lotDetailRepository: LotDetailRepository,
    private val auctionAdditionalInfoRepository: AuctionAdditionalInfoRepository,
    private val webPubSub: LotsPubSub,
    private val credentials: CredentialProvider,
    private val myLotsManager: MyLotsManager,
    private val recentLotsManager: RecentLotsManager,
    private val analyticsManager: AnalyticsManager,
    private val bidStarter: BidStarter,
    private val fileDownloader: FileDownloader,
    private val loginRepository: LoginRepository,
    private val accountsRepository: AccountsRepository,
    private val lotDetailsTrackingSource: LotDetailsTrackingSource?
) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes only when the requested class is LotDetailViewModel or one of its supertypes; for
        // any other class, require throws IllegalArgumentException before anything is built.
        require(modelClass.isAssignableFrom(LotDetailViewModel::class.java))

        // Every call builds a new instance; the provider that calls this factory decides whether
        // an existing one is reused.
        return LotDetailViewModel(
            application,
            source,
            lotDetailRepository,
            auctionAdditionalInfoRepository,
            webPubSub,
            credentials,
            myLotsManager,
            recentLotsManager,
            analyticsManager,
            bidStarter,
            fileDownloader,
            loginRepository,
            accountsRepository,
            lotDetailsTrackingSource
        ) as T
    }
}
