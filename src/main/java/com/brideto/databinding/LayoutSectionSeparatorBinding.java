/*
 * Wraps a layout_section_separator root in a holder whose separator field is that same
 * LinearLayout. There are no child lookups, so binding can only fail on a null or wrongly typed
 * root.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brideto.R;

public final class LayoutSectionSeparatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout separator;

  private LayoutSectionSeparatorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout separator) {
    this.rootView = rootView;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSectionSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSectionSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_section_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSectionSeparatorBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the missing-view path used elsewhere, since
    // nothing is looked up by ID.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here; separator and getRoot
    // return the same object.
    LinearLayout separator = (LinearLayout) rootView;

    return new LayoutSectionSeparatorBinding((LinearLayout) rootView, separator);
  }
}
