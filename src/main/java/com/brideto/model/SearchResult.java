/*
 * Holds one page of search results: the lots, the page context and the filters that can narrow
 * them.
 */
package com.brideto.model;

import com.brideto.search.model.SearchLot;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SearchResult {

    private List<SearchLot> lots;
    private PageContext pageContext;
    /**
     * Gson fills this field from the JSON key "facets" rather than "filters".
     */
    @SerializedName("facets")
    private ArrayList<Filter> filters;

    public List<SearchLot> getLots() {
        return lots;
    }

    public void setLots(List<SearchLot> lots) {
        this.lots = lots;
    }

    public PageContext getPageContext() {
        return pageContext;
    }

    public void setPageContext(PageContext pageContext) {
        this.pageContext = pageContext;
    }

    public ArrayList<Filter> getFilters() {
        return filters;
    }

    public void setFilters(ArrayList<Filter> filters) {
        this.filters = filters;
    }
}
