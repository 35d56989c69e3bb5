/*
 * Binds a LinearLayout row holding a date TextView and a forklift TextView. inflate builds the row
 * from item_auction_date and passes it to bind. bind finds the two texts by id, date first, and
 * throws NullPointerException naming the first one absent. The private constructor limits
 * instances to trees that bound successfully.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;

public final class ItemAuctionDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView forkliftTextView;

  private ItemAuctionDateBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTextView,
      @NonNull TextView forkliftTextView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.forkliftTextView = forkliftTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuctionDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuctionDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the caller is responsible for adding the row, as a container that
    // inserts its children itself requires.
    View root = inflater.inflate(R.layout.item_auction_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuctionDateBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id still naming that view.
    int id;
    missingId: {
      id = R.id.date_text_view;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.forklift_text_view;
      TextView forkliftTextView = ViewBindings.findChildViewById(rootView, id);
      if (forkliftTextView == null) {
        break missingId;
      }

      // Casting happens last, so a missing child is reported before a wrong root type would raise
      // ClassCastException.
      return new ItemAuctionDateBinding((LinearLayout) rootView, dateTextView, forkliftTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
