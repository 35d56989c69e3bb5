/*
 * Shows a bottom sheet that explains allocation. The view is inflated through a view binding, then
 * the included toolbar gets a title and a clear icon that dismisses the sheet, and the included
 * body text view is filled with a fixed string resource.
 */
package com.brideto.lotdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brideto.R
import com.brideto.databinding.FragmentAllocationInfoModalBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class AllocationInfoDialogFragment : BottomSheetDialogFragment() {

  private lateinit var binding: FragmentAllocationInfoModalBinding

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = FragmentAllocationInfoModalBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.toolbarInclude.toolbar.apply {
      setTitle(R.string.allocation_about_title)
      setNavigationIcon(R.drawable.ic_clear_white)
      setNavigationOnClickListener { this@AllocationInfoDialogFragment.dismiss() }
    }
    binding.contentViewInclude.bodyTextView.setText(R.string.allocation_about_text)
  }

  /**
   * Makes the dialog this fragment builds use the large bottom sheet style.
   */
  override fun getTheme() = R.style.LargeBottomSheetDialogTheme
}
