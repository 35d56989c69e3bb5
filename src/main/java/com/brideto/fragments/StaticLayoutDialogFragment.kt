/*
 * Shows a dialog whose only content is a layout resource, plus an OK button. newInstance stores
 * the layout id in the arguments, and onCreateDialog reads it back with requireArguments, which
 * throws if the fragment was built without them.
 */
package com.brideto.fragments

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class StaticLayoutDialogFragment : DialogFragment() {

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = with(requireArguments().getInt("layoutId")) {
        val contentView = View.inflate(activity, this, null)

        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setView(contentView)
            .setNegativeButton(android.R.string.ok, null)
        builder.create()
    }

    companion object {
        fun newInstance(@LayoutRes layoutId: Int) = StaticLayoutDialogFragment().apply {
            arguments = Bundle().apply {
                putInt("layoutId", layoutId)
            }
        }
    }
}
