/*
 * Declares the abstract binding for item_category_horizontal, holding an image view, a title text
 * view and one bindable FirebaseCategory variable. Every inflate and bind overload resolves
 * through ViewDataBinding with this layout id. The library returns the concrete
 * ItemCategoryHorizontalBindingImpl, which implements setData. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brideto.R;
import com.brideto.home.model.FirebaseCategory;

public abstract class ItemCategoryHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleTextView;

  /**
   * The category currently shown; it is null until setData is called, and getData returns it
   * unchanged.
   */
  @Bindable
  protected FirebaseCategory mData;

  protected ItemCategoryHorizontalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleTextView = titleTextView;
  }

  /**
   * The value reaches the image and title on the next binding pass, not during this call.
   */
  public abstract void setData(@Nullable FirebaseCategory data);

  @Nullable
  public FirebaseCategory getData() {
    return mData;
  }

  @NonNull
  public static ItemCategoryHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is used when the caller gives none, and root and attachToRoot are
    // passed on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCategoryHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCategoryHorizontalBinding>inflateInternal(inflater, R.layout.item_category_horizontal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategoryHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCategoryHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCategoryHorizontalBinding>inflateInternal(inflater, R.layout.item_category_horizontal, null, false, component);
  }

  @NonNull
  public static ItemCategoryHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCategoryHorizontalBinding bind(@NonNull View view, @Nullable Object component) {
    // view must have been inflated from item_category_horizontal for this cast to succeed.
    return (ItemCategoryHorizontalBinding)bind(component, view, R.layout.item_category_horizontal);
  }
}
