/*
 * Binds fragment_home_banner. inflate builds the view tree, and bind finds four required views
 * (the action button, base view, close button and content view) under a FrameLayout root and
 * stores them in an immutable holder. A missing view stops bind with a NullPointerException naming
 * that view's resource, so a partly filled holder is never returned.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;

public final class FragmentHomeBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ConstraintLayout baseView;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Looked up with the content_view id, whose snake-case name does not match this camel-case field
   * name.
   */
  @NonNull
  public final LinearLayout contentView;

  private FragmentHomeBannerBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull ConstraintLayout baseView,
      @NonNull ImageButton closeButton, @NonNull LinearLayout contentView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.baseView = baseView;
    this.closeButton = closeButton;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding the root afterwards means the parent only lends
    // layout params; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBannerBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the current lookup, so after a break it names the missing view.
    // For example, a layout without closeButton fails on the third lookup and reports closeButton,
    // even if content_view is also missing.
    missingId: {
      id = R.id.actionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.baseView;
      ConstraintLayout baseView = ViewBindings.findChildViewById(rootView, id);
      if (baseView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a FrameLayout, after all four
      // lookups have passed.
      return new FragmentHomeBannerBinding((FrameLayout) rootView, actionButton, baseView,
          closeButton, contentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
