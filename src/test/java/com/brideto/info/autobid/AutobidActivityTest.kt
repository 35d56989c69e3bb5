/*
 * Opens the autobid info activity from its own newInstance intent. It checks that the title and
 * the numbered steps are among the shown texts, and that the close button finishes the activity.
 */
package com.brideto.info.autobid

import android.os.Looper
import android.view.View
import com.brideto.R
import com.brideto.home.HomeScreen.texts
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AutobidActivityTest {

    @Test
    fun autobidInfoShowsItsNumberedStepsAndCloses() {
        val activity = Robolectric.buildActivity(AutobidActivity::class.java, AutobidActivity.newInstance(RuntimeEnvironment.getApplication())).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = texts(activity.window.decorView)
        assertTrue(activity.getString(R.string.autobid_title) in shown)
        // Only the first and fourth step numbers and their texts are checked; the steps between
        // are not inspected.
        assertTrue(listOf("1", activity.getString(R.string.autobid_1), "4", activity.getString(R.string.autobid_4)).all { it in shown })

        activity.findViewById<View>(R.id.close_button).performClick()
        // isFinishing turns true as soon as finish() is called, without moving the lifecycle on.
        assertTrue(activity.isFinishing)
    }
}
