/*
 * Immutable pair of a location text and a search radius.
 */
package com.brideto.model;

import java.io.Serializable;

public class DistanceFilter implements Serializable {
    private final String location;
    private final Integer radius;

    /**
     * Taking a primitive int means the radius is never null, even though getRadius returns
     * Integer.
     */
    public DistanceFilter(String location, int radius) {
        this.location = location;
        this.radius   = radius;
    }

    public String getLocation()
    {
        return location;
    }

    public Integer getRadius()
    {
        return radius;
    }
}
