/*
 * Entry points that inflate the item_header_space layout or wrap an already inflated one in its
 * binding. Every overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_header_space. The object returned is whatever concrete binding that lookup
 * produces for the layout. Overloads without a component argument pass DataBindingUtil's default
 * component.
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
 * Data-binding base for item_header_space, an empty spacer header.
 */
public abstract class ItemHeaderSpaceBinding extends ViewDataBinding {
  /**
   * Only subclasses call this. _localFieldCount is how many observable fields the subclass
   * watches, and the header implementation passes 0.
   */
  protected ItemHeaderSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemHeaderSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeaderSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHeaderSpaceBinding>inflateInternal(inflater, R.layout.item_header_space, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHeaderSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeaderSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is created detached and gets layout params only when a
    // caller adds it to a container.
    return ViewDataBinding.<ItemHeaderSpaceBinding>inflateInternal(inflater, R.layout.item_header_space, null, false, component);
  }

  @NonNull
  public static ItemHeaderSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeaderSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_header_space layout, since the cast assumes the lookup
    // returns this layout's binding type.
    return (ItemHeaderSpaceBinding)bind(component, view, R.layout.item_header_space);
  }
}
