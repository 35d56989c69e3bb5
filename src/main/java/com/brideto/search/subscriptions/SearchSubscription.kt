/*
 * Holds one saved search, and shows itself as a TitleOption through its search term.
 */
package com.brideto.search.subscriptions

import com.brideto.lots.filter.TitleOption
import com.brideto.ui.Text

data class SearchSubscription(

    val id: String = "",
    val searchTerm: String,
    val postCode: String? = null,
    val maxDistanceKm: Int? = null

) : TitleOption {

    /**
     * A getter, so each read wraps the current searchTerm as raw Text.
     */
    override val title: Text get() =
        Text.Raw(searchTerm)

}
