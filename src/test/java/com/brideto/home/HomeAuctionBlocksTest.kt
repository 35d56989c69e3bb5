/*
 * Tests the home screen's auction blocks against the Store's auctions. The current, future and
 * now-open lists must show the expected auctions, a tapped row must open AuctionActivity, and the
 * block's link must open AuctionsActivity. The spotlight pager's explore button must open the
 * auction on the shown page.
 */
package com.brideto.home

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.brideto.R
import com.brideto.auction.AuctionActivity
import com.brideto.auctions.AuctionsActivity
import com.brideto.auctions.model.Auction
import com.brideto.home.HomeScreen.block
import com.brideto.home.HomeScreen.launch
import com.brideto.home.HomeScreen.tapFirstItem
import com.brideto.home.HomeScreen.texts
import com.brideto.home.HomeScreen.waitUntil
import com.brideto.home.builder.HomeScreenBuilder.Block
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeAuctionBlocksTest {

    @Test
    fun auctionBlocksShowTheAuctionsAndOpenThem() {
        val activity = launch()
        val current = activity.block(Block.CURRENT_AUCTIONS)
        val future = activity.block(Block.FUTURE_AUCTIONS)
        val nowOpen = activity.block(Block.NOW_OPEN_AUCTIONS)
        // Open auctions closing soonest first, auctions not yet open, auctions opened in the last three days.
        assertTrue(waitUntil { "Company vehicles" in current.texts() && "Spring machines" in future.texts() && "Company vehicles" in nowOpen.texts() })

        // Tapping the first row of the block's list opens that auction.
        current.tapFirstItem(R.id.recyclerView)
        assertEquals(AuctionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        current.requireView().findViewById<View>(R.id.link_text_view).performClick()
        // The test polls for the start rather than expecting it at once.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(AuctionsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun spotlightShowsTheContentsAuctionsAndExploresTheShownOne() {
        val activity = launch()
        val spotlight = activity.block(Block.SPOTLIGHT_AUCTIONS)
        // The pager holds one page for each spotlight auction.
        val pager = spotlight.requireView().findViewById<ViewPager2>(R.id.view_pager)
        // The content names one open auction; its page shows the auction with its lots.
        assertTrue(waitUntil { pager.adapter?.itemCount == 1 })

        // Explore opens the shown page's auction once its lots have loaded.
        val explore = spotlight.requireView().findViewById<View>(R.id.explore_button)
        // The click sits inside the condition, so it is repeated on each poll until the lots have
        // loaded and a start appears; performClick returns true when a listener is set.
        assertTrue(waitUntil { explore.performClick() && shadowOf(activity).peekNextStartedActivity() != null })
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(AuctionActivity::class.java.name, intent.component?.className)
        // getParcelableExtra(String) is deprecated, and the suppression covers only this call.
        @Suppress("DEPRECATION")
        assertEquals("Workshop clearance", intent.getParcelableExtra<Auction>("auction")!!.name)
    }
}
