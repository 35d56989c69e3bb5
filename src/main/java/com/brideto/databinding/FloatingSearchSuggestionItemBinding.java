/*
 * Binds the floating_search_suggestion_item layout, whose root is a single FrameLayout with
 * nothing to look up. bind null-checks the view and casts it, so the private root and
 * suggestionContentView are one object. Views added to suggestionContentView go directly into the
 * root.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brideto.R;

public final class FloatingSearchSuggestionItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout suggestionContentView;

  private FloatingSearchSuggestionItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout suggestionContentView) {
    this.rootView = rootView;
    this.suggestionContentView = suggestionContentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingSearchSuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingSearchSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so true with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.floating_search_suggestion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingSearchSuggestionItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here, since no lookup exists to
    // report it as missing.
    FrameLayout suggestionContentView = (FrameLayout) rootView;

    return new FloatingSearchSuggestionItemBinding((FrameLayout) rootView, suggestionContentView);
  }
}
