/*
 * Holds typed references to the FrameLayout root of fragment_home_default and its four required
 * children: two buttons, an image and a ConstraintLayout. Both inflate overloads end in bind. bind
 * looks the children up by id in a fixed order and stops at the first one missing, throwing a
 * NullPointerException that names that id.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.google.android.material.button.MaterialButton;

/**
 * Instances are made only through bind, so every public field is non-null once an instance exists.
 */
public final class FragmentHomeDefaultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final ConstraintLayout baseView;

  @NonNull
  public final MaterialButton dismissButton;

  private FragmentHomeDefaultBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull ImageView backgroundImageView,
      @NonNull ConstraintLayout baseView, @NonNull MaterialButton dismissButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.backgroundImageView = backgroundImageView;
    this.baseView = baseView;
    this.dismissButton = dismissButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, because attaching here would return the parent instead of
    // the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_home_default, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeDefaultBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names exactly the child that was
    // missing.
    int id;
    // Any break jumps past the return to the throw below. Example: if backgroundImageView is
    // absent, the action button is found, then the break leaves id set to
    // R.id.backgroundImageView.
    missingId: {
      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.baseView;
      ConstraintLayout baseView = ViewBindings.findChildViewById(rootView, id);
      if (baseView == null) {
        break missingId;
      }

      id = R.id.dismiss_button;
      MaterialButton dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout; any other root throws
      // ClassCastException.
      return new FragmentHomeDefaultBinding((FrameLayout) rootView, actionButton,
          backgroundImageView, baseView, dismissButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a missing dismiss_button produces a message ending in that view's full resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
