/*
 * Sends search, suggestion and saved-search requests through a Retrofit interface and adjusts the
 * filters in each search response. A search call first turns the caller's selected filters into
 * "filterId:optionId" strings and sends them as repeated fq query values, along with optional
 * location and radius values. When the response arrives, the callback removes a fixed set of
 * filters from the result and then copies the caller's active selections onto the returned
 * options. Every other operation passes the request straight to the API and hands the callback to
 * createCallback from BaseHandler.
 */
package com.brideto.handlers;

import androidx.annotation.Nullable;

import com.brideto.model.DistanceFilter;
import com.brideto.model.Filter;
import com.brideto.model.FilterOption;
import com.brideto.model.SearchResult;
import com.brideto.model.SearchSubscription;
import com.brideto.model.SearchSubscriptions;
import com.brideto.model.SearchSuggestions;
import com.brideto.network.ResponseParser;
import com.brideto.network.UICallback;
import com.brideto.search.model.AddSearchSubscription;
import com.brideto.search.model.SubscribeResult;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class SearchHandler extends BaseHandler implements SearchService {
    // Filters removed from every search response
    private static final String[] EXCLUDED_FILTERS = new String[] {
        "category",
        "status",
        "interestgroup"
    };
    
    /**
     * Retrofit implementation of the nested SearchApiService; every network call in this class
     * goes through it.
     */
    private final SearchApiService apiService;
    
    public SearchHandler(SearchApiService apiService, ResponseParser responseParser) {
        super(responseParser);
        
        this.apiService = apiService;
    }
    
    @Override
    public void retrieveSearch(boolean results, boolean facets, String keyword, int pageNumber,
            @Nullable List<Filter> selectedFilters, @Nullable DistanceFilter distanceFilter,
            final UICallback<SearchResult> uiCallback) {
        // Stays null when selectedFilters is null, and Retrofit then leaves out the fq parameter;
        // an empty list also produces no fq values.
        List<String> compiledFilters = compileFilters(selectedFilters);
        String resultsOn = results ? "on" : "off";
        String facetsOn = facets ? "on" : "off";
        // Without a distance filter, location and radius are both null, so the geo.location and
        // geo.radius query parameters are not sent.
        String location = distanceFilter != null ? distanceFilter.getLocation() : null;
        Integer radius = distanceFilter != null ? distanceFilter.getRadius() : null;
    
        // The page size (25) and the language code are fixed here, so callers can only choose the
        // page number.
        Call<SearchResult> searchRequest = apiService.getSearch(keyword, pageNumber, 25, "nl", resultsOn, facetsOn, compiledFilters, location, radius);
        // The lambda gets the response code and the parsed result, and it changes the result's
        // filter list in place; it returns null whether or not a result was parsed.
        searchRequest.enqueue(createCallback(uiCallback, (code, searchResult) -> {
            if (searchResult == null) {
                return null;
            }
            
            // Trimming runs before consolidation, so the excluded filters are gone from the list
            // before any active flags are set on the rest.
            trimFilters(searchResult.getFilters());
            consolidateFilters(selectedFilters, searchResult.getFilters());
    
            return null;
        }));
    }
    
    @Override
    public void retrieveFilters(String keyword, @Nullable List<Filter> selectedFilters, @Nullable DistanceFilter distanceFilter, final UICallback<SearchResult> uiCallback) {
        // Asks for facets only (results off), always on page 1, so the response carries the
        // available filters without a result list.
        retrieveSearch(false, true, keyword, 1, selectedFilters, distanceFilter, uiCallback);
    }
    
    /**
     * True as soon as one filter has a non-null, non-empty option list; an empty filter list, or
     * filters whose options are all null or empty, gives false.
     */
    public static boolean hasResults(List<Filter> filters) {
        for (Filter filter : filters) {
            List<FilterOption> options = filter.getOptions();
            if (options != null && options.size() > 0) {
                return true;
            }
        }
        
        return false;
    }
    
    @Override
    public void retrieveSearchSuggestions(String keyword, final UICallback<SearchSuggestions> uiCallback) {
        try {
            // The keyword is encoded here because getSearchSuggestions declares it encoded = true,
            // so Retrofit will not encode it a second time. If encoding fails, the raw keyword is
            // sent.
            keyword = URLEncoder.encode(keyword, "utf-8");
        } catch (UnsupportedEncodingException e) {
            //shouldn't happen
        }
        apiService.getSearchSuggestions(keyword).enqueue(createCallback(uiCallback));
    }
    
    @Override
    public void subscribe(String term, DistanceFilter distanceFilter, UICallback<SubscribeResult> callback) {
        AddSearchSubscription body;
        if (distanceFilter != null) {
            // The radius is turned into its string form for the request body. With no distance
            // filter, both location and radius are null.
            body = new AddSearchSubscription(term, distanceFilter.getLocation(), String.valueOf(distanceFilter.getRadius()));
        } else {
            body = new AddSearchSubscription(term, null, null);
        }
        
        apiService.subscribeToTerm(body).enqueue(createCallback(callback));
    }
    
    @Override
    public void unsubscribe(SearchSubscription subscription, final UICallback<SearchSubscriptions> uiCallback) {
        apiService.removeSearchSubscription(subscription.getId()).enqueue(createCallback(uiCallback));
    }
    
    @Override
    public void retrieveSearchSubscriptions(final UICallback<SearchSubscriptions> uiCallback) {
        apiService.getSearchSubscriptions().enqueue(createCallback(uiCallback));
    }
    
    /**
     * Builds one "filterId:optionId" key for each active option. Example: filter "color" with red
     * active and blue inactive gives ["color:red"]. Filters or options with a null identifier, and
     * filters with null options, are skipped.
     */
    private List<String> compileFilters(@Nullable List<Filter> filters) {
        if (filters == null) {
            return null;
        }
        
        List<String> compiledFilters = new ArrayList<>();
        
        for(Filter filter : filters) {
            List<FilterOption> filterOptions = filter.getOptions();
            if (filterOptions == null || filter.getIdentifier() == null) {
                continue;
            }
            
            for (FilterOption filterOption : filterOptions) {
                if (filterOption.getIdentifier() == null) {
                    continue;
                }

                if (filterOption.isActive()) {
                    String filterKey = filter.getIdentifier() + ":" + filterOption.getIdentifier();
                    compiledFilters.add(filterKey);
                }
            }
        }
        
        return compiledFilters;
    }
    
    /**
     * Sets the active flag on each returned option from the caller's selection, using the same key
     * format as compileFilters. Example: selection ["color:red"] against a returned "color" filter
     * with red and blue makes red active and blue inactive.
     */
    private void consolidateFilters(@Nullable List<Filter> selectedFilters, List<Filter> returnedFilters) {
        if (returnedFilters == null) {
            return;
        }

        // With a null or empty selection, nothing is changed and the active flags from the server
        // stay as they are.
        if (selectedFilters != null && !selectedFilters.isEmpty()) {
            List<String> compiledFilters = compileFilters(selectedFilters);
            for (Filter returnedFilter : returnedFilters) {
                List<FilterOption> returnedOptions = returnedFilter.getOptions();
                String returnedFilterId = returnedFilter.getIdentifier();

                if (returnedOptions == null || returnedFilterId == null) {
                    continue;
                }

                for (FilterOption returnedOption : returnedOptions) {
                    String returnedOptId = returnedOption.getIdentifier();

                    if (returnedOptId == null) {
                        continue;
                    }

                    boolean selectedFiltersContainsOption = compiledFilters.contains(returnedFilter.getIdentifier() + ":" + returnedOptId);

                    returnedOption.setActive(selectedFiltersContainsOption);
                }
            }
        }
    }
    
    private void trimFilters(List<Filter> filters) {
        if (filters == null) {
            return;
        }
        
        for (String filterKey : EXCLUDED_FILTERS) {
            // Removal relies on Filter.equals matching a Filter built from the key and null
            // options against the entries in the response list.
            Filter excludeFilter = new Filter(filterKey, null);
            filters.remove(excludeFilter);
        }
    }
    
    public interface SearchApiService {
        /**
         * Retrofit sends the fq list as one fq parameter for each element, and it leaves out null
         * parameters.
         */
        @GET("/api/rest/search")
        Call<SearchResult> getSearch(
                @Query("term") String keyword,
                @Query("pageNumber") int pageNumber,
                @Query("pageSize") int pageSize,
                @Query("language") String language,
                @Query("results") String resultsOn,
                @Query("facets") String facetsOn,
                @Query("fq") List<String> filters,
                @Query("geo.location") String location,
                @Query("geo.radius") Integer radius);
    
        @GET("/api/rest/search-suggestions")
        Call<SearchSuggestions> getSearchSuggestions(@Query(value = "keyword", encoded = true) String keyword);

        @GET("/api/rest/saved-searches")
        Call<SearchSubscriptions> getSearchSubscriptions();

        @POST("/api/rest/ext123/searches")
        Call<SubscribeResult> subscribeToTerm(@Body AddSearchSubscription body);
        
        /**
         * The DELETE response is parsed as the saved-search list type, the same type that
         * getSearchSubscriptions returns.
         */
        @DELETE("/api/rest/saved-searches/{identifier}")
        Call<SearchSubscriptions> removeSearchSubscription(@Path("identifier") Integer id);
    }
}
