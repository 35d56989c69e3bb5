/*
 * Builds the debug menu's list of options and carries out the actions taken on them. refresh sets
 * state to Loading, then in viewModelScope gathers switches, copyable values and one refresh row,
 * waiting for the Firebase token and installation ID through suspend wrappers before posting
 * Loaded. toggleOption and reloadOption pick an action by option id. The Lokalise switch waits for
 * a translation update and sets Restart only when a new bundle arrives, while one-shot Success or
 * Failure messages go out through status. Reloading screening refreshes the repository and then
 * rebuilds the whole list.
 */
package com.brideto.mybva.debugmenu

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brideto.analytics.AnalyticsManager
import com.brideto.app.titleCase
import com.brideto.helpers.LocaleProvider
import com.brideto.login.repository.LoginRepository
import com.brideto.microsoft.AccessTokenProvider
import com.brideto.providers.CredentialProvider
import com.brideto.ui.Text
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.hadilq.liveevent.LiveEvent
import com.jaredrummler.android.device.DeviceName
import com.lokalise.sdk.Lokalise
import com.lokalise.sdk.LokaliseCallback
import com.lokalise.sdk.LokaliseUpdateError
import java.time.ZonedDateTime
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

class DebugViewModel(
	private val firebaseInstallations: FirebaseInstallations,
	private val firebaseMessaging: FirebaseMessaging,
	private val localeProvider: LocaleProvider,
	private val accessTokenProvider: AccessTokenProvider,
	private val analyticsManager: AnalyticsManager,
	private val credentialProvider: CredentialProvider,
	private val loginRepository: LoginRepository
) : ViewModel() {
	/**
	 * Loading is shown while the list is built, Loaded carries the finished list, and Restart
	 * follows a successful Lokalise bundle change.
	 */
	sealed class State {
		object Loading : State()
		data class Loaded(val options: List<DebugOption>) : State()
		object Restart : State()
	}

	sealed class Status {
		data class Success(val message: Text) : Status()
		data class Failure(val message: Text) : Status()
	}

	val state = MutableLiveData<State>(State.Loading)
	/**
	 * LiveEvent hands each status to observers once instead of replaying it, so a message is not
	 * shown again after a configuration change.
	 */
	val status = LiveEvent<Status>()

	fun refresh() {
		state.value = State.Loading
		viewModelScope.launch {
			// The entries are built in order, so the two Firebase calls suspend one after another
			// and nothing is published until both finish; if either Task never completes, state
			// stays Loading.
			val options = listOf(
				DebugOption.SwitchOption(
					id = "analytics",
					text = Text.Raw("Analytics toasts"),
					subtext = Text.Raw("Show toast anytime an event or screen is logged"),
					isOn = analyticsManager.debug
				),
				DebugOption.SwitchOption(
					id = "lokalise",
					text = Text.Raw("Lokalise prerelease"),
					subtext = Text.Raw("Current bundle ID: ${Lokalise.getCurrentBundleId()}"),
					isOn = Lokalise.isPreRelease()
				),
                DebugOption.CopyOption(
                    text = Text.Raw("Current date"),
					subtext = Text.Raw(ZonedDateTime.now().toString().replace("[", "\n[")),
                ),
				DebugOption.CopyOption(
					text = Text.Raw("Device type"),
					subtext = Text.Raw(DeviceName.getDeviceName())
				),
				DebugOption.CopyOption(
					text = Text.Raw("Android version"),
					subtext = Text.Raw(Build.VERSION.RELEASE)
				),
				DebugOption.CopyOption(
					text = Text.Raw("App version"),
					subtext = Text.Raw("7.22")
				),
				DebugOption.CopyOption(
					text = Text.Raw("Build number"),
					subtext = Text.Raw("481")
				),
				DebugOption.CopyOption(
					text = Text.Raw("Environment"),
					subtext = Text.Raw("production".titleCase())
				),
				DebugOption.CopyOption(
					text = Text.Raw("Device locale"),
					subtext = Text.Raw(localeProvider.getDeviceLocale().toString())
				),
				DebugOption.CopyOption(
					text = Text.Raw("Resource locale"),
					subtext = Text.Raw(localeProvider.getResourcesLocale().toString())
				),
				DebugOption.CopyOption(
					text = Text.Raw("User ID"),
					subtext = Text.Raw(credentialProvider.getUserId() ?: "<none set>")
				),
				DebugOption.CopyOption(
					text = Text.Raw("User email"),
					subtext = Text.Raw(credentialProvider.email ?: "<none set>")
				),
				DebugOption.RefreshOption(
					id = "screening",
					text = Text.Raw("Buyer Screening"),
					subtext = Text.Raw((loginRepository.getScreeningResult()?.name ?: "UNKNOWN"))
				),
				DebugOption.CopyOption(
					text = Text.Raw("FCM token"),
					subtext = Text.Raw(getFcmToken())
				),
				DebugOption.CopyOption(
					text = Text.Raw("Firebase installation ID"),
					subtext = Text.Raw(getFirebaseInstallationId())
				),
				DebugOption.CopyOption(
					text = Text.Raw("B2C Access token"),
					subtext = Text.Raw(accessTokenProvider.getAccessToken() ?: "<no access token>")
				)
			)
			state.value = State.Loaded(options)
		}
	}

	/**
	 * Turns the callback-based Task into a suspend call; a failed task yields placeholder text, so
	 * building the list does not throw here.
	 */
	private suspend fun getFcmToken(): String = suspendCoroutine {
		firebaseMessaging.token.addOnCompleteListener { task ->
			if (!task.isSuccessful) {
				it.resume("<error retrieving token>")
			} else {
				it.resume(task.result)
			}
		}
	}

	private suspend fun getFirebaseInstallationId(): String = suspendCoroutine {
		firebaseInstallations.id.addOnCompleteListener { task ->
			if (!task.isSuccessful) {
				it.resume("<error retrieving token>")
			} else {
				it.resume(task.result)
			}
		}
	}

	fun toggleOption(option: DebugOption.SwitchOption) {
		if (option.isExperiment) error("No AB testing SDK implemented")
		// Unknown ids are ignored. The option holds the value from when the list was built, so the
		// new value is its inverse; the analytics flag changes at once, without a rebuild.
		when (option.id) {
			"analytics" -> analyticsManager.debug = !option.isOn
			"lokalise" -> viewModelScope.launch {
				// Only a real bundle change triggers Restart; failure or no change leaves state as
				// it is and reports through status.
				if (switchLokalise(!option.isOn)) {
					state.value = State.Restart
				}
			}
		}
	}

	fun reloadOption(option: DebugOption.RefreshOption) {
		when (option.id) {
			"screening" -> viewModelScope.launch {
				// After the forced repository refresh, refresh rebuilds every option so the
				// screening row shows the new result.
				loginRepository.refreshScreeningResultIfNeeded(true)
				refresh()
			}
		}
	}

	/**
	 * Resumes with true only when Lokalise reports new translations, otherwise false after posting
	 * a Failure status.
	 */
	private suspend fun switchLokalise(isPreRelease: Boolean): Boolean = suspendCoroutine {
		val callback = object : LokaliseCallback {
			override fun onUpdateFailed(error: LokaliseUpdateError) {
				// Each branch unregisters the callback before resuming, so a later update cannot
				// resume this continuation a second time, which would throw.
				Lokalise.removeCallback(this)
				status.postValue(Status.Failure(Text.Raw(error.toString())))
				it.resume(false)
			}

			override fun onUpdateNotNeeded() {
				Lokalise.removeCallback(this)
				status.postValue(Status.Failure(Text.Raw("No changes detected")))
				it.resume(false)
			}

			override fun onUpdated(oldBundleId: Long, newBundleId: Long) {
				Lokalise.removeCallback(this)
				it.resume(true)
			}
		}
		// The pre-release flag is set and the callback registered before the update starts, so the
		// fetch uses the new setting and its outcome is not missed.
		Lokalise.setPreRelease(isPreRelease)
		Lokalise.addCallback(callback)
		Lokalise.updateTranslations()
	}
}
