package com.brideto.biddetail

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.brideto.R
import com.brideto.biddetail.BidScreen.await
import com.brideto.biddetail.BidScreen.bidButton
import com.brideto.biddetail.BidScreen.open
import com.brideto.biddetail.BidScreen.texts
import com.google.android.material.tabs.TabLayout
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
    fun autobidExplainerOpensFromTheBidScreen() {
        val screen = open("A1-1001-5")
        bidButton(screen)
        screen.findViewById<View>(R.id.auto_bid_how_button).performClick()

        val sheet = await { screen.supportFragmentManager.findFragmentByTag("autobid_info") as? DialogFragment }
        val body = screen.getString(R.string.autobid_info)
        await { sheet.dialog?.window?.decorView?.let(::texts)?.takeIf { body in it } }
    }
}
