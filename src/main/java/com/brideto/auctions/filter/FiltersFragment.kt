/*
 * A bottom sheet that shows facet filter options from a view model shared with its parent
 * fragment, and lets the user apply, reset or cancel them. Facet state observed after view
 * creation switches a loading view and feeds options into a list adapter. Apply and reset forward
 * to the view model, clear any sticky CountryFilterEvent, then dismiss. The close button and a
 * system cancel call copyFilters instead and leave the sticky event in place.
 */
package com.brideto.auctions.filter

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.brideto.R
import com.brideto.auctions.AuctionsViewModel
import com.brideto.databinding.FragmentAuctionFiltersBinding
import com.brideto.home.popular.CountryFilterEvent
import com.brideto.lots.LotsViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.greenrobot.eventbus.EventBus

class FiltersFragment : BottomSheetDialogFragment() {

    /**
     * Scoped to the parent fragment, so this sheet and its host share one AuctionsViewModel;
     * showing the sheet outside a parent fragment makes requireParentFragment throw.
     */
    private val viewModel: AuctionsViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private lateinit var binding: FragmentAuctionFiltersBinding

    private val adapter: FiltersListAdapter by lazy {
        FiltersListAdapter()
    }

    override fun getTheme() = R.style.LargeBottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAuctionFiltersBinding.inflate(inflater, container, false).apply {

            recyclerView.adapter = adapter

            recyclerView.addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            )

            resetButton.setOnClickListener { reset() }
            applyButton.setOnClickListener { apply() }

            toolbarInclude.toolbar.apply {
                setTitle(R.string.search_filters_header_countries)
                setNavigationIcon(R.drawable.ic_clear_white)
                setNavigationOnClickListener { cancel() }
            }
        }

        return binding.root
    }

    /**
     * Runs on back press or a tap outside the sheet, so those paths call copyFilters just as the
     * toolbar close button does.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        viewModel.copyFilters()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If getFacets throws, the sheet closes at once rather than staying open with no data.
        try {
            viewModel.getFacets().observe(viewLifecycleOwner) { facetState ->
                handleFacetState(facetState)
            }
        } catch (e: Exception) {
            dismiss()
        }
    }

    private fun apply() {
        viewModel.apply()

        clearStickyEvent()

        dismiss()
    }

    private fun reset() {
        viewModel.resetFilters()

        clearStickyEvent()

        dismiss()
    }

    private fun cancel() {
        viewModel.copyFilters()

        dismiss()
    }

    /**
     * Removes a CountryFilterEvent only if one is held as sticky on the default bus; otherwise
     * nothing happens.
     */
    private fun clearStickyEvent() {
        val eventBus = EventBus.getDefault()
        eventBus.getStickyEvent(CountryFilterEvent::class.java)?.let { eventBus.removeStickyEvent(it) }
    }

    private fun handleFacetState(facetState: LotsViewModel.FacetState) {
        when (facetState) {
            is LotsViewModel.FacetState.Init -> {
            }
            is LotsViewModel.FacetState.Loaded -> {
                binding.loadingView.visibility = View.GONE

                adapter.filterOptions = facetState.facets
            }
            is LotsViewModel.FacetState.Loading -> {
                binding.loadingView.visibility = View.VISIBLE
            }
        }
    }
}
