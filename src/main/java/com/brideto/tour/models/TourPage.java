/*
 * Holds three int values for one tour page, fixed at construction and returned unchanged by the
 * getters. Nothing is validated, so any int, including zero, passes through.
 */
package com.brideto.tour.models;

import com.brideto.tour.interfaces.TourPageInterface;

public class TourPage implements TourPageInterface {
    private final int imageResId;
    private final int title;
    private final int text;

    public TourPage(final int imageResId, final int title, final int text) {
        this.imageResId = imageResId;
        this.title = title;
        this.text = text;
    }

    @Override
    public int getImage() {
        return imageResId;
    }

    @Override
    public int getTitle() {
        return title;
    }

    @Override
    public int getText() {
        return text;
    }
}
