/*
 * Base type for the item_invoice_v2 binding, carrying one Invoice as its data variable. The
 * concrete subclass implements setData, and getData returns the stored field. Every inflate and
 * bind overload delegates to ViewDataBinding with R.layout.item_invoice_v2. Overloads without a
 * component pass DataBindingUtil's default component.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brideto.R;
import com.brideto.checkoutv2.model.Invoice;

/**
 * Data-binding base for item_invoice_v2: one invoice row, given as the data variable.
 */
public abstract class ItemInvoiceV2Binding extends ViewDataBinding {
  @Bindable
  protected Invoice mData;

  /**
   * Subclasses pass how many observable fields they watch as _localFieldCount.
   */
  protected ItemInvoiceV2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable Invoice data);

  @Nullable
  public Invoice getData() {
    return mData;
  }

  @NonNull
  public static ItemInvoiceV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvoiceV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInvoiceV2Binding>inflateInternal(inflater, R.layout.item_invoice_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInvoiceV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvoiceV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is created detached with attachToRoot false.
    return ViewDataBinding.<ItemInvoiceV2Binding>inflateInternal(inflater, R.layout.item_invoice_v2, null, false, component);
  }

  @NonNull
  public static ItemInvoiceV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvoiceV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_invoice_v2 layout for the lookup and the cast to
    // succeed.
    return (ItemInvoiceV2Binding)bind(component, view, R.layout.item_invoice_v2);
  }
}
