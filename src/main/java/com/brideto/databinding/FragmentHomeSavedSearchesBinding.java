/*
 * Inflates the saved-searches home layout and fills ten public fields: nine from views found by id
 * beneath the root, plus the root itself, exposed again as contentView. The quick_filters child is
 * not kept as a raw view but wrapped in a nested ItemFacetSelectorBinding, so its own children are
 * reached through that object. bind checks children in declaration order and stops at the first
 * missing id, throwing NullPointerException with its resource name. Both inflate overloads end in
 * bind.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentHomeSavedSearchesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, assigned in bind without any lookup.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ImageView emptyImageView;

  @NonNull
  public final TextView emptyTextTextView;

  @NonNull
  public final TextView emptyTitleTextView;

  @NonNull
  public final CardView emptyView;

  @NonNull
  public final TextView linkTextView;

  @NonNull
  public final ItemFacetSelectorBinding quickFilters;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView titleTextView;

  private FragmentHomeSavedSearchesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull ImageView emptyImageView,
      @NonNull TextView emptyTextTextView, @NonNull TextView emptyTitleTextView,
      @NonNull CardView emptyView, @NonNull TextView linkTextView,
      @NonNull ItemFacetSelectorBinding quickFilters, @NonNull RecyclerView recyclerView,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.emptyImageView = emptyImageView;
    this.emptyTextTextView = emptyTextTextView;
    this.emptyTitleTextView = emptyTitleTextView;
    this.emptyView = emptyView;
    this.linkTextView = linkTextView;
    this.quickFilters = quickFilters;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeSavedSearchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeSavedSearchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater hands back the layout's root, which bind casts and
    // stores twice; the parent, when given, only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_home_saved_searches, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSavedSearchesBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException at once, even if child views are also missing. findChildViewById
      // searches only beneath the root, so it could not return the root itself.
      ConstraintLayout contentView = (ConstraintLayout) rootView;
      id = R.id.empty_image_view;
      ImageView emptyImageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyImageView == null) {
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

      id = R.id.empty_view;
      CardView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.link_text_view;
      TextView linkTextView = ViewBindings.findChildViewById(rootView, id);
      if (linkTextView == null) {
        break missingId;
      }

      id = R.id.quick_filters;
      // Looked up as a plain View because it is handed straight to the nested binding's bind
      // rather than stored.
      View quickFilters = ViewBindings.findChildViewById(rootView, id);
      if (quickFilters == null) {
        break missingId;
      }
      // Runs before recyclerView is searched, so whatever this call throws surfaces ahead of any
      // later missing id; id still holds quick_filters during it.
      ItemFacetSelectorBinding binding_quickFilters = ItemFacetSelectorBinding.bind(quickFilters);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // rootView is passed both as the root and as contentView, so getRoot() and contentView
      // return the same ConstraintLayout.
      return new FragmentHomeSavedSearchesBinding((ConstraintLayout) rootView, contentView,
          emptyImageView, emptyTextTextView, emptyTitleTextView, emptyView, linkTextView,
          binding_quickFilters, recyclerView, shimmerLayout, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
