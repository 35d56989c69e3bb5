/*
 * Gives typed access to the "see more" row of a filter list. Its root ConstraintLayout also serves
 * as checkboxLayout, and it has a single child text view. inflate creates the layout and passes it
 * to bind. bind also works on a view that is already inflated.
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

public final class ItemFilterMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root view.
   */
  @NonNull
  public final ConstraintLayout checkboxLayout;

  @NonNull
  public final TextView seeMoreTextView;

  private ItemFilterMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout checkboxLayout, @NonNull TextView seeMoreTextView) {
    this.rootView = rootView;
    this.checkboxLayout = checkboxLayout;
    this.seeMoreTextView = seeMoreTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_filter_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterMoreBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name
    int id;
    // Only one child lookup can fail here, so a missing view is always see_more_text_view.
    missingId: {
      // Taken from the root by cast. A root of another type throws ClassCastException before any
      // lookup.
      ConstraintLayout checkboxLayout = (ConstraintLayout) rootView;

      id = R.id.see_more_text_view;
      TextView seeMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreTextView == null) {
        break missingId;
      }

      // Root and checkboxLayout are passed as the same view.
      return new ItemFilterMoreBinding((ConstraintLayout) rootView, checkboxLayout, seeMoreTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
