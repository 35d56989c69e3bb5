/*
 * Hosts one child lots fragment for each category section in the configuration from the
 * activity-scoped home view model, placing them in the layout's fragment_container. The binding
 * exists only between onCreateView and onDestroyView. The observer is bound to viewLifecycleOwner,
 * so it stops delivering once the view is destroyed.
 */
package com.brideto.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.brideto.R
import com.brideto.databinding.FragmentHomeCategoryLotsBinding

class CategoriesSectionFragment : Fragment() {

    /**
     * Nulled in onDestroyView so no view references outlive the view; the !! in onCreateView holds
     * because the value was assigned on the line before.
     */
    private var binding: FragmentHomeCategoryLotsBinding? = null
    /**
     * Scoped to the host activity, so this fragment reads the same configuration instance as other
     * fragments that also use activityViewModels.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentHomeCategoryLotsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emission removes the children already in fragment_container and adds one child
        // per section, in list order.
        homeViewModel.datoConfiguration.observe(viewLifecycleOwner) { configuration ->
            childFragmentManager.fragments
                .filter { it.id == R.id.fragment_container }
                .forEach { childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss() }
            configuration.categorySections.forEach { section ->
                val fragment = CategoryLotsFragment.newInstance(section)
                // Each section is added in its own transaction, and commitAllowingStateLoss lets
                // the change go through even after state has been saved.
                childFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, fragment)
                    .commitAllowingStateLoss()
            }
        }
    }
}
