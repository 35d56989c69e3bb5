package com.brideto.checkout

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.brideto.checkout.repository.PaymentsRepository
import com.brideto.managers.BadgeManager
import com.hadilq.liveevent.LiveEvent
import kotlinx.coroutines.launch

/**
 * Manages the state of the purchases screen.
 */
class PurchasesViewModel(
    private val paymentsRepository: PaymentsRepository,
    private val badgeManager: BadgeManager
) : ViewModel() {

    /** The current State. */
    val state: MutableLiveData<State> = MutableLiveData(State.Loaded)

    /** View Status. */
    val status = LiveEvent<Status>()

    /** Action that need to be handled. */
    val action: LiveData<Action> = badgeManager.badgeStatus.map {
        // Recomputed on each badge status emission, and only while action has an active observer;
        // an empty purchases state maps to None.
        if (it.purchases.hasItems) {
            Action.PendingPayments(
                it.purchases.checkoutItems,
                it.purchases.paymentItems
            )
        } else
            Action.None
    }

    /**
     * Generates the payment uri for an [orderId] and asks to open it in a browser.
     */
    fun payOrder(orderId: String?) {
        // A null orderId is ignored, so neither the loading state nor any status event is
        // produced.
        orderId?.let {
            state.value = State.Loading
            // viewModelScope runs on the main thread, so state.value can be set directly inside
            // the coroutine.
            viewModelScope.launch {
                try {
                    val uri = paymentsRepository.generatePaymentUri(it)
                    status.postValue(Status.OpenBrowser(uri))
                } catch (ex: Throwable) {
                    // localizedMessage can be null, which is why Error carries a nullable message.
                    status.postValue(Status.Error(ex.localizedMessage))
                } finally {
                    // Runs after both success and failure, so the screen never stays in Loading.
                    state.value = State.Loaded
                }
            }
        }
    }

    /** User wants to show payments. */
    fun switchToPayments() {
        status.postValue(Status.ShowPayments)
    }

    /** User wants to show invoices. */
    fun switchToInvoices() {
        status.postValue(Status.ShowInvoices)
    }

    fun refreshBadges() {
        badgeManager.updatePurchasesStatus()
    }

    /** State. */
    sealed class State {
        /** Order details are loading. */
        object Loading : State()

        /** Application panels are loaded and ready for interaction. */
        object Loaded : State()
    }

    /** Pending purchase items. */
    sealed class Action {
        object None : Action()
        data class PendingPayments(val checkout: Int, val payments: Int): Action()
    }

    sealed class Status {
        /** Open url in a browser. */
        data class OpenBrowser(val uri: Uri) : Status()

        /** Show the payments panel. */
        object ShowPayments : Status()

        /** Show the invoices panel. */
        object ShowInvoices : Status()

        /** Shows an error message. */
        data class Error(val message: String?) : Status()
    }
}
