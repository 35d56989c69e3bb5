/*
 * Concrete binding for item_facet_range that locates views and holds no bindable variables. The
 * constructor maps the views by id into an array, passes them to the base class, and marks the
 * binding dirty. executeBindings only resets the dirty flag, so the slider and text views are
 * never written from here.
 */
package com.brideto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brideto.R;
import com.google.android.material.slider.RangeSlider;

public class ItemFacetRangeBindingImpl extends ItemFacetRangeBinding {
  /**
   * All bits are set at first, so the binding counts as pending until executeBindings resets it to
   * 0.
   */
  private long mDirtyFlags = -1l;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.range_lower, 1);
    sViewsWithIds.put(R.id.range_upper, 2);
    sViewsWithIds.put(R.id.range_slider, 3);
  }

  public ItemFacetRangeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: slot 0 for the root layout plus three mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemFacetRangeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 3 goes to the slider and slot 2 to range_upper, matching the table above rather than
    // the parameter order.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[1]
        , (RangeSlider) bindings[3]
        , (TextView) bindings[2]
        );
    this.rangeLayout.setTag(null);
    setRootTag(root);
    // Schedules a first rebind right after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 is used, because there are no variables to track.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variable id without storing anything.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
