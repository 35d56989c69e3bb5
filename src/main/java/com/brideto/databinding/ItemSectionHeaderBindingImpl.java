/*
 * Concrete binding for the section header. It keeps dirty flags under the instance lock, and each
 * title change sets a bit and requests a rebind, after which executeBindings pushes the title into
 * titleTextView through TextKt.setText. Construction maps the layout's two bound views and resets
 * the flags through invalidateAll, which schedules a first binding even if no title is ever set.
 */
package com.brideto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brideto.ui.Text;
import com.brideto.ui.TextKt;

public class ItemSectionHeaderBindingImpl extends ItemSectionHeaderBinding {

  /**
   * Both are null, so mapBindings gets no included layouts and no extra id-only views to collect.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  /**
   * The RelativeLayout root, taken from slot 0 of the mapped bindings. Its tag is cleared once it
   * has been mapped.
   */
  @NonNull
  private final RelativeLayout mboundView0;

  /* flag mapping
      flag 0 (0x1L): Title
      flag 1 (0x2L): -1
    flag mapping end*/
  private long mDirtyFlags_0;
  public ItemSectionHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 2 is the number of slots mapBindings fills: index 0 is the root and index 1 is the title
    // TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemSectionHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 local fields means no observable objects are tracked, which is why onFieldChange never
    // reports a change.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.mDirtyFlags_0 = -1;
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleTextView.setTag(null);
    setRootTag(root);
    // Overwrites the -1 set above with 0x2, so the first executeBindings still passes the 0x3 mask
    // and sets the title, even when it is null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags_0 = 0x2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags_0 != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 10 is the only variable id this binding accepts. Any other id leaves the binding untouched
    // and returns false.
    if (10 == variableId) {
      setTitle((Text) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable Text Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags_0 |= 0x1L;
    }
    // Notifies with the same id, 10, that setVariable routes to this setter.
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and cleared under the lock, so a setTitle arriving during binding sets a
    // fresh bit and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags_0;
      mDirtyFlags_0 = 0;
    }
    Text Title = mTitle;

    // For example, setTitle on a fresh binding leaves 0x2 | 0x1 = 0x3, and 0x3 & 0x3 is non-zero,
    // so the text is set. A later pass with flags at 0 skips this step.
    if ((dirtyFlags & 0x3L) != 0) {
        TextKt.setText(this.titleTextView, Title);
    }
  }
}
