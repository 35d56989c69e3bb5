/*
 * Tests account deletion on the dashboard. openDeletion signs in the given email:password user,
 * opens My details, navigates straight to the deletion check, proceeds, and returns the screen
 * with the confirmation's email field. Results are read from the server's Store.users record. On
 * the first account, a wrong email leaves scheduledForDeletion unset, the matching email sets it,
 * and recover clears it. The second account's request is refused, the screen leaves the
 * confirmation, and the flag stays unset.
 */
package com.brideto.mydetails

import android.view.View
import android.widget.TextView
import com.brideto.R
import com.brideto.checkout.PurchasesActivityTest.Companion.awaitShown
import com.brideto.mybva.MyBvaActivity
import com.brideto.mybva.MyBvaActivityTest.Companion.navController
import com.brideto.mybva.MyBvaActivityTest.Companion.openDashboard
import com.brideto.mylots.MyLotsScreens.await
import com.brideto.mylots.StandInTest
import com.brideto.ui.FormTextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Store

@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest : StandInTest() {

    /** The user opens My details and the deletion check (no entry of the app leads there), then its confirmation. */
    private fun openDeletion(user: String): Pair<MyBvaActivity, FormTextInputLayout> {
        val dashboard = openDashboard(user)
        awaitShown { dashboard.findViewById<View>(R.id.my_details_button) }.performClick()
        dashboard.navController().navigate(R.id.action_myDetailsFragment_to_deleteAccountCheckFragment)
        awaitShown { dashboard.findViewById<View>(R.id.proceed_button) }.performClick()
        return dashboard to awaitShown { dashboard.findViewById<FormTextInputLayout>(R.id.emailCurrentTextInputLayout) }
    }

    @Test
    fun typedEmailMustMatchThenDeletionIsScheduledAndRecovered() {
        val (dashboard, email) = openDeletion("anna@example.com:anna-pass")
        // The server's record for this account; the reads below see the flag the server sets and
        // clears on it.
        val anna = Store.users.first { it["email"].asString == "anna@example.com" }
        email.text = "someone@example.com"
        dashboard.findViewById<View>(R.id.delete_button).performClick()
        assertEquals("Incorrect password", email.error?.toString())
        assertEquals(null, anna["scheduledForDeletion"])

        email.text = "anna@example.com"
        dashboard.findViewById<View>(R.id.delete_button).performClick()
        val status = awaitShown { dashboard.findViewById<TextView>(R.id.status_text_view) }
        // Only the start of the status is checked, since the rest is the deletion date.
        assertTrue(status.text.startsWith("Your account will be deleted in\n30 days, on "))
        assertTrue(anna["scheduledForDeletion"].asBoolean)

        dashboard.findViewById<View>(R.id.recover_button).performClick()
        awaitShown { dashboard.findViewById<View>(R.id.confirm_layout) }
        assertTrue(!anna["scheduledForDeletion"].asBoolean)
    }

    @Test
    fun blockedAccountIsNotDeleted() {
        val (dashboard, email) = openDeletion("ben@example.com:ben-pass")
        email.text = "ben@example.com"
        dashboard.findViewById<View>(R.id.delete_button).performClick()

        // HTTP 400: the account is blocked from deletion and the screen goes back.
        await { dashboard.navController().currentDestination?.id?.takeIf { it != R.id.deleteAccountConfirmFragment } }
        assertEquals(null, Store.users.first { it["email"].asString == "ben@example.com" }["scheduledForDeletion"])
    }
}
