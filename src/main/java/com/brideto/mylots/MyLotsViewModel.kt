/*
 * Exposes the paged dashboard lots for the selected category, keeping them live and handling bids
 * from the list. Repository pages are cached, then re-folded with every stored pub/sub update
 * whenever the `updates` state changes, and finally flagged with this session's reviews. Updates
 * only arrive for the ids passed to `subscribe`, and `handleUpdate` keeps one entry per lot. Badge
 * counts become at most one notification, chosen by the current category. Bids either go straight
 * through `BidPlacer` at the next minimum amount or open a screen built by `BidStarter`.
 */
package com.brideto.mylots

import android.content.Context
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.ItemSnapshotList
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.brideto.R
import com.brideto.analytics.events.LotDetailsTrackingSource
import com.brideto.apollo.toCurrency
import com.brideto.biddetail.helper.BidPlacer
import com.brideto.biddetail.helper.BidStarter
import com.brideto.lotdetail.model.LotDetailUpdate
import com.brideto.lotdetail.repository.LotDetailRepository
import com.brideto.lots.repository.LotsPubSub
import com.brideto.managers.BadgeManager
import com.brideto.mylots.manager.MyLotsManager
import com.brideto.mylots.model.DashboardLot
import com.brideto.mylots.model.DashboardStatus
import com.brideto.mylots.model.MyLotsCategory
import com.brideto.mylots.model.MyLotsNotification
import com.brideto.mylots.repository.MyLotsRepository
import com.brideto.providers.CredentialProvider
import com.brideto.ui.Text
import com.hadilq.liveevent.LiveEvent
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class MyLotsViewModel internal constructor(
    category: MyLotsCategory,
    badgeManager: BadgeManager,
    private val myLotsRepository: MyLotsRepository,
    private val myLotsManager: MyLotsManager,
    private val lotDetailRepository: LotDetailRepository,
    private val webPubSub: LotsPubSub?,
    internal val credentials: CredentialProvider,
    private val bidStarter: BidStarter?,
    internal val bidPlacer: BidPlacer?
) : ViewModel(), DefaultLifecycleObserver {

    sealed class Event {
        data class StartActivity(val intent: Intent) : Event()
        data class Error(val message: Text) : Event()
        data object BidSuccess : Event()
        data object InvalidateAdapter : Event()
        data object DismissBadges : Event()
    }

    /**
     * Created once per ViewModel, so every `subscribe` call registers under the same owner and
     * replaces rather than adds subscriptions under that id.
     */
    private val pubSubOwnerId: String by lazy { UUID.randomUUID().toString() }
    /**
     * Tracks the bid work in progress so that `makeBid` ignores taps while it is active.
     */
    private var bidStartingJob: Job? = null
    /**
     * Holds at most one update per lot id, and they are applied in list order.
     */
    private val updates = MutableStateFlow(emptyList<LotDetailUpdate>())
    /**
     * Ids of lots reviewed in this session, read again each time a page is mapped.
     */
    internal val reviewedLots = mutableSetOf<String>()

    // Cached API pages with the live pub/sub updates applied on top
    private val apiLots: Flow<PagingData<DashboardLot>> = myLotsRepository.getLots()
        .cachedIn(viewModelScope)
        .combine(updates) { paging, updates ->
            updates.fold(paging) { acc, cur -> acc.applyUpdate(cur) }
        }

    init {
        // Runs after `updates` and `apiLots` are initialised because it is declared below them, so
        // `handleUpdate` can write to the state safely.
        viewModelScope.launch {
            webPubSub?.updates?.collect { handleUpdate(it) }
        }
    }

    // Keeps the review state of lots reviewed during this session
    val lots: Flow<PagingData<DashboardLot>> = apiLots.map { paging ->
        paging.map { lot ->
            lot.hasWrittenReview = reviewedLots.contains(lot.id)
            lot
        }
    }

    val category: LiveData<MyLotsCategory> = MutableLiveData(category)
    /**
     * Recomputed when badge status emits. A category change alone does not re-run the mapping.
     */
    val notifications = badgeManager.badgeStatus.map { mapNotification(it.dashboard) }
    val events = LiveEvent<Event>()

    fun setCategory(category: MyLotsCategory) {
        // The repository is switched first so the lot source matches the category observers see.
        myLotsRepository.apply(category)
        (this.category as MutableLiveData<MyLotsCategory>).value = category
    }

    fun markAsReviewed(lot: DashboardLot) {
        // The set covers lots in pages mapped later, and the flag on the passed object covers the
        // item already on screen.
        reviewedLots.add(lot.id)
        lot.hasWrittenReview = true
    }

    fun acknowledgeNotifications(notification: MyLotsNotification) {
        viewModelScope.launch {
            myLotsRepository.acknowledgeNotifications(notification)
            // Posted only after the acknowledgement call returns.
            events.postValue(Event.DismissBadges)
        }
    }

    fun makeBid(dashboardLot: DashboardLot, instantBid: Boolean, context: Context) {
        // A second tap while the fetch or the bid is running returns here without starting
        // anything.
        if (bidStartingJob?.isActive == true)
            return
        if (instantBid) {
            bidStartingJob = viewModelScope.launch {
                try {
                    val nextBid = lotDetailRepository.getNextMinimalBid(dashboardLot.lot.displayId).toCurrency()
                    // The inner launch replaces the outer job in `bidStartingJob`, so the guard
                    // keeps blocking until the bid itself completes.
                    bidStartingJob = viewModelScope.launch {
                        when (val result = bidPlacer?.placeBid(
                            lot = dashboardLot.lot,
                            bidAmount = nextBid,
                            lotDetailsTrackingSource = LotDetailsTrackingSource.FAVORITES
                        )) {
                            is BidPlacer.Result.Error -> events.postValue(Event.Error(result.message))
                            is BidPlacer.Result.Completed -> if (result.success) {
                                events.postValue(Event.BidSuccess)
                            } else {
                                events.postValue(
                                    Event.Error(
                                        Text.Resource(
                                            R.string.notification_error_general_msg
                                        )
                                    )
                                )
                            }
                            // A null result, for example when `bidPlacer` is absent, produces no
                            // event.
                            null -> Unit
                        }
                    }
                } catch (t: Throwable) {
                    events.postValue(
                        Event.Error(Text.Resource(R.string.notification_error_general_msg))
                    )
                }
            }
        } else {
            // Only the `Intent` half of the pair is used. A null starter or null intent posts
            // nothing.
            bidStartingJob = viewModelScope.launch {
                bidStarter
                    ?.startBid(
                        dashboardLot,
                        context,
                        lotDetailsTrackingSource = LotDetailsTrackingSource.FAVORITES
                    )
                    ?.second
                    ?.let { events.postValue(Event.StartActivity(it)) }
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Only real-time categories reload on resume, and only when the manager reports the data
        // as dirty.
        if (category.value?.isRealTime == true) {
            if (myLotsManager.isDirty()) {
                myLotsRepository.invalidateLots()
            }
        }
    }

    internal fun handleUpdate(update: LotDetailUpdate?) {
        // Bid history changes never reach the list state.
        if (update == null || update is LotDetailUpdate.BidHistoryChange)
            return
        // Any earlier update for the same lot is dropped and the new one is appended. For example,
        // [A1, B1] receiving A2 becomes [B1, A2].
        updates.value = updates.value.filterNot { it.id == update.id }.plus(update)
    }

    private fun PagingData<DashboardLot>.applyUpdate(update: LotDetailUpdate) = map { lot ->
        when (update.id) {
            // The lot is rebuilt with the current bidder id so the copy can reflect this user's
            // position.
            lot.id -> lot.copyWithUpdate(update, credentials.bidderId)
            else -> lot
        }
    }

    private fun mapNotification(dashboardStatus: DashboardStatus) = when (category.value) {
        // These four categories share one badge, with priority outbid, then awaiting allocation,
        // then allocated, then not allocated. For example, counts of outbid 0 and awaiting 3 give
        // AwaitingAllocation(3).
        MyLotsCategory.ALLOCATION,
        MyLotsCategory.FAVORITES,
        MyLotsCategory.OUTBID,
        MyLotsCategory.HIGHEST_BID -> when {
            dashboardStatus.outbid > 0 -> MyLotsNotification.Outbid(dashboardStatus.outbid)
            dashboardStatus.awaitingAllocation > 0 -> MyLotsNotification.AwaitingAllocation(
                dashboardStatus.awaitingAllocation
            )
            dashboardStatus.allocated > 0 -> MyLotsNotification.Allocated(dashboardStatus.allocated)
            dashboardStatus.notAllocated > 0 -> MyLotsNotification.NotAllocated(dashboardStatus.notAllocated)
            else -> null
        }
        MyLotsCategory.WON -> if (dashboardStatus.won > 0) {
            MyLotsNotification.Won(dashboardStatus.won)
        } else null
        MyLotsCategory.ARCHIVED -> null
        null -> null
    }

    fun subscribe(lots: ItemSnapshotList<DashboardLot>) {
        // Placeholder items are skipped and duplicate ids collapse into the set.
        webPubSub?.subscribeToUpdates(pubSubOwnerId, lots.mapNotNull { it?.id }.toSet())
    }
}
