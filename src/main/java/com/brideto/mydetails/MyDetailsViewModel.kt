/*
 * Wraps an injected DepositController in a ViewModel and implements the same interface by passing
 * each member straight through, so a screen can observe deposit state and status and start,
 * refresh, cancel or refund deposits.
 */
package com.brideto.mydetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hadilq.liveevent.LiveEvent
import kotlinx.coroutines.CoroutineScope

class MyDetailsViewModel(private val depositController: DepositController) : ViewModel(), DepositController {

    init {
        // Hands the controller viewModelScope, which is cancelled when this ViewModel is cleared.
        depositController.overrideCoroutineScope(viewModelScope)
    }

    override val depositState: LiveData<DepositController.State>
        get() = depositController.depositState

    override val depositStatus: LiveEvent<DepositController.Status>
        get() = depositController.depositStatus

    override fun startDeposit() {
        depositController.startDeposit()
    }

    override fun refreshDeposit() {
        depositController.refreshDeposit()
    }

    override fun cancelDeposit() {
        depositController.cancelDeposit()
    }

    override fun startDepositRefund() {
        depositController.startDepositRefund()
    }

    /**
     * A later call replaces the scope given in init.
     */
    override fun overrideCoroutineScope(scope: CoroutineScope) {
        depositController.overrideCoroutineScope(scope)
    }

}
