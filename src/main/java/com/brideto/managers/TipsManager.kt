/*
 * Declares a one-entry Tip enum, a hide listener, and show and done operations for tips.
 */
package com.brideto.managers

interface TipsManager {

    enum class Tip {
        PLACE_FAVORITE
    }

    interface Listener {
        fun onHide(tip: Tip)
    }

    fun shouldShow(tip: Tip): Boolean
    fun markDone(tip: Tip)
}
