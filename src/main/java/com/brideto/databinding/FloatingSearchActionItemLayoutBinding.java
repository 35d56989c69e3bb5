/*
 * Binds the floating_search_action_item_layout layout, whose whole tree is a single ImageView.
 * bind does no child lookup. It casts the root to ImageView and stores it both as rootView and as
 * searchBarMicOrEx, so getRoot() and searchBarMicOrEx are the same object.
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

public final class FloatingSearchActionItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView searchBarMicOrEx;

  private FloatingSearchActionItemLayoutBinding(@NonNull ImageView rootView,
      @NonNull ImageView searchBarMicOrEx) {
    this.rootView = rootView;
    this.searchBarMicOrEx = searchBarMicOrEx;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingSearchActionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingSearchActionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.floating_search_action_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingSearchActionItemLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path. A null root is the only case rejected
    // with a NullPointerException, and a root that is not an ImageView throws a ClassCastException
    // at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView searchBarMicOrEx = (ImageView) rootView;

    return new FloatingSearchActionItemLayoutBinding((ImageView) rootView, searchBarMicOrEx);
  }
}
