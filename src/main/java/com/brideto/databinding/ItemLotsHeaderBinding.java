/*
 * Binds a header layout's six child views, three FrameLayouts and three TextViews, to typed
 * fields. The content is inflated straight into a parent that the caller supplies, and that parent
 * becomes the binding's root, so getRoot returns the caller's own container rather than a new
 * view. bind throws at the first missing view, so any instance it returns is fully filled.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;

public final class ItemLotsHeaderBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, because it is whatever parent the caller passed to
   * inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout filterButton;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final TextView lotCountTextView;

  @NonNull
  public final FrameLayout lotHeaderFragmentContainer;

  @NonNull
  public final FrameLayout viewModeButton;

  @NonNull
  public final TextView viewModeText;

  private ItemLotsHeaderBinding(@NonNull View rootView, @NonNull FrameLayout filterButton,
      @NonNull TextView filterText, @NonNull TextView lotCountTextView,
      @NonNull FrameLayout lotHeaderFragmentContainer, @NonNull FrameLayout viewModeButton,
      @NonNull TextView viewModeText) {
    this.rootView = rootView;
    this.filterButton = filterButton;
    this.filterText = filterText;
    this.lotCountTextView = lotCountTextView;
    this.lotHeaderFragmentContainer = lotHeaderFragmentContainer;
    this.viewModeButton = viewModeButton;
    this.viewModeText = viewModeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLotsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so a null parent is rejected here with the
    // message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the new content to parent. Its
    // return value is ignored because the views are then looked up under parent.
    inflater.inflate(R.layout.item_lots_header, parent);
    // Because parent is bound, lookups search all of parent's descendants, including any children
    // it held before this call.
    return bind(parent);
  }

  @NonNull
  public static ItemLotsHeaderBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in field order; if filter_button and view_mode_text are both absent, the
      // exception names filter_button.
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

      id = R.id.lot_header_fragment_container;
      FrameLayout lotHeaderFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (lotHeaderFragmentContainer == null) {
        break missingId;
      }

      id = R.id.view_mode_button;
      FrameLayout viewModeButton = ViewBindings.findChildViewById(rootView, id);
      if (viewModeButton == null) {
        break missingId;
      }

      id = R.id.view_mode_text;
      TextView viewModeText = ViewBindings.findChildViewById(rootView, id);
      if (viewModeText == null) {
        break missingId;
      }

      return new ItemLotsHeaderBinding(rootView, filterButton, filterText, lotCountTextView,
          lotHeaderFragmentContainer, viewModeButton, viewModeText);
    }
    // id holds the ID of the lookup that failed, and it is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
