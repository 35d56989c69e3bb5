/*
 * Wraps an inflated settings screen whose root is a NestedScrollView holding three
 * ConstraintLayout rows, and gives typed access to each row. Either inflate overload builds the
 * view tree and hands it to bind. bind can also be called on a tree that already exists. It finds
 * the three rows by id in a fixed order and fails on the first absent one. Instances come only
 * from bind, so every field is set and non-null once an object exists.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout communicationButton;

  @NonNull
  public final ConstraintLayout deleteHistoryButton;

  @NonNull
  public final ConstraintLayout notificationsButton;

  @NonNull
  public final NestedScrollView scrollView;

  private FragmentSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout communicationButton,
      @NonNull ConstraintLayout deleteHistoryButton, @NonNull ConstraintLayout notificationsButton,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.communicationButton = communicationButton;
    this.deleteHistoryButton = deleteHistoryButton;
    this.notificationsButton = notificationsButton;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params from the layout file are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the root is added by hand below; passing parent still
    // lets the inflater build layout params for it. If attachToParent is true with a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id still naming that view.
    int id;
    missingId: {
      id = R.id.communication_button;
      ConstraintLayout communicationButton = ViewBindings.findChildViewById(rootView, id);
      if (communicationButton == null) {
        break missingId;
      }

      id = R.id.delete_history_button;
      ConstraintLayout deleteHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteHistoryButton == null) {
        break missingId;
      }

      id = R.id.notifications_button;
      ConstraintLayout notificationsButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationsButton == null) {
        break missingId;
      }

      // The scroll view is the root itself, so it needs no lookup and can never be reported
      // missing; a root of another type fails this cast with ClassCastException.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new FragmentSettingsBinding((NestedScrollView) rootView, communicationButton,
          deleteHistoryButton, notificationsButton, scrollView);
    }
    // getResourceName gives the full resource name, e.g. an absent notifications row yields
    // "Missing required view with ID: com.brideto:id/notifications_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
