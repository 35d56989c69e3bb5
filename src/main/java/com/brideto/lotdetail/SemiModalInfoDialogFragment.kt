/*
 * Shows a bottom sheet with a title and a body text, both read from the fragment arguments that
 * newInstance stores. The view binding is inflated in onCreateView, and onViewCreated then fills
 * in the toolbar and body, so the two steps must run in that order. The close icon dismisses the
 * sheet.
 */
package com.brideto.lotdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.brideto.R
import com.brideto.databinding.FragmentAllocationInfoModalBinding
import com.brideto.ui.Text
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SemiModalInfoDialogFragment : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView; reading it before then throws.
     */
    private lateinit var binding: FragmentAllocationInfoModalBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentAllocationInfoModalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = binding.toolbarInclude.toolbar
        // A missing or wrongly typed title fails fast with IllegalArgumentException instead of
        // showing an empty toolbar.
        val title = BundleCompat.getParcelable(requireArguments(), ARG_TITLE, Text::class.java)
            ?: throw IllegalArgumentException("Argument ARG_TITLE must be of type Text")
        // Text is resolved against resources here, at display time, not when the fragment is
        // created.
        toolbar.title = title.getString(toolbar.resources)
        toolbar.setNavigationIcon(R.drawable.ic_clear_white)
        toolbar.setNavigationOnClickListener {
            dismiss()
        }

        // The body has the same rule as the title: it must be a Text parcelable under ARG_BODY.
        val text = BundleCompat.getParcelable(requireArguments(), ARG_BODY, Text::class.java)
            ?: throw IllegalArgumentException("Argument ARG_BODY must be of type Text")
        binding.contentViewInclude.bodyTextView.text = text.getString(resources)
    }

    override fun getTheme(): Int {
        // Overrides the theme for the bottom sheet dialog.
        return R.style.LargeBottomSheetDialogTheme
    }

    companion object {
        /**
         * These keys must match between newInstance and onViewCreated; the body is stored under
         * "text", not "body".
         */
        private const val ARG_TITLE = "title"
        private const val ARG_BODY = "text"

        /**
         * Puts both values in the arguments bundle so that the fragment can rebuild them after the
         * system recreates it.
         */
        fun newInstance(title: Text, body: Text): SemiModalInfoDialogFragment {
            return SemiModalInfoDialogFragment().apply {
                arguments = bundleOf(
                    ARG_TITLE to title,
                    ARG_BODY to body,
                )
            }
        }
    }
}
