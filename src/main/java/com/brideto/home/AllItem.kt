/*
 * Private Category titled by the all_categories string, with icon name ic_cat_all.
 */
package com.brideto.home

import com.brideto.R
import com.brideto.home.model.Category
import com.brideto.ui.Text

private class AllItem : Category {
    override val titleText =  Text.Resource(R.string.all_categories)
    override val iconName = "ic_cat_all"
}
