/*
 * Gives each pager tab the title of the MyLotsActivity.InitialTab entry whose position matches the
 * tab's position, and throws IllegalStateException when no entry matches.
 */
package com.brideto.mylots

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class MyLotsTabConfigurationStrategy : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        MyLotsActivity.InitialTab.entries.firstOrNull { it.position == position }
            ?.let { tab.setText(it.tabTitleRes) }
            ?: throw IllegalStateException("Cannot have more than 3 fragments!")
    }
}
