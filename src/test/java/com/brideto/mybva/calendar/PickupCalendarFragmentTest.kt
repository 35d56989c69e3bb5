/*
 * Marks lot A1-1001-5 as won, opens the pickup calendar from the dashboard and checks both actions
 * on that lot's card. Tapping the first collection date starts a calendar insert whose title names
 * the pickup. Tapping the location starts an intent whose EXTRA_INTENT holds a geo: intent.
 */
package com.brideto.mybva.calendar

import android.content.Intent
import android.provider.CalendarContract
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brideto.R
import com.brideto.mylots.StandInTest
import com.brideto.mylots.MyLotsScreens.await
import com.brideto.mylots.MyLotsScreens.card
import com.brideto.mylots.MyLotsScreens.openFromDashboard
import com.brideto.mylots.MyLotsScreens.win
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PickupCalendarFragmentTest : StandInTest() {

    @Test
    fun wonLotsPickupDayGoesIntoTheCalendarAndItsPlaceIntoMaps() {
        win("A1-1001-5")
        val dashboard = openFromDashboard(R.id.action_myBvaFragment_to_pickupCalendarFragment)

        val lot = card(dashboard, "A1-1001-5")
        val days = lot.findViewById<RecyclerView>(R.id.collectionDaysRecyclerView)
        // The inner date list is filled after the card appears, so its first child is awaited.
        val day = await { days.findViewById<RecyclerView>(R.id.dates_recycler_view)?.getChildAt(0) }
        day.performClick()

        val event = await { shadowOf(dashboard).nextStartedActivity }
        assertEquals(Intent.ACTION_INSERT, event.action)
        assertEquals("Pickup day: Company vehicles", event.getStringExtra(CalendarContract.Events.TITLE))

        days.findViewById<View>(R.id.location_text_view).performClick()
        val maps = shadowOf(dashboard).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(maps.dataString!!.startsWith("geo:"))
    }
}
