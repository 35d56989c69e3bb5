/*
 * Category entry for the popular tab, giving its title string resource and icon name.
 */
package com.brideto.categories

import com.brideto.R
import com.brideto.home.model.Category
import com.brideto.ui.Text

private class PopularItem : Category {
    override val titleText: Text
        get() = Text.Resource(R.string.auction_tab_popular)
    override val iconName: String
        get() = "ic_cat_popular"
}
