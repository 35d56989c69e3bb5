/*
 * Checks the widget promo screen. It first shows the tour's fifth page title; the install button
 * then swaps in the widget install steps. The close button, then labelled finished, ends the
 * activity.
 */
package com.brideto.widget

import android.os.Looper
import android.widget.Button
import com.brideto.R
import com.brideto.home.HomeScreen.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetPromoActivityTest {

    @Test
    fun promoShowsTheWidgetPageThenTheInstallSteps() {
        val activity = Robolectric.buildActivity(WidgetPromoActivity::class.java).setup().get()
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        // Runs the main-looper work queued during setup, so the first page's text is shown before
        // it is read.
        idle()
        assertTrue(activity.getString(R.string.tour_page_5_title) in texts(activity.window.decorView))

        activity.findViewById<Button>(R.id.installButton).performClick()
        idle()
        val shown = texts(activity.window.decorView)
        assertTrue(activity.getString(R.string.widget_add) in shown && activity.getString(R.string.widget_install_1) in shown)
        val close = activity.findViewById<Button>(R.id.closeButton)
        assertEquals(activity.getString(R.string.finished), close.text.toString())
        close.performClick()
        assertTrue(activity.isFinishing)
    }
}
