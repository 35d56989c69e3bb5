/*
 * Builds the registration view model with its repository and three analytics trackers for the
 * viewModels delegate.
 */
package com.brideto.creataccount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brideto.createaccount.repository.CreateAccountRepository
import com.brideto.snowplow.SnowplowTracker
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics

class CreateAccountViewModelFactory constructor(
    private val repository: CreateAccountRepository,
    private val snowplowTracker: SnowplowTracker,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val facebookTracker: AppEventsLogger,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts CreateAccountViewModel and its supertypes; the cast to T is unchecked but holds
        // for these classes.
        return if (modelClass.isAssignableFrom(CreateAccountViewModel::class.java)) {
            CreateAccountViewModel(repository, snowplowTracker, firebaseAnalytics, facebookTracker) as T
        } else {
            // Any other requested class fails at creation time.
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
