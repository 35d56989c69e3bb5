package com.brideto.fragments

/**
 * Implemented by fragments the host can ask to reload or reset their scroll.
 */
interface FragmentRefresh {

  /**
   * Refresh the data in the fragment.
   */
  fun refreshData(allItems: Boolean)

  fun scrollToTop()
}
