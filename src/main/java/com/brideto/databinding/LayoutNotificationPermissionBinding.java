/*
 * Binds the layout_notification_permission tree to a holder with four required children under a
 * FrameLayout root. The inflate overloads create the tree and optionally attach it, then bind
 * looks the children up one by one. The first child not found stops the search, and its resource
 * name goes into a NullPointerException.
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

public final class LayoutNotificationPermissionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ConstraintLayout baseView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LinearLayout contentView;

  private LayoutNotificationPermissionBinding(@NonNull FrameLayout rootView,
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
  public static LayoutNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that parent can be null for a detached inflate; passing true
    // for attachToParent with a null parent is not allowed.
    View root = inflater.inflate(R.layout.layout_notification_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationPermissionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID held in id.
    int id;
    missingId: {
      // Lookups run in field order and id is overwritten before each one, so the error always
      // names the first missing view. If both baseView and content_view are absent, the message
      // names the baseView resource.
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id = R.id.action_button);
      if (actionButton == null) {
        break missingId;
      }

      ConstraintLayout baseView = ViewBindings.findChildViewById(rootView, id = R.id.baseView);
      if (baseView == null) {
        break missingId;
      }

      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id = R.id.close_button);
      if (closeButton == null) {
        break missingId;
      }

      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id = R.id.content_view);
      if (contentView == null) {
        break missingId;
      }

      return new LayoutNotificationPermissionBinding((FrameLayout) rootView, actionButton, baseView,
          closeButton, contentView);
    }
    // The labelled block and this local share the name missingId, which Java allows because labels
    // have their own namespace. This line runs only after a break, when id holds the ID that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
