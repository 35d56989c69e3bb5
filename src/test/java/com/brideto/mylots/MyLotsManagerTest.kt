/*
 * Tests of how MyLotsManagerImpl ties favourites to the session. A favourite set while signed out
 * is held, then sent once Anna signs in, and that also cancels the pending reminder to place a
 * favourite. Signing in fills the manager's favourite list from the server, and ending the session
 * empties it. Each check compares the Store's followed list with the manager's own isLotFavorite.
 */
package com.brideto.mylots

import android.app.AlarmManager
import android.content.Context
import com.brideto.host.StartApp
import com.brideto.mybva.util.SessionClearerImpl
import com.brideto.mylots.MyLotsScreens.ANNA
import com.brideto.mylots.MyLotsScreens.anna
import com.brideto.mylots.MyLotsScreens.await
import com.brideto.mylots.MyLotsScreens.lot
import com.brideto.mylots.MyLotsScreens.settle
import com.brideto.mylots.MyLotsScreens.signOut
import com.brideto.mylots.manager.MyLotsManagerImpl
import com.brideto.notifications.ScheduledNotificationManagerImpl
import com.brideto.notifications.ScheduledNotificationType
import java.time.LocalDateTime
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.Store

@RunWith(RobolectricTestRunner::class)
class MyLotsManagerTest : StandInTest() {

    /**
     * Maps a display id to the Store lot's id and looks for it in Anna's followed list; the !!
     * fails at once on an unknown display id.
     */
    private fun follows(displayId: String) = Store.followed(anna).any { it.asString == Store.lot(displayId)!!["id"].asString }

    @Test
    fun signedOutFavouriteWaitsForSignInThenIsReplayedAndCancelsTheReminder() {
        val application = RuntimeEnvironment.getApplication()
        signOut()
        // The reminder is scheduled five days ahead so that its cancelling can be seen at the end.
        ScheduledNotificationManagerImpl.scheduleNotification(LocalDateTime.now().plusDays(5), ScheduledNotificationType.PLACE_FAVORITE)

        MyLotsManagerImpl.setLotFavorite(lot("A1-1001-3"), null, true) {}
        settle()
        // While signed out, the favourite has not reached the server even after settling.
        assertFalse(follows("A1-1001-3"))

        StartApp().signIn(ANNA)
        // After sign-in the held favourite reaches the server first, then the manager's list.
        await { follows("A1-1001-3").takeIf { it } }
        await { MyLotsManagerImpl.isLotFavorite("A1-1001-3").takeIf { it } }
        val alarms = shadowOf(application.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        // The alarm list is the failure message; it is empty once the favourite reminder is
        // cancelled.
        assertTrue(alarms.toString(), alarms.isEmpty())
    }

    @Test
    fun signInSyncsTheFollowedLotsAndSignOutClearsThem() {
        // The session is ended first, so favourites from earlier tests in the same process cannot
        // pass the first check.
        endSession()
        assertFalse(MyLotsManagerImpl.isLotFavorite("A1-1002-2"))

        StartApp().signIn(ANNA)
        await { MyLotsManagerImpl.isLotFavorite("A1-1002-2").takeIf { it } }

        endSession()
        assertFalse(MyLotsManagerImpl.isLotFavorite("A1-1002-2"))
    }

    private fun endSession() {
        // endUserSession runs in a coroutine on the main scope; await idles the main looper until
        // the job reports completion.
        val ending = MainScope().launch { SessionClearerImpl.newInstance(RuntimeEnvironment.getApplication()).endUserSession() }
        await { ending.isCompleted.takeIf { it } }
    }
}
