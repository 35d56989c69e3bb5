/*
 * Exposes the views of the search alert row and a bindable SearchSubscription. Every inflate and
 * bind overload ends in ViewDataBinding with R.layout.item_search_alert, and those without a
 * component use DataBindingUtil.getDefaultComponent(). setData is abstract;
 * ItemSearchAlertBindingImpl implements it and shows the subscription's search term.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brideto.R;
import com.brideto.search.subscriptions.SearchSubscription;

public abstract class ItemSearchAlertBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chevron;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Last model passed to setData, null until then; getData returns it as stored.
   */
  @Bindable
  protected SearchSubscription mData;

  /**
   * Views arrive already located by the subclass; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ItemSearchAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView chevron, ConstraintLayout parentLayout, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chevron = chevron;
    this.parentLayout = parentLayout;
    this.textViewTitle = textViewTitle;
  }

  public abstract void setData(@Nullable SearchSubscription data);

  @Nullable
  public SearchSubscription getData() {
    return mData;
  }

  @NonNull
  public static ItemSearchAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; with true, the row is added to
    // it.
    return ViewDataBinding.<ItemSearchAlertBinding>inflateInternal(inflater, R.layout.item_search_alert, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the row has no container layout params
    // yet.
    return ViewDataBinding.<ItemSearchAlertBinding>inflateInternal(inflater, R.layout.item_search_alert, null, false, component);
  }

  public static ItemSearchAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_search_alert and casts the result to this type.
    return (ItemSearchAlertBinding)bind(component, view, R.layout.item_search_alert);
  }
}
