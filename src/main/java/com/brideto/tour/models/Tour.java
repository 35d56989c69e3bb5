/*
 * Holds a tour's identifier and its page list exactly as given. getPages returns that same list,
 * and the page count is read live from it, so later changes to the caller's list appear here too.
 */
package com.brideto.tour.models;

import com.brideto.tour.interfaces.TourInterface;
import com.brideto.tour.interfaces.TourPageInterface;

import java.util.List;

public class Tour implements TourInterface {
    private final String identifier;
    private final List<TourPageInterface> pages;

    public Tour(final String identifier, final List<TourPageInterface> pages) {
        this.identifier = identifier;
        this.pages = pages;
    }

    @Override
    public int getNumberOfPages() {
        return pages.size();
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    @Override
    public List<TourPageInterface> getPages() {
        return pages;
    }
}
