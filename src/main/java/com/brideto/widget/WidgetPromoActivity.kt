/*
 * Shows a one-page promo for the widget, with an option to go on to install steps. onCreate sets
 * the data-bound layout and starts the nav graph with a TourPage as the start destination's "page"
 * argument. The install and close buttons call back into this activity through binding.activity.
 */
package com.brideto.widget

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment

import com.brideto.R
import com.brideto.activities.BaseActivity
import com.brideto.databinding.ActivityWidgetPromoBinding
import com.brideto.tour.model.TourPage

class WidgetPromoActivity: BaseActivity() {

    private lateinit var binding: ActivityWidgetPromoBinding
    /**
     * Lazy because navHost only exists after setContentView in onCreate. Taken from the host
     * fragment: its view, which findNavController looks up, is only made after onCreate.
     */
    private val navController by lazy {
        (supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment).navController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_widget_promo)
        binding.lifecycleOwner = this
        binding.activity = this

        val page = TourPage(
            R.drawable.ic_tour_widget,
            R.string.tour_page_5_title,
            R.string.tour_page_5_text)

        // Passed as the start destination's arguments, so that fragment reads the page from the
        // "page" key.
        val navBundle = Bundle().apply { putSerializable("page", page) }
        navController.setGraph(R.navigation.widget_promo_nav_graph, navBundle)
    }

    fun onCloseClick() {
        finish()
    }

    /**
     * After moving to the steps, the install button is hidden and close is relabelled, as there is
     * nothing further to open.
     */
    fun onInstallClick() {
        navController.navigate(R.id.action_startFragment_to_installFragment)
        binding.installButton.visibility = View.GONE
        binding.closeButton.setText(R.string.finished)
    }
}
