/*
 * Concrete binding for item_facet_selector that locates three views and holds no bindable
 * variables. The constructor maps the views by id, passes them to the base class, and requests a
 * first rebind. executeBindings clears the dirty flag without touching any view.
 */
package com.brideto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brideto.R;

public class ItemFacetSelectorBindingImpl extends ItemFacetSelectorBinding {
  /**
   * A value of -1 means every bit is set, so the binding reports pending work until the first
   * executeBindings.
   */
  private long mDirtyFlags = -1l;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.scroll_view, 1);
    sViewsWithIds.put(R.id.radio_group, 2);
  }

  public ItemFacetSelectorBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots in total: the root and two mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemFacetSelectorBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 is the radio group, slot 0 the root layout and slot 1 the scroll view.
    super(bindingComponent, root, 0
        , (RadioGroup) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (HorizontalScrollView) bindings[1]
        );
    // Clears the root's tag after mapBindings has read it.
    this.rangeLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // No variables exist, so this always returns true and ignores the value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Resets the flag, which makes hasPendingBindings return false until the next invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
