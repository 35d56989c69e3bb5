/*
 * Binds the item_auctions_header layout: a clear button, a date button with its text, a filter
 * button with its text, and a lot count label. inflate places the layout's views straight into the
 * given parent and uses that parent as the root, so getRoot returns the caller's container rather
 * than a new view. bind finds each of the six views by id under whatever root it receives and
 * fails on the first one that is absent.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;

public final class ItemAuctionsHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final LinearLayout dateButton;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final FrameLayout filterButton;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final TextView lotCountTextView;

  private ItemAuctionsHeaderBinding(@NonNull View rootView, @NonNull ImageView clearButton,
      @NonNull LinearLayout dateButton, @NonNull TextView dateText,
      @NonNull FrameLayout filterButton, @NonNull TextView filterText,
      @NonNull TextView lotCountTextView) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.dateButton = dateButton;
    this.dateText = dateText;
    this.filterButton = filterButton;
    this.filterText = filterText;
    this.lotCountTextView = lotCountTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuctionsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a Java caller from passing null; this check fails at once with
    // the parameter name instead of deep inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this two-argument call attaches the inflated views to parent and
    // returns parent itself, which is why bind is given parent.
    inflater.inflate(R.layout.item_auctions_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemAuctionsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before every lookup so a break names the missing view. For example, a root
    // that has clear_button and date_button but lacks date_text ends with an exception naming
    // date_text.
    missingId: {
      id = R.id.clear_button;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.date_button;
      LinearLayout dateButton = ViewBindings.findChildViewById(rootView, id);
      if (dateButton == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.filter_button;
      FrameLayout filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filter_text;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.lot_count_text_view;
      TextView lotCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (lotCountTextView == null) {
        break missingId;
      }

      return new ItemAuctionsHeaderBinding(rootView, clearButton, dateButton, dateText,
          filterButton, filterText, lotCountTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
