/*
 * Callback reporting a click on a list item by its integer index.
 */
package com.brideto.ui.cells;

public interface SimpleItemClickListener {
    void itemClicked(int index);
}
