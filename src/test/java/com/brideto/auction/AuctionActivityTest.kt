package com.brideto.auction

import android.content.Intent
import android.view.View
import com.brideto.R
import com.brideto.auctions.shownTexts
import com.brideto.auctions.waitUntil
import com.brideto.lotdetail.GalleryGridActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import standin.Store

@RunWith(RobolectricTestRunner::class)
class AuctionActivityTest {

    private val context get() = RuntimeEnvironment.getApplication()

    private fun open(displayId: String) =
        Robolectric.buildActivity(AuctionActivity::class.java, AuctionActivity.newIntent(context, displayId)).setup().get()

    @Test
    fun linkShowsTheAuctionWithItsLotsAndDetailsOpensAuctionInfo() {
        val activity = open("A1-1001")
        val auctionId = Store.auction("A1-1001")!!["id"]
        // Titles of the lots whose auctionId matches the auction's id in the Store; seeing any one
        // of them on screen shows the lot list has loaded.
        val lots = Store.lots.filter { it["auctionId"] == auctionId }.map { it["title"].asString }
        waitUntil({ shownTexts(activity.window.decorView) }) { shownTexts(activity.window.decorView).any { it in lots } }
        val texts = shownTexts(activity.window.decorView)
        assertTrue(texts.toString(), "Company vehicles" in texts)

        activity.findViewById<View>(R.id.tourCard).performClick()
        assertEquals(GalleryGridActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        activity.onOptionsItemSelected(RoboMenuItem(R.id.menu_item_share))
        // Sharing goes through a chooser, so the shared text is read from the intent wrapped in
        // its EXTRA_INTENT.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Company vehicles"))

        activity.findViewById<View>(R.id.detailsButton).performClick()
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(AuctionDetailsActivity::class.java.name, details.component?.className)

        // The info screen is built from the very intent the details button started, so it receives
        // whatever extras the auction screen put there.
        val info = Robolectric.buildActivity(AuctionDetailsActivity::class.java, details).setup().get()
        waitUntil({ shownTexts(info.window.decorView) }) { shownTexts(info.window.decorView).any { it.startsWith("Collection at Veilingweg 1") } }
        assertTrue(shownTexts(info.window.decorView).contains("Company vehicles"))
    }

    @Test
    fun detailsTourAndShareDoNothingBeforeTheAuctionLoads() {
        // For A9-9999 the test waits until titleTextView is INVISIBLE, then expects no click or
        // menu item to start anything.
        val activity = open("A9-9999")
        waitUntil({ shownTexts(activity.window.decorView) }) { activity.findViewById<View>(R.id.titleTextView).visibility == View.INVISIBLE }
        activity.findViewById<View>(R.id.detailsButton).performClick()
        activity.findViewById<View>(R.id.tourCard).performClick()
        activity.onOptionsItemSelected(RoboMenuItem(R.id.menu_item_share))
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
