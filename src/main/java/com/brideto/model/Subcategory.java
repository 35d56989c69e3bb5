/*
 * Represents a subcategory with an id, a localized name and a lot count, usable as a non-composite
 * filter entry.
 */
package com.brideto.model;

import com.brideto.model.interfaces.FilterRepresentable;

import java.io.Serializable;

public class Subcategory implements Serializable, FilterRepresentable {

    private Integer id;
    private LocalizedString name;
    /**
     * Defaults to 1, so getCount returns 1 when no count is set; if it is null, getCount throws
     * NullPointerException on unboxing.
     */
    private Integer lotCount = 1;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public LocalizedString getName() {
        return name;
    }

    public void setName(LocalizedString name) {
        this.name = name;
    }

    public Integer getLotCount() {
        return lotCount;
    }

    @Override
    public String getTitle() {
        // name must be set, or this throws NullPointerException.
        return name.getValue();
    }

    @Override
    public int getCount() {
        return lotCount;
    }

    /**
     * Two subcategories are equal when their ids match. The other object's id must be non-null,
     * because equals is called on it.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof Subcategory) {
            return (((Subcategory) obj).id.equals(this.id));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses only the id, matching equals; a null id hashes to 0.
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public boolean isComposite() {
        return false;
    }
}
