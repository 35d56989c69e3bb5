/*
 * Drives the bid screen for one lot. Each entered amount is turned into a cost breakdown fetched
 * from the repository, and the screen is exposed through state as Loading, Editing,
 * FetchingBreakdown or Idle, with one-off success and error notices sent through event.
 * Construction either opens editing at the minimum or requests a confirmed breakdown. Live updates
 * from the lot pub-sub stream refresh lotDetails and can flag a confirmed bid as overtaken.
 * Deposit status events feed analytics. The screen's lifecycle owner drives subscription through
 * onStart and onDestroy.
 */
package com.brideto.biddetail

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.brideto.R
import com.brideto.analytics.AnalyticsManager
import com.brideto.analytics.events.BidCheckedEvent
import com.brideto.analytics.events.DepositModalDisplayEvent
import com.brideto.analytics.events.DepositPayNoSuccessEvent
import com.brideto.analytics.events.DepositPaySuccessEvent
import com.brideto.analytics.events.LotDetailsTrackingSource
import com.brideto.apollo.ApolloCodedException
import com.brideto.biddetail.helper.BidPlacer
import com.brideto.biddetail.model.CostBreakdown
import com.brideto.biddetail.model.DepositConfig
import com.brideto.biddetail.repository.BidRepository
import com.brideto.enums.LotStatus
import com.brideto.helpers.AuctionAndLotHelper
import com.brideto.lotdetail.model.BidStatus
import com.brideto.lotdetail.model.LotDetail
import com.brideto.lotdetail.model.LotDetailUpdate
import com.brideto.lots.repository.LotsPubSub
import com.brideto.managers.RemoteConfigManager
import com.brideto.model.Currency
import com.brideto.mydetails.DepositController
import com.brideto.mydetails.repository.AccountsRepository
import com.brideto.mylots.manager.MyLotsManager
import com.brideto.providers.CredentialProvider
import com.brideto.ui.Text
import com.hadilq.liveevent.LiveEvent
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID
import kotlinx.coroutines.launch

/**
 * Delegating DepositController to depositController exposes that controller's members directly on
 * this view model.
 */
