/*
 * Loads the buyer profile when created and then drives the edit form through State: Loading
 * becomes Loaded or Failed, and a save moves Loaded to Updating and then to Done, or back to
 * Loaded if it fails. Failures are also sent once through event, carrying the exception's
 * localized message. CIN checks run on their own: they publish Verifying and then the verifier's
 * result on cinValidationFlow. setCountryCode and updateProfile need the state to be Loaded, so
 * call them only after loading succeeds and not while a save is running.
 */
package com.brideto.mydetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brideto.createaccount.extensions.CINInputVerifier
import com.brideto.createaccount.extensions.CinValidationState
import com.brideto.mydetails.api.BuyersApi
import com.brideto.mydetails.model.BuyerProfile
import com.brideto.mydetails.model.BuyerProfileUpdate
import com.brideto.mydetails.model.Company
import com.hadilq.liveevent.LiveEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

internal class EditPersonalDetailsViewModel(
    private val buyersApi: BuyersApi
) :
    ViewModel() {

    sealed class State {
        data object Loading : State()
        data object Failed : State()
        data class Loaded(val profile: BuyerProfile) : State()
        data object Updating : State()
        data class Done(val profile: BuyerProfile) : State()
    }

    sealed class Event {
        data class VatValidated(val valid: Boolean) : Event()
        data class Error(val message: String?) : Event()
    }

    private val _state = MutableLiveData<State>(State.Loading)
    val state: LiveData<State> = _state

    val event = LiveEvent<Event>()

    val cinVerifier = CINInputVerifier()
    private val _cinValidationState = MutableSharedFlow<CinValidationState>()
    val cinValidationFlow: SharedFlow<CinValidationState> = _cinValidationState.asSharedFlow()

    init {
        _state.value = State.Loading
        retrieveProfile()
    }

    fun setCountryCode(countryCode: String) {
        // The cast gives null for any other state, such as Loading or Updating, and requireNotNull
        // then throws IllegalArgumentException.
        val loaded = requireNotNull(state.value as? State.Loaded)
        val profile = loaded.profile
        // Changes the loaded profile object in place; wrapping it in a new Loaded makes observers
        // see the change again.
        profile.addresses.registration.country = countryCode
        _state.value = State.Loaded(profile)
    }

    fun validateCIN(countryCode: String, cin: String) {
        viewModelScope.launch {
            // The flow has no replay, so emissions made while nothing collects are lost;
            // collectors see Verifying first, then the result.
            _cinValidationState.emit(CinValidationState.Verifying)
            val verificationResult = cinVerifier.verify(countryCode, cin)
            _cinValidationState.emit(verificationResult)
        }
    }

    fun updateProfile(
        firstName: String,
        lastName: String,
        companyName: String,
        vatNumber: String,
        cocNumber: String?,
        isBusinessUser: Boolean,
        address: String,
        houseNumber: String,
        houseNumberAddition: String?,
        postalCode: String, city: String,
        pecCode: String?
    ) {

        val loaded = requireNotNull(state.value as? State.Loaded)
        // The country is taken from the loaded profile, not from the form fields, so a country
        // change must go through setCountryCode before this call.
        val countryCode = loaded.profile.addresses.registration.country

        val update = BuyerProfileUpdate(
            firstName = firstName,
            lastName = lastName,
            address = BuyerProfileUpdate.Address(
                street = address,
                houseNumber = houseNumber,
                houseNumberAddition = houseNumberAddition,
                zipCode = postalCode,
                city = city,
                country = countryCode
            ),
            company = if (isBusinessUser) {
                // Company is built only for business users; for others, companyName, vatNumber and
                // cocNumber are ignored.
                Company(
                    name = companyName,
                    vatNumber = vatNumber,
                    chamberOfCommerceNumber = cocNumber
                )
            } else {
                null
            },
            pecCode = pecCode,
            dateOfBirth = null,
            mobileNumber = null
        )

        // Goes to the private overload, which runs the network call and the state changes.
        updateProfile(update)

    }

    private fun retrieveProfile() {

        viewModelScope.launch {
            try {
                val profile = buyersApi.getProfile()
                _state.value = State.Loaded(profile)
            } catch (e: Throwable) {
                // postValue delivers later on the main thread, while _state changes at once, so
                // observers may see Failed before the error event.
                event.postValue(Event.Error(e.localizedMessage))
                _state.value = State.Failed
            }
        }

    }

    private fun updateProfile(update: BuyerProfileUpdate) {

        // Captured before launching so the failure branch can put the form back exactly as it was
        // loaded.
        val loaded = requireNotNull(state.value as? State.Loaded)

        viewModelScope.launch {
            try {
                _state.value = State.Updating
                val profile = buyersApi.updateProfile(update)
                _state.value = State.Done(profile)
            } catch (e: Throwable) {
                event.postValue(Event.Error(e.localizedMessage))
                // Restore the previously loaded state so the form stays editable
                _state.value = loaded
            }
        }

    }

}
