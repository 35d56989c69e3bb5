/*
 * Binds the fragment_alert_banner layout: a FrameLayout root holding a ConstraintLayout, a
 * LinearLayout, two TextViews, an ImageButton and an AppCompatButton, all required. Both inflate
 * overloads end in bind. bind resolves children by id and either returns a binding with every
 * field set or throws naming the first missing id. The root is exposed twice, through getRoot and
 * through the bannerLayout field.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;

public final class FragmentAlertBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final ConstraintLayout baseView;

  @NonNull
  public final TextView body;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView title;

  private FragmentAlertBannerBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull FrameLayout bannerLayout,
      @NonNull ConstraintLayout baseView, @NonNull TextView body, @NonNull ImageButton closeButton,
      @NonNull LinearLayout contentView, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.bannerLayout = bannerLayout;
    this.baseView = baseView;
    this.body = body;
    this.closeButton = closeButton;
    this.contentView = contentView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so a true attachToParent with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_alert_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      // actionButton is checked before the root is cast. A missing actionButton is therefore
      // reported as missing even when the root type is wrong, while every later failure comes
      // after the cast.
      id = R.id.actionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // bannerLayout is the root itself, taken by cast. A root that is not a FrameLayout throws
      // ClassCastException here rather than a missing-view NullPointerException.
      FrameLayout bannerLayout = (FrameLayout) rootView;

      id = R.id.baseView;
      ConstraintLayout baseView = ViewBindings.findChildViewById(rootView, id);
      if (baseView == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Ids here mix styles, camelCase such as baseView and snake_case content_view. Each must
      // match the XML exactly, or this block reports that id as missing.
      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentAlertBannerBinding((FrameLayout) rootView, actionButton, bannerLayout,
          baseView, body, closeButton, contentView, title);
    }
    // With both body and title absent, body is named, since its lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
