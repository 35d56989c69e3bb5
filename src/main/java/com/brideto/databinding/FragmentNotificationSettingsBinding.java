/*
 * Holds typed references to the views of the fragment_notification_settings layout, whose root is
 * a ConstraintLayout. inflate inflates that layout and calls bind. bind finds a
 * LoadingAndErrorLayout, an included banner wrapped in LayoutNotificationPermissionBinding, and a
 * RecyclerView. If any of these is missing, it throws with that view's resource name.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.brideto.ui.LoadingAndErrorLayout;

public final class FragmentNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingAndErrorLayout loadingLayout;

  /**
   * This is a binding object for an included layout, so the banner's own views are reached through
   * its fields and its root through getRoot().
   */
  @NonNull
  public final LayoutNotificationPermissionBinding permissionBanner;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so only bind creates instances, after all three lookups have succeeded.
   */
  private FragmentNotificationSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingAndErrorLayout loadingLayout,
      @NonNull LayoutNotificationPermissionBinding permissionBanner,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.permissionBanner = permissionBanner;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams; adding the root happens on the next step
    // when requested.
    View root = inflater.inflate(R.layout.fragment_notification_settings, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding bind(@NonNull View rootView) {
    // Any required view that is missing breaks out to the exception below.
    int id;
    // id is updated before each lookup, so after a break it names the view that was absent.
    missingId: {
      id = R.id.loading_layout;
      LoadingAndErrorLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.permission_banner;
      View permissionBanner = ViewBindings.findChildViewById(rootView, id);
      if (permissionBanner == null) {
        break missingId;
      }
      // The nested bind checks the banner's own children and can throw for one of them before
      // recycler_view is looked up.
      LayoutNotificationPermissionBinding binding_permissionBanner = LayoutNotificationPermissionBinding.bind(permissionBanner);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentNotificationSettingsBinding((ConstraintLayout) rootView, loadingLayout,
          binding_permissionBanner, recyclerView);
    }
    // The exception message carries the resource name of the first missing id, for example one
    // ending in ":id/recycler_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
