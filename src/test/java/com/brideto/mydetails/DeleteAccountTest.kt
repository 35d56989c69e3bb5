package com.brideto.mydetails

import android.view.View
import android.widget.TextView
import com.brideto.R
import com.brideto.checkout.PurchasesActivityTest.Companion.awaitShown
import com.brideto.mybva.MyBvaActivityTest.Companion.navController
import com.brideto.mybva.MyBvaActivityTest.Companion.openDashboard
import com.brideto.ui.FormTextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer
import standin.Store

@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServers() {
            StandInServer.start()
        }
    }

    @Test
    fun typedEmailMustMatchThenDeletionIsScheduledAndRecovered() {
        Store.reset()
        val dashboard = openDashboard()
        awaitShown { dashboard.findViewById<View>(R.id.my_details_button) }.performClick()
        dashboard.navController().navigate(R.id.action_myDetailsFragment_to_deleteAccountCheckFragment)
        awaitShown { dashboard.findViewById<View>(R.id.proceed_button) }.performClick()

        val email = awaitShown { dashboard.findViewById<FormTextInputLayout>(R.id.emailCurrentTextInputLayout) }
        email.text = "someone@example.com"
        dashboard.findViewById<View>(R.id.delete_button).performClick()
        assertEquals("Incorrect password", email.error?.toString())
        assertEquals(null, Store.user("1fe17c86-082c-565a-b942-4c83239aaeb2")!!["scheduledForDeletion"])

        email.text = "anna@example.com"
        dashboard.findViewById<View>(R.id.delete_button).performClick()
        val status = awaitShown { dashboard.findViewById<TextView>(R.id.status_text_view) }
        assertTrue(status.text.startsWith("Your account will be deleted in\n30days"))
        assertTrue(Store.user("1fe17c86-082c-565a-b942-4c83239aaeb2")!!["scheduledForDeletion"].asBoolean)

        dashboard.findViewById<View>(R.id.recover_button).performClick()
        awaitShown { dashboard.findViewById<View>(R.id.confirm_layout) }
        assertTrue(!Store.user("1fe17c86-082c-565a-b942-4c83239aaeb2")!!["scheduledForDeletion"].asBoolean)
    }
}
