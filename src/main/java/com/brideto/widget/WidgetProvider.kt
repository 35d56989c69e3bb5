/*
 * Runs the home-screen lots widget. buildRemoteViews wires the list to WidgetService, using the
 * widget id and category name as extras, and sets the title and a broadcast template for row taps.
 * A tapped row merges its fill-in extras into that template and broadcasts back here with
 * INTENT_ACTION. onReceive then forwards those extras to LotDetailActivity.
 */
package com.brideto.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews

import com.brideto.R
import com.brideto.lotdetail.LotDetailActivity
import com.brideto.mylots.model.MyLotsCategory

class WidgetProvider: AppWidgetProvider() {

    /**
     * No category is passed here, so each system update builds the views with the default
     * FAVORITES.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        appWidgetIds.forEach { appWidgetId ->
            appWidgetManager.updateAppWidget(appWidgetId, buildRemoteViews(context, appWidgetId))
        }

        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)

        // Only the row-click broadcast is handled, and only when it carries extras, since they are
        // what LotDetailActivity receives.
        if (intent != null && intent.action == INTENT_ACTION && context != null) {
            intent.extras?.let {
                val launchIntent = Intent(context, LotDetailActivity::class.java)
                // A broadcast receiver has no activity task of its own, so the activity must be
                // started in a new task.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                launchIntent.putExtras(it)
                context.startActivity(launchIntent)
            }
        }
    }

    companion object {

        const val EXTRA_CATEGORY = "category"
        const val INTENT_ACTION = "lot.click"

        fun buildRemoteViews(context: Context, appWidgetId: Int, category: MyLotsCategory = MyLotsCategory.FAVORITES): RemoteViews {
            val serviceIntent = Intent(context, WidgetService::class.java).apply {
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                putExtra(EXTRA_CATEGORY, category.name)
                // Putting the intent's own URI into its data makes intents for different widget
                // ids or categories compare as unequal, so each widget gets its own adapter
                // instead of sharing one.
                data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
            }

            return RemoteViews(context.packageName, R.layout.layout_widget).apply {
                setRemoteAdapter(R.id.list_view, serviceIntent)
                setEmptyView(R.id.list_view, R.id.empty_view)

                setTextViewText(R.id.title_view, context.getString(R.string.widget_title_type, context.getString(category.titleRes)))

                val buttonIntent = Intent(context, WidgetProvider::class.java).apply {
                    action = INTENT_ACTION
                    data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
                }

                // The template must be mutable so each row's fill-in intent can add its extras;
                // UPDATE_CURRENT reuses the one PendingIntent for request code 0.
                val pendingIntent = PendingIntent.getBroadcast(context, 0, buttonIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
                setPendingIntentTemplate(R.id.list_view, pendingIntent)
            }
        }
    }
}
