/*
 * Declares the abstract binding for item_category_picker. It holds a RelativeLayout clickView, an
 * image, a FrameLayout radioButton, a title, and one bindable InterestGroup variable. The inflate
 * overloads build this layout through ViewDataBinding.inflateInternal, and the bind overloads
 * attach to a view already inflated. Both return a concrete subclass, chosen by the library for
 * this layout id, that implements setData. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brideto.R;
import com.brideto.home.model.InterestGroup;

public abstract class ItemCategoryPickerBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout clickView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout radioButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * The group currently bound; it is null until setData is called, and getData returns it as
   * stored.
   */
  @Bindable
  protected InterestGroup mData;

  protected ItemCategoryPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout clickView, ImageView imageView, FrameLayout radioButton,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickView = clickView;
    this.imageView = imageView;
    this.radioButton = radioButton;
    this.titleTextView = titleTextView;
  }

  public abstract void setData(@Nullable InterestGroup data);

  @Nullable
  public InterestGroup getData() {
    return mData;
  }

  @NonNull
  public static ItemCategoryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCategoryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded, so the row can take the parent's layout params or be
    // added to it directly.
    return ViewDataBinding.<ItemCategoryPickerBinding>inflateInternal(inflater, R.layout.item_category_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategoryPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCategoryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is a detached view that the caller must add to a
    // container.
    return ViewDataBinding.<ItemCategoryPickerBinding>inflateInternal(inflater, R.layout.item_category_picker, null, false, component);
  }

  @NonNull
  public static ItemCategoryPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCategoryPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view that was inflated from item_category_picker.
    return (ItemCategoryPickerBinding)bind(component, view, R.layout.item_category_picker);
  }
}
