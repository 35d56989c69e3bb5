/*
 * Tests the viewing and collection days on a lot page. Tapping a date starts a calendar insert for
 * that viewing day, and tapping the address opens a map chooser. When no app can handle the
 * calendar intent, a general error toast appears.
 */
package com.brideto.auction

import android.content.Intent
import android.provider.CalendarContract
import androidx.recyclerview.widget.RecyclerView
import com.brideto.R
import com.brideto.analytics.events.LotDetailsTrackingSource
import com.brideto.auctions.shownTexts
import com.brideto.auctions.waitUntil
import com.brideto.lotdetail.LotDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AuctionDaysFragmentTest {

    private val application get() = RuntimeEnvironment.getApplication()

    /** The lot page's viewing and collection days (its PickupDaysFragment), once they are shown. */
    private fun openDays(): Pair<LotDetailActivity, AuctionDaysFragment> {
        val intent = LotDetailActivity.newInstance(application, "A1-1001-7", LotDetailsTrackingSource.AUCTION)
        val activity = Robolectric.buildActivity(LotDetailActivity::class.java, intent).setup().get()
        val days = activity.supportFragmentManager.findFragmentById(R.id.auctionDaysFragment) as AuctionDaysFragment
        // Waiting for the address text means the days have been fetched and bound before any row
        // is clicked.
        waitUntil({ shownTexts(days.requireView()) }) { shownTexts(days.requireView()).any { "Veilingweg 1" in it } }
        return activity to days
    }

    /**
     * The first viewing day's row holds its own RecyclerView of dates; this returns that inner
     * list's first child, which is what a tap on a date hits.
     */
    private fun firstDate(days: AuctionDaysFragment) = days.requireView().findViewById<RecyclerView>(R.id.viewingDaysRecyclerView)
        .getChildAt(0).findViewById<RecyclerView>(R.id.dates_recycler_view).getChildAt(0)

    @Test
    fun dayGoesToTheCalendarAndAddressToMaps() {
        val (activity, days) = openDays()
        firstDate(days).performClick()
        val calendar = shadowOf(application).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, calendar.action)
        assertEquals("Viewing day: Company vehicles", calendar.getStringExtra(CalendarContract.Events.TITLE))

        days.requireView().findViewById<RecyclerView>(R.id.viewingDaysRecyclerView).getChildAt(0)
            .findViewById<android.view.View>(R.id.location_text_view).performClick()
        val maps = shadowOf(application).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The address goes into a geo URI query with 0,0 coordinates, so the map app searches by
        // the address text.
        assertTrue(maps.dataString!!.startsWith("geo:0,0?q=Veilingweg"))
        activity.finish()
    }

    @Test
    fun withoutACalendarAppTheUserGetsAMessage() {
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // no installed activity resolves, which is the case the toast covers.
        shadowOf(application).checkActivities(true)
        val (_, days) = openDays()
        firstDate(days).performClick()
        assertEquals(application.getString(R.string.notification_error_general_msg), ShadowToast.getTextOfLatestToast())
    }
}
