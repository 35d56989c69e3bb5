/*
 * Tests CompleteProfileActivity, which turns a guest account made through the login screen's
 * registration into a full profile: mobile verification, personal or business details and address,
 * optionally followed by a paid verification. Two Remote Config defaults drive it, the SMS
 * confirmation countries and payment verification. Tests turn them on as needed and the @After
 * method switches both off again. Browser.play runs the login flow and Browser.waitFor polls until
 * answers from Store's server arrive. Store and Accounts then show what was registered and which
 * SMS codes were sent.
 */
package com.brideto.createaccount

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.platform.app.InstrumentationRegistry
import com.brideto.R
import com.brideto.databinding.FragmentRegistrationAddressBinding
import com.brideto.databinding.FragmentRegistrationDetailsBinding
import com.brideto.databinding.FragmentRegistrationMobileBinding
import com.brideto.databinding.FragmentRegistrationStartBinding
import com.brideto.fusionauth.FusionAuthApplication
import com.brideto.helpers.DateTimeHelper
import com.brideto.login.Browser
import com.brideto.login.LoginActivity
import com.brideto.ui.FormTextInputLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import org.junit.After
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import standin.Accounts
import standin.Store

@RunWith(RobolectricTestRunner::class)
class CompleteProfileActivityTest {

    private val application get() = RuntimeEnvironment.getApplication()

