/*
 * Opens the given drawer from its start edge when the search view's menu opens; closing the menu
 * does nothing.
 */
package com.brideto.search.floatingsearchview

import android.view.Gravity
import androidx.drawerlayout.widget.DrawerLayout

class DrawerMenuStatusListener(
  private val drawerLayout: DrawerLayout
) : FloatingSearchView.OnMenuStatusChangeListener {

  override fun onMenuOpened() = drawerLayout.openDrawer(Gravity.START)

  override fun onMenuClosed() {}
}
