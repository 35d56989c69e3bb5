/*
 * Creates MyLotsViewModel instances for ViewModelProvider. It holds the category and every
 * dependency passed to its constructor and hands them to each new view model in the same order.
 * The nullable pub-sub, bid starter and bid placer are passed through as they are.
 */
package com.brideto.mylots

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brideto.biddetail.helper.BidPlacer
import com.brideto.biddetail.helper.BidStarter
import com.brideto.lotdetail.repository.LotDetailRepository
import com.brideto.lots.repository.LotsPubSub
import com.brideto.managers.BadgeManager
import com.brideto.mylots.manager.MyLotsManager
import com.brideto.mylots.model.MyLotsCategory
import com.brideto.mylots.repository.MyLotsRepository
import com.brideto.providers.CredentialProvider

class MyLotsViewModelFactory(
    private val category: MyLotsCategory,
    private val badgeManager: BadgeManager,
    private val myLotsRepository: MyLotsRepository,
    private val myLotsManager: MyLotsManager,
    private val lotDetailRepository: LotDetailRepository,
    private val webPubSub: LotsPubSub?,
    private val credentials: CredentialProvider,
    private val bidStarter: BidStarter?,
    private val bidPlacer: BidPlacer?
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Throws IllegalArgumentException unless the requested class is MyLotsViewModel or a
        // supertype of it, so the unchecked cast below is reached only for those requests.
        require(modelClass.isAssignableFrom(MyLotsViewModel::class.java))
        @Suppress("UNCHECKED_CAST")
        return MyLotsViewModel(category, badgeManager, myLotsRepository, myLotsManager, lotDetailRepository, webPubSub, credentials, bidStarter, bidPlacer) as T
    }
}
