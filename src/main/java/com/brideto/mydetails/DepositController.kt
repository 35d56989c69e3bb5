/*
 * Defines the deposit flow as an interface: callers start, refresh, refund or cancel a deposit.
 * They watch a lasting State through depositState and one-off Status signals (errors, browser
 * launches, outcome events) through depositStatus.
 */
package com.brideto.mydetails

import android.net.Uri

import androidx.lifecycle.LiveData

import com.brideto.mydetails.model.DepositResponse
import com.brideto.mydetails.model.RefundStatus
import com.brideto.ui.Text
import com.hadilq.liveevent.LiveEvent

import kotlinx.coroutines.CoroutineScope

interface DepositController {
    val depositState: LiveData<State>
    /**
     * LiveEvent is used so each Status is handled once, not replayed like the lasting State.
     */
    val depositStatus: LiveEvent<Status>
    fun startDeposit()
    fun refreshDeposit()
    fun startDepositRefund()
    fun cancelDeposit()

    fun overrideCoroutineScope(coroutineScope: CoroutineScope)

    sealed interface State {

        data object Init : State

        data object NoDeposit : State

        data object RequestingDeposit : State

        data object ActiveAccess : State

        data class ActiveDeposit(val deposit: DepositResponse) : State

        data class RequestingRefund(val deposit: DepositResponse) : State

        data class RefundPending(val deposit: DepositResponse) : State

        data class RefundFailed(
            val reason: Text,
            val deposit: DepositResponse,
        ) : State

        data class PreflightFailed(
            val reason: RefundStatus.DeniedReason,
            val deposit: DepositResponse,
        ) : State

        // True for the five variants that carry a deposit and for ActiveAccess, which carries
        // none; Init, NoDeposit and RequestingDeposit give false.
        val isDepositActive: Boolean
            get() = maybeDeposit != null || this is ActiveAccess

        // The else branch covers the object variants, so they yield null.
        val maybeDeposit: DepositResponse?
            get() = when (this) {
                is ActiveDeposit -> deposit
                is RequestingRefund -> deposit
                is RefundPending -> deposit
                is RefundFailed -> deposit
                is PreflightFailed -> deposit
                else -> null
            }
    }

    sealed interface Status {
        data class Error(val message: Text) : Status
        data class OpenBrowser(val uri: Uri) : Status
        /**
         * The qualified name is needed because a bare Event here would mean this wrapper class
         * itself.
         */
        data class Event(val event: DepositController.Event) : Status
    }

    enum class Event {
        DEPOSIT_SUCCESS,
        DEPOSIT_FAILED,
        REFUND_SUCCESS,
        REFUND_FAILED,
    }
}
