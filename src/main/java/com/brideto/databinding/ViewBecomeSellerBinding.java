/*
 * Binds the view_become_seller layout, a LinearLayout root with two MaterialButtons and a title
 * TextView. inflate builds the view tree without attaching, optionally adds it to the parent, then
 * passes it to bind. bind resolves each child by id in turn and constructs the binding only after
 * all three are found. Fields are final and set once in the private constructor, so a binding can
 * only come from bind.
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
import com.google.android.material.button.MaterialButton;

public final class ViewBecomeSellerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton becomeSeller;

  @NonNull
  public final TextView becomeSellerTitle;

  @NonNull
  public final MaterialButton viewFAQ;

  private ViewBecomeSellerBinding(@NonNull final LinearLayout rootView,
      @NonNull final MaterialButton becomeSeller, @NonNull final TextView becomeSellerTitle,
      @NonNull final MaterialButton viewFAQ) {
    this.rootView = rootView;
    this.becomeSeller = becomeSeller;
    this.becomeSellerTitle = becomeSellerTitle;
    this.viewFAQ = viewFAQ;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBecomeSellerBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBecomeSellerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // If attachToParent is true and parent is null, the call reaches parent.addView and throws
    // NullPointerException.
    final View root = inflater.inflate(R.layout.view_become_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBecomeSellerBinding bind(@NonNull final View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The lookups run becomeSeller, becomeSellerTitle, viewFAQ in that order. If two are absent,
    // only the first in that order is reported.
    missingId: {
      id = R.id.becomeSeller;
      // The lookup result is assigned to the declared type without a check, so an id matching a
      // view of another class fails with ClassCastException.
      final MaterialButton becomeSeller = ViewBindings.findChildViewById(rootView, id);
      if (becomeSeller == null) {
        break missingId;
      }

      id = R.id.becomeSellerTitle;
      final TextView becomeSellerTitle = ViewBindings.findChildViewById(rootView, id);
      if (becomeSellerTitle == null) {
        break missingId;
      }

      id = R.id.viewFAQ;
      final MaterialButton viewFAQ = ViewBindings.findChildViewById(rootView, id);
      if (viewFAQ == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ViewBecomeSellerBinding((LinearLayout) rootView, becomeSeller, becomeSellerTitle, viewFAQ);
    }
    // Uses the root's resources to turn the numeric id into its full resource name for the
    // message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
