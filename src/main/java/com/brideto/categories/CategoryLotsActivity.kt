/*
 * Shows the lot count for one interest group and, when a list of groups is passed, a dropdown for
 * switching between them. Callers build the launch intent through newIntent, and both the view
 * model factory and onCreate read the same "selectedCategory" extra, so a missing extra throws as
 * the screen starts. Dropdown choices go to the view model and are sent as analytics events, while
 * the view model's lot count drives the count label.
 */
package com.brideto.categories

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AdapterView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatSpinner
import com.brideto.R
import com.brideto.activities.BaseActivity
import com.brideto.analytics.AnalyticsEventFactory
import com.brideto.databinding.ActivityCategoryLotsBinding
import com.brideto.home.model.InterestGroup
import com.brideto.snowplow.ScreenView
import java.io.Serializable

class CategoryLotsActivity : BaseActivity() {

    companion object {
        const val EXTRA_CAT_NAME = "category_name"
        const val EXTRA_CAT_SEO_TAIL = "category_seo_tail"

        /**
         * Stores the chosen group and, optionally, all groups; when allCategories is null the
         * extra is still written with a null value, so onCreate reads null and hides the dropdown.
         */
        fun newIntent(
            context: Context,
            selectedCategory: InterestGroup,
            allCategories: Array<InterestGroup>? = null
        ): Intent {
            return Intent(context, CategoryLotsActivity::class.java).apply {
                putExtra(
                    "selectedCategory",
                    selectedCategory,
                )
                putExtra(
                    "allCategories",
                    allCategories as Serializable?,
                )
            }
        }

        /**
         * Builds the group from a name and SEO tail through newPushInstance and writes no
         * "allCategories" extra, so this screen opens without a dropdown.
         */
        fun newIntent(
            context: Context,
            categoryName: String,
            categorySeoUrlTail: String
        ): Intent {
            return Intent(
                context,
                CategoryLotsActivity::class.java
            ).apply {
                putExtra(
                    "selectedCategory",
                    InterestGroup.newPushInstance(categoryName, categorySeoUrlTail)
                )
            }
        }
    }

    /**
     * The factory lambda runs only when the view model is first created, and it reads the launch
     * intent; without a group extra it throws rather than building an empty screen.
     */
    val viewModel: CategoryLotsViewModel by viewModels {
        val category = (intent.extras?.get("selectedCategory") as? InterestGroup)
            ?: throw IllegalStateException("Cannot create CategoryLotsViewModel without a category.")

        CategoryLotsViewModelFactory(
            category = category
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Forcing creation here makes a missing extra fail before the layout is inflated.
        viewModel.hashCode() // reference viewModel so it is created here

        val selectedCategory =
            (intent.extras?.get("selectedCategory") as? InterestGroup)
                ?: throw IllegalStateException("Cannot start CategoriesActivity without 'selectedCategory' InterestGroup extra.")
        val binding = ActivityCategoryLotsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        showBackButton()

        val allCategories = intent.extras?.get("allCategories") as? Array<InterestGroup>
        if (allCategories == null) {
            binding.spinnerLayout.visibility = View.GONE
            title = selectedCategory.name
        } else {
            setupSpinner(
                categories = allCategories,
                selected = selectedCategory,
                spinner = binding.spinner
            )
            // The toolbar title is cleared when the dropdown is shown, since the dropdown displays
            // the selected group's name.
            title = null
        }

        viewModel.lotCount.observe(this) {
            // The count is passed twice, once to pick the plural form and once as the format
            // argument, so 1 gives the singular string filled with 1.
            binding.lotCount.text = resources.getQuantityString(R.plurals.lots, it, it)
        }
    }

    override fun onResume() {
        super.onResume()

        // Tracked in onResume, so each return to this screen records another screen view.
        trackScreen(ScreenView.CATEGORIES)
    }

    private fun setupSpinner(
        categories: Array<InterestGroup>,
        selected: InterestGroup,
        spinner: AppCompatSpinner
    ) {
        // the selection listener is only attached after the first layout,
        // so the initial setSelection below is not tracked as a user choice
        spinner.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removing itself first makes this body run just once, on the first layout pass.
                view.removeOnLayoutChangeListener(this)
                spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // The adapter lists names in the same order as categories, so the position
                        // indexes the matching group directly.
                        val selectedCategory = categories[position]
                        viewModel.setSelectedCategory(selectedCategory)
                        this@CategoryLotsActivity.trackEvent(
                            AnalyticsEventFactory.newCategoriesBrowse(
                                selectedCategory,
                                "dropdown",
                            )
                        )
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
                }
            }
        })

        val adapter = ArrayAdapter(
            this,
            R.layout.spinner_item_white,
            categories.map { it.name },
        )
        // The closed dropdown uses the white item layout, while the open list uses the platform's
        // simple list row.
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_1)

        spinner.adapter = adapter

        // Matched by id rather than by reference, because the selected group and the array entries
        // arrive through separate extras.
        val i = categories.indexOfFirst { it.id == selected.id }
        spinner.setSelection(i)
    }
}
