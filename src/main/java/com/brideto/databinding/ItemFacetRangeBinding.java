/*
 * Gives typed access to the views of the item_facet_range layout: a RangeSlider, two text views
 * for the lower and upper values, and the ConstraintLayout that holds them. Callers either inflate
 * the layout with one of the inflate overloads or attach to an existing view with bind.
 * ViewDataBinding creates the concrete subclass in both cases, and that subclass sets the four
 * final fields in its constructor.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brideto.R;
import com.google.android.material.slider.RangeSlider;

/**
 * Subclasses must pass the views in the constructor's order. Layout, lower text, slider and upper
 * text each land in a field of matching type.
 */
public abstract class ItemFacetRangeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rangeLayout;

  @NonNull
  public final TextView rangeLower;

  @NonNull
  public final RangeSlider rangeSlider;

  @NonNull
  public final TextView rangeUpper;

  protected ItemFacetRangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rangeLayout, TextView rangeLower, RangeSlider rangeSlider,
      TextView rangeUpper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rangeLayout = rangeLayout;
    this.rangeLower = rangeLower;
    this.rangeSlider = rangeSlider;
    this.rangeUpper = rangeUpper;
  }

  @NonNull
  public static ItemFacetRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFacetRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root, so root must then be non-null.
    return ViewDataBinding.<ItemFacetRangeBinding>inflateInternal(inflater, R.layout.item_facet_range, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFacetRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFacetRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller decides where the returned root goes.
    return ViewDataBinding.<ItemFacetRangeBinding>inflateInternal(inflater, R.layout.item_facet_range, null, false, component);
  }

  public static ItemFacetRangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFacetRangeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base lookup for item_facet_range. A view from another layout will not yield this
    // type.
    return (ItemFacetRangeBinding)bind(component, view, R.layout.item_facet_range);
  }
}
