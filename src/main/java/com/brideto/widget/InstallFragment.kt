/*
 * Shows the add-widget instructions screen: a title and four install steps, laid out by the shared
 * InfoFragment.
 */
package com.brideto.widget

import com.brideto.R
import com.brideto.info.InfoConfig
import com.brideto.info.InfoFragment
import com.brideto.info.InfoItem

class InstallFragment: InfoFragment() {

    /**
     * A new InfoConfig is built on each read, with the steps listed in display order.
     */
    override val config: InfoConfig
        get() = InfoConfig(
            titleRes = R.string.widget_add,
            items = listOf(
                InfoItem(R.string.widget_install_1),
                InfoItem(R.string.widget_install_2),
                InfoItem(R.string.widget_install_3),
                InfoItem(R.string.widget_install_4)
            )
        )
}
