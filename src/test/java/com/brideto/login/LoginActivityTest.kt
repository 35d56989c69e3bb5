/*
 * Covers the login screen's paths: signing in from a gated tab, a cancelled browser step, account
 * creation and password recovery. Each test builds LoginActivity with Robolectric and taps a
 * button. It then lets Browser.play complete or cancel the browser step with the given
 * credentials. Afterwards it checks what was stored: LoginPreferences,
 * FusionAuthApplication.authState, Store's user records, scheduled alarms or Accounts.mails. The
 * sign-in test also carries the activity result back to the tab that asked for it, and registers
 * an EventBus listener to see the login event.
 */
package com.brideto.login

import android.app.AlarmManager
import android.view.View
import com.brideto.databinding.FragmentRecoverCredentialsBinding
import java.time.LocalDate
import java.time.ZoneId
import org.robolectric.shadows.ShadowToast
import standin.Accounts
import com.brideto.R
import com.brideto.auctions.AuctionsActivity
import com.brideto.events.LoginEvent
import com.brideto.fusionauth.FusionAuthApplication
import com.brideto.mydetails.repository.AccountsRepositoryImpl
import com.brideto.mylots.MyLotsActivity
import com.brideto.preferences.LoginPreferences
import kotlinx.coroutines.runBlocking
import net.openid.appauth.AuthState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.Store

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    /**
     * Records whether any LoginEvent reached it while it was registered on the default EventBus.
     */
    class Listener {
        var loggedIn = false

        @Subscribe
        fun onEvent(event: LoginEvent) {
            loggedIn = true
        }
    }

    private val application get() = RuntimeEnvironment.getApplication()

    @Test
    fun signInFromTheGateStoresTheUserAndReturns200() {
        val listener = Listener()
        // Registered before the sign-in so the event posted during Browser.play is seen, and
        // unregistered right after.
        EventBus.getDefault().register(listener)
        // Signed out, the My lots tab is a sign-in gate.
        val tab = Robolectric.buildActivity(AuctionsActivity::class.java).setup()
        tab.get().findViewById<View>(R.id.bottomBarItemMyLots).performClick()
        // The tap starts the gate for a result. Its intent is reused so the login activity carries
        // the same request.
        val gate = shadowOf(tab.get()).nextStartedActivityForResult
        val login = Robolectric.buildActivity(LoginActivity::class.java, gate.intent).setup()
        login.get().findViewById<View>(R.id.login_button).performClick()
        Browser.play(login, "anna@example.com:anna-pass")
        EventBus.getDefault().unregister(listener)
        // Hands the login's result code back to the tab, which then starts My lots, the tab that
        // was gated.
        shadowOf(tab.get()).receiveResult(gate.intent, shadowOf(login.get()).resultCode, null)
        assertEquals(MyLotsActivity::class.java.name, shadowOf(tab.get()).nextStartedActivity.component!!.className)

        assertTrue(login.get().isFinishing)
        assertEquals(LoginActivity.LOGIN_OK_RESULT_CODE, shadowOf(login.get()).resultCode)
        val anna = Store.users.first { it["email"].asString == "anna@example.com" }
        assertEquals("anna@example.com", LoginPreferences.email)
        // The stored persona id must match the user's Store record.
        assertEquals(anna["personaId"].asString, LoginPreferences.personaId)
        assertTrue(FusionAuthApplication.authState.isAuthorized)
        assertTrue(listener.loggedIn)

        // A profile sync whose persona lookup fails, here on a lost session, keeps the stored persona.
        FusionAuthApplication.authState = AuthState()
        runBlocking { AccountsRepositoryImpl.syncProfile() }
        assertEquals(anna["personaId"].asString, LoginPreferences.personaId)
    }

    @Test
    fun cancelledBrowserStepOnlyClearsTheSpinner() {
        // autoStartSignIn begins the browser step without a button tap.
        val login = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.newInstance(application, autoStartSignIn = true)).setup()
        // Passing null as the credentials plays the browser step as cancelled.
        Browser.play(login, null)

        assertFalse(login.get().isFinishing)
        assertEquals(View.GONE, login.get().findViewById<View>(R.id.loading_include).visibility)
        // Nothing else is started, so the user stays on the login screen.
        assertNull(shadowOf(login.get()).nextStartedActivity)
    }

    @Test
    fun createAccountSignsUpAGuestAndSchedulesTheFavouriteReminder() {
        val login = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.newInstance(application)).setup()
        login.get().findViewById<View>(R.id.register_button).performClick()
        Browser.play(login, "carla@example.com:carla-pass")

        assertEquals(LoginActivity.LOGIN_OK_RESULT_CODE, shadowOf(login.get()).resultCode)
        assertEquals("carla@example.com", LoginPreferences.email)
        // The new account is created in Store with the guest flag set.
        assertTrue(Store.users.first { it["email"].asString == "carla@example.com" }["guest"].asBoolean)
        // The reminder is expected at local midnight five days from today. Signing up on the 1st,
        // for example, gives an alarm at 00:00 on the 6th.
        val reminder = LocalDate.now().plusDays(5).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val alarms = shadowOf(application.getSystemService(AlarmManager::class.java)).scheduledAlarms
        assertTrue(alarms.any { it.triggerAtMs == reminder })
    }

    @Test
    fun recoverCredentialsNeedsAValidEmailAndSendsTheMail() {
        val login = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.newInstance(application)).setup()
        val fragment = RecoverCredentialsFragment()
        // commitNow attaches the fragment synchronously, so requireView works on the next line.
        login.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val screen = FragmentRecoverCredentialsBinding.bind(fragment.requireView())

        // An empty address and one with no dot after the @ are both refused: the field gets an
        // error and a toast names the required fields.
        for (email in listOf("", "anna@example")) {
            screen.emailField.text = email
            screen.resetButton.performClick()
            assertNotNull(screen.emailField.error)
            assertEquals(application.getString(R.string.registration_required_fields), ShadowToast.getTextOfLatestToast())
        }
        screen.emailField.text = "anna@example.com"
        screen.resetButton.performClick()
        // The mail is sent off the main thread, so the wait ends only once Accounts has recorded
        // one.
        Browser.waitFor { Accounts.mails.isNotEmpty() }
        // Accounts records each mail as a pair of recipient and mail kind.
        assertEquals("anna@example.com" to "reset-password", Accounts.mails.last())
    }
}
