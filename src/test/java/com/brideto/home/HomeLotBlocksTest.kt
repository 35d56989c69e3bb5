/*
 * Drives the home screen through the HomeScreen helpers and checks its lot blocks against the lots
 * Store holds. It covers trending and highlighted lots for a signed-out user, the followed lots
 * and saved-search results for a signed-in user, and the recommended block's see-all screen. Each
 * test starts the launcher activity and looks a block fragment up by its Block. It then polls with
 * waitUntil until the expected texts appear, because the lists fill while network calls are
 * answered. Expected titles are computed from Store when the test runs, so changes to Store's lots
 * carry through.
 */
package com.brideto.home

import android.view.View
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.brideto.biddetail.BidDetailActivity
import com.brideto.R
import com.brideto.activities.FragmentHostActivity
import com.brideto.home.HomeScreen.block
import com.brideto.home.HomeScreen.start
import com.brideto.home.HomeScreen.tapFirstItem
import com.brideto.home.HomeScreen.texts
import com.brideto.home.HomeScreen.waitUntil
import com.brideto.home.builder.HomeScreenBuilder.Block
import com.brideto.home.manager.RecentLotsManagerImpl
import com.brideto.lotdetail.LotDetailActivity
import com.brideto.lotdetail.model.Lot
import com.brideto.search.repository.SearchSubscriptionsLocalRepository
import com.google.gson.JsonObject
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.Store

@RunWith(RobolectricTestRunner::class)
class HomeLotBlocksTest {

    /**
     * Keeps every lot whose Store status is anything but BIDDING_CLOSED; for example, three lots
     * with one closed give two. Block texts are only matched against these titles.
     */
    private fun open(lots: List<JsonObject>) = lots.filter { Store.status(it) != "BIDDING_CLOSED" }

    @Test
    fun lotBlocksShowLotsAndALotViewedFromThemComesBackAsRecentlyViewed() {
        // With no user given, start() removes the stored credentials first, so this test runs
        // signed out. The controller is kept for the pause and resume further down.
        val home = start()
        val activity = home.get()
        val trending = activity.block(Block.TRENDING_LOTS)
        val highlighted = activity.block(Block.HIGHLIGHTED_LOTS)
        val openTitles = open(Store.lots).map { it["title"].asString }
        // Highlighted: lots of the auctions the content names (A1-1001, A1-2001).
        val highlightedAuctions = listOf("A1-1001", "A1-2001").map { Store.auction(it)!!["id"] }
        // Keeps the open lots whose auctionId is one of the looked-up auction ids; an auction code
        // Store lacks throws at the !! above.
        val highlightedTitles = open(Store.lots).filter { it["auctionId"] in highlightedAuctions }.map { it["title"].asString }
        // Both blocks are checked in one wait because they load independently. any() means one
        // matching title per block is enough. waitUntil gives false after 150 polls of 100 ms.
        assertTrue(waitUntil { trending.texts().any { it in openTitles } && highlighted.texts().any { it in highlightedTitles } })
        // Signed out: no own lots, no saved searches.
        assertFalse(activity.block(Block.MY_LOTS).isVisible)
        assertFalse(activity.block(Block.SAVED_SEARCHES).isVisible)

        // Clicks the first view with a click listener inside the first row of the trending list,
        // then idles the main looper so the start request is recorded.
        trending.tapFirstItem(R.id.recyclerView)
        // nextStartedActivity consumes the recorded intent; a second read would give the next one
        // or null.
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(LotDetailActivity::class.java.name, detail.component?.className)
        // The lot detail screen adds the lot it shows to the recently viewed lots.
        val viewed = detail.getParcelableExtra<Lot>("lot")!!
        // Called by hand because the detail activity is never built here; this reproduces what it
        // does with the parcelled lot.
        RecentLotsManagerImpl.addLot(viewed)

        // Pausing and resuming mirrors a return from the detail screen, after which the recently
        // viewed block must list the lot.
        home.pause().resume()
        val recent = activity.block(Block.RECENTLY_VIEWED)
        assertTrue(waitUntil { viewed.name in recent.texts() })
        assertTrue(recent.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount >= 1)

        // A lot that has ended is dropped from the recently viewed lots.
        RecentLotsManagerImpl.addLot(viewed.copy(id = "ended", endDate = LocalDateTime.now().minusMinutes(1)))
        // The copy differs only in id and in an endDate a minute in the past. The check looks for
        // that id, so the live lot added earlier does not affect it.
        assertFalse(RecentLotsManagerImpl.getRecentLots().any { it.id == "ended" })
    }

    @Test
    fun aSignedInUserSeesHerLotsWithTheirBidButtonAndTheLotsOfHerSavedSearch() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        // Saved before the activity starts, into the default preferences, so the saved-searches
        // block finds the search on its first load; runBlocking because subscribe suspends.
        runBlocking { SearchSubscriptionsLocalRepository(preferences).subscribe("chair", null) }
        // The user string is email:password; start() signs it in before building the launcher
        // intent.
        val activity = start(user = "anna@example.com:anna-pass").get()

        // Her lots: the ones she follows in the stand-in's data.
        val anna = Store.users.first { it["email"].asString == "anna@example.com" }
        // Resolves each followed lot id to its Store title; an id Store cannot resolve throws at
        // the !!.
        val hers = Store.followed(anna).map { Store.lot(it.asString)!!["title"].asString }
        val myLots = activity.block(Block.MY_LOTS)
        assertTrue(waitUntil { myLots.isVisible && myLots.texts().any { it in hers } })
        val list = myLots.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Compared only after the wait above, so the adapter has loaded; it must hold exactly one
        // item per followed lot.
        assertEquals(hers.size, list.adapter!!.itemCount)
        (0 until list.childCount).map { list.getChildAt(it).findViewById<View>(R.id.bid_button) }.first { it.isShown }.performClick()
        // peek rather than next, so the intent stays queued for the assertion below.
        assertTrue(waitUntil { shadowOf(activity).peekNextStartedActivity() != null })
        assertEquals(BidDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        // Her saved search, with the lots the search finds for it.
        val saved = activity.block(Block.SAVED_SEARCHES)
        // Case-insensitive match over all Store lots, closed ones included, unlike the open()
        // filter.
        val found = Store.lots.map { it["title"].asString }.filter { it.contains("chair", ignoreCase = true) }
        assertTrue(waitUntil { saved.isVisible && saved.texts().any { it in found } })
        // The search term itself must also show as a text of the block.
        assertTrue("chair" in saved.texts())
    }

    @Test
    fun recommendedLotsShowAndSeeAllOpensThemOnTheirOwnScreen() {
        val activity = start().get()
        val recommended = activity.block(Block.RECOMMENDED)
        val openTitles = open(Store.lots).map { it["title"].asString }
        assertTrue(waitUntil { recommended.isVisible && recommended.texts().any { it in openTitles } })

        // The started intent is only recorded, so the host activity is built from it below.
        recommended.requireView().findViewById<View>(R.id.link_text_view).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(FragmentHostActivity::class.java.name, intent.component?.className)
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().get()
        // Reads every shown text under the host's decor view, since the list lives in a fragment
        // of that host.
        assertTrue(waitUntil { texts(host.window.decorView).any { it in openTitles } })
    }
}
