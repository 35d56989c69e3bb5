/*
 * Wraps an inflated view for RecyclerView rows that need no binding logic.
 */
package com.brideto.ui.cells;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LayoutViewHolder extends RecyclerView.ViewHolder {
    public LayoutViewHolder(View layoutView) {
        super(layoutView);
    }
}
