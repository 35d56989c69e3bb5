/*
 * Binds the autobid screen's ConstraintLayout root to three views: a LinearLayout of buttons, a
 * MaterialButton and a FragmentContainerView. inflate creates the tree from
 * R.layout.activity_autobid, and bind finds the three ids in turn. If one is missing, bind throws
 * a NullPointerException with that id's resource name.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.google.android.material.button.MaterialButton;

/**
 * There are no included layouts and no root alias, so every public field comes from a direct id
 * lookup.
 */
public final class ActivityAutobidBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final FragmentContainerView infoFragment;

  private ActivityAutobidBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull MaterialButton closeButton,
      @NonNull FragmentContainerView infoFragment) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.closeButton = closeButton;
    this.infoFragment = infoFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutobidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutobidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params; attaching happens below, so inflate returns the
    // new root.
    View root = inflater.inflate(R.layout.activity_autobid, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is buttonLayout, close_button, infoFragment; the first miss leaves id set to that id
   * for the error below.
   */
  @NonNull
  public static ActivityAutobidBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.infoFragment;
      FragmentContainerView infoFragment = ViewBindings.findChildViewById(rootView, id);
      if (infoFragment == null) {
        break missingId;
      }

      // The root is cast here, which throws ClassCastException if it is not a ConstraintLayout.
      return new ActivityAutobidBinding((ConstraintLayout) rootView, buttonLayout, closeButton,
          infoFragment);
    }
    // Turns the failed id into its name, such as "com.brideto:id/close_button", for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
