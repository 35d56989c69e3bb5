/*
 * Holds typed references to the ConstraintLayout root of fragment_home_map and four required
 * children, one of them the FragmentContainerView named map. The inflate overloads inflate the
 * layout and pass its root to bind. bind resolves the children by id in a fixed order and throws a
 * NullPointerException naming the first id that is not found.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;

/**
 * bind is the only way to build one, so every field is non-null for the life of the instance.
 */
public final class FragmentHomeMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout clickView;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final TextView titleTextView;

  private FragmentHomeMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull FrameLayout clickView,
      @NonNull FragmentContainerView map, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clickView = clickView;
    this.map = map;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that the layout's own root is returned and handed to bind.
    // With attach true, inflate would return the parent.
    View root = inflater.inflate(R.layout.fragment_home_map, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMapBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so a break reports exactly the missing view.
    int id;
    // A break exits this block before the return and falls through to the throw.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.click_view;
      FrameLayout clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown.
      return new FragmentHomeMapBinding((ConstraintLayout) rootView, cardView, clickView, map,
          titleTextView);
    }
    // Example: if title_text_view is the only missing view, the three earlier lookups succeed and
    // the message names title_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
