/*
 * Binds fragment_home_category_lots, whose only exposed view is the LinearLayout root itself. bind
 * makes no child lookups; it casts the root and stores it twice, so fragmentContainer and
 * getRoot() return the same object.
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

public final class FragmentHomeCategoryLotsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentContainer;

  private FragmentHomeCategoryLotsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeCategoryLotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeCategoryLotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_category_lots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeCategoryLotsBinding bind(@NonNull View rootView) {
    // This explicit check throws a NullPointerException with the message rootView when bind gets
    // null, before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout; no id lookup is needed because
    // the container is the root.
    LinearLayout fragmentContainer = (LinearLayout) rootView;

    return new FragmentHomeCategoryLotsBinding((LinearLayout) rootView, fragmentContainer);
  }
}
