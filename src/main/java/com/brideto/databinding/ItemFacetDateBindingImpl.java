/*
 * Concrete binding for item_facet_date that locates views and declares no bindable variables. The
 * constructor resolves the views into an indexed array and passes them to the base class, then
 * marks the binding dirty. executeBindings only clears that flag, so a rebind never writes to any
 * view.
 */
package com.brideto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brideto.R;

public class ItemFacetDateBindingImpl extends ItemFacetDateBinding {
  /**
   * Starts with every bit set, so the binding reports pending work before its first pass. A value
   * of 0 means nothing is left to rebind.
   */
  private long mDirtyFlags = -1l;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.date_button, 1);
    sViewsWithIds.put(R.id.date_text, 2);
    sViewsWithIds.put(R.id.clear_button, 3);
  }

  public ItemFacetDateBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root in slot 0 plus the three id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemFacetDateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the slot table above, with clear_button in slot 3 and date_button in slot
    // 1. Changing one side without the other would cast the wrong view.
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (FrameLayout) bindings[1]
        , (TextView) bindings[2]
        , (LinearLayout) bindings[0]
        );
    this.rangeLayout.setTag(null);
    // Records this binding on the root view so that a later bind on the same view can find it.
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
        // Any leftover bit, including the initial -1, counts as pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, so every id is accepted, the value is ignored, and the call reports
    // success.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
