/*
 * Gives typed access to the views of the item_facet_date layout: a clear button, a date frame, the
 * date text and the layout that wraps them. An instance comes from one of two routes. The inflate
 * overloads build the layout from scratch, and bind attaches to a view that is already inflated.
 * Both routes end in ViewDataBinding, which creates the concrete subclass. The subclass
 * constructor then fills the four final view fields exactly once.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brideto.R;

public abstract class ItemFacetDateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final FrameLayout dateButton;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout rangeLayout;

  protected ItemFacetDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clearButton, FrameLayout dateButton, TextView dateText, LinearLayout rangeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearButton = clearButton;
    this.dateButton = dateButton;
    this.dateText = dateText;
    this.rangeLayout = rangeLayout;
  }

  @NonNull
  public static ItemFacetDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so this overload and the deprecated one below give the
    // same result when the default is passed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFacetDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFacetDateBinding>inflateInternal(inflater, R.layout.item_facet_date, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFacetDateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the inflated root is not attached and gets no parent-derived
    // layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFacetDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFacetDateBinding>inflateInternal(inflater, R.layout.item_facet_date, null, false, component);
  }

  public static ItemFacetDateBinding bind(@NonNull View view) {
    // The view must be the root of an item_facet_date layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFacetDateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from item_facet_date, because the base lookup
    // is keyed by that layout id.
    return (ItemFacetDateBinding)bind(component, view, R.layout.item_facet_date);
  }
}
