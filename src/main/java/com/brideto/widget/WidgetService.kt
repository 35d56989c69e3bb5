package com.brideto.widget

import android.content.Intent
import android.widget.RemoteViewsService

/**
 * Serves the widget's list. WidgetProvider starts it with the widget id and category as extras.
 */
class WidgetService : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory =
        WidgetRemoteViewsFactory(applicationContext, intent)
}
