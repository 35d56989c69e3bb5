/*
 * Maps each lots category to its screen resources, its dropdown choices, its real-time flag and
 * the MyLotsScope used for the Graph API query. OUTBID and HIGHEST_BID have no title, empty-state
 * resources or scope, so titleRes, emptyTitleRes, emptyTextRes, emptyImageRes and graphParameter
 * throw NotImplementedError for those two constants. shouldShowEmptyState is false for both, and
 * isRealTime is true for both.
 */
package com.brideto.mylots.model

import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.brideto.R
import com.brideto.type.MyLotsScope

enum class MyLotsCategory {
    FAVORITES,
    OUTBID,
    HIGHEST_BID,
    WON,
    ALLOCATION,
    ARCHIVED,
    ;

    /**
     * FAVORITES and ALLOCATION each get the same two-entry list of localized labels, so the user
     * can switch between these two categories. Every other category gets null.
     */
    fun getDropdownOptions(resources: Resources): List<Pair<String, MyLotsCategory>>? {
        return when (this) {
            FAVORITES, ALLOCATION -> listOf(
                Pair(resources.getString(R.string.my_lots_favorites), FAVORITES),
                Pair(resources.getString(R.string.my_lots_allocation), ALLOCATION),
            )
            else -> null
        }
    }

    /**
     * ARCHIVED uses the "lost" title, in line with its LOST scope in graphParameter.
     */
    @get:StringRes
    val titleRes: Int get() {
        return when (this) {
            FAVORITES -> R.string.my_lots_favorites
            ALLOCATION -> R.string.my_lots_allocation
            WON -> R.string.my_lots_won
            ARCHIVED -> R.string.my_lots_lost

            else -> throw NotImplementedError("Graph API does not support $this yet.")
        }
    }

    @get:StringRes
    val emptyTitleRes: Int get() {
        return when (this) {
            FAVORITES -> R.string.my_lots_empty_current_title
            ALLOCATION, WON -> R.string.my_lots_empty_won_title
            ARCHIVED -> R.string.my_lots_empty_archived_title

            else -> throw NotImplementedError("Graph API does not support $this yet.")
        }
    }

    @get:StringRes
    val emptyTextRes: Int get() {
        return when (this) {
            FAVORITES -> R.string.my_lots_empty_current_text
            ALLOCATION, WON -> R.string.my_lots_empty_won_text
            ARCHIVED -> R.string.my_lots_empty_archived_text

            else -> throw NotImplementedError("Graph API does not support $this yet.")
        }
    }

    @get:DrawableRes
    val emptyImageRes: Int get() {
        return when (this) {
            FAVORITES -> R.drawable.ic_favourites_big
            ALLOCATION, WON -> R.drawable.ic_won_big
            ARCHIVED -> R.drawable.ic_archive_big

            else -> throw NotImplementedError("Graph API does not support $this yet.")
        }
    }

    /**
     * ALLOCATION has empty-state resources defined but still returns false here.
     */
    val shouldShowEmptyState: Boolean
        get() {
            return when (this) {
                FAVORITES,
                WON,
                ARCHIVED -> true

                else -> false
            }
        }

    val isRealTime: Boolean get() {
        return when (this) {
            OUTBID,
            HIGHEST_BID,
            FAVORITES -> true
            else -> false
        }
    }

    /**
     * FAVORITES queries the broad ALL scope rather than a scope of its own, while ALLOCATION uses
     * NEGOTIABLE. Any other constant throws.
     */
    val graphParameter: MyLotsScope get() {
        return when (this) {
            FAVORITES -> MyLotsScope.ALL
            ALLOCATION -> MyLotsScope.NEGOTIABLE
            WON -> MyLotsScope.WON
            ARCHIVED -> MyLotsScope.LOST

            else -> throw NotImplementedError("Graph API does not support $this yet.")
        }
    }
}
