package com.brideto.mydetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.brideto.analytics.AnalyticsManager
import com.brideto.analytics.events.AddDepositProfileEvent
import com.brideto.analytics.events.BasicEvent
import com.brideto.apollo.ApolloCodedException
import com.brideto.biddetail.model.DepositUpdate
import com.brideto.biddetail.repository.BidRepository
import com.brideto.biddetail.repository.BidWebPubSub
import com.brideto.checkout.api.PaymentsApi
import com.brideto.checkout.repository.PaymentsRepositoryImpl
import com.brideto.helpers.LocaleProviderImpl
import com.brideto.microsoft.AccessTokenProvider
import com.brideto.mydetails.model.PaymentOrderStatus
import com.brideto.mydetails.model.RefundStatus
import com.brideto.mydetails.repository.AccountsRepository
import com.brideto.preferences.LoginPreferences
import com.brideto.ui.Text
import com.hadilq.liveevent.LiveEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DepositControllerImpl(
    private val lotId: String? = null,
    private val urlScheme: String,
    private val urlHost: String,
    private val accountsRepository: AccountsRepository,
    private val bidRepository: BidRepository,
    private val webPubSub: BidWebPubSub,
    private val analyticsManager: AnalyticsManager
): DepositController {

    private val _depositState = MutableLiveData<DepositController.State>(DepositController.State.Init)
    override val depositState: LiveData<DepositController.State> = _depositState

    /**
     * LiveEvent delivers each status once, so errors and browser launches are not replayed to new
     * observers.
     */
    override val depositStatus = LiveEvent<DepositController.Status>()

    // This can be changed by overrideCoroutineScope()
    private lateinit var coroutineScope: CoroutineScope

    // Used to hold the timeout Job after WPS registration. Can be reset by updates from WPS.
    private var timeoutJob: Job? = null

    // Used to hold the Job that watches for updates from the BidWebPubSub.
    // It gets is own Job so it can be cancelled and restarted when overriding the CoroutineScope.
    private var updatesJob: Job? = null

    init {
        // SupervisorJob keeps one failed child coroutine from cancelling the scope, so the updates
        // collector started here keeps running after any single request fails.
        overrideCoroutineScope(CoroutineScope(Dispatchers.Main + SupervisorJob()))
    }

    /*********************************
     *
     *  Public Methods
     *
     ********************************/

    override fun refreshDeposit() {
        // Clears any pending WPS subscription and timeout first. If the state is still
        // RequestingDeposit, this also posts DEPOSIT_FAILED.
        cancelDeposit()
        coroutineScope.launch {
            try {

                // Without a filled profile there is no deposit to look up, so the repositories are
                // not queried.
                if (!accountsRepository.isUserProfileFilled()) {
                    _depositState.value = DepositController.State.NoDeposit
                    return@launch
                }

                val platformDeposit = accountsRepository.platformDeposit()

                // A platform deposit takes precedence. Deposit access from the bid repository is
                // only checked when none exists.
                _depositState.value = if (platformDeposit != null) {
                    if (platformDeposit.paymentOrderStatus == PaymentOrderStatus.REFUND_PENDING) {
                        DepositController.State.RefundPending(platformDeposit)
                    } else {
                        DepositController.State.ActiveDeposit(platformDeposit)
                    }
                } else if (bidRepository.getDepositStatus()) {
                    DepositController.State.ActiveAccess
                } else {
                    DepositController.State.NoDeposit
                }

            } catch (throwable: Throwable) {
                // Any failure leaves the user with no deposit shown, and the reason is reported
                // separately.
                _depositState.value = DepositController.State.NoDeposit
                val message = Text.Raw(throwable.localizedMessage ?: "Unknown error")
                depositStatus.postValue(DepositController.Status.Error(message))
            }
        }
    }

    override fun startDepositRefund() {
        // Does nothing unless the current state carries a deposit.
        _depositState.value?.maybeDeposit?.let { deposit ->

            _depositState.value = DepositController.State.RequestingRefund(deposit)
            analyticsManager.logEvent(BasicEvent("Deposit_refund_request_start"))

            coroutineScope.launch {
                try {
                    webPubSub.subscribeToDeposit()
                    // Don't need to do anything here, we're waiting on state updates from WPS.
                    // Now that we're subscribed, we'll await `DepositUpdate.Ready`, and then trigger refundPreFlight()
                } catch (throwable: Throwable) {
                    val message = Text.Raw(throwable.localizedMessage ?: "Unknown error")
                    depositStatus.postValue(DepositController.Status.Error(message))
                    // Return to the deposit the user started from, so they can try again.
                    _depositState.value = DepositController.State.ActiveDeposit(deposit)
                    webPubSub.unsubscribeFromDeposit()
                }
            }

        }
    }

    override fun startDeposit() {
        _depositState.value = DepositController.State.RequestingDeposit
        coroutineScope.launch {
            try {

                webPubSub.subscribeToDeposit()

                // The subscription is already made at this point. If no user ID is found, only the
                // error is posted. The state stays RequestingDeposit, so a later Ready still calls
                // createDeposit().
                val user_uuid = accountsRepository.getTbaUserId() ?: throw IllegalArgumentException("Cannot log AddDepositProfileEvent without a user ID")
                analyticsManager.logEvent(AddDepositProfileEvent(user_uuid))

                // Now we're subscribed, we'll await `DepositUpdate.Ready`, and then trigger createDeposit()
            } catch (throwable: Throwable) {
                val message = Text.Raw(throwable.localizedMessage ?: "Unknown error")
                depositStatus.postValue(DepositController.Status.Error(message))
            }
        }
    }

    override fun cancelDeposit() {
        unsubscribeWps()

        // Only an interrupted deposit request produces a DEPOSIT_FAILED event. Other states are
        // left as they are.
        when (_depositState.value) {
            // User was requesting a deposit and we cancelled their request to handle an error
            is DepositController.State.RequestingDeposit -> depositStatus.postValue(DepositController.Status.Event(DepositController.Event.DEPOSIT_FAILED))
            else -> {}
        }
    }

    override fun overrideCoroutineScope(scope: CoroutineScope) {
        // Cancel the old collector before switching scopes, or two collectors would each handle
        // every update and start duplicate requests.
        updatesJob?.cancel()
        coroutineScope = scope
        updatesJob = coroutineScope.launch {
            webPubSub.updates.collect { depositState ->
                handleUpdate(depositState)
            }
        }
    }

    /*********************************
     *
     *  Private Methods
     *
     ********************************/

    private fun handleUpdate(depositUpdate: DepositUpdate?) {
        when(depositUpdate) {
            is DepositUpdate.Ready -> {
                if (_depositState.value is DepositController.State.RequestingDeposit) {
                    createDeposit()
                } else if (_depositState.value is DepositController.State.RequestingRefund) {
                    refundPreFlight()
                }
                // Runs for every Ready, whichever flow is active. A repeated Ready restarts the
                // timer rather than adding a second one.
                startDepositTimeout()
            }
            is DepositUpdate.PaymentOrderReady -> launchPayment(depositUpdate.paymentOrderId)
            is DepositUpdate.DepositPaid -> {
                unsubscribeWps()
                // The deposit request is complete, so leaving RequestingDeposit keeps refreshDeposit()
                // from reporting it as failed.
                _depositState.value = DepositController.State.Init
                refreshDeposit()
            }
            is DepositUpdate.RefundPending -> {
                _depositState.value?.maybeDeposit?.let { deposit ->
                    _depositState.value = DepositController.State.RefundPending(deposit)
                }
                unsubscribeWps()
            }
            is DepositUpdate.RefundFailed -> {

                // If we've already failed preFlight, don't show this error.
                // We only want to show the preFlight error.
                if (_depositState.value is DepositController.State.PreflightFailed) {
                    return
                }

                val deposit = _depositState.value?.maybeDeposit
                val message = Text.Resource(depositUpdate.localizedStringRes)
                _depositState.value = DepositController.State.RefundFailed(message, deposit!!)
                unsubscribeWps()
            }
            null -> Unit
        }
    }

    private fun refundPreFlight() {
        (_depositState.value as? DepositController.State.RequestingRefund)?.deposit?.let { deposit ->
            coroutineScope.launch {
                try {

                    val preflight = bidRepository.refundPlatformDeposit(deposit.id)

                    when (preflight) {
                        // That's it, we're good. No need to do anything.
                        RefundStatus.Pending -> Unit

                        is RefundStatus.Denied -> {
                            // If preflight denied, show the denial reason:
                            val message = preflight.reason
                            // PreflightFailed is set before unsubscribing, so a RefundFailed that
                            // arrives afterwards is ignored by handleUpdate.
                            _depositState.value = DepositController.State.PreflightFailed(message, deposit)
                            unsubscribeWps()
                        }
                    }

                } catch (throwable: Throwable) {
                    val message = Text.Raw(throwable.localizedMessage ?: "Unknown error")
                    depositStatus.postValue(DepositController.Status.Error(message))
                    // If failed, go back to active deposit.
                    // The user can try again if they wish.
                    _depositState.value = DepositController.State.ActiveDeposit(deposit)
                    unsubscribeWps()
                }
            }
        } ?: throw IllegalStateException("Can only refundPlatformDeposit while in the RequestingRefund state")
    }

    private fun createDeposit() {
        coroutineScope.launch {
            try {
                bidRepository.createPlatformDeposit(lotId)
                // We're still subscribed to the WPS and can receive updates.
                // handleUpdate() will catch the `DepositUpdate.PaymentOrderReady`
                // and launch the payment
            } catch (apolloException: ApolloCodedException) {
                // Update the UI and display the exception message from the server
                refreshDeposit()
                // refreshDeposit() above runs cancelDeposit() synchronously, so DEPOSIT_FAILED is
                // posted before this error.
                depositStatus.postValue(DepositController.Status.Error(apolloException.localizedText))
            } catch (throwable: Throwable) {
                refreshDeposit()
                val message = Text.Raw(throwable.localizedMessage ?: "Unknown error")
                depositStatus.postValue(DepositController.Status.Error(message))
            }
        }
    }

    private fun launchPayment(paymentOrderId: String) {
        // A payment order means the server has answered, so the timeout must not fire while the
        // user is paying.
        timeoutJob?.cancel()
        coroutineScope.launch {
            try {
                val paymentRepository = PaymentsRepositoryImpl(
                    PaymentsApi.create(),
                    AccessTokenProvider.defaultProvider,
                    LoginPreferences,
                    deepLinkBaseUrl = "%s://%s".format(urlScheme, urlHost),
                    resourcesLanguage = LocaleProviderImpl.getResourcesLanguage(),
                )

                val paymentUrl = paymentRepository.generatePaymentUri(paymentOrderId)
                depositStatus.postValue(DepositController.Status.OpenBrowser(paymentUrl))
                analyticsManager.logEvent(BasicEvent("deposit_pay_start_app"))
            } catch (throwable: Throwable) {
                depositStatus.postValue(DepositController.Status.Error(Text.Raw(throwable.localizedMessage ?: "Unknown error")))
            }
        }
    }

    // If anything goes wrong in the refunding process, we will cancel and go back to the detail screen.
    // Note this is different from when the user taps "Cancel", which has to confirm the action via the Dialog
    private fun cancelRefund() {
        unsubscribeWps()
        refreshDeposit()
    }

    private fun unsubscribeWps() {
        // Stops the timeout so it can't fire after the subscription is gone.
        timeoutJob?.cancel()
        coroutineScope.launch {
            // Launched so callers don't suspend. Any unsubscribe failure is discarded.
            runCatching { webPubSub.unsubscribeFromDeposit() }
        }
    }

    private fun startDepositTimeout() {
        timeoutJob?.cancel()
        timeoutJob = coroutineScope.launch {
            delay(TIMEOUT_MILLIS)
            // If after a certain amount of time, the server hasn't sent us any data, cancel everything and inform the user.
            // TODO: Localise blank WPS message
            depositStatus.postValue(DepositController.Status.Error(Text.Raw("Timeout: No response from WPS")))
            // The same cleanup applies whether a deposit or a refund was in progress.
            cancelRefund()
        }
    }

    companion object {
        /**
         * 15000 ms gives the server 15 seconds to respond after Ready.
         */
        const val TIMEOUT_MILLIS = 15000L
        const val DEBUG_TAG = "DPST_CNT"
    }

}
