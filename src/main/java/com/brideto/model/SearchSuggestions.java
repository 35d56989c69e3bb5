/*
 * Holds the suggested search terms and top categories offered for a search.
 */
package com.brideto.model;

import java.util.ArrayList;
import java.util.List;

public class SearchSuggestions {

    /**
     * Both lists start empty, so the getters return a non-null list until a setter stores null.
     */
    private List<SearchTerm> terms = new ArrayList<>();

    private List<SuggestedTopCategory> topCategories = new ArrayList<>();


    public List<SearchTerm> getTerms() {
        return terms;
    }

    public void setTerms(List<SearchTerm> terms) {
        this.terms = terms;
    }

    public List<SuggestedTopCategory> getTopCategories() {
        return topCategories;
    }

    public void setTopCategories(List<SuggestedTopCategory> topCategories) {
        this.topCategories = topCategories;
    }
}
