/*
 * Acts as the configuration screen the launcher opens when a widget is placed. The user picks a
 * lots category from a spinner, and the selection is held in selectedCategory. Add then draws that
 * widget through WidgetProvider.buildRemoteViews and returns RESULT_OK with the widget id. Cancel
 * or back leaves the result as RESULT_CANCELED, which onCreate sets first.
 */
package com.brideto.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner

import androidx.appcompat.app.AppCompatActivity

import com.brideto.R
import com.brideto.databinding.ActivityWidgetConfigureBinding
import com.brideto.mylots.model.MyLotsCategory

import java.util.HashMap
import java.util.LinkedHashMap

class WidgetConfigActivity: AppCompatActivity(), AdapterView.OnItemSelectedListener {

    /**
     * Matches the spinner's first entry, so pressing Add without touching the spinner still gives
     * FAVORITES.
     */
    private var selectedCategory: MyLotsCategory = MyLotsCategory.FAVORITES
    private lateinit var categories: HashMap<String, MyLotsCategory>
    private lateinit var items: Array<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityWidgetConfigureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarBinding.toolbar)

        // Set before anything else, so any exit other than Add tells the host the widget was not
        // configured and should not be added.
        setResult(RESULT_CANCELED)

        // LinkedHashMap keeps insertion order, so the keys and items follow this listing and
        // spinner positions line up with it.
        categories = LinkedHashMap()
        categories[getString(R.string.my_lots_favorites)] = MyLotsCategory.FAVORITES
        categories[getString(R.string.my_lots_allocation)] = MyLotsCategory.ALLOCATION
        categories[getString(R.string.my_lots_won)] = MyLotsCategory.WON
        categories[getString(R.string.my_lots_lost)] = MyLotsCategory.ARCHIVED

        items = categories.keys.toTypedArray()

        val spinner = binding.spinner
        setupCategories(spinner)

        binding.cancelButton.setOnClickListener {
            finish()
        }

        binding.addButton.setOnClickListener {
            setupWidget()
        }
    }

    private fun setupCategories(spinner: Spinner) {
        val adapter = ArrayAdapter(this,
            android.R.layout.simple_list_item_1, items)
        spinner.adapter = adapter
        spinner.onItemSelectedListener = this
    }

    private fun setupWidget() {
        // Falls back to INVALID_APPWIDGET_ID when the intent or its extras are missing, or the id
        // extra is absent.
        val appWidgetId = intent?.extras?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID) ?: AppWidgetManager.INVALID_APPWIDGET_ID

        val appWidgetManager = AppWidgetManager.getInstance(this)
        appWidgetManager.updateAppWidget(appWidgetId, WidgetProvider.buildRemoteViews(this, appWidgetId, selectedCategory))

        // The host expects the widget id back in the result intent to accept the configuration.
        val resultValue = Intent().apply {
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        }

        setResult(RESULT_OK, resultValue)
        finish()
    }

    //Spinner
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int,
                                id: Long) {
        // Position indexes items, which holds the map keys in the same order, so the lookup only
        // misses if the two drift apart.
        selectedCategory = categories[items[position]] ?: MyLotsCategory.FAVORITES
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
