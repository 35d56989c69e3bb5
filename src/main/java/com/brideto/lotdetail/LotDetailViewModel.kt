/*
 * Backs a lot detail screen: it loads a lot's details, publishes them and derived pieces (favorite
 * flag, media, documents, cost breakdown, auction extra info) as LiveData, and sends one-shot
 * navigation and error events through a LiveEvent. refresh() is the main path: it fetches details,
 * then subscribes to live updates, schedules a reload for when the lot closes, records the lot as
 * recent and may log a screen view. Pub-sub updates go through handleUpdate, which patches the
 * held detail and reschedules the close reload and cost breakdown. setSource and goBack keep a
 * breadcrumb stack of visited sources, while the lifecycle callbacks refresh on start, cancel the
 * scheduled reload on pause and unsubscribe on destroy.
 */
package com.brideto.lotdetail

import android.app.Application
import android.content.Intent
import android.net.Uri

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.brideto.R
import com.brideto.analytics.AnalyticsManager
import com.brideto.analytics.events.BasicEvent
import com.brideto.analytics.events.LotDetailsTrackingSource
import com.brideto.analytics.screens.LotScreenView
import com.brideto.app.FileDownloader
import com.brideto.auction.AuctionActivity
import com.brideto.auction.AuctionDetailsActivity
import com.brideto.auction.model.Document
import com.brideto.auction.repository.AuctionAdditionalInfoRepository
import com.brideto.biddetail.helper.BidStarter
import com.brideto.biddetail.model.CostBreakdown
import com.brideto.enums.LotStatus
import com.brideto.helpers.AuctionAndLotHelper
import com.brideto.home.manager.RecentLotsManager
import com.brideto.login.repository.LoginRepository
import com.brideto.lotdetail.model.BidStatus
import com.brideto.lotdetail.model.LotDetail
import com.brideto.lotdetail.model.LotDetailUpdate
import com.brideto.lotdetail.model.LotMedia
import com.brideto.lotdetail.repository.LotDetailRepository
import com.brideto.lotdetail.view.BreakdownType
import com.brideto.lotdetail.view.breakdownType
import com.brideto.lots.repository.LotsPubSub
import com.brideto.managers.RemoteConfigManagerImpl
import com.brideto.mydetails.repository.AccountsRepository
import com.brideto.mylots.manager.MyLotsManager
import com.brideto.providers.CredentialProvider
import com.brideto.ui.Text
import com.hadilq.liveevent.LiveEvent

import java.math.BigDecimal
import java.time.Duration
import java.util.UUID

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * source is a var because setSource swaps it, and every repository call keys on source.displayId;
 * lotDetailsTrackingSource may be null and is only handed to the bid starter.
 */
