/*
 * Wraps a list of saved searches; with no setter, the class itself never fills it.
 */
package com.brideto.model;

import java.util.List;

public class SearchSubscriptions {

    private List<SearchSubscription> savedSearches;

    public List<SearchSubscription> getSavedSearches() {
        return savedSearches;
    }
}
