/*
 * Category entry for the special auction tab, supplying its title string resource and icon name.
 */
package com.brideto.categories

import com.brideto.R
import com.brideto.home.model.Category
import com.brideto.ui.Text

private class RecommendedItem : Category {
    override val titleText: Text
        get() = Text.Resource(R.string.auction_tab_special)
    override val iconName: String
        get() = "ic_cat_for_you"
}
