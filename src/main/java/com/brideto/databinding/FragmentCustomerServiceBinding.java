/*
 * Wraps the root of a layout that exposes no child views, so the holder carries only the root
 * FrameLayout. Inflating creates the tree and hands it straight to bind, which does no lookups.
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

/**
 * Holds the views of fragment_customer_service that the code uses.
 */
public final class FragmentCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentCustomerServiceBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the view layout params from the parent,
    // and the attach is then done by hand.
    View root = inflater.inflate(R.layout.fragment_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerServiceBinding bind(@NonNull View rootView) {
    // No child is looked up, so this bind raises no missing-view error. Only the cast fails, if
    // the root is not a FrameLayout.
    return new FragmentCustomerServiceBinding((FrameLayout) rootView);
  }
}
