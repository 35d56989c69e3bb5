package com.brideto.biddetail

import android.content.Intent
import android.view.View
import android.widget.Button
import com.brideto.mybva.MyBvaActivityTest.Companion.openDashboard
import com.brideto.preferences.LoginPreferences
import android.widget.TextView
import com.brideto.R
import com.brideto.biddetail.BidScreen.await
import com.brideto.biddetail.BidScreen.bidButton
import com.brideto.biddetail.BidScreen.enter
import com.brideto.biddetail.BidScreen.flags
import com.brideto.biddetail.BidScreen.open
import com.brideto.biddetail.BidScreen.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import standin.Store

/** Lot A1-2001-1 asks for the platform deposit from bids of 100 euros; it stands at 40, the next bid is 45. */
@RunWith(RobolectricTestRunner::class)
class DepositTest : BidTest() {


    private fun shown(screen: BidDetailActivity, id: Int) = screen.findViewById<View>(id).isShown

    @Test
    fun progressiveWarningGrowsTowardsTheThreshold() {
        flags("ff_platform_deposits", "ff_progressive_bid_warning")
        val screen = open("A1-2001-1")
        // 45 euros is 45% of the threshold: a notice with an outlined button.
        bidButton(screen)
        assertTrue(shown(screen, R.id.pay_deposit_outlined_button))
        assertFalse(shown(screen, R.id.pay_deposit_button))
        // 75%: the filled button, and the bid form still open.
        enter(screen, "75")
        bidButton(screen)
        assertTrue(shown(screen, R.id.pay_deposit_button))
        assertFalse(shown(screen, R.id.pay_deposit_outlined_button))
    }

    @Test
    fun serverWithoutBidAccessAsksForTheDeposit() {
        // With platform deposits off in the app the form stays open; the server refuses with NO_BID_PLATFORM_ACCESS.
        val screen = open("A1-2001-1")
        bidButton(screen)
        enter(screen, "100")
        bidButton(screen).performClick()

        await { texts(screen.window.decorView).takeIf { "Deposit required" in it } }
        assertEquals(4000, Store.lot("A1-2001-1")!!["currentBidCents"].asLong)
    }

    @Test
    fun buyerDepositIsRequiredWhateverTheAmount() {
        flags("ff_platform_deposits")
        // A1-2001-2 asks for a buyer deposit; its trigger lies far above the opening bid of 50 euros.
        Store.lot("A1-2001-2")!!.getAsJsonObject("deposit").addProperty("triggerCents", 100000)
        val screen = open("A1-2001-2")

        await { texts(screen.window.decorView).takeIf { "Deposit required" in it } }
        assertTrue(shown(screen, R.id.pay_deposit_button))
        assertFalse(shown(screen, R.id.place_bid_layout))
    }

    @Test
    fun depositIsPaidInTheBrowserAndOpensTheBidForm() {
        flags("ff_platform_deposits")
        val anna = Store.users.first { it["email"].asString == "anna@example.com" }["id"].asString
        val screen = open("A1-2001-1")
        bidButton(screen)
        // 120 euros is past the threshold: the form stays hidden until the deposit is paid.
        enter(screen, "120")
        val pay = await { screen.findViewById<View>(R.id.pay_deposit_button).takeIf { it.isShown } }
        assertFalse(shown(screen, R.id.place_bid_layout))
        pay.performClick()

        // PaymentOrderReady: the payment page opens in the browser, with the app's link to return to.
        val chooser = await { generateSequence { shadowOf(screen).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER } }
        assertEquals("/pay/$anna", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.data!!.path)
        val request = StandInServer.paths.last { it.startsWith("/payments/payment-orders/$anna/paymenturl") }
        assertEquals("com.brideto://profile-deposits", "https://x$request".toHttpUrl().queryParameter("redirectUrl"))

        // DepositPaid: the deposit shows as paid and the form opens.
        Store.markPaid(anna)
        await { screen.findViewById<View>(R.id.deposit_paid_title).takeIf { it.isShown } }
        assertTrue(shown(screen, R.id.place_bid_layout))
    }

    @Test
    fun refundIsPendingAndFailsWhileInvoicesAreUnpaid() {
        flags("ff_platform_deposits")
        // Ben has no unpaid invoices (RefundPending); Anna has (RefundFailed).
        for ((user, pending) in listOf("ben@example.com:ben-pass" to true, BidScreen.ANNA to false)) {
            LoginPreferences.removeCredentials()
            Store.deposits[Store.users.first { it["email"].asString == user.substringBefore(':') }["id"].asString] = "PAID"
            val dashboard = openDashboard(user)
            await { dashboard.findViewById<View>(R.id.my_details_button).takeIf { it.isShown } }.performClick()
            val refund = await { dashboard.findViewById<Button>(R.id.request_refund_button).takeIf { it.isShown } }
            // The screen's own deposit refreshes end first.
            BidScreen.settle()
            refund.performClick()
            if (pending) {
                await { refund.takeIf { it.text.toString() == dashboard.getString(R.string.pending_refund) } }
                assertFalse(refund.isEnabled)
            } else {
                await { dashboard.findViewById<View>(R.id.deposit_status_rejected).takeIf { it.isShown } }
            }
        }
    }
}
