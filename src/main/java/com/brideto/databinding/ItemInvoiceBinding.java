/*
 * Declares the typed handle for the item_invoice layout: six child views held as final fields,
 * plus two bindable values, an Invoice and a Boolean. Callers get an instance from the static
 * inflate or bind factories, which hand R.layout.item_invoice to ViewDataBinding. They then push
 * values through the abstract setters, which a subclass implements to refresh the views.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brideto.R;
import com.brideto.checkout.model.Invoice;

public abstract class ItemInvoiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountIntegerTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView paymentOrderTextView;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Invoice shown by the row. It is written by the subclass setter, read back by getData, and null
   * until set.
   */
  @Bindable
  protected Invoice mData;

  /**
   * Bindable flag that getDisabled returns as last stored. It stays null until setDisabled is
   * called.
   */
  @Bindable
  protected Boolean mDisabled;

  /**
   * Receives the six child views already located by the subclass. The fields are final, so each
   * view is fixed for the life of the binding.
   */
  protected ItemInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountIntegerTextView, TextView dateTextView, TextView paymentOrderTextView,
      LinearLayout statusLayout, TextView statusTextView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountIntegerTextView = amountIntegerTextView;
    this.dateTextView = dateTextView;
    this.paymentOrderTextView = paymentOrderTextView;
    this.statusLayout = statusLayout;
    this.statusTextView = statusTextView;
    this.titleTextView = titleTextView;
  }

  public abstract void setData(@Nullable Invoice data);

  @Nullable
  public Invoice getData() {
    return mData;
  }

  public abstract void setDisabled(@Nullable Boolean disabled);

  @Nullable
  public Boolean getDisabled() {
    return mDisabled;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component, so every
   * instance shares that component unless one is passed explicitly.
   */
  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInvoiceBinding>inflateInternal(inflater, R.layout.item_invoice, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInvoiceBinding>inflateInternal(inflater, R.layout.item_invoice, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The view must be the root of item_invoice for the
   * lookup by that layout id and the cast to this type to succeed.
   */
  @NonNull
  public static ItemInvoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvoiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemInvoiceBinding)bind(component, view, R.layout.item_invoice);
  }
}
