/*
 * Wraps the saved search subscriptions in a single value, keeping their list order.
 */
package com.brideto.search.subscriptions

data class SearchSubscriptions(
    val savedSearches: List<SearchSubscription>
)
