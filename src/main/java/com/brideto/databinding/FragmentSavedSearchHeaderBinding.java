/*
 * Gives typed access to the two children of the fragment_saved_search_header layout: a material
 * switch and a text view under a ConstraintLayout root. inflate builds the tree and passes it to
 * bind. bind looks up both children by ID and throws, naming the first one it cannot find.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * A {@link ViewBinding} implementation for {@code R.layout.fragment_saved_search_header}.
 */
public final class FragmentSavedSearchHeaderBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchMaterial enableSwitch;

  @NonNull
  public final TextView savedSearchText;

  private FragmentSavedSearchHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchMaterial enableSwitch, @NonNull TextView savedSearchText) {
    this.rootView = rootView;
    this.enableSwitch = enableSwitch;
    this.savedSearchText = savedSearchText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavedSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent inflates the root detached, with no parent to resolve its layout params
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the returned view is this layout's root.
    // A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_saved_search_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedSearchHeaderBinding bind(@NonNull View rootView) {
    // After a break, id still holds the ID whose lookup returned null. enable_switch is checked
    // before saved_search_text.
    int id;
    missingId: {
      id = R.id.enable_switch;
      SwitchMaterial enableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableSwitch == null) {
        break missingId;
      }

      id = R.id.saved_search_text;
      TextView savedSearchText = ViewBindings.findChildViewById(rootView, id);
      if (savedSearchText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentSavedSearchHeaderBinding((ConstraintLayout) rootView, enableSwitch,
          savedSearchText);
    }
    // Builds the error message from the resource name of the missing ID instead of its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
