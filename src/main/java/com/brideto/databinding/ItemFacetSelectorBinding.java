/*
 * Gives typed access to the views of the item_facet_selector layout: a HorizontalScrollView
 * containing a RadioGroup, inside a ConstraintLayout root. Callers inflate the layout through an
 * inflate overload or wrap an existing view with bind. ViewDataBinding creates the concrete
 * subclass on either route, and that subclass fills the three final fields once.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brideto.R;

/**
 * The base holds only view references and no variables.
 */
public abstract class ItemFacetSelectorBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ConstraintLayout rangeLayout;

  @NonNull
  public final HorizontalScrollView scrollView;

  protected ItemFacetSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup radioGroup, ConstraintLayout rangeLayout, HorizontalScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioGroup = radioGroup;
    this.rangeLayout = rangeLayout;
    this.scrollView = scrollView;
  }

  @NonNull
  public static ItemFacetSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFacetSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, root receives the new view and must be non-null.
    return ViewDataBinding.<ItemFacetSelectorBinding>inflateInternal(inflater, R.layout.item_facet_selector, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFacetSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, because no parent is passed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFacetSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFacetSelectorBinding>inflateInternal(inflater, R.layout.item_facet_selector, null, false, component);
  }

  public static ItemFacetSelectorBinding bind(@NonNull View view) {
    // Looks up the binding with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFacetSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a root inflated from item_facet_selector.
    return (ItemFacetSelectorBinding)bind(component, view, R.layout.item_facet_selector);
  }
}
