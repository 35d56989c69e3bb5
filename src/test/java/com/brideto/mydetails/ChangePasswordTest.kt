/*
 * Tests ChangePasswordActivity for ANNA, whose password on the server is anna-pass. submit fills
 * current, new and confirm, idles the main looper, clicks submit and returns the error on the
 * field chosen by index: 0 current, 1 new, 2 confirm. The first test breaks one rule at a time and
 * then checks the server still holds anna-pass. The second submits a valid change and checks the
 * server now holds the new password.
 */
package com.brideto.mydetails

import android.os.Looper
import android.view.View
import com.brideto.R
import com.brideto.activities.ChangePasswordActivity
import com.brideto.auctions.waitUntil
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

/** The change-password screen (nothing in the app starts it): its checks, then the change the server keeps. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest : StandInTest() {

    private fun open(): ChangePasswordActivity {
        StartApp().signIn(ANNA)
        return Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
    }

    /** Fills the three fields, submits and answers the error the given field shows. */
    private fun ChangePasswordActivity.submit(current: String, new: String, confirm: String, field: Int = 0): String? {
        val fields = listOf(R.id.passwordCurrentTextInputLayout, R.id.passwordNewTextInputLayout, R.id.passwordConfirmTextInputLayout)
            .map { findViewById<FormTextInputLayout>(it) }
        fields.zip(listOf(current, new, confirm)).forEach { (layout, text) -> layout.text = text }
        // The button takes the next tap once the main looper has run (it ignores double taps).
        shadowOf(Looper.getMainLooper()).idle()
        findViewById<View>(R.id.submit_button).performClick()
        return fields[field].error?.toString()
    }

    @Test
    fun eachRuleKeepsThePasswordFromTheServer() {
        val screen = open()
        assertEquals("Required", screen.submit("", "secret-2", "secret-2"))
        assertEquals("Enter between 5 and 30 characters", screen.submit("anna", "secret-2", "secret-2"))
        // 31 characters is one past the upper limit of 30, so the new field gets the length error.
        assertEquals("Enter between 5 and 30 characters", screen.submit("anna-pass", "s".repeat(31), "secret-2", 1))
        assertEquals("Must differ from Current password", screen.submit("anna-pass", "anna-pass", "anna-pass", 1))
        // The username is the account email; the new password may be neither that nor the same
        // text reversed.
        assertEquals("Must differ from your username", screen.submit("anna-pass", "anna@example.com", "anna@example.com", 1))
        assertEquals("Must differ from your username", screen.submit("anna-pass", "moc.elpmaxe@anna", "moc.elpmaxe@anna", 1))
        assertEquals("Must match New password", screen.submit("anna-pass", "secret-2", "secret-3", 2))
        // Lets any pending work run before the server's copy is read, so a request sent by one of
        // the rejected submits would show here.
        settle()
        assertEquals("anna-pass", anna["password"].asString)
    }

    @Test
    fun acceptedChangeIsKeptByTheServer() {
        val screen = open()
        screen.submit("anna-pass", "secret-22", "secret-22")
        waitUntil { screen.isFinishing }
        assertEquals("secret-22", anna["password"].asString)
    }
}
