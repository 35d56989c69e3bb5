/*
 * Declares the view references for the delivery-info checkout screen and two data-binding
 * variables: the delivery-info fragment and its view model. The class is abstract, and setFragment
 * and setViewmodel have no body here, so a concrete subclass stores the values and reacts to them.
 * The getters just return the protected fields. The static inflate and bind methods hand the
 * fragment_delivery_info layout id to ViewDataBinding, which creates the concrete instance. The
 * overloads without a component pass DataBindingUtil's default component, and the deprecated ones
 * take it explicitly.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brideto.R;
import com.brideto.checkout.DeliveryInfoFragment;
import com.brideto.checkout.DeliveryInfoViewModel;

public abstract class FragmentDeliveryInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final TextView contactDetailsTextView;

  @NonNull
  public final TextView editEmailButton;

  @NonNull
  public final TextView editPhoneButton;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final RelativeLayout otherAddressContentView;

  @NonNull
  public final LinearLayout otherAddressLayout;

  @NonNull
  public final RadioButton otherAddressRadioButton;

  @NonNull
  public final RelativeLayout standardAddressLayout;

  @NonNull
  public final RadioButton standardAddressRadioButton;

  @NonNull
  public final TextView standardAddressTextView;

  @NonNull
  public final TextView telephoneTextView;

  @NonNull
  public final ConstraintLayout termsLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * This is null until setFragment runs; getFragment returns the last value set, which may be
   * null.
   */
  @Bindable
  protected DeliveryInfoFragment mFragment;

  @Bindable
  protected DeliveryInfoViewModel mViewmodel;

  /**
   * _localFieldCount is passed on to ViewDataBinding, which uses it to size its tracking of
   * observable fields.
   */
  protected FragmentDeliveryInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton cancelButton, TextView contactDetailsTextView, TextView editEmailButton,
      TextView editPhoneButton, TextView emailTextView, AppCompatButton nextButton,
      RelativeLayout otherAddressContentView, LinearLayout otherAddressLayout,
      RadioButton otherAddressRadioButton, RelativeLayout standardAddressLayout,
      RadioButton standardAddressRadioButton, TextView standardAddressTextView,
      TextView telephoneTextView, ConstraintLayout termsLayout, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.contactDetailsTextView = contactDetailsTextView;
    this.editEmailButton = editEmailButton;
    this.editPhoneButton = editPhoneButton;
    this.emailTextView = emailTextView;
    this.nextButton = nextButton;
    this.otherAddressContentView = otherAddressContentView;
    this.otherAddressLayout = otherAddressLayout;
    this.otherAddressRadioButton = otherAddressRadioButton;
    this.standardAddressLayout = standardAddressLayout;
    this.standardAddressRadioButton = standardAddressRadioButton;
    this.standardAddressTextView = standardAddressTextView;
    this.telephoneTextView = telephoneTextView;
    this.termsLayout = termsLayout;
    this.titleTextView = titleTextView;
  }

  /**
   * Abstract, so storing the variable and any rebinding that follows happen in a subclass.
   */
  public abstract void setFragment(@Nullable DeliveryInfoFragment fragment);

  @Nullable
  public DeliveryInfoFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewmodel(@Nullable DeliveryInfoViewModel viewmodel);

  @Nullable
  public DeliveryInfoViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so both paths share one
    // inflate call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step, returning the concrete
    // subclass typed as this class.
    return ViewDataBinding.<FragmentDeliveryInfoBinding>inflateInternal(inflater, R.layout.fragment_delivery_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attach, so the returned root is detached and its layout_
    // attributes have no parent to apply to yet.
    return ViewDataBinding.<FragmentDeliveryInfoBinding>inflateInternal(inflater, R.layout.fragment_delivery_info, null, false, component);
  }

  @NonNull
  public static FragmentDeliveryInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeliveryInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning an instance of this class for this layout
    // id.
    return (FragmentDeliveryInfoBinding)bind(component, view, R.layout.fragment_delivery_info);
  }
}
