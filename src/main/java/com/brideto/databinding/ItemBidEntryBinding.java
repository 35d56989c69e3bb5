/*
 * Declares the abstract binding for item_bid_entry: six view fields plus one bindable variable,
 * mData, of type BidHistoryResponse. Every static inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with this layout id. The library returns the concrete
 * subclass, ItemBidEntryBindingImpl, which implements setData and copies data into the views.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brideto.R;
import com.brideto.biddetail.bidhistory.BidHistoryResponse;

public abstract class ItemBidEntryBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final ImageView autoBidTextView;

  @NonNull
  public final TextView bidderTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final ImageView userBidIndicator;

  /**
   * The bid entry currently shown; it is null until setData is called, and getData returns it as
   * stored.
   */
  @Bindable
  protected BidHistoryResponse mData;

  protected ItemBidEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountTextView, ImageView autoBidTextView, TextView bidderTextView,
      TextView dateTextView, LinearLayout parentLayout, ImageView userBidIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountTextView = amountTextView;
    this.autoBidTextView = autoBidTextView;
    this.bidderTextView = bidderTextView;
    this.dateTextView = dateTextView;
    this.parentLayout = parentLayout;
    this.userBidIndicator = userBidIndicator;
  }

  /**
   * ItemBidEntryBindingImpl stores the value and schedules a rebind, so the views change on the
   * next binding pass, not during this call.
   */
  public abstract void setData(@Nullable BidHistoryResponse data);

  @Nullable
  public BidHistoryResponse getData() {
    return mData;
  }

  @NonNull
  public static ItemBidEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBidEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller's root and attachToRoot are passed through, so the row can take the parent's
    // layout params or be added to it.
    return ViewDataBinding.<ItemBidEntryBinding>inflateInternal(inflater, R.layout.item_bid_entry, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBidEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBidEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBidEntryBinding>inflateInternal(inflater, R.layout.item_bid_entry, null, false, component);
  }

  @NonNull
  public static ItemBidEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBidEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_bid_entry, since the library picks the binding
    // class from this layout id.
    return (ItemBidEntryBinding)bind(component, view, R.layout.item_bid_entry);
  }
}
