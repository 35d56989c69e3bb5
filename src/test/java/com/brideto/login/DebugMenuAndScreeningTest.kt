/*
 * Tests the login screen's hidden debug menu and the buyer-screening answer under Robolectric,
 * signing a user in through Browser before each test. The first test taps the version label until
 * the debug list appears. It reads rows by their title text through row and description, and edits
 * Store's user record to see the reload reach the list. The second test works on the shared
 * LoginRepositoryImpl directly: it refreshes, edits Store and checks what is kept, then lets a
 * remote-config default override the kept answer. Each test puts back the Store properties and the
 * static flag it changes, because later tests run in the same process.
 */
package com.brideto.login

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brideto.R
import com.brideto.analytics.AnalyticsManagerImpl
import com.brideto.buyerscreening.model.ScreeningResult
import com.brideto.login.repository.LoginRepositoryImpl
import com.brideto.type.Platform
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.Store

@RunWith(RobolectricTestRunner::class)
class DebugMenuAndScreeningTest {

    /**
     * A getter, so each use reads the current Robolectric application rather than one captured
     * when the test object was built.
     */
    private val application get() = RuntimeEnvironment.getApplication()

    /** The row of the debug list with this title. */
    private fun row(list: RecyclerView, title: String): View? = (0 until list.childCount).map { list.getChildAt(it) }
        .firstOrNull { it.findViewById<TextView>(R.id.title).text == title }

    /**
     * Reads the description text of a row found by row, and throws if the row has no such view.
     */
    private fun description(row: View) = row.findViewById<TextView>(R.id.description).text.toString()

    @Test
    @Config(qualifiers = "h2000dp") // a screen tall enough for every row of the list
    fun eighthTapOnTheVersionOpensTheDebugMenu() {
        Browser.signIn("ben@example.com:ben-pass")
        val login = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.newInstance(application)).setup()
        val version = login.get().findViewById<View>(R.id.version_text_view)
        // Seven taps are not enough: after idling, no debug list is in the layout.
        repeat(7) { version.performClick() }
        Browser.idle()
        assertNull(login.get().findViewById<View>(R.id.recycler_view))

        // The eighth tap opens the menu. The wait ends once the list has laid out the Buyer
        // Screening row, which the tall screen qualifier keeps among the list's children.
        version.performClick()
        Browser.waitFor { login.get().findViewById<RecyclerView>(R.id.recycler_view)?.let { row(it, "Buyer Screening") } != null }
        val list = login.get().findViewById<RecyclerView>(R.id.recycler_view)
        // The email row shows the signed-in user, and the screening row shows the answer fetched
        // at sign-in.
        assertEquals("ben@example.com", description(row(list, "User email")!!))
        assertEquals("APPROVED", description(row(list, "Buyer Screening")!!))

        // Copy on the App version row puts the version text on the system clipboard and confirms
        // it with a toast.
        row(list, "App version")!!.findViewById<View>(R.id.copy_button).performClick()
        val clipboard = application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("7.22", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("Copied app version to clipboard!", ShadowToast.getTextOfLatestToast())

        // The reload button asks the server again.
        val ben = Store.users.first { it["email"].asString == "ben@example.com" }
        // Store's record now answers UNDER_REVIEW, but the row changes only after its button asks
        // the server again.
        ben.addProperty("screening", "UNDER_REVIEW")
        row(list, "Buyer Screening")!!.findViewById<View>(R.id.copy_button).performClick()
        Browser.waitFor { row(list, "Buyer Screening")?.let(::description) == "UNDER_REVIEW" }
        // Removes the property so later tests see this user's default answer.
        ben.remove("screening")

        // AnalyticsManagerImpl.debug is static state. The switch flips it, and the saved value is
        // written back afterwards so the flip does not reach later tests.
        val debug = AnalyticsManagerImpl.debug
        row(list, "Analytics toasts")!!.findViewById<View>(R.id.enable_switch).performClick()
        assertEquals(!debug, AnalyticsManagerImpl.debug)
        AnalyticsManagerImpl.debug = debug
    }

    @Test
    fun screeningIsCachedAndTheRemoteFlagOverridesIt() = runBlocking {
        Browser.signIn("anna@example.com:anna-pass")
        val repository = LoginRepositoryImpl.sharedInstance
        val anna = Store.users.first { it["email"].asString == "anna@example.com" }
        // What signing in asks the server; the answer is kept for 45 minutes.
        repository.refreshScreeningResultIfNeeded(true)
        // Store now answers REJECTED, yet getScreeningResult still returns the APPROVED answer
        // fetched just before. It reads the kept result rather than asking again.
        anna.addProperty("screening", "REJECTED")
        assertEquals(ScreeningResult.APPROVED, repository.getScreeningResult())
        // Refreshing again with true picks up the REJECTED answer.
        repository.refreshScreeningResultIfNeeded(true)
        assertEquals(ScreeningResult.REJECTED, repository.getScreeningResult())
        anna.remove("screening")

        // With the remote flag's default set, getScreeningResult returns the flag's value instead
        // of the kept REJECTED result.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("ff_auctioneer_verification_enforcement" to "UNDER_REVIEW"))
        assertEquals(ScreeningResult.UNDER_REVIEW, repository.getScreeningResult())
        // The default is replaced again so later reads in this process are not forced to
        // UNDER_REVIEW.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("ff_auctioneer_verification_enforcement" to ""))

        // Restriction depends on both the result and the platform: UNDER_REVIEW on BVA restricts
        // bidding, while REJECTED on TWK and APPROVED on BVA do not.
        assertTrue(ScreeningResult.UNDER_REVIEW.isBiddingRestricted(Platform.BVA))
        assertFalse(ScreeningResult.REJECTED.isBiddingRestricted(Platform.TWK))
        assertFalse(ScreeningResult.APPROVED.isBiddingRestricted(Platform.BVA))
    }
}
