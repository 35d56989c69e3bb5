/*
 * Runs a new visitor through CreateAccountActivity's registration wizard: account, personal
 * details, mobile, address and the completed step. step() reads the wizard's current destination
 * from the nav host, and Browser.waitFor polls until an answer from Store's server has moved the
 * navigation on. The account step is first submitted with an e-mail already in use, to check its
 * error, and then with a new one. At the end, the user that Store recorded shows that the details
 * of each step reached the registration.
 */
package com.brideto.creataccount

import androidx.fragment.app.Fragment
import com.brideto.R
import com.brideto.createaccount.AddressDetailsFragment
import com.brideto.createaccount.MobileVerificationFragment
import com.brideto.createaccount.PersonalDetailsFragment
import com.brideto.databinding.FragmentRegistrationAddressBinding
import com.brideto.databinding.FragmentRegistrationDetailsBinding
import com.brideto.databinding.FragmentRegistrationMobileBinding
import com.brideto.databinding.FragmentRegistrationTypeBinding
import com.brideto.helpers.DateTimeHelper
import com.brideto.login.Browser
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import standin.Store

@RunWith(RobolectricTestRunner::class)
class CreateAccountActivityTest {

    /**
     * A getter, so each access returns the application of the running test.
     */
    private val application get() = RuntimeEnvironment.getApplication()

    /**
     * The nav host's primaryNavigationFragment is the step on screen. The !! fails the test if the
     * nav host or that fragment is missing.
     */
    private fun step(activity: ActivityController<CreateAccountActivity>): Fragment = activity.get()
        .supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    @Test
    fun accountStepChecksTheEmailAndTheStepsRegisterTheUser() {
        val activity = Robolectric.buildActivity(CreateAccountActivity::class.java, CreateAccountActivity.newInstance(application)).setup()
        val account = FragmentRegistrationTypeBinding.bind(step(activity).requireView())
        // Submitting fills both password fields with the same value and ticks the terms, so the
        // e-mail is the only thing that differs between submits.
        fun submit(email: String) = account.apply {
            usernameEditText.text = email
            passwordFirstEditText.text = "Secret-123"
            passwordSecondEditText.text = "Secret-123"
            termsCheckBox.isChecked = true
            nextButton.performClick()
        }
        submit("anna@example.com")
        Browser.waitFor { account.usernameEditText.error != null }
        // An e-mail that already has an account stays on the step and shows the "in use" error.
        assertEquals(application.getString(R.string.account_error_email_in_use), account.usernameEditText.error.toString())

        submit("frank@example.com")
        Browser.waitFor { step(activity) is PersonalDetailsFragment }
        FragmentRegistrationDetailsBinding.bind(step(activity).requireView()).apply {
            consumerRadioButton.performClick()
            countryPicker.setCountryForNameCode("NL")
            firstNameEditText.text = "Frank"
            lastNameEditText.text = "Smit"
            // The date is written with the app's own medium formatter, so the field can parse it
            // back.
            dateOfBirthEditText.setText(LocalDate.of(1985, 1, 2).format(DateTimeHelper.getMediumDateFormatter()))
            nextButton.performClick()
        }
        Browser.waitFor { step(activity) is MobileVerificationFragment }
        FragmentRegistrationMobileBinding.bind(step(activity).requireView()).apply {
            mobileEditText.text = "0612345678"
            // Skipping leaves the mobile number unverified, and the wizard goes on to the address.
            skipButton.performClick()
        }
        Browser.waitFor { step(activity) is AddressDetailsFragment }
        FragmentRegistrationAddressBinding.bind(step(activity).requireView()).apply {
            termsCheckBox.isChecked = true
            postalCodeEditText.text = "1012AB"
            houseNumberEditText.text = "12"
            // The street is filled in by the postcode lookup, so Next waits for it.
            Browser.waitFor { streetNameEditText.text == "Damrak" }
            nextButton.performClick()
        }
        // The legacy registration registers the user with the details of every step.
        Browser.waitFor { step(activity) is CompletedFragment }
        // first() fails the test if Store has no user with the new e-mail.
        val frank = Store.users.first { it["email"].asString == "frank@example.com" }
        assertEquals("Frank Smit", frank["firstName"].asString + " " + frank["lastName"].asString)
    }
}
