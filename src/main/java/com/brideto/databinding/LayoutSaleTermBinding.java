/*
 * Binds layout_sale_term, a ConstraintLayout holding five TextViews for bid and status headers and
 * values, to a holder with one field per text view. inflate builds the tree and passes its root to
 * bind. bind looks each text view up by ID in field order, then either returns the filled holder
 * or throws a NullPointerException naming the first ID it could not find.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;

public final class LayoutSaleTermBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bidAmount;

  @NonNull
  public final TextView bidHeader;

  @NonNull
  public final TextView bidLocalAmount;

  @NonNull
  public final TextView statusHeader;

  @NonNull
  public final TextView statusValue;

  private LayoutSaleTermBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bidAmount,
      @NonNull TextView bidHeader, @NonNull TextView bidLocalAmount,
      @NonNull TextView statusHeader, @NonNull TextView statusValue) {
    this.rootView = rootView;
    this.bidAmount = bidAmount;
    this.bidHeader = bidHeader;
    this.bidLocalAmount = bidLocalAmount;
    this.statusHeader = statusHeader;
    this.statusValue = statusValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSaleTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSaleTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params made by parent, even
    // when the caller keeps it detached.
    View root = inflater.inflate(R.layout.layout_sale_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSaleTermBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID held in id.
    int id;
    missingId: {
      // Order matters only for the error message. If bid_local_amount and status_value are both
      // missing, id holds bid_local_amount when the break runs, so that name is reported.
      TextView bidAmount = ViewBindings.findChildViewById(rootView, id = R.id.bid_amount);
      if (bidAmount == null) {
        break missingId;
      }

      TextView bidHeader = ViewBindings.findChildViewById(rootView, id = R.id.bid_header);
      if (bidHeader == null) {
        break missingId;
      }

      TextView bidLocalAmount = ViewBindings.findChildViewById(rootView, id = R.id.bid_local_amount);
      if (bidLocalAmount == null) {
        break missingId;
      }

      TextView statusHeader = ViewBindings.findChildViewById(rootView, id = R.id.status_header);
      if (statusHeader == null) {
        break missingId;
      }

      TextView statusValue = ViewBindings.findChildViewById(rootView, id = R.id.status_value);
      if (statusValue == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here, after all five lookups pass, so the root type
      // is checked last.
      return new LayoutSaleTermBinding((ConstraintLayout) rootView, bidAmount, bidHeader,
          bidLocalAmount, statusHeader, statusValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
