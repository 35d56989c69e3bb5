/*
 * Abstract data-binding base for the category item layout, exposing its three views and a bindable
 * FilterOption named data. The static inflate and bind overloads all go through ViewDataBinding
 * with R.layout.item_category, and the non-deprecated ones supply the default binding component.
 * The concrete subclass implements setData to store the option and schedule a rebind, and getData
 * reads it back.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brideto.R;
import com.brideto.lots.filter.FilterOption;

public abstract class ItemCategoryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final FrameLayout spacerView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Written by the subclass's setData and read by getData; null until a value is set.
   */
  @Bindable
  protected FilterOption mData;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  protected ItemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentView, FrameLayout spacerView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.spacerView = spacerView;
    this.titleTextView = titleTextView;
  }

  public abstract void setData(@Nullable FilterOption data);

  @Nullable
  public FilterOption getData() {
    return mData;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app's default binding component, then uses the deprecated overload that takes
    // one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it when attachToRoot is true, and
    // returns the binding created for it.
    return ViewDataBinding.<ItemCategoryBinding>inflateInternal(inflater, R.layout.item_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view stays detached and gets no parent layout params.
    return ViewDataBinding.<ItemCategoryBinding>inflateInternal(inflater, R.layout.item_category, null, false, component);
  }

  /**
   * For a view that is already inflated from item_category, for example one recycled by a list.
   */
  public static ItemCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses ViewDataBinding's protected bind, which takes the component first and the layout id
    // last, then casts the result to this type.
    return (ItemCategoryBinding)bind(component, view, R.layout.item_category);
  }
}
