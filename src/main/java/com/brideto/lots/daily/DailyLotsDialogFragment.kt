/*
 * Shows the daily lots as a paged grid inside a bottom sheet dialog. Its LotsViewModel is scoped
 * to the parent fragment, so the daily lot list and the tap handling come from the same instance
 * the parent holds. onCreateView builds the grid and the close button. onViewCreated then observes
 * the ViewModel's daily lots once the fragment is resumed and feeds each PagingData into the
 * adapter. Tapping a lot logs an analytics event and passes the lot back to the ViewModel.
 */
package com.brideto.lots.daily

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData

import com.brideto.R
import com.brideto.activities.BaseActivity
import com.brideto.databinding.FragmentAllDailyBinding
import com.brideto.helpers.ImageServerHelperImpl
import com.brideto.home.logEvent
import com.brideto.home.analytics.Event
import com.brideto.lots.LotsAdapter
import com.brideto.lots.LotsViewModel
import com.brideto.managers.LotManagerImpl
import com.brideto.model.interfaces.LotRepresentable
import com.brideto.snowplow.ScreenView
import com.brideto.ui.NpaGridLayoutManager
import com.brideto.ui.SpacingGridDecoration
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DailyLotsDialogFragment : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentAllDailyBinding

    internal val viewModel by viewModels<LotsViewModel<*>>(
        { requireParentFragment() }
    )

    /**
     * Created lazily on first access in onCreateView, when resources and lifecycle are already
     * available.
     */
    private val adapter by lazy {
        LotsAdapter(
            LotManagerImpl.getInstance(),
            ImageServerHelperImpl.newInstance(resources),
            {
                logEvent(Event("all_daily_lots_open_lot"))
                viewModel.handleLot(it)
            },
            lifecycle = lifecycle,
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAllDailyBinding.inflate(inflater, container, false)

        with(binding.recyclerView) {
            // The column count comes from an integer resource, so it can vary by configuration.
            layoutManager = NpaGridLayoutManager(
                context,
                resources.getInteger(R.integer.list_columns)
            )
            addItemDecoration(
                SpacingGridDecoration(resources.getDimension(R.dimen.recycler_view_item_spacing).toInt())
            )
            adapter = this@DailyLotsDialogFragment.adapter
        }

        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_clear_white)
            setNavigationOnClickListener {
                dismiss()
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers only after the fragment is resumed. The observer is tied to the view
        // lifecycle, so it stops when the view is destroyed.
        lifecycleScope.launchWhenResumed {
            // If dailyLots is null, nothing is observed and the grid stays empty.
            viewModel.dailyLots?.observe(viewLifecycleOwner) {
                adapter.submitData(lifecycle, it as PagingData<LotRepresentable>)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as BaseActivity?)?.trackScreen(ScreenView.DAILY_LOTS_LIST)
    }

    override fun getTheme(): Int {
        return R.style.LargeBottomSheetDialogTheme
    }
}
