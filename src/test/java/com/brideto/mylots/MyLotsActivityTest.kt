/*
 * Robolectric tests of MyLotsActivity: the lots Anna follows, the instant bid, unfollowing, the
 * archive of lost lots and the redirect when signed out. Each signed-in test opens the screen with
 * openMyLots, which signs Anna in and waits for her followed lots to sync. card() then waits for a
 * shown card carrying a text, and texts() collects the visible strings. Checks are made against
 * the Store's lots and users or the screen's texts; StandInTest resets the Store after each test.
 */
package com.brideto.mylots

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brideto.R
import com.brideto.home.HomeActivity
import com.brideto.lotdetail.LotDetailActivity
import com.brideto.mylots.MyLotsScreens.anna
import com.brideto.mylots.MyLotsScreens.await
import com.brideto.mylots.MyLotsScreens.card
import com.brideto.mylots.MyLotsScreens.openMyLots
import com.brideto.mylots.MyLotsScreens.settle
import com.brideto.mylots.MyLotsScreens.signOut
import com.brideto.mylots.MyLotsScreens.texts
import com.brideto.mylots.MyLotsScreens.win
import com.google.gson.JsonObject
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.Store

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // a screen tall enough for the banners and every card of the list
class MyLotsActivityTest : StandInTest() {

    @Test
    fun currentTabListsFollowedLotsAndOpensOne() {
        val myLots = openMyLots()

        card(myLots, "Compact hatchback")
        card(myLots, "Welding set")
        // The count text "2 lots" shows that the list holds only these two followed lots.
        assertTrue(texts(myLots.window.decorView).contains("2 lots"))
        // card() gives the pager's page that holds the card; the tap goes to the lot's own card in the tab's list.
        val list = myLots.findViewById<RecyclerView>(R.id.recycler_view)
        (0 until list.childCount).map(list::getChildAt).first { "Compact hatchback" in texts(it) }.performClick()

        // A card tap shows up as the next started activity of the shadow, here LotDetailActivity.
        val opened = shadowOf(myLots).nextStartedActivity
        assertEquals(LotDetailActivity::class.java.name, opened.component?.className)
    }

    @Test
    fun instantBidPlacesTheNextBidOnceAndRestsTheButtonForFourSeconds() {
        val myLots = openMyLots()
        // Waiting for the card first makes sure the list has loaded before the switch turns
        // instant bids on.
        card(myLots, "Compact hatchback")
        myLots.findViewById<TextView>(R.id.instant_bid_switch).performClick()
        val button = card(myLots, "Compact hatchback").findViewById<TextView>(R.id.instant_bid_button)
        assertTrue(button.isShown)

        // A second tap while the first bid runs is ignored.
        button.performClick()
        // The second tap comes straight after the first, while that bid is still running.
        button.performClick()
        val lot = Store.lot("A1-1001-1")!!
        await { lot.getAsJsonArray("bids")?.takeIf { it.size() > 0 } }
        // settle() leaves time for a second bid request, if any, to reach the Store before the
        // count below.
        settle()

        // Exactly one bid in the lot carries Anna's id.
        assertEquals(1, lot.getAsJsonArray("bids").count { it.asJsonObject["user"] == anna["id"] })
        // The Store holds the placed bid as the lot's current bid, 2100 cents.
        assertEquals(2100, lot["currentBidCents"].asInt)
        val shown = texts(myLots.window.decorView)
        // The screen texts are the failure message, so a missing confirmation shows what was on
        // screen.
        assertTrue(shown.toString(), shown.contains(myLots.getString(R.string.bid_placed)))
        assertFalse(button.isEnabled)
        // Moving the main looper's clock on by four seconds is what re-enables the button, so the
        // rest runs on the looper's time, not on real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertTrue(button.isEnabled)
    }

    @Test
    fun unfollowingALotTakesItOffTheList() {
        val myLots = openMyLots()

        card(myLots, "Compact hatchback").findViewById<android.view.View>(R.id.favorite_button_layout).performClick()

        // The server side is checked first: the wait lasts until that lot id has left Anna's
        // followed list.
        await { Store.followed(anna).none { it.asString == "e2511dcc-1927-5e32-a0e6-568c25f690a1" }.takeIf { it } }
        // The count drops from "2 lots" to "1 lot" once the list reloads.
        await { texts(myLots.window.decorView).takeIf { "1 lot" in it } }
        assertFalse(texts(myLots.window.decorView).contains("Compact hatchback"))
    }

    @Test
    fun archiveSheetListsTheLotsAnnaLost() {
        val ben = Store.users.first { it["email"].asString == "ben@example.com" }
        // win() closes the lot with Anna's bid; Ben's 9000 bid is added after hers, so hers is no
        // longer the last and she has lost the lot.
        win("A1-1001-6").getAsJsonArray("bids").add(JsonObject().apply { add("user", ben["id"]); addProperty("amount", 9000) })
        val myLots = openMyLots()

        shadowOf(myLots).clickMenuItem(R.id.menu_item_archive)

        card(myLots, "A1-1001-6")
        // The archived card is found by the lot's display id and must carry the lost label.
        assertTrue(texts(card(myLots, "A1-1001-6")).contains(myLots.getString(R.string.my_lots_lost)))
    }

    @Test
    fun signedOutUserIsSentHome() {
        // Earlier tests in the same process may have left a user signed in, so the credentials are
        // removed first.
        signOut()
        val application = RuntimeEnvironment.getApplication()
        val myLots = Robolectric.buildActivity(MyLotsActivity::class.java, MyLotsActivity.newInstance(application)).setup().get()

        // Without credentials the screen starts HomeActivity as soon as it is set up.
        assertEquals(HomeActivity::class.java.name, shadowOf(myLots).nextStartedActivity.component?.className)
    }
}
