package com.brideto.mydetails

import android.content.Intent
import com.brideto.biddetail.BidScreen.bid
import com.brideto.biddetail.BidScreen.flags
import com.brideto.checkout.PurchasesActivityTest.Companion.awaitShown
import com.brideto.mydetails.MyDetailsTest.Companion.openMyDetails
import com.brideto.mydetails.MyDetailsTest.Companion.shown
import com.brideto.mylots.MyLotsScreens.anna
import com.brideto.mylots.MyLotsScreens.await
import com.brideto.mylots.MyLotsScreens.settle
import com.brideto.auctions.waitUntil
import com.brideto.mylots.StandInTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.Store

/** The platform deposit on My details: paying it, asking it back, and the server's refusal while the user leads a lot. */
@RunWith(RobolectricTestRunner::class)
class DepositFromMyDetailsTest : StandInTest() {

    private fun open(): MyDetailsFragment {
        flags("ff_platform_deposits")
        return openMyDetails().shown() as MyDetailsFragment
    }

    @Test
    fun paidDepositCanBeAskedBack() {
        val myDetails = open()
        val binding = myDetails.binding
        // Without a deposit there is nothing to refund: only the pay button shows.
        awaitShown { binding.payDepositButton }.performClick()
        assertFalse(binding.requestRefundButton.isShown)

        // The deposit's payment order opens in the browser, where Anna pays it.
        val chooser = await { shadowOf(myDetails.requireActivity()).nextStartedActivity }
        val id = anna["id"].asString
        assertEquals("${Store.base}/pay/$id", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.data!!.buildUpon().clearQuery().toString())
        Store.markPaid(id)

        awaitShown { binding.depositAmountText.takeIf { it.text.isNotEmpty() } }
        // A refund waits until her open invoices are paid too.
        listOf("INV-2002", "INV-2003").forEach(Store::markPaid)
        settle()
        binding.requestRefundButton.performClick()
        waitUntil({ "${binding.requestRefundButton.text}, ${binding.rejectReasonText.text}, ${Store.deposits[id]}" }) {
            binding.requestRefundButton.text.toString() == "Refund pending"
        }
        assertFalse(binding.requestRefundButton.isEnabled)
        assertEquals("REFUND_PENDING", Store.deposits[id])
    }

    @Test
    fun serverDeniesTheRefundWhileTheUserLeadsALot() {
        val id = anna["id"].asString
        Store.deposits[id] = "REQUESTED"
        Store.markPaid(id)
        bid(Store.lot("A1-2001-1")!!, "anna@example.com", 5000)

        val binding = open().binding
        awaitShown { binding.requestRefundButton }.performClick()
        val reason = awaitShown { binding.rejectReasonText.takeIf { it.text.isNotEmpty() } }
        assertEquals("You are the highest bidder on a lot, so the deposit cannot be refunded yet.", reason.text.toString())
        assertEquals("PAID", Store.deposits[id])
    }
}
