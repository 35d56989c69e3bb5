package com.brideto.biddetail

import android.view.View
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
import org.robolectric.RobolectricTestRunner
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
}
