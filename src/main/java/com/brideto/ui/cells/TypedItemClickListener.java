/*
 * Callback reporting a click on a list item by the item itself, of type E.
 */
package com.brideto.ui.cells;

public interface TypedItemClickListener<E> {
    void itemClicked(E item);
}
