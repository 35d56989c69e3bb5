/*
 * Wraps the fragment_popular_block_home layout: a title, description, link text and horizontal or
 * vertical list inside a ConstraintLayout root. inflate creates the tree and passes it to bind.
 * bind treats the root itself as contentView, looks up the remaining four children by id, and
 * builds the binding through the private constructor. A missing child makes bind throw with that
 * child's resource name instead of returning.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;

public final class FragmentPopularBlockHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the one getRoot returns, since bind uses the root itself for this field.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView linkTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTextView;

  private FragmentPopularBlockHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull TextView descriptionTextView,
      @NonNull TextView linkTextView, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.descriptionTextView = descriptionTextView;
    this.linkTextView = linkTextView;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPopularBlockHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPopularBlockHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching stays false here and is done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_popular_block_home, parent, false);
    // A true attachToParent with a null parent fails at addView, since no check precedes it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPopularBlockHomeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception below.
    int id;
    missingId: {
      // No lookup is made for contentView: the root is cast directly, so it needs no id. A root
      // that is not a ConstraintLayout throws ClassCastException here, before any id lookup.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      // Ids mix camel-case, such as descriptionTextView, and snake_case, such as link_text_view,
      // exactly as they appear in the layout.
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.link_text_view;
      TextView linkTextView = ViewBindings.findChildViewById(rootView, id);
      if (linkTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new FragmentPopularBlockHomeBinding((ConstraintLayout) rootView, contentView,
          descriptionTextView, linkTextView, recyclerView, titleTextView);
    }
    // id names the lookup that returned null. If descriptionTextView and link_text_view are found
    // but recyclerView is not, the message names recyclerView and titleTextView is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
