/*
 * Entry points for the data-binding form of item_country_home. Each inflate or bind overload ends
 * in ViewDataBinding's internal inflate or bind with this layout id, and that call creates the
 * concrete subclass for the layout. Overloads without a component fill in DataBindingUtil's
 * default component, while the deprecated ones take the component explicitly as an Object. The
 * class declares no view fields, so a binding gives access only to its root.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brideto.R;

/**
 * Data-binding base for item_country_home. Nothing in the code reads its views.
 */
public abstract class ItemCountryHomeBinding extends ViewDataBinding {
  /**
   * Passes the component, the root view and the count of observed local fields up to
   * ViewDataBinding unchanged.
   */
  protected ItemCountryHomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCountryHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCountryHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root, but the result is still the
    // binding for the item, not for root.
    return ViewDataBinding.<ItemCountryHomeBinding>inflateInternal(inflater, R.layout.item_country_home, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCountryHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCountryHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return ViewDataBinding.<ItemCountryHomeBinding>inflateInternal(inflater, R.layout.item_country_home, null, false, component);
  }

  @NonNull
  public static ItemCountryHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCountryHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_country_home layout for the cast to this type to hold.
    return (ItemCountryHomeBinding)bind(component, view, R.layout.item_country_home);
  }
}
