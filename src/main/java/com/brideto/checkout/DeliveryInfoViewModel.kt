/*
 * Runs the delivery step of checkout: it loads the user's profile and any address already saved
 * for the invoice, lets the screen pick the profile ("standard") address or another one, posts
 * that address and then starts payment. The standard address stays available only when the
 * profile's country is in the list from countryProvider, and any failure on that path switches
 * both availability flags to false. Payment results come back through the PaymentService.Listener
 * callbacks and are published on status.
 */
package com.brideto.checkout

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brideto.handlers.DeliveryInfoService
import com.brideto.handlers.PaymentService
import com.brideto.handlers.UserProfileService
import com.brideto.model.Country
import com.brideto.model.DeliveryAddress
import com.brideto.model.UserProfile
import com.brideto.model.interfaces.DeliveryAddressProvider
import com.brideto.network.APIError
import com.brideto.network.UICallback

class DeliveryInfoViewModel(
    val invoiceNumber: Int, auctionId: Int, private val paymentService: PaymentService,
    private val deliveryInfoService: DeliveryInfoService, private val userProfileService: UserProfileService
): ViewModel(), PaymentService.Listener {

    /**
     * Carries payment and posting outcomes; postValue lets these updates be queued from any
     * thread.
     */
    val status = SingleLiveEvent<Status>()
    val userProfile = MutableLiveData<UserProfile?>()
    val savedAddress = MutableLiveData<DeliveryAddressProvider?>()
    val countryProvider = DeliveryCountriesProvider(auctionId, deliveryInfoService)
    val standardAddressAvailable = MutableLiveData(true)
    val useStandardAddress = MutableLiveData(true)

    /**
     * Starts empty and is replaced by the saved invoice address or by updateOtherAddress;
     * postDeliveryAddress sends it when useStandardAddress is false.
     */
    private var otherDeliveryAddress = DeliveryAddress()

    fun retrieveStandardDeliveryAddress(){
        userProfileService.retrieveUserProfile(object : UICallback<UserProfile>{
            override fun onSuccess(profile: UserProfile) {
                evaluateUserProfile(profile)
            }

            override fun onFailure(error: APIError) {
                setNoStandardAddressAvailable()
            }
        })
    }

    fun retrieveSavedDeliveryAddress(){
        deliveryInfoService.retrieveDeliveryAddressForInvoice(invoiceNumber, object : UICallback<DeliveryAddress>{
            override fun onSuccess(address: DeliveryAddress) {
                savedAddress.value = address
                otherDeliveryAddress = address
            }

            // A failure clears savedAddress but leaves otherDeliveryAddress as it was.
            override fun onFailure(error: APIError) {
                savedAddress.value = null
            }
        })
    }

    fun postDeliveryAddress(){
        // The !! relies on useStandardAddress holding a boolean, which it does from its initial
        // true onward; if the standard address is chosen before a profile is loaded, the method
        // returns without posting.
        val address: DeliveryAddress = if(useStandardAddress.value!!){
            DeliveryAddress(userProfile.value ?: return)
        }else{
            otherDeliveryAddress
        }
        // For the other address this sets the invoice number on the otherDeliveryAddress object
        // itself.
        address.setInvoiceNumber(invoiceNumber)

        val postedAddress = address

        // Payment starts only after the address is accepted, so a failed post reports an Error and
        // never reaches payInvoice.
        deliveryInfoService.postDeliveryAddress(address, object : UICallback<Void>{
            override fun onSuccess(v: Void?) {
                savedAddress.value = postedAddress
                doPayment()
            }

            override fun onFailure(error: APIError) {
                status.postValue(Status.Error(error.userMessage))
            }
        })
    }

    fun doPayment() {
        // Passes this view model as listener, so the result arrives through onIntentReady or
        // onError.
        paymentService.payInvoice(invoiceNumber, this)
    }

    fun useStandardDeliveryAddress(){
        useStandardAddress.value = true
    }

    fun useOtherDeliveryAddress(){
        useStandardAddress.value = false
    }

    fun updateOtherAddress(address: DeliveryAddress){
        otherDeliveryAddress = address
    }

    override fun onIntentReady(intent: Intent) {
        status.postValue(Status.Start(intent))
    }

    override fun onError(error: String) {
        status.postValue(Status.Error(error))
    }

    // The profile address can only be used when its country is among the delivery countries.
    private fun evaluateUserProfile(selectedProfile: UserProfile){
        countryProvider.generate(object : CountriesProvider.Callback{
            override fun onGenerated(countries: List<Country>) {
                // Codes compare case-insensitively, e.g. a profile code "de" matches a country
                // with code "DE".
                val profileCountry = countries.find{ it.code.equals( selectedProfile.countryIsoCode, ignoreCase = true) }
                if(profileCountry == null)
                    setNoStandardAddressAvailable()

                // The profile is published whether or not its country matched; only the
                // availability flags differ.
                userProfile.value = selectedProfile
            }

            override fun onError(message: String) {
                setNoStandardAddressAvailable()
            }
        })
    }

    /**
     * Also forces the selection to the other address, so postDeliveryAddress will not build an
     * address from the profile.
     */
    private fun setNoStandardAddressAvailable(){
        standardAddressAvailable.value = false
        useStandardAddress.value = false
    }

    sealed class Status {
        data class Start(val intent: Intent) : Status()
        data class Error(val message:String) : Status()
    }
}
