/*
 * Holds typed references to fragment_home_recents: a ConstraintLayout root, a RecyclerView and a
 * title TextView. inflate passes the inflated root to bind, which checks the two children by id.
 * If one is missing, bind throws a NullPointerException naming its id.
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

/**
 * Built only by bind, so its fields are always non-null.
 */
public final class FragmentHomeRecentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTextView;

  private FragmentHomeRecentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeRecentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeRecentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the layout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_home_recents, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeRecentsBinding bind(@NonNull View rootView) {
    // contentView is the root view itself, cast once, so contentView and rootView refer to the
    // same object. It needs no id lookup and so can never be the missing view.
    ConstraintLayout contentView = (ConstraintLayout) rootView;

    // Keeps the id of the current lookup, so the exception names the child that was not found.
    int id;
    // A break here skips the return and reaches the throw.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new FragmentHomeRecentsBinding((ConstraintLayout) rootView, contentView, recyclerView,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with recyclerView absent, the first break fires and the message names
    // R.id.recyclerView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
