/*
 * Builds BidDetailViewModel for ViewModelProvider from every dependency the factory was
 * constructed with, so each screen gets a view model bound to one lot detail and edit flag.
 */
package com.brideto.biddetail

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.brideto.analytics.AnalyticsManager
import com.brideto.analytics.events.LotDetailsTrackingSource
import com.brideto.biddetail.helper.BidPlacer
import com.brideto.biddetail.repository.BidRepository
import com.brideto.lotdetail.model.LotDetail
import com.brideto.lots.repository.LotsPubSub
import com.brideto.managers.RemoteConfigManager
import com.brideto.mydetails.DepositController
import com.brideto.mydetails.repository.AccountsRepository
import com.brideto.mylots.manager.MyLotsManager
import com.brideto.providers.CredentialProvider

class BidDetailViewModelFactory(
    private val application: Application,
    private val lotDetail: LotDetail,
    private val startEdit: Boolean,
    private val repository: BidRepository,
    private val myLotsManager: MyLotsManager,
    private val analyticsManager: AnalyticsManager,
    private val accountsRepository: AccountsRepository,
    private val remoteConfigManager: RemoteConfigManager,
    private val depositController: DepositController,
    private val lotsWebPubSub: LotsPubSub,
    private val credentials: CredentialProvider,
    private val bidPlacer: BidPlacer,
    private val lotDetailsTrackingSource: LotDetailsTrackingSource?,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any requested class that BidDetailViewModel cannot be assigned to fails with
        // IllegalArgumentException before anything is constructed.
        require(modelClass.isAssignableFrom(BidDetailViewModel::class.java))
        // Arguments are positional, and startEdit comes before lotDetail here, unlike in the
        // factory's own constructor, so changing either parameter list must keep them matched; the
        // cast to T is unchecked and relies on the require above.
        return BidDetailViewModel(
            application,
            startEdit,
            lotDetail,
            repository,
            myLotsManager,
            analyticsManager,
            accountsRepository,
            remoteConfigManager,
            depositController,
            lotsWebPubSub,
            credentials,
            bidPlacer,
            lotDetailsTrackingSource
        ) as T
    }
}
