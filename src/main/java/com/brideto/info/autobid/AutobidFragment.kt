/*
 * Supplies the autobid title, icon and four text items to the shared info screen.
 */
package com.brideto.info.autobid

import com.brideto.R
import com.brideto.info.InfoConfig
import com.brideto.info.InfoFragment
import com.brideto.info.InfoItem

class AutobidFragment : InfoFragment() {
    /**
     * The getter builds a new config on each access, so every read returns an equal but separate
     * object.
     */
    override val config: InfoConfig
        get() = InfoConfig(R.string.autobid_title,
            R.drawable.ic_autobid,
            listOf(InfoItem(R.string.autobid_1),
            InfoItem(R.string.autobid_2),
            InfoItem(R.string.autobid_3),
            InfoItem(R.string.autobid_4)))
}
