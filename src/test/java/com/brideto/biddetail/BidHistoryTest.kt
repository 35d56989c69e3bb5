package com.brideto.biddetail

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.brideto.R
import com.brideto.biddetail.BidScreen.await
import com.brideto.biddetail.bidhistory.AllBidHistoryDialogFragment
import com.brideto.biddetail.BidScreen.bidButton
import com.brideto.biddetail.BidScreen.flags
import com.brideto.biddetail.BidScreen.open
import com.brideto.biddetail.BidScreen.texts
import com.google.android.material.tabs.TabLayout
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer
import standin.Store

@RunWith(RobolectricTestRunner::class)
class BidHistoryTest : BidTest() {

    private fun historyRequests(lotId: String) = StandInServer.paths.count { it.startsWith("/bidmanagement/lots/$lotId/bidding-history") }

    private fun showHistory(screen: BidDetailActivity): RecyclerView {
        bidButton(screen)
        screen.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        return screen.findViewById(R.id.recycler_view)
    }

    /** Each row the list lays out: the amount, and the bidder's number unless the bid is the user's own. */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { row ->
        listOf(R.id.amount_text_view, R.id.bidder_text_view).map { list.getChildAt(row).findViewById<TextView>(it) }.filter { it.isShown }.joinToString(" ") { it.text }
    }

    /** Anna and Ben bid in turn on A1-1001-1, Anna first (bidder 1), from 21 euros up by one; Ben opens the history tab. */
    private fun historyOfBids(count: Int): RecyclerView {
        flags("ff_bid_history")
        val lot = Store.lot("A1-1001-1")!!
        for (step in 1..count) BidScreen.bid(lot, if (step % 2 == 0) "ben@example.com" else "anna@example.com", 2000L + step * 100)
        val screen = open("A1-1001-1", "ben@example.com:ben-pass")
        assertTrue(screen.findViewById<View>(R.id.tab_layout).isShown)
        return showHistory(screen)
    }

    @Test
    fun historyTabShowsTheBidsPageByPage() {
        StandInServer.paths.clear()
        val list = historyOfBids(12)
        // Ten a page, newest first; Ben's own bids show no bidder number.
        assertEquals(listOf("€32", "€31 1", "€30"), await { rows(list).take(3).takeIf { it.size == 3 } })

        // The list lies whole in the screen's scroll view: its last row shows, it asks for the second and last page, and no third.
        await { rows(list).lastOrNull()?.takeIf { it == "€21 1" } }
        BidScreen.settle()
        val pages = StandInServer.paths.filter { "bidding-history" in it }.map { "https://x$it".toHttpUrl().queryParameter("pageNumber") }
        assertEquals(listOf("1", "2"), pages)
    }

    @Test
    fun anotherBiddersBidReachesTheOpenHistory() {
        // The app in front: its live-update socket connects (LotsPubSubImpl).
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.RESUMED
        val list = historyOfBids(2)
        await { rows(list).takeIf { it == listOf("€22", "€21 1") } }

        // Anna bids 23 euros; the stand-in sends the lot's state again until the screen has subscribed to it.
        val lot = Store.lot("A1-1001-1")!!
        BidScreen.bid(lot, "anna@example.com", 2300)
        await { Store.changed(lot); rows(list).takeIf { it == listOf("€23 1", "€22", "€21 1") } }
    }

    @Test
    fun noHistoryRequestForALotWithoutBids() {
        val lot = Store.lot("A1-1001-5")!!
        val screen = open("A1-1001-5")
        showHistory(screen)
        await { screen.findViewById<View>(R.id.errorLayout).takeIf { it.isShown } }
        BidScreen.settle()
        assertEquals(0, historyRequests(lot["id"].asString))
    }

    @Test
    fun completeHistorySheetShowsTheLotItIsGiven() {
        // Nothing in the app opens this sheet yet; it reads the lot id as newInstance writes it.
        val lot = Store.lot("A1-1001-1")!!
        BidScreen.bid(lot, "anna@example.com", 2100)
        val screen = open("A1-1001-1", "ben@example.com:ben-pass")
        bidButton(screen)
        AllBidHistoryDialogFragment.newInstance(lot["id"].asString).show(screen.supportFragmentManager, "history")

        val sheet = await { screen.supportFragmentManager.findFragmentByTag("history") as? DialogFragment }
        await { sheet.dialog?.window?.decorView?.let(::texts)?.takeIf { "€21" in it } }
    }

    @Test
    fun autobidExplainerOpensFromTheBidScreen() {
        val screen = open("A1-1001-5")
        bidButton(screen)
        screen.findViewById<View>(R.id.auto_bid_how_button).performClick()

        val sheet = await { screen.supportFragmentManager.findFragmentByTag("autobid_info") as? DialogFragment }
        val body = screen.getString(R.string.autobid_info)
        await { sheet.dialog?.window?.decorView?.let(::texts)?.takeIf { body in it } }
    }
}
