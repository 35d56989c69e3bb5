/*
 * Checks the four-page tour. Each next tap moves the pager one page, so three taps reach index 3,
 * the last page, where the button reads begin. A fourth tap finishes the activity with RESULT_OK
 * and stores true under TOUR_VERSION in the default preferences.
 */
package com.brideto.tour

import android.app.Activity
import android.os.Looper
import android.widget.Button
import androidx.preference.PreferenceManager
import androidx.viewpager2.widget.ViewPager2
import com.brideto.R
import com.brideto.home.HomeScreen.texts
import com.brideto.tour.repository.TourCacheImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TourActivityTest {

    @Test
    fun tourPagesLeadToBeginWhichEndsTheTour() {
        val activity = Robolectric.buildActivity(TourActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager)
        val next = activity.findViewById<Button>(R.id.next_button)
        // Idling the main looper after setup and after each tap runs the queued work, so page
        // changes and button text are in place before they are read.
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        idle()
        assertTrue(activity.getString(R.string.tour_page_1_title) in texts(pager))

        repeat(3) { next.performClick(); idle() }
        assertEquals(3, pager.currentItem)
        assertTrue(activity.getString(R.string.tour_page_4_title) in texts(pager))
        assertEquals(activity.getString(R.string.tour_button_begin), next.text.toString())

        next.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(TourCacheImpl.TOUR_VERSION, false))
    }
}
