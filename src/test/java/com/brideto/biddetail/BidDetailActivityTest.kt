package com.brideto.biddetail

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.brideto.R
import com.brideto.biddetail.BidScreen.await
import com.brideto.biddetail.BidScreen.bidButton
import com.brideto.biddetail.BidScreen.enter
import com.brideto.biddetail.BidScreen.open
import com.brideto.biddetail.BidScreen.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.Lots
import standin.Store

@RunWith(RobolectricTestRunner::class)
class BidDetailActivityTest : BidTest() {

    private val anna get() = Store.users.first { it["email"].asString == "anna@example.com" }

    @Test
    fun bidFromTheLotScreenReachesTheServerAndShowsOnReturn() {
        val screen = open("A1-1001-5")
        // The bid screen covers the lot screen until it finishes.
        val lotScreen = BidScreen.lotScreen.pause().stop()
        // The screen opens priced at the minimum, the lot's opening amount of 10 euros.
        assertTrue(screen.findViewById<TextView>(R.id.textViewBidAmountInteger).text.contains("10"))
        assertTrue(screen.findViewById<TextView>(R.id.textViewTotal).text.isNotBlank())

        bidButton(screen).performClick()

        await { screen.takeIf { it.isFinishing } }
        assertEquals(BidDetailActivity.RESULT_SUCCESS, shadowOf(screen).resultCode)
        val lot = Store.lot("A1-1001-5")!!
        assertEquals(1000, lot["currentBidCents"].asLong)
        assertEquals(anna["id"], Lots.bids(lot).last().asJsonObject["user"])

        // Back on the lot screen: the new bid, the user as its highest bidder, and the lot followed.
        shadowOf(lotScreen.get()).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        val shown = lotScreen.restart().resume().get()
        await { shown.takeIf { "You are the highest bidder" in texts(it.window.decorView) } }
        assertEquals("€10", shown.findViewById<TextView>(R.id.bid_amount).text.toString())
        await { Store.followed(anna).takeIf { lot["id"] in it } }
    }

    @Test
    fun autobidSwitchPlacesAnAutobidUpToTheAmount() {
        val screen = open("A1-1001-5")
        bidButton(screen)
        enter(screen, "50")
        bidButton(screen)
        screen.findViewById<SwitchCompat>(R.id.autoBidSwitch).isChecked = true

        bidButton(screen).performClick()

        await { screen.takeIf { it.isFinishing } }
        // The autobid stands at the minimum now and answers other bids up to 50 euros.
        val bid = Lots.bids(Store.lot("A1-1001-5")!!).last().asJsonObject
        assertEquals(1000, bid["amount"].asLong)
        assertEquals(5000, bid["max"].asLong)
    }

    @Test
    fun formChecksTheAmountAndTheTerms() {
        val screen = open("A1-1001-5")
        bidButton(screen)

        // Below the minimum: the minimum is shown and no bid can be placed, not even by a tap.
        enter(screen, "5")
        val belowIncrement = screen.findViewById<TextView>(R.id.belowIncrementTextView)
        assertTrue(belowIncrement.isShown)
        assertTrue(belowIncrement.text.contains("10"))
        val bidNow = screen.findViewById<View>(R.id.bid_now_button)
        assertFalse(bidNow.isShown)
        bidNow.performClick()
        await { screen.findViewById<View>(R.id.update_button).takeIf { it.isShown } }
        assertTrue(Lots.bids(Store.lot("A1-1001-5")!!).isEmpty)
        assertFalse(screen.isFinishing)

        // An amount that is no number falls back to the minimum.
        screen.findViewById<TextView>(R.id.editTextBidAmount).text = "12,5"
        screen.findViewById<View>(R.id.update_button).performClick()
        bidButton(screen)
        assertTrue(screen.findViewById<TextView>(R.id.textViewBidAmountInteger).text.contains("10"))

        // An amount with more decimals than cents is cut to whole cents.
        enter(screen, "12.345")
        bidButton(screen)
        assertTrue(screen.findViewById<TextView>(R.id.textViewBidAmountInteger).text.contains("12"))

        // Unticking the extra terms disables bidding.
        val terms = screen.findViewById<CheckBox>(R.id.extraTermsCheckBox)
        terms.isChecked = true
        terms.isChecked = false
        assertFalse(screen.findViewById<View>(R.id.bid_now_button).isEnabled)
    }

    @Test
    fun warnsWhenTheAccountsCountryIsNoDeliveryCountry() {
        // The hotel inventory auction delivers to Germany and Austria only.
        val anna = open("A1-2001-3")
        bidButton(anna)
        assertTrue(anna.findViewById<View>(R.id.home_delivery_warning).isShown)

        val ben = open("A1-2001-3", "ben@example.com:ben-pass")
        bidButton(ben)
        assertFalse(ben.findViewById<View>(R.id.home_delivery_warning).isShown)
    }

    @Test
    fun bidTheServerRefusesShowsItsError() {
        val screen = open("A1-1001-5")
        val bidNow = bidButton(screen)
        // Someone else bids 15 euros meanwhile.
        BidScreen.bid(Store.lot("A1-1001-5")!!, "ben@example.com", 1500)

        bidNow.performClick()

        await { texts(screen.window.decorView).takeIf { "Your bid is too low." in it } }
        assertFalse(screen.isFinishing)
        assertEquals(1, Lots.bids(Store.lot("A1-1001-5")!!).size())
    }
}
