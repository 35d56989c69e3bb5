/*
 * Entry points and view fields for the data-binding form of item_facet_checkbox. Every inflate and
 * bind overload ends in ViewDataBinding's internal inflate or bind with this layout id. That call
 * builds the concrete subclass, which fills the three final view fields through the protected
 * constructor. Overloads without a component use DataBindingUtil's default component, and the
 * deprecated ones take the component as an Object. The fields are set once in the constructor and
 * never reassigned.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brideto.R;

/**
 * Data-binding base for item_facet_checkbox: a value facet row with its title and the count of
 * checked values.
 */
public abstract class ItemFacetCheckboxBinding extends ViewDataBinding {
  /**
   * Filled from the first collected view, which is the layout root.
   */
  @NonNull
  public final LinearLayout checkboxLayout;

  @NonNull
  public final TextView countTextView;

  @NonNull
  public final TextView title;

  /**
   * Stores the views the subclass found. The component, root and local field count go to
   * ViewDataBinding unchanged.
   */
  protected ItemFacetCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout checkboxLayout,
      TextView countTextView,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxLayout = checkboxLayout;
    this.countTextView = countTextView;
    this.title = title;
  }

  @NonNull
  public static ItemFacetCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFacetCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the item is added to root, and the returned binding is still the
    // item's own.
    return ViewDataBinding.<ItemFacetCheckboxBinding>inflateInternal(inflater, R.layout.item_facet_checkbox, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFacetCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFacetCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the root detached.
    return ViewDataBinding.<ItemFacetCheckboxBinding>inflateInternal(inflater, R.layout.item_facet_checkbox, null, false, component);
  }

  @NonNull
  public static ItemFacetCheckboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFacetCheckboxBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_facet_checkbox layout for the cast to this type to
    // hold.
    return (ItemFacetCheckboxBinding)bind(component, view, R.layout.item_facet_checkbox);
  }
}
