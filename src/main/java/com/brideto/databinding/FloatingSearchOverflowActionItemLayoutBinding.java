/*
 * Binds a layout whose root is a single ImageView, with no children to resolve. bind only
 * null-checks and casts the view, so the private root and searchBarOverflowMenu refer to the same
 * object.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brideto.R;

public final class FloatingSearchOverflowActionItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView searchBarOverflowMenu;

  private FloatingSearchOverflowActionItemLayoutBinding(@NonNull ImageView rootView,
      @NonNull ImageView searchBarOverflowMenu) {
    this.rootView = rootView;
    this.searchBarOverflowMenu = searchBarOverflowMenu;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingSearchOverflowActionItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingSearchOverflowActionItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so a true attachToParent with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.floating_search_overflow_action_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingSearchOverflowActionItemLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ImageView throws ClassCastException here. No id lookup exists
    // that could report it as missing instead.
    ImageView searchBarOverflowMenu = (ImageView) rootView;

    return new FloatingSearchOverflowActionItemLayoutBinding((ImageView) rootView,
        searchBarOverflowMenu);
  }
}
