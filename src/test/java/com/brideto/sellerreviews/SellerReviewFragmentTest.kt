/*
 * Checks the seller review sheet for a won lot. The lot is won, read back through the My Lots
 * graph query and turned into a DashboardLot, then handed to the sheet along with a callback. The
 * extra answer fields stay hidden until the required like/dislike answer is picked. After submit,
 * the sheet cannot be dismissed until the callback has run. The review is then stored on anna with
 * the lot's id.
 */
package com.brideto.sellerreviews

import android.os.Bundle
import android.os.Parcel
import android.view.ViewGroup
import android.widget.TextView
import com.brideto.R
import com.brideto.lots.sort.LotSortOption
import com.brideto.mylots.MyLotsActivity
import com.brideto.mylots.MyLotsScreens.anna
import com.brideto.mylots.StandInTest
import com.brideto.mylots.MyLotsScreens.await
import com.brideto.mylots.MyLotsScreens.openMyLots
import com.brideto.mylots.MyLotsScreens.settle
import com.brideto.mylots.MyLotsScreens.win
import com.brideto.mylots.api.MyLotsGraphImpl
import com.brideto.mylots.model.DashboardLot
import com.brideto.mylots.model.MyLotsCategory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SellerReviewFragmentTest : StandInTest() {

    @Test
    fun reviewOfAWonLotAsksTheRequiredAnswerFirstAndHoldsWhileItIsSent() {
        val lot = win("A1-1001-5")
        val myLots = openMyLots(MyLotsActivity.InitialTab.WON)
        // Asks for page 1 with 20 lots per page; the single lot won above is the first result.
        val won = runBlocking { MyLotsGraphImpl().getLots(MyLotsCategory.WON, LotSortOption.ClosingTime(false), 1, 20) }
            .results.first().let { DashboardLot.fromApollo(it.myLotFragment, false) }
        var submitted: DashboardLot? = null
        val sheet = SellerReviewFragment.newInstance(won, "anna@example.com") { submitted = it }
        // The arguments travel as a parcel, as when the system brings the sheet back.
        sheet.arguments = Parcel.obtain().run {
            sheet.requireArguments().writeToParcel(this, 0)
            setDataPosition(0)
            Bundle.CREATOR.createFromParcel(this).apply { classLoader = DashboardLot::class.java.classLoader }.also { recycle() }
        }
        sheet.show(myLots.supportFragmentManager, "review")
        settle()

        val view = sheet.requireView()
        assertEquals("How was your experience with ${lot["title"].asString}?", view.findViewById<TextView>(R.id.subtitleTextView).text.toString())
        assertFalse(view.findViewById<ViewGroup>(R.id.inputLayouts).isShown)
        val likeDislike = view.findViewById<ViewGroup>(R.id.requiredFieldContainer).findViewById<ViewGroup>(R.id.toggle_button_layout)
        likeDislike.getChildAt(0).performClick()
        assertTrue(view.findViewById<ViewGroup>(R.id.inputLayouts).isShown)

        view.findViewById<TextView>(R.id.submitButton).performClick()
        // Checked right after the click and before await, so it shows the sheet holding while the
        // send is still running.
        assertFalse(sheet.isCancelable)
        await { submitted }

        val review = anna.getAsJsonArray("reviews").single().asJsonObject
        assertEquals(lot["id"].asString, review["LotId"].asString)
        // Tapping the first toggle child is stored as ReviewGeneral "1".
        assertEquals("1", review["ReviewGeneral"].asString)
        assertTrue(view.findViewById<ViewGroup>(R.id.completedView).isShown)
        assertTrue(sheet.isCancelable)
    }
}
