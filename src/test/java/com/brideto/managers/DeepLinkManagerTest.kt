/*
 * Checks where links open: each web link goes to HomeScreen.launch, and the activity the app then
 * starts is read from Robolectric's shadow application queue. open clears that queue first, so a
 * screen started by an earlier link in the same test cannot pass for the new one, and then waits
 * until an intent is queued. The signed-out test lets the app settle and expects the queue to stay
 * empty. The return link is resolved through the package manager rather than launched.
 */
package com.brideto.managers

import android.content.Intent
import android.net.Uri
import android.provider.Browser
import com.brideto.auction.AuctionActivity
import com.brideto.biddetail.BidDetailActivity
import com.brideto.categories.CategoriesActivity
import com.brideto.home.HomeScreen
import com.brideto.home.HomeScreen.waitUntil
import com.brideto.lotdetail.LotDetailActivity
import com.brideto.mylots.MyLotsScreens.settle
import com.brideto.mylots.StandInTest
import com.brideto.search.SearchLotsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeepLinkManagerTest : StandInTest() {

    /**
     * A getter, so each use takes the shadow of the application that is current when it is read.
     */
    private val application get() = shadowOf(RuntimeEnvironment.getApplication())

    /** Starts the app with the link, as a tap on it does, and gives the screen the app opens for it. */
    private fun open(link: String): Intent? {
        application.clearNextStartedActivities()
        HomeScreen.launch("https://www.auctionhouse.example$link")
        // Peek leaves the intent in the queue for the read below, which removes it.
        waitUntil { application.peekNextStartedActivity() != null }
        return application.nextStartedActivity
    }

    @Test
    fun linksOpenTheirScreens() {
        // The lot id is the tail of the slug: for this path the extra is the three-part id after
        // the name.
        open("/l/red-chair-A1-1001-3")!!.let {
            assertEquals(LotDetailActivity::class.java.name, it.component?.className)
            assertEquals("A1-1001-3", it.getStringExtra("lotDisplayId"))
        }
        open("/a/spring-sale-A1-1002")!!.let {
            assertEquals(AuctionActivity::class.java.name, it.component?.className)
            assertEquals("A1-1002", it.getStringExtra("auctionDisplayId"))
        }
        open("/search?searchTerm=chair")!!.let {
            assertEquals(SearchLotsActivity::class.java.name, it.component?.className)
            assertEquals("chair", it.getStringExtra(SearchLotsActivity.EXTRA_QUERY))
        }
        // Only the last path segment reaches the extra; the two category slugs before it are not
        // checked.
        open("/c/vehicles/cars/d6567148-12ca-5be5-ae7a-bc5da40ab352")!!.let {
            assertEquals(CategoriesActivity::class.java.name, it.component?.className)
            assertEquals("d6567148-12ca-5be5-ae7a-bc5da40ab352", it.getStringExtra("categoryId"))
        }
    }

    @Test
    fun aLinkWithNoPathOrToAnAccountScreenWhileSignedOutOpensNothing() {
        // The empty link is the bare host, and the two account paths are opened by a test that
        // never signs in.
        for (link in listOf("", "/my-lots", "/my-purchases")) {
            application.clearNextStartedActivities()
            HomeScreen.launch("https://www.auctionhouse.example$link")
            settle()
            // The link is the assertion message, so a failure names the link that opened a screen.
            assertNull(link, application.nextStartedActivity)
        }
    }

    @Test
    fun theDepositPaymentPageReturnsToTheBidScreen() {
        // The browser opens the return link the deposit's payment order names (DepositTest), as a link from another app.
        val back = Intent(Intent.ACTION_VIEW, Uri.parse("com.brideto://profile-deposits"))
            .addCategory(Intent.CATEGORY_BROWSABLE).putExtra(Browser.EXTRA_APPLICATION_ID, "com.android.chrome")
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(back, 0)!!.activityInfo
        assertEquals(BidDetailActivity::class.java.name, target.name)
        // The intent comes from another package, so the activity it resolves to has to be
        // exported.
        assertTrue(target.exported)

        // Returning from a payment started on My details, no bid screen is open: the one the link starts closes at once.
        assertTrue(Robolectric.buildActivity(BidDetailActivity::class.java, back).create().get().isFinishing)
    }
}
