/*
 * Private Category titled by the edit string, with icon name ic_cat_edit.
 */
package com.brideto.home

import com.brideto.R
import com.brideto.home.model.Category
import com.brideto.ui.Text

private class EditItem : Category {
    override val titleText =  Text.Resource(R.string.edit)
    override val iconName = "ic_cat_edit"
}
