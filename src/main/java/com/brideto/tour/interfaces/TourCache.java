/*
 * Contract for reading, setting and clearing a "tour was shown" flag.
 */
package com.brideto.tour.interfaces;

public interface TourCache {
    boolean hasTourShown();

    void setTourShown();

    void resetTourShown();
}
