/*
 * Tests the sheet that asks for notification permission when a lot is followed on My lots. The
 * sheet is found by its "PERMISSIONS" tag; back cannot close it, only its own close button can.
 * Closing it keeps the choice delayed, so the later check made when the app comes to the front
 * asks nothing.
 */
package com.brideto.mylots

import androidx.fragment.app.DialogFragment
import com.brideto.R
import com.brideto.mylots.MyLotsScreens.await
import com.brideto.mylots.MyLotsScreens.lot
import com.brideto.mylots.MyLotsScreens.openMyLots
import com.brideto.mylots.MyLotsScreens.settle
import com.brideto.mylots.manager.MyLotsManagerImpl
import com.brideto.notifications.NotificationPermissionHelperImpl
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationPermissionFragmentTest : StandInTest() {

    @Test
    fun followingALotAsksInASheetThatOnlyItsButtonsCloseAndTheDelayIsKept() {
        val myLots = openMyLots()

        MyLotsManagerImpl.setLotFavorite(lot("A1-1001-3"), null, true) {}
        // Following a lot is what brings the sheet up; await polls the fragment manager until the
        // tag is there.
        val sheet = await { myLots.supportFragmentManager.findFragmentByTag("PERMISSIONS") as? DialogFragment }
        settle()
        assertFalse(sheet.isCancelable)
        // The delay flag is already set while the sheet is up.
        assertTrue(NotificationPermissionHelperImpl.isChoiceDelayed)

        sheet.requireDialog().onBackPressed()
        settle()
        // Because the sheet is not cancelable, a back press leaves the dialog showing.
        assertTrue(sheet.requireDialog().isShowing)

        sheet.requireView().findViewById<android.view.View>(R.id.closeButton).performClick()
        settle()
        // The close button removes the fragment itself, not only its dialog.
        assertNull(myLots.supportFragmentManager.findFragmentByTag("PERMISSIONS"))

        // Postponed: the check made when the app comes to the front no longer asks.
        NotificationPermissionHelperImpl.checkNotificationPermissionsIfNotDelayed()
        settle()
        assertNull(myLots.supportFragmentManager.findFragmentByTag("PERMISSIONS"))
    }
}
