/*
 * Shows the bid history flow in a large bottom sheet. The two factory methods put either a lot id
 * or an info flag into the arguments, and onViewCreated reads them to choose how the child nav
 * controller gets its graph. The toolbar is then tied to that controller, and up navigation at the
 * root dismisses the sheet.
 */
package com.brideto.biddetail.bidhistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.brideto.R
import com.brideto.databinding.FragmentBidHistoryModalBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet that hosts the bid history nav graph in its [R.id.nav_host_fragment] child.
 * Depending on its arguments the graph starts at the bid history or at the auto-bid info.
 */
class AllBidHistoryDialogFragment : BottomSheetDialogFragment() {

    companion object {
        fun newInstance(lotId: String): AllBidHistoryDialogFragment =
            AllBidHistoryDialogFragment().apply {
                // The key must match the one onViewCreated reads, or its requireNotNull throws.
                arguments = bundleOf("lotId" to lotId)
            }

        fun newInfoInstance(): AllBidHistoryDialogFragment =
            AllBidHistoryDialogFragment().apply {
                // With this flag set, onViewCreated never reads a lot id.
                arguments = bundleOf("showAutoBidInfo" to true)
            }
    }

    private lateinit var binding: FragmentBidHistoryModalBinding

    override fun getTheme(): Int {
        return R.style.LargeBottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBidHistoryModalBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Sets up the nav graph and toolbar behavior.
     * */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        // A missing bundle or flag makes this false, so the lot id branch runs.
        if (arguments?.getBoolean("showAutoBidInfo") == true) {
            val navGraph =
                navController.navInflater.inflate(R.navigation.bid_history_nav_graph).apply {
                    // The start destination is changed on the inflated graph before it is
                    // assigned, and no start arguments are passed.
                    this.setStartDestination(R.id.autobidInfoFragment)
                }
            navController.graph = navGraph
        } else {
            val lotId = requireNotNull(arguments?.getString("lotId"))
            navController.setGraph(
                R.navigation.bid_history_nav_graph,
                bundleOf("lotId" to lotId, "complete" to true)
            )
        }

        // With no top-level destinations, up is offered everywhere; at the start destination the
        // fallback dismisses the sheet and returns true to mark the event handled.
        val appBarConfiguration = AppBarConfiguration.Builder(emptySet())
            .setFallbackOnNavigateUpListener {
                dismiss()
                true
            }.build()
        binding.toolbarInclude.toolbar.setupWithNavController(navController, appBarConfiguration)

        // This listener is added after setupWithNavController, so it runs after the toolbar's own
        // listener and replaces the up arrow at the start destination with a close icon.
        navController.addOnDestinationChangedListener { controller, destination, _ ->
            if (controller.graph.startDestinationId == destination.id) {
                binding.toolbarInclude.toolbar.setNavigationIcon(R.drawable.ic_clear_white)
            }
        }
    }
}
