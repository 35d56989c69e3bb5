/*
 * Shows a single-choice sort picker, passes the tapped option to listener and closes itself.
 */
package com.brideto.lots.sort

import android.content.Context
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

import com.brideto.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class SortOptionAlertDialog(
    context: Context,
    selectedOption: LotSortOption,
    val options: List<LotSortOption>,
    val listener: (LotSortOption) -> Unit
) : DialogInterface.OnClickListener {

    private val dialog: AlertDialog = MaterialAlertDialogBuilder(context).apply {
        setTitle(R.string.sort_title)

        // indexOf returns -1 when the selection is not in options, which leaves no item checked.
        val checkedItem = options.indexOf(selectedOption)

        setSingleChoiceItems(options.map { it.title.getString(context.resources) }.toTypedArray(), checkedItem, this@SortOptionAlertDialog)
    }.create()

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // which indexes options directly because the labels were built from options in the same
        // order.
        listener(options[which])
        this.dialog.dismiss()
    }

    fun show() {
        dialog.show()
    }

}
