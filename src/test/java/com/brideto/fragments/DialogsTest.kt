/*
 * Robolectric tests of the app's dialogs. signIn puts a ready AuthState into
 * FusionAuthApplication.authState for a user picked from the Store, and notice opens
 * AuctionsActivity and waits for the fragment tagged notification that the screen shows for that
 * user. The first two tests check that a warning is acknowledged in the Store while a blocked
 * notice stays up unacknowledged. The other tests drive CountryPickerDialogFragment's search and
 * selection, including its closing when the activity is recreated, and check what
 * StaticLayoutDialogFragment shows. authState is shared between tests, so it is reset after each
 * one.
 */
package com.brideto.fragments

import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.brideto.R
import com.brideto.auctions.AuctionsActivity
import com.brideto.auctions.shownTexts
import com.brideto.auctions.waitUntil
import com.brideto.fusionauth.FusionAuthApplication
import com.brideto.model.Country
import com.brideto.providers.AllCountriesProvider
import java.util.Base64
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.GrantTypeValues
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.Store

@RunWith(RobolectricTestRunner::class)
class DialogsTest {

    @After
    fun signOut() {
        // A fresh AuthState holds no token, so the next test starts signed out.
        FusionAuthApplication.authState = AuthState()
    }

    private val application get() = RuntimeEnvironment.getApplication()

    /** Signs the user in as the stand-in's sign-in would: a bearer token naming the user. */
    private fun signIn(email: String): String {
        // first throws if no user has this email, which fails the test at once.
        val user = Store.users.first { it["email"].asString == email }
        // TokenResponse needs a TokenRequest, and the request needs a configuration; both
        // endpoints are built from Store.base.
        val config = AuthorizationServiceConfiguration(Uri.parse("${Store.base}/oauth2/authorize"), Uri.parse("${Store.base}/oauth2/token"))
        // AppAuth's builder requires a refresh token for a refresh grant, so one is supplied.
        val request = TokenRequest.Builder(config, "app").setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("none").build()
        // The payload is the user's id as the sub claim of a JSON object, base64url-encoded
        // without padding as in a JWT.
        val payload = Base64.getUrlEncoder().withoutPadding().encodeToString("""{"sub":"${user["id"].asString}"}""".toByteArray())
        // A dot-separated token with the payload in the middle and an empty last part; it expires
        // 3,600,000 ms, one hour, from now, so it stays valid while the test runs.
        val token = TokenResponse.Builder(request).setTokenType("Bearer").setAccessToken("e30.$payload.")
            .setAccessTokenExpirationTime(System.currentTimeMillis() + 3_600_000).build()
        // update with a null exception records the response as a successful token exchange.
        FusionAuthApplication.authState = AuthState().apply { update(token, null) }
        // The id lets the tests look the user up again in the Store.
        return user["id"].asString
    }

    /** Opens the auctions tab after sign-in, as the app does, and waits for the user's notice. */
    private fun notice(): Pair<AuctionsActivity, AlertDialog> {
        val intent = AuctionsActivity.newInstance(application, AuctionsActivity.InitialTab.CURRENT_AUCTIONS)
        val activity = Robolectric.buildActivity(AuctionsActivity::class.java, intent).setup().get()
        // The notice dialog appears only after the screen has loaded it, so the test polls for its
        // tag.
        waitUntil { activity.supportFragmentManager.findFragmentByTag("notification") != null }
        val dialog = (activity.supportFragmentManager.findFragmentByTag("notification") as DialogFragment).dialog as AlertDialog
        return activity to dialog
    }

    @Test
    fun warningIsShownAndAcknowledged() {
        val user = signIn("anna@example.com")
        val (activity, dialog) = notice()
        assertTrue(shownTexts(dialog.window!!.decorView).contains("Please confirm your address before you bid again."))

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The acknowledgement reaches the Store after the click, so the test polls; the ?. covers
        // the field being absent before then.
        waitUntil { Store.user(user)!!.getAsJsonArray("notifications")[0].asJsonObject["acknowledged"]?.asBoolean == true }
        // Once the notice is acknowledged, its dialog fragment is removed.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("notification") == null)
    }

