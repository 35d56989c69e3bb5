/*
 * Robolectric tests of My details and its edit form, run against the Store's server data. Most
 * tests sign in through openMyDetails, which opens the dashboard, taps My details and waits with
 * awaitShown until the profile has filled the screen; the tests then act on the fragment's
 * binding. Results are checked on screen or on the Store's user record anna, which StandInTest
 * resets after each test, so edits do not carry over. The companion helpers are also imported by
 * the deposit test, so changes to them reach both classes.
 */
package com.brideto.mydetails

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.platform.app.InstrumentationRegistry
import com.brideto.R
import com.brideto.auctions.waitUntil
import com.brideto.checkout.PurchasesActivityTest.Companion.awaitShown
import com.brideto.home.HomeActivity
import com.brideto.host.StartApp
import com.brideto.login.Browser
import com.brideto.model.UserProfile
import com.brideto.mybva.MyBvaActivity
import com.brideto.mybva.MyBvaActivityTest.Companion.openDashboard
import com.brideto.mylots.MyLotsScreens.ANNA
import com.brideto.mylots.MyLotsScreens.anna
import com.brideto.mylots.MyLotsScreens.settle
import com.brideto.mylots.StandInTest
import com.brideto.ui.FormTextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** My details: the screen started on its own, and the edit of the personal details from the dashboard. */
@RunWith(RobolectricTestRunner::class)
class MyDetailsTest : StandInTest() {

    /**
     * Helpers shared with other test classes; they read the screen through the nav host, so they
     * work on any MyBvaActivity built by openDashboard.
     */
    companion object {
        /** The fragment the dashboard shows now. */
        fun MyBvaActivity.shown(): Fragment =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

        /** The user (Anna unless named) opens the dashboard and taps My details; answers the screen once her name shows. */
        fun openMyDetails(user: String = ANNA): MyBvaActivity {
            // The user is given as "email:password", the same form as ANNA.
            val dashboard = openDashboard(user)
            awaitShown { dashboard.findViewById<View>(R.id.my_details_button) }.performClick()
            // The wait needs three things at once: the primary fragment is MyDetailsFragment, its
            // view exists, and the full name is non-empty, which only happens once the profile has
            // loaded; callers get the activity back and reach the fragment again through shown().
            awaitShown { (dashboard.shown() as? MyDetailsFragment)?.takeIf { it.view != null }?.binding?.fullNameTextView?.takeIf { it.text.isNotEmpty() } }
            return dashboard
        }
    }

    @Test
    fun myDetailsScreenOpensWhenStarted() {
        // Sign-in comes first; the screen is then started with a profile passed in its intent
        // instead of through the dashboard.
        StartApp().signIn(ANNA)
        val profile = UserProfile(
            clientNumber = 100201, vatNumber = null, companyName = null, chamberOfCommerceNumber = null, gender = null,
            firstName = "Anna", lastName = "Jansen", prefix = null, daytimePhone = "+31612345678", address = "Damrak",
            houseNumber = "1", houseNumberAddition = null, postalCode = "1012LG", city = "Amsterdam", countryIsoCode = "NL",
            emailAddress = "anna@example.com", userName = "anna@example.com"
        )
        val intent = MyDetailsActivity.newInstance(RuntimeEnvironment.getApplication(), profile)
        // setup() takes the activity through create, start and resume, so its views exist before
        // the wait below.
        val screen = Robolectric.buildActivity(MyDetailsActivity::class.java, intent).setup().get()
        val name = awaitShown { screen.findViewById<TextView>(R.id.full_name_text_view)?.takeIf { it.text.isNotEmpty() } }
        // The shown name joins the profile's first and last name with a space: "Anna" and "Jansen"
        // give "Anna Jansen".
        assertEquals("Anna Jansen", name.text.toString())
    }

    @Test
    fun changedEmailReturnsToTheDashboardWhichSignsOutSoMyDetailsShowsTheNewAddress() {
        val dashboard = openMyDetails()
        (dashboard.shown() as MyDetailsFragment).binding.changeEmailButton.performClick()
        // Anna changes her address on the sign-in service's account page; the browser is sent on to the app's return link.
        val page = shadowOf(dashboard).nextStartedActivity.dataString!!
        // The return link is built from that page, Anna's credentials and the new address as an
        // extra query part; "%40" is the URL-encoded "@".
        val back = Intent(Intent.ACTION_VIEW, Uri.parse(Browser.post(page, ANNA, "&new=anna.jansen%40example.com")))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        // Resolving the browsable link through the package manager checks that the manifest routes
        // it to the dashboard activity.
        val target = dashboard.packageManager.resolveActivity(back, 0)!!.activityInfo
        assertEquals(MyBvaActivity::class.java.name, target.name)
        // The dashboard under the browser gets it (singleTask), signs her out and starts again from home.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, target.launchMode)
        // The link is handed to the existing dashboard as a new intent, which is what singleTask
        // does when the activity is already running.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(dashboard, back)
        // Signing out is seen only as the dashboard starting HomeActivity; waitUntil polls until
        // that start is recorded.
        waitUntil { shadowOf(dashboard).nextStartedActivity?.component?.className == HomeActivity::class.java.name }

        // The second sign-in uses the new address with the old password, so the new email only
        // shows if the change reached the account.
        val myDetails = openMyDetails("anna.jansen@example.com:anna-pass")
        assertEquals("anna.jansen@example.com", myDetails.findViewById<TextView>(R.id.email_text_view).text.toString())
    }

