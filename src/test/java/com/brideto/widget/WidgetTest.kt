package com.brideto.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.widget.Button
import android.widget.FrameLayout
import android.widget.Spinner
import android.widget.TextView
import com.brideto.R
import com.brideto.host.StartApp
import com.brideto.mylots.MyLotsScreens.ANNA
import com.brideto.mylots.MyLotsScreens.signOut
import com.brideto.mylots.MyLotsScreens.win
import com.brideto.mylots.StandInTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetTest : StandInTest() {

    private val application get() = RuntimeEnvironment.getApplication()
    private val widgets get() = shadowOf(AppWidgetManager.getInstance(application))

    /** The launcher opens the configuration screen through its intent filter; the user picks a category and adds. */
    private fun configure(position: Int, extras: Intent.() -> Unit): Activity {
        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setPackage(application.packageName).apply(extras)
        assertEquals(WidgetConfigActivity::class.java.name, application.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        val activity = Robolectric.buildActivity(WidgetConfigActivity::class.java, intent).setup().get()
        activity.findViewById<Spinner>(R.id.spinner).setSelection(position)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        activity.findViewById<Button>(R.id.add_button).performClick()
        return activity
    }

    /** The lot titles the widget's list shows, as the launcher builds them once onDataSetChanged returns. */
    private fun listedTitles(category: String): List<String> {
        val intent = Intent(application, WidgetService::class.java).putExtra(WidgetProvider.EXTRA_CATEGORY, category)
        val factory = Robolectric.setupService(WidgetService::class.java).onGetViewFactory(intent)
        factory.onCreate()
        factory.onDataSetChanged()
        return (0 until factory.count).map {
            factory.getViewAt(it).apply(application, FrameLayout(application)).findViewById<TextView>(R.id.title_text_view).text.toString()
        }
    }

    @Test
    fun placedWidgetListsTheChosenCategorysLots() {
        StartApp().signIn(ANNA)
        val title = win("A1-1001-3")["title"].asString
        val widgetId = widgets.createWidget(WidgetProvider::class.java, R.layout.layout_widget)

        val activity = configure(position = 2) { putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId) }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("My lots: Won", widgets.getViewFor(widgetId).findViewById<TextView>(R.id.title_view).text.toString())
        assertEquals(listOf(title), listedTitles("WON"))
    }

    @Test
    fun signedOutListIsEmptyAndAMissingWidgetIdFallsBackToInvalid() {
        signOut()
        assertEquals(emptyList<String>(), listedTitles("FAVORITES"))

        // The host knows no widget under the fallback id; here it takes the update as a phone's ignores it.
        widgets.bindAppWidgetId(AppWidgetManager.INVALID_APPWIDGET_ID, ComponentName(application, WidgetProvider::class.java))
        val activity = configure(position = 0) {}
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(AppWidgetManager.INVALID_APPWIDGET_ID,
            shadowOf(activity).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))
    }
}
