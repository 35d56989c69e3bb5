/*
 * Shows the archived lots in a bottom sheet. onCreateView inflates the layout, sets the toolbar
 * title and makes its navigation icon dismiss the sheet. onViewCreated logs an analytics event and
 * adds a MyLotsFragment for the ARCHIVED category into the container as a child fragment. onStart
 * then opens the sheet fully.
 */
package com.brideto.mylots

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.brideto.R
import com.brideto.analytics.AnalyticsManager
import com.brideto.analytics.AnalyticsManagerImpl
import com.brideto.analytics.events.BasicEvent
import com.brideto.databinding.FragmentArchiveBinding
import com.brideto.mylots.model.MyLotsCategory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ArchiveFragment : BottomSheetDialogFragment() {

    private val analyticsManager: AnalyticsManager by lazy { AnalyticsManagerImpl }

    private lateinit var binding: FragmentArchiveBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentArchiveBinding.inflate(inflater, container, false)

        val toolbar = binding.toolbarInclude.toolbar
        toolbar.setTitle(R.string.my_lots_lost)
        toolbar.setNavigationIcon(R.drawable.ic_clear_white)
        toolbar.setNavigationOnClickListener { dismiss() }

        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val myLotsFragment = MyLotsFragment.newInstance(MyLotsCategory.ARCHIVED)
        analyticsManager.logEvent(BasicEvent("mylots_tab_lost"))
        // Using childFragmentManager ties the nested lot list to this sheet, so it is torn down
        // when the sheet is dismissed.
        childFragmentManager.beginTransaction()
            .add(R.id.my_lots_container, myLotsFragment, "my_lots_archived")
            .commit()
    }

    /**
     * The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog. Setting
     * STATE_EXPANDED in onStart, once the dialog exists, opens the sheet at full height rather
     * than at its peek height.
     */
    override fun onStart() {
        super.onStart()
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
