/*
 * Holds typed references to the ten views of the item_filter_radius_range layout: text inputs, a
 * drop-down, a result list, icons, a label layout and a switch. Instances come from the inflate
 * overloads, which create the layout, or from bind, which wraps a view that is already inflated.
 * All of them go through ViewDataBinding, which builds the concrete subclass for this layout. That
 * subclass must pass the views in the constructor's parameter order. The fields are final, so each
 * one is set once and never reassigned.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brideto.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ItemFilterRadiusRangeBinding extends ViewDataBinding {
  @NonNull
  public final TextView cityDistanceLabel;

  @NonNull
  public final ImageView imgClearRadiusFilter;

  @NonNull
  public final ImageView imgLocationIcon;

  /**
   * The input views are typed as Material TextInputEditText and TextInputLayout, so callers can
   * use their Material-specific methods directly.
   */
  @NonNull
  public final TextInputEditText inputEditText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final ConstraintLayout labelCityDistanceLayout;

  /**
   * A second TextInputLayout, separate from inputLayout, that belongs to the radius drop-down text
   * below.
   */
  @NonNull
  public final TextInputLayout radiusRangeDropDownLayout;

  @NonNull
  public final AutoCompleteTextView radiusRangeDropDownText;

  @NonNull
  public final ListView searchResultList;

  @NonNull
  public final SwitchCompat switchMyCurrentLocation;

  /**
   * Assigns parameters to fields strictly by position. Because several parameters share a type,
   * such as the two ImageViews and the two TextInputLayouts, swapping them in a subclass call
   * would still compile and bind the wrong views.
   */
  protected ItemFilterRadiusRangeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cityDistanceLabel, ImageView imgClearRadiusFilter,
      ImageView imgLocationIcon, TextInputEditText inputEditText, TextInputLayout inputLayout,
      ConstraintLayout labelCityDistanceLayout, TextInputLayout radiusRangeDropDownLayout,
      AutoCompleteTextView radiusRangeDropDownText, ListView searchResultList,
      SwitchCompat switchMyCurrentLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityDistanceLabel = cityDistanceLabel;
    this.imgClearRadiusFilter = imgClearRadiusFilter;
    this.imgLocationIcon = imgLocationIcon;
    this.inputEditText = inputEditText;
    this.inputLayout = inputLayout;
    this.labelCityDistanceLayout = labelCityDistanceLayout;
    this.radiusRangeDropDownLayout = radiusRangeDropDownLayout;
    this.radiusRangeDropDownText = radiusRangeDropDownText;
    this.searchResultList = searchResultList;
    this.switchMyCurrentLocation = switchMyCurrentLocation;
  }

  @NonNull
  public static ItemFilterRadiusRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so callers do not need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterRadiusRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root, so root must be non-null in that case.
    return ViewDataBinding.<ItemFilterRadiusRangeBinding>inflateInternal(inflater, R.layout.item_filter_radius_range, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilterRadiusRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterRadiusRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the root has no parent layout parameters until the caller places it.
    return ViewDataBinding.<ItemFilterRadiusRangeBinding>inflateInternal(inflater, R.layout.item_filter_radius_range, null, false, component);
  }

  public static ItemFilterRadiusRangeBinding bind(@NonNull View view) {
    // Resolves the binding through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterRadiusRangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_filter_radius_range, because the lookup is keyed by that layout
    // id.
    return (ItemFilterRadiusRangeBinding)bind(component, view, R.layout.item_filter_radius_range);
  }
}