    @Test
    fun blockedNoticeCannotBeAcknowledged() {
        val user = signIn("ben@example.com")
        val (_, dialog) = notice()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // A pause in real time gives any work started by the click a chance to close the dialog
        // before the checks.
        Thread.sleep(300)
        waitUntil { dialog.isShowing }
        assertTrue(dialog.isShowing)
        // The notice is not merely unacknowledged: the acknowledged field is never written.
        assertFalse(Store.user(user)!!.getAsJsonArray("notifications")[0].asJsonObject.has("acknowledged"))
    }

    @Test
    fun countryPickerFiltersByDialCodeAndSaysWhenNothingMatches() {
        // The controller is kept because recreate later replaces the activity, after which
        // controller.get() returns the new one.
        val controller = Robolectric.buildActivity(AuctionsActivity::class.java).setup()
        val activity = controller.get()
        // Set by the picker's callback when a row is tapped.
        var picked: Country? = null
        val codes = application.resources.getStringArray(R.array.country_dialing_codes)
        // Builds and shows a new picker on each call, on whichever activity the controller holds
        // at that moment.
        fun show() = CountryPickerDialogFragment.newInstance(AllCountriesProvider(codes, true), R.string.registration_field_country) { picked = it }
            .show(controller.get().supportFragmentManager, "COUNTRY_PICKER")
        show()
        waitUntil { activity.supportFragmentManager.findFragmentByTag("COUNTRY_PICKER") != null }
        val picker = activity.supportFragmentManager.findFragmentByTag("COUNTRY_PICKER") as DialogFragment
        val view = picker.dialog!!.window!!.decorView
        val search = view.findViewById<SearchView>(R.id.searchView)
        val noResults = view.findViewById<View>(R.id.noResultsTextView)

        search.setQuery("xyzzy", false)
        waitUntil { true }
        // A query that matches no country shows the no-results view.
        assertEquals(View.VISIBLE, noResults.visibility)

        search.setQuery("+31", false)
        waitUntil { true }
        assertEquals(View.GONE, noResults.visibility)
        val list = view.findViewById<RecyclerView>(R.id.countriesRecyclerView)
        // The dial code narrows the list to exactly one country.
        assertEquals(1, list.adapter!!.itemCount)
        list.getChildAt(0).performClick()
        // uppercase lets the stored code be in either case.
        assertEquals("NL", picked?.code?.uppercase())
        // Picking a country dismisses the picker.
        waitUntil { activity.supportFragmentManager.findFragmentByTag("COUNTRY_PICKER") == null }

        // Rebuilt by the system, as on rotation, the picker has no provider and closes.
        show()
        waitUntil { controller.get().supportFragmentManager.findFragmentByTag("COUNTRY_PICKER") != null }
        controller.recreate()
        // The restored picker removes itself from the recreated activity's fragment manager.
        waitUntil { controller.get().supportFragmentManager.findFragmentByTag("COUNTRY_PICKER") == null }
    }

    @Test
    fun staticLayoutDialogShowsItsLayout() {
        val activity = Robolectric.buildActivity(AuctionsActivity::class.java).setup().get()
        // The fragment is given only a layout resource; the checks below look for that layout's
        // text in the shown dialog.
        StaticLayoutDialogFragment.newInstance(R.layout.dialog_missing_checkout_country).show(activity.supportFragmentManager, "MISSING_COUNTRY")
        waitUntil { activity.supportFragmentManager.findFragmentByTag("MISSING_COUNTRY") != null }
        val dialog = (activity.supportFragmentManager.findFragmentByTag("MISSING_COUNTRY") as DialogFragment).dialog as AlertDialog
        assertTrue(shownTexts(dialog.window!!.decorView).contains(application.getString(R.string.checkout_missing_country)))
    }
}
