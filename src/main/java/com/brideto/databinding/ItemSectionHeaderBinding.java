/*
 * Declares the data-binding holder for the item_section_header layout: one TextView field plus a
 * bindable Text title whose setter the subclass implements. Every inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_section_header. The overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent(), so the object returned is
 * whatever the data binding library produces for that layout.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brideto.R;
import com.brideto.ui.Text;

public abstract class ItemSectionHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleTextView;

  /**
   * The last title passed to setTitle. getTitle reads it back, and executeBindings in the subclass
   * reads it when updating the view.
   */
  @Bindable
  protected Text mTitle;

  protected ItemSectionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
  }

  /**
   * ItemSectionHeaderBindingImpl stores the value in mTitle, marks it dirty and requests a rebind.
   */
  public abstract void setTitle(@Nullable Text title);

  @Nullable
  public Text getTitle() {
    return mTitle;
  }

  @NonNull
  public static ItemSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSectionHeaderBinding>inflateInternal(inflater, R.layout.item_section_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSectionHeaderBinding>inflateInternal(inflater, R.layout.item_section_header, null, false, component);
  }

  @NonNull
  public static ItemSectionHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSectionHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the library bind is cast to this type, relying on the layout id to produce a
    // matching binding.
    return (ItemSectionHeaderBinding)bind(component, view, R.layout.item_section_header);
  }
}
