/*
 * Contract for showing the currencies a user can pick from, given a context, fragment manager and
 * lifecycle scope, plus the repository behind the choice.
 */
package com.brideto.multicurrency.dialog

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import com.brideto.multicurrency.repository.MultiCurrencyRepository

interface CurrencySelectListener {
    
    val multiCurrencyRepository: MultiCurrencyRepository
    
    fun showAllAvailableCurrencies(
        context: Context,
        fragmentManager: FragmentManager,
        scope: LifecycleCoroutineScope,
    )
    
}