class LotDetailViewModel(
    application: Application,
    private var source: LotSource,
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
) : AndroidViewModel(application), DefaultLifecycleObserver {
    /**
     * At most one close reload is pending, because refreshWhenClosed cancels the previous job
     * before launching a new one.
     */
    private var refreshWhenClosedJob: Job? = null
    private var originalSource = source
    /**
     * Starts with the original source, and goBack never pops the last entry, so the list never
     * becomes empty.
     */
    private var breadcrumbs = mutableListOf(originalSource)

    /**
     * Holds source.detail, which may be null, until the first refresh completes.
     */
    val detail = MutableLiveData(source.detail)
    val additionalInfo = MutableLiveData<String?>(null)
    val costBreakdown = MutableLiveData<CostBreakdownState?>(null)
    val favorite = MutableLiveData(myLotsManager.isLotFavorite(source.id))
    /**
     * Seeded with the media that came with the source, so something shows before the full detail
     * loads.
     */
    val media = MutableLiveData<List<LotMedia>>(source.detail?.lot?.media ?: emptyList())
    /**
     * Starts as Loaded with a null list until refresh fills in the documents.
     */
    val documents = MutableLiveData<DocumentState>(DocumentState.Loaded())

    val event = LiveEvent<Event>()
    /**
     * One random id per view model, reused for subscribing and unsubscribing so both calls refer
     * to the same owner.
     */
    private val pubSubOwnerId by lazy { UUID.randomUUID().toString() }
    /**
     * Only ids whose subscription call succeeded; being a set, repeated refreshes of one lot keep
     * a single entry.
     */
    private val subscribedLotIds = mutableSetOf<String>()
    /**
     * When true, openAuctionLots finishes this screen instead of opening an auction screen.
     */
    var canNavigateBack = false

    init {
        // Collects for the whole life of viewModelScope, even before the first refresh;
        // handleUpdate drops updates for any other lot.
        viewModelScope.launch {
            webPubSub.updates.collect { data -> handleUpdate(data) }
        }

        canNavigateBack = source.fromAuction
    }

    val lotId: String?
        get() = detail.value?.lot?.id ?: source.id

    val auctionId: String?
        get() = detail.value?.auction?.id

    val auctionDisplayId: String?
        get() = detail.value?.auction?.displayId

    val companyId: Long?
        get() = detail.value?.lot?.companyId

    val locationId: String?
        get() = detail.value?.lot?.location?.id

    val signedIn: Boolean
        get() = credentials.isUserSignedIn

    fun isAuctionEmpty(): Boolean =
        detail.value?.auction == null

    fun setSource(source: LotSource, breadcrumb: Boolean = true) {
        event.postValue(Event.ResetScroll)

        // Compared against the source the view model started with, not the previously shown one.
        canNavigateBack = source.isSameAuction(originalSource)
        this.source = source
        additionalInfo.value = null
        favorite.value = myLotsManager.isLotFavorite(source.id)
        // Passing true replaces the media even when the old lot had two or more items.
        refresh(true)

        if (breadcrumb) {
            breadcrumbs.add(source)
        }
    }

    /**
     * With breadcrumbs [A, B, C], C is removed and B is shown without being pushed again; with
     * only [A] the screen finishes.
     */
    fun goBack() {
        if (breadcrumbs.size == 1) {
            event.postValue(Event.Finish)
        } else {
            breadcrumbs.removeAt(breadcrumbs.lastIndex)
            setSource(breadcrumbs.last(), false)
        }
    }

    /**
     * Each call launches its own coroutine, so overlapping refreshes can finish in any order and
     * the last to finish wins; a failure at any step posts an Error event and skips the steps
     * after it.
     */
    fun refresh(replaceMedia: Boolean = false, logView: Boolean = true) {
        viewModelScope.launch {
            try {
                val detail = lotDetailRepository.getDetails(source.displayId)
                // A remote config flag decides whether the screening result comes from the lot
                // itself or from a separate login repository call.
                val screeningResult = if (RemoteConfigManagerImpl.getBoolean("ff_auctioneer_verification_new_api")) {
                    detail.lot.screeningResult
                } else {
                    loginRepository.getScreeningResult()
                }
                this@LotDetailViewModel.detail.value = detail.copy(screeningResult = screeningResult)
                favorite.value = myLotsManager.isLotFavorite(lotId)
                reloadCostBreakdown(detail.costBreakdown!!)

                // For example, a single preview image from the source is replaced, while three
                // already loaded images are kept unless replaceMedia is set.
                if (media.value!!.size < 2 || replaceMedia) {
                    media.value = detail.lot.media
                }

                // Lot documents come first, then auction documents; distinct() drops equal
                // duplicates and keeps the first occurrence.
                val lotDocuments = detail.lot.documents.orEmpty() +
                        detail.auction?.documents.orEmpty()
                documents.value = DocumentState.Loaded(lotDocuments.distinct())

                // subscribe and refreshWhenClosed read detail.value, so they must run after the
                // assignment above.
                subscribe()
                refreshWhenClosed()
                recentLotsManager.addLot(detail.lot)

                if (detail.auction?.additionalInformation == true) {
                    fetchAdditionalInfo(detail.auction.id)
                }

                // The scheduled reloads below show the same screen and log no new view.
                if (logView) {
                    analyticsManager.logScreenView(
                        LotScreenView(detail.lot, detail.auction, favorite.value ?: false)
                    )
                }
            } catch (ex: Throwable) {
                event.postValue(Event.Error(Text.Raw(ex.message ?: "An unknown error occurred")))
            }
        }
    }

    fun toggleFavorite() {
        // Favoriting cannot be toggled while the user holds the highest bid.
        if (detail.value?.bidStatus == BidStatus.HIGHEST) return

        val event =
            if (favorite.value == true) "lot_unfavorite"
            else "lot_favorite"
        analyticsManager.logEvent(BasicEvent(event))
        setFavorite(favorite.value != true)
    }

    /**
     * The follower count is refetched inside the manager's callback; if the fetch fails, the count
     * from the snapshot taken at callback time is moved by one, so 10 becomes 11 when favoriting,
     * and a null count stays null.
     */
    fun setFavorite(favorite: Boolean) {
        myLotsManager.setLotFavorite(
            detail.value?.lot, detail.value?.auction, favorite
        ) {
            viewModelScope.launch {
                // Returning here skips the finally block below, so the favorite flag is then left
                // unchanged.
                val detail = detail.value ?: return@launch

                try {
                    val followersCount = lotDetailRepository.getFollowsCount(source.displayId)
                    // A refresh may have landed while the count loaded; either count goes onto that detail.
                    val current = this@LotDetailViewModel.detail.value ?: detail
                    this@LotDetailViewModel.detail.value =
                        current.copy(lot = current.lot.copy(followersCount = followersCount.toInt()))
                } catch (e: Exception) {
                    val current = this@LotDetailViewModel.detail.value ?: detail
                    this@LotDetailViewModel.detail.value = current.copy(lot = current.lot.copy(
                        followersCount = detail.lot.followersCount?.plus(if (favorite) 1 else -1)
                    ))
                } finally {
                    // Reread from the manager in every case, so the flag matches what the manager
                    // stored.
                    this@LotDetailViewModel.favorite.value = myLotsManager.isLotFavorite(lotId)
                }
            }
        }
    }

    fun makeBid(editBid: Boolean) {
        val lot = detail.value?.lot ?: return
        // Nothing happens when there is no lot, when bidding is restricted on the lot's platform,
        // or when the bid starter returns null.
        if (detail.value?.screeningResult?.isBiddingRestricted(lot.platform) == true) return
        val (type, intent) = bidStarter.startBid(
            detail.value, getApplication<Application>().applicationContext, editBid, lotDetailsTrackingSource
        ) ?: return

        when (type) {
            // PROFILE opens a plain activity, while DETAIL opens the bid detail screen through its
            // own event.
            BidStarter.ActionType.PROFILE -> {
                event.postValue(Event.StartActivity(intent))
                return
            }
            BidStarter.ActionType.DETAIL -> event.postValue(Event.StartBidDetail(intent))
        }
    }

    fun openAuctionLots() {
        if (canNavigateBack) return event.postValue(Event.Finish)

        detail.value?.auction?.let {
            event.postValue(
                Event.StartActivity(
                    AuctionActivity.newIntent(getApplication<Application>(), it, LotDetailsTrackingSource.AUCTION)
                )
            )
        }
    }

    fun openAuctionInfo() {
        detail.value?.auction?.let {
            event.postValue(Event.StartActivity(AuctionDetailsActivity.newIntent(getApplication<Application>(), it)))
        }
    }

    fun downloadDocument(document: Document) {
        // Only one download runs at a time; the previous state is put back in finally, whatever
        // the outcome.
        val oldState = documents.value
        if (oldState == null || oldState is DocumentState.Downloading) return

        documents.value = DocumentState.Downloading(document)

        viewModelScope.launch {
            try {
                val uri = fileDownloader.download(document.url, document.name)

                // A null uri from the downloader is reported with the fixed failure string.
                if (uri == null) {
                    event.postValue(Event.Error(Text.Resource(R.string.invoices_pdf_failed)))
                } else {
                    event.postValue(Event.OpenUri(uri))
                }
            } catch (ex: Throwable) {
                event.postValue(Event.Error(Text.Raw(ex.localizedMessage ?: "<unknown error>")))
            } finally {
                documents.value = oldState
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        // Uses the default logView, so each return to the screen logs a screen view.
        refresh()
    }

    override fun onPause(owner: LifecycleOwner) {
        // The next onStart refresh schedules the close reload again.
        refreshWhenClosedJob?.cancel()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Releases every lot that subscribe() subscribed to while this screen was shown.
        if (subscribedLotIds.isNotEmpty()) {
            // toSet() passes a copy, so clearing the set next does not change what was passed.
            webPubSub.unsubscribeFromUpdates(pubSubOwnerId, subscribedLotIds.toSet())
            subscribedLotIds.clear()
        }
    }

    /**
     * Ignores null updates, bid history changes and updates for other lots.
     */
    internal fun handleUpdate(update: LotDetailUpdate?) {
        if (
            update == null ||
            update is LotDetailUpdate.BidHistoryChange ||
            update.id != detail.value?.lot?.id
        ) return

        val current = detail.value
        // The result of applyUpdate is not kept, so the update lands on current itself, and
        // writing the same object back notifies observers.
        current?.applyUpdate(update, credentials.bidderId)
        detail.value = current
        favorite.value = myLotsManager.isLotFavorite(lotId)
        refreshWhenClosed()
        refreshCostBreakdown()
    }

    // Reloads the lot shortly after it closes (or while its closing is being checked)
    private fun refreshWhenClosed() {
        refreshWhenClosedJob?.cancel()

        val lot = detail.value?.lot ?: return
        val seconds = AuctionAndLotHelper.secondsToLotClosing(lot)
        val isInLimbo = AuctionAndLotHelper.getTimeState(lot) == LotStatus.CHECKING

        refreshWhenClosedJob = viewModelScope.launch {
            if (seconds > 0 || isInLimbo) {
                // For example, 30 seconds before closing this waits 30_000 + 5_000 = 35_000 ms;
                // refresh calls this method again, so the reload repeats about every 5 seconds
                // while the lot stays in CHECKING.
                delay(Duration.ofSeconds(seconds).toMillis() + DEBOUNCE_CLOSE_DELAY)
                refresh(logView = false)
            }
        }
    }

    /**
     * Runs on every refresh, but only for lots that are not closed; a failed call is swallowed and
     * the id is not recorded, so the next refresh tries again.
     */
    private fun subscribe() {
        val lot = detail.value?.lot ?: return

        if (AuctionAndLotHelper.getTimeState(lot) != LotStatus.CLOSED) {
            viewModelScope.launch {
                try {
                    webPubSub.subscribeToUpdates(pubSubOwnerId, setOf(lot.id))
                    subscribedLotIds.add(lot.id)
                } catch (ignore: Throwable) {
                }
            }
        }
    }

    private fun fetchAdditionalInfo(auctionId: String) {
        viewModelScope.launch {
            // A failed fetch clears the info to null instead of posting an error.
            additionalInfo.value = try {
                auctionAdditionalInfoRepository.getAdditionalInformation(auctionId)
            } catch (ex: Throwable) {
                null
            }
        }
    }

    private fun refreshCostBreakdown() {
        viewModelScope.launch {
            try {
                val breakdown = lotDetailRepository.getCostBreakdown(source.displayId)
                reloadCostBreakdown(breakdown)
            } catch (ex: Throwable) {
                // A failed fetch hides the breakdown.
                costBreakdown.value = null
            }
        }
    }

    /**
     * The breakdown is shown only while the lot is open and the user is signed in; in that case
     * nextBidAmount must be non-null.
     */
    private fun reloadCostBreakdown(breakdown: CostBreakdown) {
        val lot = detail.value?.lot ?: return

        costBreakdown.value =
            if (AuctionAndLotHelper.getTimeState(lot) != LotStatus.OPEN ||
                !credentials.isUserSignedIn
            ) null
            else CostBreakdownState(
                lot.nextBidAmount!!,
                breakdown,
                lot.breakdownType,
                accountsRepository.isBusinessAccount(),
                lot.marginLot
            )
    }

    /**
     * Everything the breakdown view needs, with bidAmount taken from the lot's next bid amount.
     */
    data class CostBreakdownState(
        val bidAmount: BigDecimal,
        val costBreakdown: CostBreakdown,
        val breakdownType: BreakdownType,
        val isBusinessAccount: Boolean,
        val isMarginLot: Boolean
    )

    /**
     * One-shot actions for the screen, delivered once through the LiveEvent.
     */
    sealed class Event {
        data object Finish : Event()
        data class StartActivity(val intent: Intent) : Event()
        data class StartBidDetail(val intent: Intent) : Event()
        data class Error(val message: Text) : Event()
        data class OpenUri(val uri: Uri) : Event()
        data object ResetScroll : Event()
    }

    /**
     * Downloading carries the document in progress, and downloadDocument refuses new downloads
     * while in this state.
     */
    sealed class DocumentState {
        data class Loaded(val documents: List<Document>? = null) : DocumentState()
        data class Downloading(val document: Document) : DocumentState()
    }

    companion object {
        /**
         * Milliseconds added after the lot's closing time before the reload runs.
         */
        const val DEBOUNCE_CLOSE_DELAY: Int = 5_000
    }
}
