/*
 * Lets the user pick at least three interest groups and saves their ids as the custom category
 * selection. The groups come from the fragment arguments. onViewCreated marks each group checked
 * if its id is in the set that CustomCategoriesManager already holds, which is backed by default
 * shared preferences, and then gives the list to the adapter. Row taps flip isChecked on those
 * same InterestGroup objects, and the confirm button reads the flags back from the adapter's list.
 */
package com.brideto.home

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import com.brideto.R
import com.brideto.databinding.FragmentCategoryPickerBinding
import com.brideto.home.analytics.Event
import com.brideto.home.manager.CustomCategoriesManager
import com.brideto.home.manager.CustomCategoriesManagerImpl
import com.brideto.home.model.InterestGroup
import com.brideto.ui.NpaGridLayoutManager
import com.brideto.ui.SpacingGridDecoration

class CategoryPickerFragment : Fragment() {

    private val adapter by lazy { CategoryPickerAdapter(::onCategoryClick) }
    private val categoriesManager: CustomCategoriesManager by lazy {
        CustomCategoriesManagerImpl(PreferenceManager.getDefaultSharedPreferences(requireContext()))
    }
    private lateinit var binding: FragmentCategoryPickerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCategoryPickerBinding.inflate(inflater, container, false).apply {
            recyclerView.apply {
                adapter = this@CategoryPickerFragment.adapter
                layoutManager = NpaGridLayoutManager(context, this.resources.getInteger(R.integer.category_picker_columns))
                addItemDecoration(SpacingGridDecoration(resources.getDimension(R.dimen.recycler_view_category_spacing).toInt()))
                setHasFixedSize(true)
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if arguments are absent, so newInstance must receive a non-null array.
        val categories = arguments?.get(EXTRA_CATEGORIES) as Array<out InterestGroup>
        val ids = categoriesManager.categoryIds
        val groups = categories.toList().apply {
            // Ids are compared as Ints. If no ids are saved, every group starts unchecked. If the
            // saved set is {4, 7}, only groups 4 and 7 start checked.
            forEach { it.isChecked = ids?.contains(it.id.toInt()) ?: false }
        }
        adapter.interestGroups = groups
        binding.confirmButton.setOnClickListener { confirmSelection() }
    }

    private fun onCategoryClick(category: InterestGroup) {
        // Nothing notifies the adapter here. confirmSelection later reads this same object's flag.
        category.isChecked = !category.isChecked
    }

    private fun confirmSelection() {
        val selectedGroups = adapter.interestGroups.filter(InterestGroup::isChecked)
        // With two or fewer picks, the user sees a toast, an error event is logged, and the screen
        // stays open.
        if (selectedGroups.size < 3) {
            Toast.makeText(context, R.string.select_3_categories, Toast.LENGTH_SHORT).show()
            logEvent(Event("personalize_categories_save_error"))
        } else {
            logEvent(Event("personalize_categories_save"))
            // The selected ids are converted to Int and de-duplicated, then replace the stored
            // set. RESULT_OK tells the launcher that a new set was saved.
            val ids = selectedGroups.map { it.id.toInt() }.toSet()
            categoriesManager.categoryIds = ids
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }

    companion object {
        private const val EXTRA_CATEGORIES = "categories"
        /**
         * Passing null leaves arguments unset, and onViewCreated needs them, so callers must
         * supply an array.
         */
        fun newInstance(categories: Array<InterestGroup>? = null) = CategoryPickerFragment().apply {
            arguments = if (categories != null) {
                bundleOf(
                    EXTRA_CATEGORIES to categories
                )
            } else {
                null
            }
        }
    }
}
