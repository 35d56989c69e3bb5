/*
 * Holds typed references to the views of the fragment_my_lots layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate that layout and hand the root to bind. bind
 * finds each of nine required children by id and returns a binding, or throws naming the first id
 * it could not find. The header field is typed as the custom MyLotsHeaderView, so bind also
 * depends on that view having that class.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.brideto.mylots.MyLotsHeaderView;
import com.google.android.material.button.MaterialButton;

/**
 * Only bind creates instances, because the constructor is private, so each public field is
 * non-null once a binding exists.
 */
public final class FragmentMyLotsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyImageView;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final TextView emptyTextTextView;

  @NonNull
  public final TextView emptyTitleTextView;

  /**
   * A custom view type. If the view with id header is some other class, the assignment in bind
   * throws ClassCastException instead of reaching the missing-view path.
   */
  @NonNull
  public final MyLotsHeaderView header;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MaterialButton viewAuctionsButton;

  /**
   * Arguments are assigned by position, so the order must match the call in bind.
   */
  private FragmentMyLotsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyImageView, @NonNull ConstraintLayout emptyLayout,
      @NonNull TextView emptyTextTextView, @NonNull TextView emptyTitleTextView,
      @NonNull MyLotsHeaderView header, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull MaterialButton viewAuctionsButton) {
    this.rootView = rootView;
    this.emptyImageView = emptyImageView;
    this.emptyLayout = emptyLayout;
    this.emptyTextTextView = emptyTextTextView;
    this.emptyTitleTextView = emptyTitleTextView;
    this.header = header;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewAuctionsButton = viewAuctionsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root with its ConstraintLayout type instead of the interface's plain View.
    return rootView;
  }

  @NonNull
  public static FragmentMyLotsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root has no container LayoutParams until the caller supplies some.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyLotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root; it is never
    // attached here.
    View root = inflater.inflate(R.layout.fragment_my_lots, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in the order listed and stops at the first one that is absent.
   */
  @NonNull
  public static FragmentMyLotsBinding bind(@NonNull View rootView) {
    // Any required view that is missing breaks out to the exception below.
    int id;
    // id is set before each lookup, so a break leaves it holding the id of the view that was not
    // found.
    missingId: {
      id = R.id.empty_image_view;
      ImageView emptyImageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyImageView == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_text_text_view;
      TextView emptyTextTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextTextView == null) {
        break missingId;
      }

      id = R.id.empty_title_text_view;
      TextView emptyTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitleTextView == null) {
        break missingId;
      }

      id = R.id.header;
      MyLotsHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.view_auctions_button;
      MaterialButton viewAuctionsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAuctionsButton == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the bound view is not a ConstraintLayout.
      return new FragmentMyLotsBinding((ConstraintLayout) rootView, emptyImageView, emptyLayout,
          emptyTextTextView, emptyTitleTextView, header, linearLayout, recyclerView,
          swipeRefreshLayout, viewAuctionsButton);
    }
    // Converts the numeric id into its "package:type/entry" resource name for the error message,
    // for example one ending in ":id/recycler_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
