/*
 * Builds DeliveryInfoViewModel instances for ViewModelProvider, handing over the invoice and
 * auction numbers and the three services it was given.
 */
package com.brideto.checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brideto.handlers.DeliveryInfoService
import com.brideto.handlers.PaymentService
import com.brideto.handlers.UserProfileService

class DeliveryInfoViewModelFactory (
    private val invoiceNumber: Int, private val auctionId: Int, private val paymentService: PaymentService,
    private val deliveryInfoService: DeliveryInfoService,private val userProfileService: UserProfileService
) : ViewModelProvider.Factory{
    /**
     * isAssignableFrom accepts DeliveryInfoViewModel or any supertype such as ViewModel; the cast
     * to T is unchecked, and any other class ends in IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(DeliveryInfoViewModel::class.java))
            return DeliveryInfoViewModel(invoiceNumber, auctionId, paymentService, deliveryInfoService, userProfileService) as T
        else
            throw IllegalArgumentException("ViewModel Not Found")
    }
}
