/*
 * Tests ChangeEmailActivity for the signed-in ANNA account against the server's Accounts record.
 * submit types the address, runs the main looper, clicks submit, settles, and returns the error
 * the field then shows. The first test sends the mail, keeps resend disabled for 30 seconds of
 * looper time, then moves pendingEmail into email on the account, so the screen's 10-second poll
 * finds the change and finishes with the new address as its result. The second test checks that an
 * empty, a malformed and a taken address each get their error and that no mail goes out.
 */
package com.brideto.mydetails

import android.os.Looper
import android.view.View
import android.widget.Button
import com.brideto.R
import com.brideto.activities.ChangeEmailActivity
import com.brideto.auctions.waitUntil
import com.brideto.checkout.PurchasesActivityTest.Companion.awaitShown
import com.brideto.host.StartApp
import com.brideto.mylots.MyLotsScreens.ANNA
import com.brideto.mylots.MyLotsScreens.anna
import com.brideto.mylots.MyLotsScreens.settle
import com.brideto.mylots.StandInTest
import com.brideto.ui.textinput.FormTextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.Accounts
import java.time.Duration

/** The change-email screen that checkout's delivery information starts: the mail, the wait for its link, and the checks. */
@RunWith(RobolectricTestRunner::class)
class ChangeEmailTest : StandInTest() {

    private fun open(): ChangeEmailActivity {
        StartApp().signIn(ANNA)
        return Robolectric.buildActivity(ChangeEmailActivity::class.java).setup().get()
    }

    /** Types the address, submits and answers the error the field shows once the checks have answered. */
    private fun ChangeEmailActivity.submit(email: String): String? {
        val field = findViewById<FormTextInputLayout>(R.id.newEmailTextInputLayout)
        field.text = email
        shadowOf(Looper.getMainLooper()).idle()
        findViewById<View>(R.id.submit_button).performClick()
        settle()
        return field.error?.toString()
    }

    @Test
    fun newAddressIsTakenOnceTheMailedLinkIsFollowed() {
        val screen = open()
        screen.submit("anna.jansen@example.com")
        awaitShown { screen.findViewById<View>(R.id.confirmationTextView) }
        // Accounts.mails records each mail as an address and a kind; the last one has to be the
        // change-email mail to the new address.
        assertEquals("anna.jansen@example.com" to "change-email", Accounts.mails.last())

        // Resending waits 30 seconds.
        val resend = screen.findViewById<Button>(R.id.submit_button)
        assertFalse(resend.isEnabled)
        // 31 seconds is one past the 30-second wait, so the resend timer has run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        waitUntil { resend.isEnabled }

        // Anna follows the link in the mail; the screen polls the profile every 10 seconds.
        anna.add("email", anna.remove("pendingEmail"))
        waitUntil {
            // Each try moves the clock one 10-second poll period, until a poll sees the changed
            // email and the screen closes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            screen.isFinishing
        }
        assertEquals("anna.jansen@example.com", shadowOf(screen).resultIntent.getStringExtra(ChangeEmailActivity.EMAIL_EXTRA))
    }

    @Test
    fun addressIsRequiredWellFormedAndNotInUse() {
        val screen = open()
        val mailsBefore = Accounts.mails.size
        assertEquals("Required", screen.submit(""))
        assertEquals("Contains invalid characters", screen.submit("anna.example.com"))
        assertEquals("This email address is already in use.", screen.submit("ben@example.com"))
        // The count is unchanged, so none of the three rejected addresses led to a mail.
        assertEquals(mailsBefore, Accounts.mails.size)
    }
}
