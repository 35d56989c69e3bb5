/*
 * Exercises the home-screen widget as a launcher would. configure resolves the configure action to
 * WidgetConfigActivity, picks a category by spinner position and taps add. rows builds the
 * widget's list through WidgetService's view factory for a category. tap replays a row click by
 * filling the list's pending-intent template with the row's fill-in intent. The tests check that a
 * configured widget lists the won lot and opens its detail. They also check that, signed out, the
 * list is empty and a missing widget id comes back as INVALID_APPWIDGET_ID.
 */
package com.brideto.widget

import android.app.Activity
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.RemoteViews
import android.widget.Spinner
import android.widget.TextView
import com.brideto.R
import com.brideto.host.StartApp
import com.brideto.lotdetail.LotDetailActivity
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
import org.robolectric.util.ReflectionHelpers
import standin.Store

@RunWith(RobolectricTestRunner::class)
class WidgetTest : StandInTest() {

    private val application get() = RuntimeEnvironment.getApplication()
    private val widgets get() = shadowOf(AppWidgetManager.getInstance(application))

    /** The launcher opens the configuration screen through its intent filter; the user picks a category and adds. */
    private fun configure(position: Int, extras: Intent.() -> Unit): Activity {
        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setPackage(application.packageName).apply(extras)
        // Resolving through the package manager checks the manifest's intent filter, since a
        // launcher only knows the action and package.
        assertEquals(WidgetConfigActivity::class.java.name, application.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        val activity = Robolectric.buildActivity(WidgetConfigActivity::class.java, intent).setup().get()
        activity.findViewById<Spinner>(R.id.spinner).setSelection(position)
        // Lets main-looper work from the selection run before the add tap reads the chosen
        // category.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        activity.findViewById<Button>(R.id.add_button).performClick()
        return activity
    }

    /** The rows of the widget's list, as the launcher gets them once onDataSetChanged returns. */
    private fun rows(category: String): List<RemoteViews> {
        val intent = Intent(application, WidgetService::class.java).putExtra(WidgetProvider.EXTRA_CATEGORY, category)
        val factory = Robolectric.setupService(WidgetService::class.java).onGetViewFactory(intent)
        factory.onCreate()
        // The factory loads its lots in onDataSetChanged; count and getViewAt only read what it
        // loaded, so the calls must come in this order.
        factory.onDataSetChanged()
        return (0 until factory.count).map { factory.getViewAt(it) }
    }

    /** The lot titles the widget's list shows. */
    private fun listedTitles(category: String): List<String> = rows(category).map {
        it.apply(application, FrameLayout(application)).findViewById<TextView>(R.id.title_text_view).text.toString()
    }

    /** A tap on a row: the launcher sends the list's pending-intent template, filled in with the row's fill-in intent. */
    private fun tap(widgetId: Int, row: RemoteViews) {
        // Reads the template from the list view's tag in the view the host keeps for this widget
        // id.
        val template = widgets.getViewFor(widgetId).findViewById<ListView>(R.id.list_view).tag as PendingIntent
        // RemoteViews keeps its actions in the private mActions list. The first action that has an
        // mResponse field carries the row's fill-in intent. PendingIntent.send fills the template
        // in with that intent, as a launcher does.
        val response = ReflectionHelpers.getField<List<Any>>(row, "mActions")
            .firstNotNullOf { runCatching { ReflectionHelpers.getField<Any>(it, "mResponse") }.getOrNull() }
        template.send(application, 0, ReflectionHelpers.getField<Intent>(response, "mFillIntent"))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun placedWidgetListsTheChosenCategorysLots() {
        StartApp().signIn(ANNA)
        // win makes the lot won for the signed-in user and returns its JSON, whose title the list
        // must show.
        val title = win("A1-1001-3")["title"].asString
        val widgetId = widgets.createWidget(WidgetProvider::class.java, R.layout.layout_widget)

        // Spinner position 2 is the won category, as the title "My lots: Won" and the WON list
        // below show.
        val activity = configure(position = 2) { putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId) }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("My lots: Won", widgets.getViewFor(widgetId).findViewById<TextView>(R.id.title_view).text.toString())
        assertEquals(listOf(title), listedTitles("WON"))

        tap(widgetId, rows("WON").single())
        val started = shadowOf(application).nextStartedActivity
        assertEquals(LotDetailActivity::class.java.name, started.component?.className)
        // The detail intent carries the lot under lotDisplayId; looking it up in Store confirms it
        // is the tapped lot.
        assertEquals("A1-1001-3", Store.lot(started.getStringExtra("lotDisplayId"))!!["displayId"].asString)
    }

    @Test
    fun signedOutListIsEmptyAndAMissingWidgetIdFallsBackToInvalid() {
        signOut()
        // Signed out, the factory yields no rows even for a category other than WON.
        assertEquals(emptyList<String>(), listedTitles("FAVORITES"))

        // The host knows no widget under the fallback id; here it takes the update as a phone's ignores it.
        widgets.bindAppWidgetId(AppWidgetManager.INVALID_APPWIDGET_ID, ComponentName(application, WidgetProvider::class.java))
        // No extras are passed, so the configure screen gets no widget id.
        val activity = configure(position = 0) {}
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // With -1 as the default, the check shows INVALID_APPWIDGET_ID was put in the result
        // intent rather than left out.
        assertEquals(AppWidgetManager.INVALID_APPWIDGET_ID,
            shadowOf(activity).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))
    }
}
