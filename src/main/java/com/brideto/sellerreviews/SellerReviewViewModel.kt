/*
 * Collects one seller review for a lot and posts it through ReviewsApi. The answer callbacks store
 * values in the InputField objects of the FormConfig. Later, submit reads them back by field key
 * and sends them from a coroutine. The UI observes state, which moves from Initial to Input, then
 * to Completed or back to Input(false), while failures arrive separately on status.
 */
package com.brideto.sellerreviews

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brideto.checkout.SingleLiveEvent
import com.brideto.mylots.model.DashboardLot
import com.brideto.sellerreviews.api.ReviewsApi
import com.brideto.sellerreviews.api.SellerReview

import kotlinx.coroutines.launch

class SellerReviewViewModel(
    val lot: DashboardLot,
    val config: FormConfig,
    private val userEmail: String,
    private val api: ReviewsApi
): ViewModel() {

    /**
     * Stays Initial until setSelectionResponse receives an answer for the required field.
     */
    val state = MutableLiveData<State>(State.Initial)
    val status = SingleLiveEvent<Status>()

    /**
     * The required field is checked first. Any other field is written only if it matches an entry
     * in otherFields, and unmatched fields are ignored.
     */
    fun setSelectionResponse(field: InputField, value: String) {
        if (field == config.requiredInput) {
            state.value = State.Input(false)
            field.value = value
        } else {
            val responseInputField = config.otherFields.find { field == it } ?: return
            responseInputField.value = value
        }
    }

    /**
     * Only otherFields are searched, so text aimed at the required field is dropped.
     */
    fun setTextResponse(field: InputField, text: String) {
        val responseInputField = config.otherFields.find { field == it } ?: return
        responseInputField.value = text
    }

    fun submit() {
        // All six keys read below must exist in otherFields, because first throws
        // NoSuchElementException when nothing matches.
        val review = SellerReview(
            userEmail = userEmail,
            lotId = lot.id.toString(),
            general = config.requiredInput.value,
            photos = config.otherFields.first { it.fieldKey == "ReviewPhoto" }.value,
            description = config.otherFields.first { it.fieldKey == "ReviewDescription" }.value,
            deliveryTime = config.otherFields.first { it.fieldKey == "ReviewDeliveryTime" }.value,
            pickupDay = config.otherFields.first { it.fieldKey == "ReviewPickupDay" }.value,
            pickupLocation = config.otherFields.first { it.fieldKey == "ReviewPickupLocation" }.value,
            remark = config.otherFields.first { it.fieldKey == "ReviewRemark" }.value
        )
        // The loading flag is set before the coroutine starts, so observers see it at once.
        state.value = State.Input(true)

        viewModelScope.launch {
            try {
                api.postReview(review)
                state.value = State.Completed(lot)
            } catch (e: Exception) {
                // Errors go to status rather than state, and a null message becomes "Unknown
                // error".
                status.postValue(Status.Error(e.localizedMessage ?: "Unknown error"))
                // Clears the loading flag, and the answers stored in config stay in place for
                // another submit.
                state.value = State.Input(false)
            }
        }
    }

    sealed class State {
        object Initial: State()
        data class Input(val loading: Boolean): State()
        data class Completed(val lot: DashboardLot): State()
    }

    sealed class Status {
        data class Error(val message: String): Status()
    }
}
