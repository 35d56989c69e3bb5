package com.brideto.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One selectable value of a search Filter. Serializable, so a Filter can write its options into a
 * Parcel.
 */
public class FilterOption implements Serializable {
    @SerializedName("id")
    private final String identifier;
    private final String title;
    private boolean active;

    /**
     * Copy constructor, used when a Filter is copied.
     */
    public FilterOption(FilterOption other) {
        this.identifier = other.identifier;
        this.title = other.title;
        this.active = other.active;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getTitle() {
        return title;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
