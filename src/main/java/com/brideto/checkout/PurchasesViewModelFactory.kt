/*
 * Builds PurchasesViewModel instances for a ViewModelProvider, passing each one the payments
 * repository and badge manager held by this factory.
 */
package com.brideto.checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brideto.checkout.repository.PaymentsRepository
import com.brideto.managers.BadgeManager

/**
 * Provides [PurchasesViewModel] instances.
 */
class PurchasesViewModelFactory(
    private val paymentsRepository: PaymentsRepository,
    private val badgeManager: BadgeManager
) :
    ViewModelProvider.Factory {

    /**
     * Creates a new ViewModel instance.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other requested class throws IllegalArgumentException here, so the unchecked cast
        // below only sees compatible types.
        require(modelClass.isAssignableFrom(PurchasesViewModel::class.java))
        return PurchasesViewModel(paymentsRepository, badgeManager) as T
    }
}
