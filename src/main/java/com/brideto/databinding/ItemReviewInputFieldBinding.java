/*
 * Declares the data-bound holder for the item_review_input_field layout, with five named views and
 * two bindable variables: an InputField and a SellerReviewFragment.FieldListener. The setters are
 * abstract, so a concrete subclass decides how a variable change reaches the views. The getters
 * read the protected fields directly. Every inflate and bind overload ends in ViewDataBinding with
 * this layout id, and the shorter ones pass DataBindingUtil's default component.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brideto.R;
import com.brideto.sellerreviews.InputField;
import com.brideto.sellerreviews.SellerReviewFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.savvyapps.togglebuttonlayout.ToggleButtonLayout;

public abstract class ItemReviewInputFieldBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final FrameLayout spacerView;

  @NonNull
  public final TextInputLayout textInput;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ToggleButtonLayout toggleButtonLayout;

  /**
   * Written by the subclass's setField and returned unchanged by getField; null is allowed and
   * leaves the row with default title, description and visibilities.
   */
  @Bindable
  protected InputField mField;

  /**
   * Written by the subclass's setListener; null is allowed and is passed on as is to whatever
   * consumes it.
   */
  @Bindable
  protected SellerReviewFragment.FieldListener mListener;

  protected ItemReviewInputFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionTextView, FrameLayout spacerView, TextInputLayout textInput,
      TextView titleTextView, ToggleButtonLayout toggleButtonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTextView = descriptionTextView;
    this.spacerView = spacerView;
    this.textInput = textInput;
    this.titleTextView = titleTextView;
    this.toggleButtonLayout = toggleButtonLayout;
  }

  public abstract void setField(@Nullable InputField field);

  @Nullable
  public InputField getField() {
    return mField;
  }

  public abstract void setListener(@Nullable SellerReviewFragment.FieldListener listener);

  @Nullable
  public SellerReviewFragment.FieldListener getListener() {
    return mListener;
  }

  @NonNull
  public static ItemReviewInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller choose a binding component, which may be null, instead of the default one used
   * by the non-deprecated overload.
   */
  @NonNull
  @Deprecated
  public static ItemReviewInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemReviewInputFieldBinding>inflateInternal(inflater, R.layout.item_review_input_field, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemReviewInputFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the attaching overload but with no parent, so the root gets no layout params from a
   * container.
   */
  @NonNull
  @Deprecated
  public static ItemReviewInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemReviewInputFieldBinding>inflateInternal(inflater, R.layout.item_review_input_field, null, false, bindingComponent);
  }

  @NonNull
  public static ItemReviewInputFieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the layout id selecting this binding's implementation; the view should be
   * the root of an inflated item_review_input_field layout.
   */
  @NonNull
  @Deprecated
  public static ItemReviewInputFieldBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemReviewInputFieldBinding)bind(bindingComponent, view, R.layout.item_review_input_field);
  }
}
