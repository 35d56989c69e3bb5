/*
 * Signs users in through Browser and then exercises the default access-token provider. The token's
 * subject must match Store's user id, and a forced refresh must keep that subject. An API call
 * made with the token must resolve the user's persona. Emptying the issued refresh tokens makes
 * the next refresh fail, which must post LoginExpiredEvent and drop authorization. Logging out
 * must clear the stored auth state, and a form post to the changeEmail account page must change
 * the email in Store.
 */
package com.brideto.login

import android.content.Intent
import androidx.preference.PreferenceManager
import com.brideto.events.LoginExpiredEvent
import com.brideto.fusionauth.FusionAuthApplication
import com.brideto.microsoft.AccessTokenProvider
import com.brideto.mydetails.repository.AccountsRepositoryImpl
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.SignIn
import standin.Store

@RunWith(RobolectricTestRunner::class)
class AccessTokenTest {

    /**
     * EventBus subscriber that only records whether a LoginExpiredEvent arrived; it is registered
     * just around the failing refresh.
     */
    class Listener {
        var expired = false

        @Subscribe
        fun onEvent(event: LoginExpiredEvent) {
            expired = true
        }
    }

    private val application get() = RuntimeEnvironment.getApplication()

    /** Runs a token call off the main thread (AppAuth answers on it) and waits for it. */
    private fun <T> offMain(call: suspend () -> T): T {
        var result: Result<T>? = null
        thread { result = runCatching { runBlocking { call() } } }
        // waitFor idles the main looper between checks, so callbacks answered on the main thread
        // can run; it throws after 200 polls of 50 ms.
        Browser.waitFor { result != null }
        // getOrThrow rethrows on the test thread any exception the call raised.
        return result!!.getOrThrow()
    }

    /**
     * Base64url-decodes the token's second dot-separated part and cuts out the sub value by string
     * search; the payload is not parsed as JSON.
     */
    private fun subject(token: String) = String(Base64.getUrlDecoder().decode(token.split(".")[1])).substringAfter("\"sub\":\"").substringBefore('"')

    @Test
    fun tokensRefreshAndAnEndedSessionPostsLoginExpired() {
        Browser.signIn("anna@example.com:anna-pass")
        val provider = AccessTokenProvider.defaultProvider
        // The default provider must be this very object, not a copy or wrapper.
        assertSame(FusionAuthApplication, provider)
        val anna = Store.users.first { it["email"].asString == "anna@example.com" }
        val token = provider.accessToken!!
        assertEquals(anna["id"].asString, subject(token))
        assertEquals(false, provider.isGuestAccount())
        assertEquals(anna["id"].asString, subject(offMain { provider.forceTokenRefresh() }!!))
        // The interceptor hands the token to the shared API, which knows the user by it.
        assertEquals(anna["personaId"].asString, offMain { AccountsRepositoryImpl.getPersonas() }.single().id)

        val listener = Listener()
        EventBus.getDefault().register(listener)
        // Emptying the issued refresh tokens makes the sign-in service refuse the next refresh.
        SignIn.refreshTokens.clear()
        // A refused refresh gives null rather than throwing.
        assertNull(offMain { provider.forceTokenRefresh() })
        EventBus.getDefault().unregister(listener)
        assertTrue(listener.expired)
        assertFalse(FusionAuthApplication.authState.isAuthorized)
    }

    @Test
    fun logOutEndsTheSessionAtTheSignInService() {
        Browser.signIn("ben@example.com:ben-pass")
        offMain { AccessTokenProvider.defaultProvider.logOut() }
        assertFalse(FusionAuthApplication.authState.isAuthorized)
        // Signed out for good: the stored session is gone too.
        assertNull(PreferenceManager.getDefaultSharedPreferences(application).getString("pref_auth_state", null))
    }

    @Test
    fun changeEmailOpensTheAccountPageOfTheSignInService() {
        val login = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.newInstance(application)).setup()
        FusionAuthApplication.changeEmail(login.get())
        // The page URL comes from the intent's data, or from the inner EXTRA_INTENT when the start
        // is wrapped.
        val page = shadowOf(login.get()).nextStartedActivity.let { it.dataString ?: it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.dataString!! }
        assertTrue(page.startsWith(Store.base + "/account/edit"))

        val connection = URL(page).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write("email=ben%40example.com&password=ben-pass&new=ben.keller%40example.com".toByteArray()) }
        // Redirects are not followed, so the Location header shows the app's completion URI.
        assertEquals("com.brideto://account/complete", connection.getHeaderField("Location"))
        val ben = Store.users.first { it["id"].asString == "c3ae5b26-93c3-5ff0-962b-7a40a4388e42" }
        assertEquals("ben.keller@example.com", ben["email"].asString)
        // Puts the original email back on the shared Store record so later sign-ins with it still
        // work.
        ben.addProperty("email", "ben@example.com")
    }
}
