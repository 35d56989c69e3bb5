/*
 * Tests the Orders screen reached from the dashboard through its navigation action. Cards are
 * found by lot text: the A1-1001-3 order offers returns, track and trace and an invoice, while the
 * A1-1002-3 order shows none of these. The tests tap the code, the track and trace button and the
 * invoice button, and check the clipboard, the started intent and the downloaded file.
 */
package com.brideto.orders

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.brideto.R
import com.brideto.mylots.StandInTest
import com.brideto.mylots.MyLotsScreens.await
import com.brideto.mylots.MyLotsScreens.card
import com.brideto.mylots.MyLotsScreens.openFromDashboard
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // a screen tall enough for the banners and every card of the list
class OrdersFragmentTest : StandInTest() {

    @Test
    fun ordersOfferTrackAndTraceAndReturnsOnlyWhereAllowed() {
        // openFromDashboard signs Anna in, navigates and settles before any card is looked for.
        val dashboard = openFromDashboard(R.id.action_myBvaFragment_to_ordersFragment)

        val delivered = card(dashboard, "Lot A1-1001-3")
        val processing = card(dashboard, "Lot A1-1002-3")
        assertTrue(delivered.findViewById<View>(R.id.returns_button).isShown)
        assertFalse(processing.findViewById<View>(R.id.returns_button).isShown)
        // For the second order, returns and track and trace are both hidden.
        assertFalse(processing.findViewById<View>(R.id.track_and_trace_button).isShown)

        // Tapping the code copies it as the clipboard's first item.
        delivered.findViewById<View>(R.id.code_text_view).performClick()
        val clipboard = dashboard.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("3SBRI0001234567", clipboard.primaryClip?.getItemAt(0)?.text.toString())

        delivered.findViewById<View>(R.id.track_and_trace_button).performClick()
        val tab = shadowOf(dashboard).nextStartedActivity
        // The started intent may be a chooser wrapping the view intent or the view intent itself;
        // the elvis operator reads the link in both cases.
        assertEquals("https://tracking.example/3SBRI0001234567", (tab.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: tab).dataString)
    }

    @Test
    fun invoiceIsDownloadedAndOpenedOnlyForAnOrderWithOne() {
        val dashboard = openFromDashboard(R.id.action_myBvaFragment_to_ordersFragment)

        assertFalse(card(dashboard, "Lot A1-1002-3").findViewById<View>(R.id.view_invoice_button).isShown)
        card(dashboard, "Lot A1-1001-3").findViewById<View>(R.id.view_invoice_button).performClick()

        // The wait covers the download, which finishes before the chooser starts.
        val chooser = await { shadowOf(dashboard).nextStartedActivity }
        val open = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", open.type)
        val file = File(dashboard.cacheDir, "downloads/filename")
        // "%PDF" is the header every PDF file starts with, so the saved file is a PDF and not an
        // error page.
        assertTrue(file.readText().startsWith("%PDF"))
    }
}
