/*
 * Runs the fetch and unsubscribe calls of SearchService and forwards their results to a Listener.
 * A single loading flag covers both calls, so while either is in flight every further request is
 * dropped with no callback at all.
 */
package com.brideto.search;

import com.brideto.handlers.SearchService;
import com.brideto.model.SearchSubscription;
import com.brideto.model.SearchSubscriptions;
import com.brideto.network.APIError;
import com.brideto.network.UICallback;

import java.util.List;

public class SearchSubscriptionsController {

    private final Listener listener;
    private final SearchService searchService;
    private boolean loading = false;

    public SearchSubscriptionsController(Listener listener, SearchService searchService) {
        this.listener = listener;
        this.searchService = searchService;
    }

    public void retrieveSearchSubscriptions() {
        if (loading) return;

        loading = true;

        searchService.retrieveSearchSubscriptions(new UICallback<SearchSubscriptions>() {
            @Override
            public void onSuccess(SearchSubscriptions response) {
                // loading is still true while the listener runs, so a reload started synchronously
                // from onSubscriptionsReceived is ignored.
                listener.onSubscriptionsReceived(response.getSavedSearches());
                loading = false;
            }

            @Override
            public void onFailure(APIError error) {
                listener.onError(error);
                loading = false;
            }
        });
    }

    public void removeSearchSubscription(SearchSubscription subscription, Callback callback) {
        if (loading) return;

        loading = true;

        searchService.unsubscribe(subscription, new UICallback<SearchSubscriptions>() {
            @Override
            public void onSuccess(SearchSubscriptions response) {
                // The callback is handed on untouched; the listener decides whether to run it, and
                // on failure it never reaches the listener.
                listener.onSubscriptionRemoved(callback);
                loading = false;
            }

            @Override
            public void onFailure(APIError error) {
                // Here the flag is cleared before the listener runs, so onError may start a new
                // request.
                loading = false;
                listener.onError(error);
            }
        });
    }

    public SearchService getSearchService() {
        return searchService;
    }

    public interface Listener {
        void onSubscriptionsReceived(List<SearchSubscription> subscriptions);
        void onSubscriptionRemoved(Callback callback);
        void onError(APIError error);
    }

    public interface Callback {
        void onComplete();
    }
}
