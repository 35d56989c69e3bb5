/*
 * Declares the data-binding holder for fragment_seller_review: twelve public final references, one
 * of them a nested binding for an included loading overlay. The class is abstract, and a subclass
 * supplies the views through the protected constructor. Each static inflate and bind overload
 * reaches ViewDataBinding's inflateInternal or its bind(component, view, layoutId) helper with the
 * fragment_seller_review layout ID. The result is then cast to this type. Overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brideto.R;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentSellerReviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LinearLayout completedView;

  @NonNull
  public final MaterialButton exitButton;

  /**
   * Holds a binding for an included layout rather than a View. Callers reach the overlay's views
   * through it.
   */
  @NonNull
  public final LayoutLoadingOverlayBinding included;

  @NonNull
  public final LinearLayout inputFieldsContainer;

  @NonNull
  public final LinearLayout inputLayouts;

  @NonNull
  public final LinearLayout requiredFieldContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView thanksMessage;

  @NonNull
  public final TextView titleTextView;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. _root
   * is the inflated view the binding belongs to.
   */
  protected FragmentSellerReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, LinearLayout completedView, MaterialButton exitButton,
      LayoutLoadingOverlayBinding included, LinearLayout inputFieldsContainer,
      LinearLayout inputLayouts, LinearLayout requiredFieldContainer, NestedScrollView scrollView,
      MaterialButton submitButton, TextView subtitleTextView, TextView thanksMessage,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.completedView = completedView;
    this.exitButton = exitButton;
    this.included = included;
    this.inputFieldsContainer = inputFieldsContainer;
    this.inputLayouts = inputLayouts;
    this.requiredFieldContainer = requiredFieldContainer;
    this.scrollView = scrollView;
    this.submitButton = submitButton;
    this.subtitleTextView = subtitleTextView;
    this.thanksMessage = thanksMessage;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static FragmentSellerReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so this overload behaves like the deprecated one called
    // with getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as a plain Object.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentSellerReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its ID and returns the binding made for it. The cast
    // assumes that binding is a FragmentSellerReviewBinding.
    return (FragmentSellerReviewBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.fragment_seller_review, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSellerReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the tree is inflated detached and never attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as a plain Object.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentSellerReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed to a null parent and attachToRoot false, so the returned tree has no parent.
    return (FragmentSellerReviewBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.fragment_seller_review, null, false, component);
  }

  @NonNull
  public static FragmentSellerReviewBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as a plain Object.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentSellerReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited static bind(component, view, layoutId). The layout ID tells it which
    // binding to create for the existing view.
    return (FragmentSellerReviewBinding)bind(component, view, R.layout.fragment_seller_review);
  }
}