    /** Taps Edit details on My details and answers the form once the user's profile fills it. */
    private fun openForm(dashboard: MyBvaActivity, firstName: String = "Anna"): EditPersonalDetailsFragment {
        (dashboard.shown() as MyDetailsFragment).binding.myDetailsButton.performClick()
        // The form counts as ready only when the first name equals the expected one, "Anna" unless
        // a caller names someone else.
        awaitShown { (dashboard.shown() as? EditPersonalDetailsFragment)?.takeIf { it.view != null }?.binding?.firstNameEditText?.takeIf { it.text == firstName } }
        return dashboard.shown() as EditPersonalDetailsFragment
    }

    /** Enters a Dutch address; the postcode lookup fills in street and city. */
    private fun EditPersonalDetailsFragment.address(postcode: String) = with(binding) {
        // House number "1" together with the postcode is what the lookup works on.
        postalCodeEditText.text = postcode
        houseNumberEditText.text = "1"
        // settle() gives the lookup time to answer before the caller goes on.
        settle()
    }

    @Test
    fun editedDetailsReachTheServerAndShowOnMyDetails() {
        val dashboard = openMyDetails()
        val form = openForm(dashboard)
        form.address("1012AB")
        // Damrak in the street field proves the lookup has answered for 1012AB before the save.
        waitUntil { form.binding.streetNameEditText.text == "Damrak" }
        form.binding.firstNameEditText.text = "Annie"
        form.binding.confirmButton.performClick()

        // The wait asks for a name starting with "Annie" because My details still shows the old
        // name until it reloads.
        val name = awaitShown { (dashboard.shown() as? MyDetailsFragment)?.takeIf { it.view != null }?.binding?.fullNameTextView?.takeIf { it.text.startsWith("Annie") } }
        assertEquals("Annie Jansen", name.text.toString())
        assertEquals("Annie", anna["firstName"].asString)
        // Both the typed postcode and the city filled in by the lookup reach the server's record;
        // the city was never typed.
        assertEquals("1012AB", anna["zipCode"].asString)
        assertEquals("Amsterdam", anna["city"].asString)
    }

    @Test
    fun addressLookupNamesAndPhoneAreCheckedBeforeSending() {
        val dashboard = openMyDetails()
        val form = openForm(dashboard)
        // Local helper that reads a field's error as a string, or null when none is shown.
        fun FormTextInputLayout.shownError() = error?.toString()

        // A Dutch address the lookup does not know stops the save.
        form.address("9999ZZ")
        form.binding.confirmButton.performClick()
        // The unknown postcode blocks the save with an error on the postcode field.
        assertEquals("This address could not be verified.", form.binding.postalCodeEditText.shownError())

        // A known address comes next, so that the errors below come only from the field checks.
        form.address("1012AB")
        waitUntil { form.binding.streetNameEditText.text == "Damrak" }
        // Names, phone and the Dutch postcode's form are checked field by field.
        form.binding.firstNameEditText.text = "Anna1"
        form.binding.lastNameEditText.text = ""
        form.binding.phoneNumberEditText.text = "0612abc345"
        form.binding.postalCodeEditText.text = "1012A"
        form.binding.confirmButton.performClick()
        assertNotNull(form.binding.firstNameEditText.shownError())
        assertEquals("Required", form.binding.lastNameEditText.shownError())
        assertNotNull(form.binding.phoneNumberEditText.shownError())
        assertNotNull(form.binding.postalCodeEditText.shownError())
        // A phone number of valid characters still needs 6 to 30 of them.
        form.binding.phoneNumberEditText.text = "12345"
        // "12345" has only valid characters but is five long, one short of the minimum.
        form.binding.confirmButton.performClick()
        assertNotNull(form.binding.phoneNumberEditText.shownError())

        // settle() waits out any late request; Anna's record still holds her old first name and no
        // zipCode, so none of the failed saves reached the server.
        settle()
        assertEquals("Anna", anna["firstName"].asString)
        assertEquals(false, anna.has("zipCode"))
    }

    @Test
    fun businessAccountsNeedVatCompanyAndChamberOfCommerce() {
        // Ben's form is ready once his own first name shows, hence "Ben" in place of the default.
        val form = openForm(openMyDetails("ben@example.com:ben-pass"), "Ben")
        form.binding.companyNameEditText.text = ""
        form.binding.confirmButton.performClick()
        // Only the company name is cleared here; the VAT and chamber of commerce errors come from
        // what Ben's profile already holds.
        assertEquals("Required", form.binding.vatNumberEditText.error?.toString())
        assertEquals("Required", form.binding.companyNameEditText.error?.toString())
        // The chamber of commerce field has its own message instead of the plain "Required".
        assertEquals("Chamber of commerce number is required", form.binding.cocNumberEditText.error?.toString())
    }

    @Test
    fun italianAccountsNeedThePec() {
        // The country is changed on the Store's record before the screen opens, so the form loads
        // as Italian and shows the PEC field.
        anna.addProperty("countryCode", "IT")
        val form = openForm(openMyDetails())
        with(form.binding) {
            assertTrue(pecCodeEditText.isShown)
            // Street and city are typed by hand here rather than left to the lookup that address()
            // relies on.
            streetNameEditText.text = "Via Roma"
            houseNumberEditText.text = "1"
            postalCodeEditText.text = "00184"
            cityEditText.text = "Roma"
            confirmButton.performClick()
            // The first save stops only on the empty PEC field.
            assertEquals("Required", pecCodeEditText.error?.toString())

            pecCodeEditText.text = "anna@pec.example.it"
            confirmButton.performClick()
        }
        // The safe call is needed because Anna's record has no pecCode until the save arrives.
        waitUntil { anna["pecCode"]?.asString == "anna@pec.example.it" }
    }
}
