/*
 * Asks every placed WidgetProvider widget to reload its lot list.
 */
package com.brideto.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName

import com.brideto.BVAApplication
import com.brideto.R

object WidgetManager {

    fun updateWidgets() {
        val widgetManager = AppWidgetManager.getInstance(BVAApplication.context)
        // notifyAppWidgetViewDataChanged makes the remote adapter behind list_view re-query its
        // data for each widget id.
        widgetManager.notifyAppWidgetViewDataChanged(widgetManager.getAppWidgetIds(ComponentName(BVAApplication.context.packageName, WidgetProvider::class.java.name)), R.id.list_view)
    }

}