class BidDetailViewModel(
    application: Application,
    startEdit: Boolean,
    private val lotDetail: LotDetail,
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
) : AndroidViewModel(application), DefaultLifecycleObserver, DepositController by depositController {
    /**
     * Editing and Idle both carry belowMin. Idle needs a non-null breakdown, so it is reached only
     * after a fetch that returned one.
     */
    sealed class State {
        data object Loading : State()
        data class Editing(
            val bidAmount: BigDecimal,
            val minAmount: BigDecimal,
            val breakdown: CostBreakdown?,
            val depositConfig: DepositConfig?,
            val currency: Currency,
            val belowMin: Boolean,
            val autoBidAmount: BigDecimal? = null,
            val isMarginLot: Boolean,
        ) : State()

        /**
         * While this is the state, private updateBid drops any further valid amount instead of
         * starting a second request.
         */
        data class FetchingBreakdown(
            val bidAmount: BigDecimal,
            val currency: Currency,
            val breakdown: CostBreakdown?,
            val autoBidAmount: BigDecimal? = null,
            val isMarginLot: Boolean,
        ) : State()

        data class Idle(
            val bidStatus: BidStatus?,
            val bidAmount: BigDecimal,
            val breakdown: CostBreakdown,
            val depositConfig: DepositConfig?,
            val currency: Currency,
            val autoBidAmount: BigDecimal? = null,
            val belowMin: Boolean = false,
            val isMarginLot: Boolean,
        ) : State()
    }

    sealed class Event {
        data object Success : Event()
        data class Error(
            val message: Text,
            val finishActivity: Boolean = false,
        ) : Event()
    }

    /**
     * Updates replace this value, and minimumBid, currency and isMarginLot always read it, so they
     * follow the newest lot data.
     */
    val lotDetails = MutableLiveData<LotDetail>(lotDetail)

    val state = MutableLiveData<State>()
    val event = LiveEvent<Event>()

    /**
     * These two fields cache the last fetch result. Each new Editing or Idle state copies them, so
     * the previous breakdown stays visible while a new amount is typed.
     */
    private var depositConfig: DepositConfig? = null
    private var costBreakdown: CostBreakdown? = null
    /**
     * The owner ID is created once, so subscribe and onDestroy use the same ID.
     */
    private val pubSubOwnerId by lazy { UUID.randomUUID().toString() }
    private var isSubscribed = false

    /**
     * requireNotNull throws IllegalArgumentException when the lot or its next bid amount is
     * missing. The same holds for currency and isMarginLot below.
     */
    private val minimumBid: BigDecimal
        get() =
            requireNotNull(lotDetails.value?.lot?.nextBidAmount)

    private val currency: Currency
        get() =
            requireNotNull(lotDetails.value?.lot?.currencyCode)

    private val isMarginLot: Boolean
        get() =
            requireNotNull(lotDetails.value?.lot?.marginLot)

    val deliveryCountries: List<String>?
        get() = lotDetail.auction?.run {
            // A list is returned only for delivered auctions that exclude the account's country;
            // null means nothing to warn about.
            // The profile writes its country in lower case, the auction its delivery countries in upper case.
            if (isDelivered && deliveryCountries.none { it.equals(accountsRepository.country, ignoreCase = true) }) {
                deliveryCountries
            } else {
                null
            }
        }

    /**
     * The first state is set before the collectors start, so a lot update can only act on Editing
     * or FetchingBreakdown.
     */
    init {
        if (startEdit) {
            editBid(false)
        } else {
            // An empty string fails to parse and falls back to minimumBid. Because confirm is
            // true, a successful fetch then lands in Idle.
            updateBid("", autoBid = false, confirm = true)
        }

        depositController
            .overrideCoroutineScope(viewModelScope)

        // Both collectors run until viewModelScope is cancelled.
        viewModelScope.launch {
            depositController
                .depositStatus
                .asFlow()
                .collect(DepositStatusCollector(this@BidDetailViewModel))
        }
        viewModelScope.launch {
            lotsWebPubSub
                .updates
                .collect(LotDetailUpdateCollector(this@BidDetailViewModel))
        }
    }

    /**
     * When returning from Idle, the confirmed amount and its belowMin flag are kept. From any
     * other state, editing starts at minimumBid. An auto bid sets autoBidAmount to the minimum,
     * not to the entered amount.
     */
    fun editBid(autoBid: Boolean) {
        val idleState = (state.value as? State.Idle)

        val currentBid = idleState?.bidAmount ?: minimumBid
        val newBid = if (autoBid) minimumBid else null

        state.value = State.Editing(
            bidAmount = currentBid,
            minAmount = minimumBid,
            breakdown = costBreakdown,
            depositConfig = depositConfig,
            currency = currency,
            belowMin = idleState?.belowMin ?: false,
            autoBidAmount = newBid,
            isMarginLot = isMarginLot
        )
    }

    /**
     * The amount is truncated to two decimals, so "12.349" becomes 12.34. Unparseable text such as
     * "abc" becomes minimumBid. "-5" parses to -5.00 and then fails the minimum check.
     */
    fun updateBid(
        bid: String,
        autoBid: Boolean,
        confirm: Boolean,
    ) {
        val bidAmount = try {
            bid.toBigDecimal().setScale(2, RoundingMode.DOWN)
        } catch (e: NumberFormatException) {
            minimumBid
        }

        updateBid(bidAmount, autoBid, confirm)
    }

    /**
     * Only a confirmed Idle state can place a bid. Loading is shown during the call, and the same
     * Idle state is restored whatever the outcome, so the user can try again.
     */
    fun placeBid() {
        val currentState = state.value as? State.Idle ?: return

        state.value = State.Loading

        viewModelScope.launch {
            when (
                val result = bidPlacer.placeBid(
                    lot = lotDetails.value!!.lot,
                    bidAmount = currentState.bidAmount,
                    autoBid = currentState.autoBidAmount != null,
                    lotDetailsTrackingSource = lotDetailsTrackingSource,
                )
            ) {
                is BidPlacer.Result.Completed -> {
                    if (result.success) {
                        event.postValue(Event.Success)
                    } else {
                        event.postValue(
                            Event.Error(
                                Text.Resource(R.string.notification_error_general_msg)
                            )
                        )
                    }

                    state.value = currentState
                }
                is BidPlacer.Result.Error -> {
                    event.postValue(
                        Event.Error(result.message)
                    )

                    state.value = currentState
                }
            }
        }
    }

    /**
     * Runs on every start. Repeated calls subscribe again with the same owner ID.
     */
    override fun onStart(owner: LifecycleOwner) {
        subscribe()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Closed lots are not unsubscribed unless subscribe() made a subscription while they were open.
        lotDetails.value?.lot?.let {
            val timeState = AuctionAndLotHelper.getTimeState(it)

            if (timeState != LotStatus.CLOSED || isSubscribed) {
                lotsWebPubSub.unsubscribeFromUpdates(pubSubOwnerId, setOf(it.id))
            }
        }
    }

    /**
     * Example: the minimum is 50 and Editing shows 45. Entering 40 keeps 45 on screen with
     * belowMin true. Outside Editing, the entered 40 is shown.
     */
    private fun updateBid(
        enteredBid: BigDecimal,
        autoBid: Boolean,
        confirm: Boolean,
    ) {
        if (enteredBid < minimumBid) {
            state.value = State.Editing(
                bidAmount = (state.value as? State.Editing)?.bidAmount ?: enteredBid,
                minAmount = minimumBid,
                breakdown = costBreakdown,
                depositConfig = depositConfig,
                currency = currency,
                belowMin = true,
                isMarginLot = isMarginLot
            )

            return
        }

        // For an auto bid, autoBidAmount is the current minimum, not enteredBid.
        val newBid = if (autoBid) minimumBid else null

        // A breakdown request is already running
        if (state.value is State.FetchingBreakdown) {
            // The dropped amount is not queued. The running request decides the next state.
            return
        }

        viewModelScope.launch {
            state.value = State.FetchingBreakdown(
                bidAmount = enteredBid,
                currency = currency,
                breakdown = costBreakdown,
                autoBidAmount = newBid,
                isMarginLot = isMarginLot
            )

            try {
                // The repository is called with the latest lot ID and currency, not with the
                // constructor's lot.
                costBreakdown = repository.getCostBreakdown(
                    lotId = lotDetails.value!!.lot.id,
                    amount = enteredBid,
                    currency = currency
                )

                // With the flag off, depositConfig is not recomputed, so it keeps any earlier
                // value, which is null before the first flagged fetch.
                if (remoteConfigManager.getBoolean("ff_platform_deposits")) {
                    costBreakdown?.deposit?.let {
                        depositConfig = DepositConfig.from(it, enteredBid)
                        // The modal-display event is logged only when the computed deposit is
                        // Required.
                        if (depositConfig?.state == DepositConfig.State.Required) {
                            analyticsManager.logEvent(
                                DepositModalDisplayEvent(it)
                            )
                        }
                    }
                }

                // confirm decides whether a successful fetch shows the confirmation (Idle) or
                // keeps the user editing.
                if (confirm) {
                    state.value = State.Idle(
                        bidStatus = lotDetail.bidStatus,
                        bidAmount = enteredBid,
                        breakdown = costBreakdown!!,
                        depositConfig = depositConfig,
                        currency = currency,
                        autoBidAmount = newBid,
                        isMarginLot = isMarginLot
                    )
                } else {
                    state.value = State.Editing(
                        bidAmount = enteredBid,
                        minAmount = minimumBid,
                        breakdown = costBreakdown,
                        depositConfig = depositConfig,
                        currency = currency,
                        belowMin = false,
                        autoBidAmount = newBid,
                        isMarginLot = isMarginLot
                    )
                }

                // Logged only after the state is set. Without a user ID the event is skipped.
                accountsRepository.getTbaUserId()?.let { userId -> analyticsManager.logEvent(
                    BidCheckedEvent(
                        lot = lotDetail.lot,
                        auction = lotDetail.auction,
                        favorite = myLotsManager.isLotFavorite(lotDetail.lot.id),
                        userId = userId,
                        bidAmount = enteredBid,
                        autoBid = autoBid
                    )
                ) }
            } catch (e: ApolloCodedException) {
                // Coded API errors carry their own localized text. Any other failure falls back to
                // its message, or to "Unknown error".
                event.postValue(
                    Event.Error(
                        message = e.localizedText
                    )
                )
            } catch (e: Throwable) {
                event.postValue(
                    Event.Error(
                        message = Text.Raw(e.localizedMessage ?: "Unknown error")
                    )
                )
            } finally {
                // Success has already replaced FetchingBreakdown, so this branch runs only after a
                // failure. It returns to Editing with the entered amount so the user can retry.
                if (state.value is State.FetchingBreakdown) {
                    state.value = State.Editing(
                        bidAmount = enteredBid,
                        minAmount = minimumBid,
                        breakdown = costBreakdown,
                        depositConfig = depositConfig,
                        currency = currency,
                        belowMin = false,
                        autoBidAmount = newBid,
                        isMarginLot = isMarginLot
                    )
                }
            }
        }
    }

    internal fun logDepositAnalytics(event: DepositController.Event) {
        when (event) {
            DepositController.Event.DEPOSIT_SUCCESS -> (state.value as? State.Idle)?.let {
                analyticsManager.logEvent(
                    DepositPaySuccessEvent(
                        lot = lotDetail.lot,
                        auction = lotDetail.auction,
                        favorite = myLotsManager.isLotFavorite(lotDetail.lot.id),
                        userId = accountsRepository.getTbaUserId() ?: "<none>",
                        bidAmount = it.bidAmount,
                        autoBid = it.autoBidAmount != null
                    )
                )
            }
            DepositController.Event.DEPOSIT_FAILED -> (state.value as? State.Idle)?.let {
                analyticsManager.logEvent(
                    DepositPayNoSuccessEvent(
                        lot = lotDetail.lot,
                        auction = lotDetail.auction,
                        favorite = myLotsManager.isLotFavorite(lotDetail.lot.id),
                        userId = accountsRepository.getTbaUserId() ?: "<none>",
                        bidAmount = it.bidAmount,
                        autoBid = it.autoBidAmount != null
                    )
                )
            }
            else -> Unit
        }
    }

    /**
     * Null updates and updates for other lots are ignored. The update is applied to the current
     * object in place, and that object is then reassigned so observers of lotDetails are notified.
     */
    internal fun handleLotUpdate(update: LotDetailUpdate?) {
        if (update != null && update.id == lotDetails.value?.lot?.id) {
            val currentLotDetail = lotDetails.value
            currentLotDetail?.applyUpdate(update, credentials.getUserId())
            lotDetails.value = currentLotDetail

            // Flag a confirmed bid that has been overtaken by the new minimum
            (state.value as? State.Idle)?.let {
                if (it.bidAmount < minimumBid) {
                    state.value = it.copy(belowMin = true)
                }
            }
        }
    }

    /**
     * Closed lots are never subscribed to. isSubscribed is set before the request runs, and
     * runCatching discards any subscription failure.
     */
    private fun subscribe() {
        lotDetails.value?.lot?.let {
            val timeState = AuctionAndLotHelper.getTimeState(it)

            if (timeState != LotStatus.CLOSED) {
                isSubscribed = true
                viewModelScope.launch {
                    runCatching {
                        lotsWebPubSub.subscribeToUpdates(pubSubOwnerId, setOf(it.id))
                    }
                }
            }
        }
    }
}
