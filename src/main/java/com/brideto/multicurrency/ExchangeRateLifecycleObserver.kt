/*
 * Refreshes exchange rates two seconds after each resume of an observed lifecycle, on a new
 * main-thread scope.
 */
package com.brideto.multicurrency

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.brideto.multicurrency.repository.MultiCurrencyRepository
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ExchangeRateLifecycleObserver(
    private val repository: MultiCurrencyRepository,
) : DefaultLifecycleObserver {
    
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // A fresh MainScope is never cancelled here, so the refresh still runs if the owner pauses
        // or is destroyed during the delay.
        MainScope().launch {
            delay(2000)
            repository.refreshExchangeRates()
        }
    }
}
