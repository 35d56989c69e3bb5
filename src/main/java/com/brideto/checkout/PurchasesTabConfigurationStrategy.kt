/*
 * Gives each tab of the purchases pager a text label chosen by its position, for a
 * TabLayoutMediator to apply as it builds the tabs.
 */
package com.brideto.checkout

import com.brideto.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class PurchasesTabConfigurationStrategy: TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Positions follow Adapter order: ready, orders, invoices. Any other position throws.
        val tabLabel = when (position) {
            0 -> R.string.checkout_ready
            1 -> R.string.checkout_orders
            2 -> R.string.checkout_invoices
            else -> throw IllegalStateException("Cannot have more than 2 fragments!")
        }

        // The label is passed as a string resource id, which the tab resolves to text itself.
        tab.setText(tabLabel)
    }
}
