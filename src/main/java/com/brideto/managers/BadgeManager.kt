/*
 * Keeps one shared badge state (lot dashboard status, purchase counts and a home-alert flag) and
 * exposes it as LiveData. Network queries run on the IO scope, and each result is written back
 * through a coroutine on the main scope, because LiveData.value must be set on the main thread.
 * Purchase counts are fetched after a delay that restarts on every call, and each attempt ends by
 * posting the current state as a BadgeEvent on the EventBus. Bid-related push events trigger a lot
 * status refresh.
 */
package com.brideto.managers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brideto.checkout.api.CheckoutApi
import com.brideto.checkout.api.PaymentsApi
import com.brideto.checkout.model.PurchasesStatus
import com.brideto.events.BadgeEvent
import com.brideto.fcm.PushEvent
import com.brideto.model.BadgeStatus
import com.brideto.mylots.api.MyLotsGraphImpl
import com.brideto.mylots.model.DashboardStatus
import com.brideto.preferences.LoginPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object BadgeManager {

    private const val STARTUP_DELAY = 5000L

    private val eventBus by lazy { EventBus.getDefault() }
    private val lotsGraph by lazy { MyLotsGraphImpl() }
    private val credentialProvider by lazy { LoginPreferences }
    /**
     * Both scopes share this SupervisorJob, so a failing child coroutine does not cancel the other
     * pending updates.
     */
    private val job = SupervisorJob()
    private val ioScope = CoroutineScope(Dispatchers.IO + job)

    // UI works on UI thread
    private val uiScope = CoroutineScope(Dispatchers.Main + job)

    private val checkoutApi by lazy { CheckoutApi.create() }
    private val paymentsApi by lazy { PaymentsApi.create() }

    private val badgeStatus_ = MutableLiveData<BadgeStatus>(BadgeStatus(
        dashboard = DashboardStatus.empty(),
        showHomeAlert = false,
        purchases = PurchasesStatus.empty()
    ))
    val badgeStatus: LiveData<BadgeStatus> = badgeStatus_

    /**
     * Registering when the object is first used lets onEvent receive push events. Setting the flag
     * makes the first updateStatusesIfNeeded call also fetch purchases.
     */
    init {
        eventBus.register(this)
        setNeedsPurchasesUpdate()
    }

    /** QUERY - Check if there have been recent updates to a user's lots. */
    fun updateLotStatus() {
        if (!credentialProvider.isUserSignedIn) {
            return
        }

        ioScope.launch {
            try {
                val status = lotsGraph.getStatus()

                // Set on UI thread respectfully
                uiScope.launch {
                    // apply changes the existing BadgeStatus in place and assigns the same
                    // instance back; setValue still notifies observers. If the value is null, it
                    // stays null.
                    badgeStatus_.value = badgeStatus.value?.apply {
                        this.dashboard = status
                    }
                }

            } catch (t: Throwable) {

            }
        }
    }

    private var statusesJob: Job? = null

    /**
     * QUERY - Check if there have been recent purchases dues/orders
     * This only happens after a 5 second delay
     */
    fun updatePurchasesStatus() {
        if (!credentialProvider.isUserSignedIn) {
            return
        }

        // Cancelling the pending job merges rapid calls into a single fetch, made 5000 ms after
        // the last call.
        statusesJob?.cancel()

        statusesJob = ioScope.launch {
            delay(STARTUP_DELAY)

            // The user may have signed out during the delay, so sign-in is checked again.
            if (!credentialProvider.isUserSignedIn) {
                return@launch
            }

            try {
                val duesStatus = checkoutApi.getCheckoutItems()
                val ordersStatus = paymentsApi.getUnpaidPaymentOrders()

                // Set on UI thread respectfully
                uiScope.launch {
                    badgeStatus_.value = badgeStatus.value?.apply {
                        this.purchases = PurchasesStatus(
                            checkoutItems = duesStatus.checkoutItemsResponses.firstOrNull()?.totalSize ?: 0,
                            paymentItems = ordersStatus.totalSize
                        )
                    }
                }
            } catch (t: Throwable) {
                // Set on UI thread respectfully
                uiScope.launch {
                    badgeStatus_.value = badgeStatus.value?.apply {
                        this.purchases = PurchasesStatus.empty()
                    }
                }
            } finally {
                // This runs after both success and failure, so observers of BadgeEvent hear about
                // every completed attempt.
                uiScope.launch { postUpdate() }
            }
        }
    }

    fun updateShowHomeAlert(showAlert: Boolean) {
        uiScope.launch {
            badgeStatus_.value = badgeStatus.value?.apply {
                this.showHomeAlert = showAlert
            }
        }
    }

    private var needsPurchasesUpdate = false

    fun updateStatusesIfNeeded() {
        updateLotStatus()

        // The flag is not cleared here, so once it is set, every later call also refreshes
        // purchases.
        if (!needsPurchasesUpdate) {
            return
        }

        updatePurchasesStatus()
    }

    /**
     * Marks that the purchase status should be updated
     * on the next call to updateStatusesIfNeeded
     */
    fun setNeedsPurchasesUpdate() {
        needsPurchasesUpdate = true
    }

    fun clearStatuses() {
        // This is a synchronous setValue, so callers must be on the main thread.
        badgeStatus_.value = BadgeStatus(DashboardStatus.empty(), PurchasesStatus.empty(), false)
    }

    // Helpers
    private fun postUpdate() {
        // The event carries the current LiveData value, which may be null.
        eventBus.post(BadgeEvent(badgeStatus.value))
    }

    // Events

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PushEvent) {
        // Only OVERBID and AUTOBID_SUCCESSFUL cause a refresh; every other push event is ignored.
        when (event) {
            // Refresh lot status on bid changes
            PushEvent.OVERBID,
            PushEvent.AUTOBID_SUCCESSFUL -> updateLotStatus()

            else -> {}
        }
    }
}
