/*
 * Contract for a filter entry: a title, a count and a composite flag.
 */
package com.brideto.model.interfaces;

public interface FilterRepresentable {
    int getCount();
    String getTitle();
    boolean isComposite();
}
