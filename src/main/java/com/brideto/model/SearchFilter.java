/*
 * Summarises an applied search for a lots header and as a FilterRepresentable: a list of filters,
 * an optional distance filter and a result count. getTitle and getActive walk the same options in
 * the same order, so the title lists exactly the items the active count counts. The list and
 * filter are stored as passed in, not copied.
 */
package com.brideto.model;

import android.text.TextUtils;

import com.brideto.lots.LotsHeaderView;
import com.brideto.model.interfaces.FilterRepresentable;

import java.util.ArrayList;
import java.util.List;

public class SearchFilter implements FilterRepresentable, LotsHeaderView.Filter {

    /**
     * Null means no distance filter; when present, it counts as one active item and comes first in
     * the title.
     */
    private final DistanceFilter distanceFilter;
    private final List<Filter> filters;
    private final Integer resultCount;

    public SearchFilter(List<Filter> filters, DistanceFilter distanceFilter, Integer resultCount) {
        this.filters = filters;
        this.distanceFilter = distanceFilter;
        this.resultCount = resultCount;
    }

    @Override
    public String getTitle() {
        // The distance location comes first, then each active option title in filter order. For
        // example, location "1234" with options "Red" and "Large" active gives "1234, Red, Large".
        ArrayList<String> titles = new ArrayList<>();
        if (distanceFilter != null) {
            titles.add(distanceFilter.getLocation());
        }

        for (Filter filter : filters) {
            for (FilterOption option : filter.getOptions()) {
                if (option.isActive()) {
                    titles.add(option.getTitle());
                }
            }
        }
        return TextUtils.join(", ", titles);
    }

    @Override
    public int getCount() {
        // Unboxes the Integer, so a null resultCount throws NullPointerException.
        return resultCount;
    }

    @Override
    public int getActive() {
        // For example, a distance filter plus two active options gives 3; filters must be non-null
        // or the loop throws.
        int active = distanceFilter != null ? 1 : 0;

        for (Filter filter : filters) {
            for (FilterOption option : filter.getOptions()) {
                if (option.isActive()) {
                    active++;
                }
            }
        }
        return active;
    }

    @Override
    public boolean isComposite() {
        // Reports itself as composite, unlike Subcategory, which reports false.
        return true;
    }
}
