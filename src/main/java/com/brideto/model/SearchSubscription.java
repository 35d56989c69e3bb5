/*
 * Describes a saved search by its search term, an optional postcode and a maximum distance in
 * kilometres, plus an id.
 */
package com.brideto.model;

public class SearchSubscription {

    /**
     * Neither constructor nor any setter assigns id, so it stays null in instances built here.
     */
    private Integer id;
    private final String searchTerm;
    private String postCode;
    private Integer maxDistanceKm;


    public SearchSubscription(String keywords, String postCode, Integer maxDistanceKm) {
        this.searchTerm = keywords;
        this.postCode = postCode;
        this.maxDistanceKm = maxDistanceKm;
    }

    /**
     * Copies the location and radius from the distance filter. With a null filter, both postCode
     * and maxDistanceKm stay null.
     */
    public SearchSubscription(String keywords, DistanceFilter filter) {
        this.searchTerm = keywords;
        if (filter != null) {
            this.postCode = filter.getLocation();
            this.maxDistanceKm = filter.getRadius();
        }
    }

    public Integer getId() {
        return id;
    }

    public String getSearchTerm() {
        return searchTerm;
    }

    public String getPostCode() {
        return postCode;
    }

    public Integer getMaxDistanceKm() {
        return maxDistanceKm;
    }
}
