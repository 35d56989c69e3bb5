/*
 * Describes the search operations a caller can use: result and facet searches, suggestions, and
 * managing saved-search subscriptions; each one reports its outcome through a UICallback.
 */
package com.brideto.handlers;

import com.brideto.model.DistanceFilter;
import com.brideto.model.Filter;
import com.brideto.model.SearchResult;
import com.brideto.model.SearchSubscription;
import com.brideto.model.SearchSubscriptions;
import com.brideto.model.SearchSuggestions;
import com.brideto.network.UICallback;
import com.brideto.search.model.SubscribeResult;

import java.util.List;

public interface SearchService {

    /**
     * results and facets choose which parts of the response the server fills in; selectedFilters
     * and distanceFilter may be null.
     */
    void retrieveSearch(boolean results, boolean facets, String keyword, int pageNumber, List<Filter> selectedFilters, DistanceFilter distanceFilter, UICallback<SearchResult> callback);

    /**
     * Like retrieveSearch, but asks only for the filter facets of the keyword.
     */
    void retrieveFilters(String keyword, List<Filter> selectedFilters, DistanceFilter distanceFilter, UICallback<SearchResult> callback);

    void retrieveSearchSuggestions(String keyword, UICallback<SearchSuggestions> callback);

    void unsubscribe(SearchSubscription subscription, UICallback<SearchSubscriptions> uiCallback);

    void subscribe(String term, DistanceFilter distanceFilter, UICallback<SubscribeResult> callback);

    void retrieveSearchSubscriptions(UICallback<SearchSubscriptions> uiCallback);
}
