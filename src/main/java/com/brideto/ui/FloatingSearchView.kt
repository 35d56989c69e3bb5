/*
 * Extension helpers that restyle a FloatingSearchView's internal children, finding them by the
 * library's view ids. Each helper does nothing when the child is missing or is not the expected
 * view type.
 */
package com.brideto.ui

import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import com.arlib.floatingsearchview.FloatingSearchView
import com.arlib.floatingsearchview.util.view.SearchInputView
import com.brideto.R

internal fun FloatingSearchView.initFonts() {
    findViewById<View?>(R.id.search_bar_text)?.let { searchView ->
        if (searchView is SearchInputView) {
            searchView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            searchView.typeface = ResourcesCompat.getFont(searchView.context, R.font.ubuntu_bold)
        }
    }
}

internal fun FloatingSearchView.adjustMargins() {
    findViewById<View?>(R.id.search_input_parent)?.let { parent ->
        if (parent is FrameLayout) {
            // Replaces the parent's layout params entirely, so any rules or margins set earlier
            // are lost. Only the left margin is set, from a dimension truncated to whole pixels,
            // for example 12.7px becomes 12.
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(
                parent.resources.getDimension(R.dimen.floating_search_view_start).toInt(),
                0,
                0,
                0
            )
            parent.layoutParams = params
        }
    }
}