    @After
    fun noSmsCountries() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf("ff_sms_confirmation_countries" to "", "ff_payment_verification_enabled" to "false")
        )
    }

    /** A new account (the login screen's create-account option): a guest until the profile is complete. */
    private fun signUpAndStart(email: String): ActivityController<CompleteProfileActivity> {
        // autoStartRegistration makes the login screen go straight into creating an account.
        val login = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.newInstance(application, autoStartRegistration = true)).setup()
        // The credentials are given as email:password.
        Browser.play(login, "$email:secret-pass")
        // The new account is still a guest at this point.
        assertEquals(true, FusionAuthApplication.isGuestAccount())
        // As lot detail and the bid starter open it for a guest.
        val activity = Robolectric.buildActivity(CompleteProfileActivity::class.java, CompleteProfileActivity.newInstance(application)).setup()
        // Next on the start step moves on to mobile verification, where every test here begins.
        FragmentRegistrationStartBinding.bind(step(activity).requireView()).nextButton.performClick()
        Browser.waitFor { step(activity) is MobileVerificationFragment }
        return activity
    }

    /**
     * The cast lets the helper take any ActivityController, but it only works for
     * CompleteProfileActivity.
     */
    private fun step(activity: ActivityController<out Activity>): Fragment = (activity.get() as CompleteProfileActivity)
        .supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    private fun mobile(activity: ActivityController<out Activity>) = FragmentRegistrationMobileBinding.bind(step(activity).requireView())

    /**
     * Reading also clears the toast record, so the next call only sees newer toasts. It returns
     * null if no toast was shown.
     */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()?.also { ShadowToast.reset() }

    /** Skips the phone (no SMS countries), gives the personal details and a Dutch address, and submits. */
    private fun completeTheProfile(activity: ActivityController<CompleteProfileActivity>, firstName: String) {
        mobile(activity).apply {
            countryPicker.setCountryForNameCode("NL")
            mobileEditText.text = "0612345678"
            // Skipping works because no SMS countries are set by default, so no code has to be
            // confirmed.
            skipButton.performClick()
        }
        Browser.waitFor { step(activity) is PersonalDetailsFragment }

        FragmentRegistrationDetailsBinding.bind(step(activity).requireView()).apply {
            consumerRadioButton.performClick()
            countryPicker.setCountryForNameCode("NL")
            firstNameEditText.text = firstName
            lastNameEditText.text = "de Vries"
            dateOfBirthEditText.setText(LocalDate.of(1990, 5, 17).format(DateTimeHelper.getMediumDateFormatter()))
            nextButton.performClick()
        }
        Browser.waitFor { step(activity) is AddressDetailsFragment }

        val address = FragmentRegistrationAddressBinding.bind(step(activity).requireView())
        address.termsCheckBox.isChecked = true
        // A Dutch postcode is four digits and two letters; a house number has no leading zero.
        address.postalCodeEditText.text = "1012"
        address.houseNumberEditText.text = "012"
        address.nextButton.performClick()
        assertNotNull(address.postalCodeEditText.error)
        assertNotNull(address.houseNumberEditText.error)
        address.postalCodeEditText.text = "1012AB"
        address.houseNumberEditText.text = "12"
        // The address check fills in street and city.
        Browser.waitFor { address.streetNameEditText.text == "Damrak" }
        assertEquals("Amsterdam", address.cityEditText.text)
        address.nextButton.performClick()
    }

    @Test
    fun guestCompletesTheProfileAndBecomesABuyer() {
        val activity = signUpAndStart("dirk@example.com")
        completeTheProfile(activity, "Dirk")
        // The activity finishes after the profile is submitted.
        Browser.waitFor { activity.get().isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity.get()).resultCode)
        val dirk = Store.users.first { it["email"].asString == "dirk@example.com" }
        assertFalse(dirk["guest"].asBoolean)
        assertEquals("Dirk", dirk["firstName"].asString)
        // The number is stored with the country code: "0612345678" with NL gives "+31 612345678",
        // without the leading zero.
        assertEquals("+31 612345678", dirk["mobileNumber"].asString)
        // The date of birth is stored as an ISO date.
        assertEquals("1990-05-17", dirk["dateOfBirth"].asString)
        assertEquals("Damrak", dirk["street"].asString)
        // Completing the profile clears the guest flag.
        assertEquals(false, FusionAuthApplication.isGuestAccount())
    }

    @Test
    fun withPaymentVerificationThePaidVerificationCompletesTheProfile() {
        // The flag is set before sign-up, so the whole run sees payment verification on.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("ff_payment_verification_enabled" to "true"))
        val activity = signUpAndStart("gina@example.com")
        completeTheProfile(activity, "Gina")
        // peekNextStartedActivity leaves the intent in the queue, so the next line can still take
        // it.
        Browser.waitFor { shadowOf(activity.get()).peekNextStartedActivity() != null }
        // The payment page is started through a chooser, so the real intent is unwrapped from
        // EXTRA_INTENT.
        val page = shadowOf(activity.get()).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.dataString!!
        assertTrue(page.startsWith(Store.base))
        val gina = Store.users.first { it["email"].asString == "gina@example.com" }
        // The address is saved before payment, with the postcode stored as zipCode.
        assertEquals("1012AB", gina["zipCode"].asString)

        // Store marks the verification paid by the user's personaId.
        Store.markPaid(gina["personaId"].asString)
        val connection = URL(page).openConnection() as HttpURLConnection
        // Redirects are not followed, so the Location header with the app link can be read
        // directly.
        connection.instanceFollowRedirects = false
        val back = connection.getHeaderField("Location")
        assertEquals("com.brideto://verifications?result=success", back)
        // The return link goes to the running activity through newIntent, which completes the
        // profile.
        activity.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(back)))
        Browser.waitFor { activity.get().isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity.get()).resultCode)
        assertEquals(false, FusionAuthApplication.isGuestAccount())
    }

    @Test
    fun businessDetailsAndItalianAddressRules() {
        val activity = signUpAndStart("hans@example.com")
        mobile(activity).apply {
            mobileEditText.text = "0612345678"
            skipButton.performClick()
        }
        Browser.waitFor { step(activity) is PersonalDetailsFragment }
        val details = FragmentRegistrationDetailsBinding.bind(step(activity).requireView())
        details.businessRadioButton.performClick()
        // A digit in the first name, a malformed VAT number and a short chamber of commerce number
        // are entered to check the business rules.
        details.firstNameEditText.text = "H4ns"
        details.lastNameEditText.text = "Bauer"
        details.companyNameEditText.text = "Bauer Srl"
        details.vatNumberEditText.text = "IT-1"
        details.cocNumberEditText.text = "RSSMRA80"
        // The country decides the chamber of commerce number's format (for Italy the codice fiscale), checked at the stand-in.
        details.countryPicker.setCountryForNameCode("IT")
        // The helper text changes only after the country is set, so the test waits for it.
        Browser.waitFor { details.cocNumberEditText.helperText?.contains("AAAAAA00A00A000A") == true }
        details.nextButton.performClick()
        assertNotNull(details.firstNameEditText.error)
        assertNotNull(details.vatNumberEditText.error)
        assertNotNull(details.dateOfBirthInputLayout.error)
        // With errors on first name, VAT number and the empty date of birth, the step does not
        // advance.
        assertTrue(step(activity) is PersonalDetailsFragment)

        details.firstNameEditText.text = "Hans"
        details.vatNumberEditText.text = "IT12345678901"
        details.cocNumberEditText.text = "RSSMRA80A01H501U"
        details.dateOfBirthEditText.setText(LocalDate.of(1970, 3, 9).format(DateTimeHelper.getMediumDateFormatter()))
        details.nextButton.performClick()
        Browser.waitFor { step(activity) is AddressDetailsFragment }

        val address = FragmentRegistrationAddressBinding.bind(step(activity).requireView())
        address.nextButton.performClick()
        // Next with the terms unticked only shows a toast.
        assertEquals(application.getString(R.string.registration_terms_accept), toast())
        // An Italian address needs a PEC address.
        assertEquals(View.VISIBLE, address.layoutPaymentInfo.visibility)
        address.termsCheckBox.isChecked = true
        address.postalCodeEditText.text = "00184"
        address.houseNumberEditText.text = "5"
        address.streetNameEditText.text = "Via Nazionale"
        address.cityEditText.text = "Roma"
        address.nextButton.performClick()
        // With the Italian address complete but no PEC address, the PEC field shows an error and
        // the wizard stays put.
        assertNotNull(address.pecCodeEditText.error)
        address.pecCodeEditText.text = "hans@pec.example.it"
        address.nextButton.performClick()
        // With the PEC address given, the profile is submitted and the activity finishes.
        Browser.waitFor { activity.get().isFinishing }

        val hans = Store.users.first { it["email"].asString == "hans@example.com" }
        assertEquals("Bauer Srl", hans["companyName"].asString)
        assertEquals("IT12345678901", hans["vatNumber"].asString)
        assertEquals("hans@pec.example.it", hans["pecCode"].asString)
    }

    @Test
    fun mobileNumberAndSmsCodeRules() {
        // With NL listed, a Dutch number has to be confirmed by SMS, so Send is used instead of
        // Skip.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("ff_sms_confirmation_countries" to "NL"))
        // A touch screen, as a phone's: a focus asked of the PIN goes to its first box.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        val activity = signUpAndStart("erik@example.com")
        val screen = mobile(activity)
        screen.countryPicker.setCountryForNameCode("NL")
        // Letters are rejected, and so is the too-short "06123", while the entry form stays
        // visible.
        screen.mobileEditText.text = "06-abc"
        screen.sendButton.performClick()
        assertNotNull(screen.mobileEditText.error)
        screen.mobileEditText.text = "06123"
        screen.sendButton.performClick()
        assertNotNull(screen.mobileEditText.error)
        assertEquals(View.VISIBLE, screen.enterMobileLayout.visibility)

        screen.mobileEditText.text = "0612345678"
        screen.sendButton.performClick()
        Browser.waitFor { screen.confirmMobileLayout.visibility == View.VISIBLE }
        // Accounts records each sent code under the formatted number.
        val code = Accounts.sentCodes.getValue("+31 612345678")

        // All six boxes must be filled.
        listOf(R.id.pin_1, R.id.pin_2, R.id.pin_3, R.id.pin_4).forEachIndexed { index, box ->
            screen.pinView.findViewById<FormTextInputLayout>(box).text = code[index].toString()
        }
        screen.nextButton.performClick()
        assertEquals(application.getString(R.string.registration_required_fields), toast())

        // A full PIN is submitted as its last digit is typed.
        val wrong = if (code == "111111") "222222" else "111111"
        val status = screen.root.findViewById<TextView>(R.id.status_text_view)
        // Setting all digits submits right away, without a tap on Next.
        screen.pinView.setText(wrong)
        Browser.waitFor { status.isShown }
        assertEquals(application.getString(R.string.verify_phone_sms_code_invalid), status.text.toString())

        // The third wrong code is refused (403): too many tries.
        repeat(2) {
            screen.pinView.setText(wrong)
            Browser.waitFor { screen.nextButton.isEnabled }
        }
        assertEquals(application.getString(R.string.verify_phone_sms_code_limit), status.text.toString())
        // After the limit the user stays on the mobile step.
        assertTrue(step(activity) is MobileVerificationFragment)
    }
}
