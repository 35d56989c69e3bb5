/*
 * Decides from two stored timestamps whether the rating prompt is shown, and records the user's
 * answer. refreshReviewCondition posts Loaded or Hidden to state. launchReview logs the stars and
 * posts a ReviewLaunched event. dismiss logs, stores the dismissal time and posts Hidden. All
 * values are posted, so observers receive them later on the main thread.
 */
package com.brideto.home.review

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brideto.analytics.AnalyticsManager
import com.brideto.analytics.events.BasicEvent
import com.hadilq.liveevent.LiveEvent
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class ReviewViewModel(
    private val sharedPreferences: SharedPreferences,
    private val analyticsManager: AnalyticsManager,
) : ViewModel() {

    sealed class State {
        data object Loading : State()
        data object Loaded : State()
        data object Hidden : State()
    }

    sealed class Event {
        data class ReviewLaunched(val stars: Int) : Event()
    }

    val state: MutableLiveData<State> = MutableLiveData(State.Loading)
    val event: LiveEvent<Event> = LiveEvent()

    fun refreshReviewCondition() {
        val now = System.currentTimeMillis()
        // A missing key reads as 0, so elapsed time counts from the epoch and passes any day
        // limit; a user who never dismissed counts as long dismissed.
        val timeSinceSessionStart = (now - sharedPreferences.getLong(
            APP_FIRST_LAUNCH_TIMESTAMP,
            0
        )).toDuration(DurationUnit.MILLISECONDS)
        val timeSinceLastReviewDismissed = (now - sharedPreferences.getLong(
            LAST_REVIEW_DISMISS_TIMESTAMP,
            0
        )).toDuration(DurationUnit.MILLISECONDS)
        // Both limits use whole days, truncated. A first launch 30 days ago with a dismissal 10
        // days ago gives 30 >= 28 but 10 < 14, so Hidden. A stored Long.MAX_VALUE hides it
        // regardless.
        val shouldShow = sharedPreferences.getLong(APP_FIRST_LAUNCH_TIMESTAMP, 0).let {
            it != Long.MAX_VALUE &&
                timeSinceSessionStart.inWholeDays >= MIN_DAYS_FOR_INITIAL_REVIEW &&
                timeSinceLastReviewDismissed.inWholeDays >= MIN_DAYS_FOR_REPEATED_REVIEW
        }
        if (shouldShow) {
            state.postValue(State.Loaded)
        } else {
            state.postValue(State.Hidden)
        }
    }

    fun launchReview(starsSelected: Int) {
        analyticsManager.logEvent(
            BasicEvent(
                "app_review_stars_clicked",
                mapOf("stars" to starsSelected)
            )
        )
        event.postValue(Event.ReviewLaunched(starsSelected))
    }

    fun dismiss() {
        analyticsManager.logEvent(BasicEvent("app_review_clicked_later"))
        // apply updates the in-memory preferences at once and writes to disk later, so a refresh
        // right after already sees this dismissal.
        sharedPreferences.edit()
            .putLong(LAST_REVIEW_DISMISS_TIMESTAMP, System.currentTimeMillis())
            .apply()
        state.postValue(State.Hidden)
    }

    companion object {
        const val APP_FIRST_LAUNCH_TIMESTAMP = "LAST_REVIEW_SHOW_TIMESTAMP"
        const val LAST_REVIEW_DISMISS_TIMESTAMP = "LAST_REVIEW_DISMISS_TIMESTAMP"
        private const val MIN_DAYS_FOR_INITIAL_REVIEW = 28
        private const val MIN_DAYS_FOR_REPEATED_REVIEW = 14
    }
}
