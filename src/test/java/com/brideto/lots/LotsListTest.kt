/*
 * Checks the list of recommended lots that a lost-lot push opens, built through PushIntentFactory
 * into FragmentHostActivity. openLostLotList starts the list for lot A1-1001-1 and waits, using
 * LotDetailActivityTest's waitUntil, until its header shows. One test counts the recommendations
 * and checks that the view-mode toggle is saved and used by the next list. The other test closes
 * every other lot to reach the empty state. Store.reset after each test undoes the closed lots.
 */
package com.brideto.lots

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.brideto.R
import com.brideto.activities.FragmentHostActivity
import com.brideto.fcm.PushEvent
import com.brideto.fcm.PushIntentFactory
import com.brideto.lotdetail.LotDetailActivityTest.Companion.waitUntil
import com.brideto.managers.RemoteConfigManagerImpl
import com.brideto.ui.ViewModeStorageImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.Store

@RunWith(RobolectricTestRunner::class)
class LotsListTest {

    @After
    fun resetStore() = Store.reset()

    /** The list of lots recommended after losing a lot, as its push opens it. */
    private fun openLostLotList(): FragmentHostActivity {
        val application = RuntimeEnvironment.getApplication()
        // The push data names the lost lot, and the list shows lots recommended for it.
        val intent = PushIntentFactory.newIntent(application, PushEvent.LOST_LOT, data = mapOf("lot" to "A1-1001-1"))!!
        val activity = Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().get()
        // The header showing marks the list as loaded.
        waitUntil { activity.findViewById<View>(R.id.header).isShown }
        return activity
    }

    @Test
    fun lostLotListShowsRecommendationsAndKeepsTheViewMode() {
        val activity = openLostLotList()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Three recommended lots, matching the count label.
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("3 lots", activity.findViewById<TextView>(R.id.lot_count_text_view).text.toString())

        // A second ViewModeStorageImpl on the same default preferences reads what the toggle
        // saved.
        val storage = ViewModeStorageImpl(PreferenceManager.getDefaultSharedPreferences(activity), RemoteConfigManagerImpl)
        val before = (list.adapter as LotsAdapter).viewMode
        activity.findViewById<View>(R.id.view_mode_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val after = storage.viewMode
        // The saved mode differs from the one the adapter started with.
        assertNotEquals(before, after)

        // The next list opens in the kept mode.
        val next = openLostLotList().findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(after, (next.adapter as LotsAdapter).viewMode)
    }

    @Test
    fun emptyListShowsTheOkStatus() {
        // Closing the three other lots leaves nothing to recommend.
        for (id in listOf("A1-1001-2", "A1-1001-3", "A1-1001-4")) Store.lot(id)!!.addProperty("endDate", Store.date(-5))

        val activity = openLostLotList()

        assertEquals(0, activity.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        // The empty result shows the status layout and its message.
        assertTrue(activity.findViewById<View>(R.id.status_layout).isShown)
        assertEquals("No lots found", activity.findViewById<TextView>(R.id.textViewMessage).text.toString())
    }
}
