/*
 * Inflates one document row, shows the document name in its title, stores the document as the
 * title's tag and forwards clicks on the row's root to the given callback.
 */
package com.brideto.lotdetail.view

import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.brideto.auction.model.Document
import com.brideto.databinding.ItemDocumentBinding

fun createDocumentRow(
    inflater: LayoutInflater,
    document: Document,
    onClick: (Document) -> Unit
): ConstraintLayout {
    return ItemDocumentBinding.inflate(inflater).apply {
        titleText.setText(document.name)
        titleText.tag = document
        root.setOnClickListener {
            onClick(document)
        }
    }.root
}
