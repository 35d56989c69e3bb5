/*
 * Returns the fragment on the pager's current page, or null when none exists or it does not
 * implement FragmentRefresh.
 */
package com.brideto.ui

import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.brideto.helpers.FragmentRefresh

fun ViewPager2.getCurrentFragment(fragmentManager: FragmentManager): FragmentRefresh? {
    // Matches FragmentStateAdapter's "f" plus item id tag when ids equal positions, so page 2
    // gives "f2".
    val fragment = fragmentManager.findFragmentByTag("f$currentItem")
    return fragment as? FragmentRefresh
}
