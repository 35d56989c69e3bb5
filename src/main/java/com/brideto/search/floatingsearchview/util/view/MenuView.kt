/*
 * Gives the search bar a single overflow button that opens a popup of the inflated menu, or shows
 * nothing when the menu has no visible items.
 */
package com.brideto.search.floatingsearchview.util.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.PopupMenu
import androidx.annotation.MenuRes
import com.brideto.databinding.FloatingSearchOverflowActionItemLayoutBinding

/**
 * The search bar's menu: an overflow button that opens the given menu in a popup.
 */
class MenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    fun inflateMenu(@MenuRes menuId: Int) {
        // Clears any earlier button, so calling this again replaces the menu instead of adding a
        // second button.
        removeAllViews()
        val popup = PopupMenu(context, this).apply { inflate(menuId) }
        // A menu with no visible items leaves the view empty, with no button.
        if (!popup.menu.hasVisibleItems()) return
        // The button is attached to this layout, which is also the popup's anchor.
        val overflow = FloatingSearchOverflowActionItemLayoutBinding.inflate(
            LayoutInflater.from(context), this, true
        ).searchBarOverflowMenu
        overflow.setImageResource(android.R.drawable.ic_menu_more)
        overflow.setOnClickListener { popup.show() }
    }
}
