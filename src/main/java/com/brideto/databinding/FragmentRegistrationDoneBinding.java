/*
 * Holds typed references to fragment_registration_done: a NestedScrollView root, a confirmation
 * TextView and a next button. inflate inflates the layout and hands its root to bind. bind checks
 * both children by id and throws a NullPointerException naming the first one not found.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.google.android.material.button.MaterialButton;

/**
 * Only bind creates instances, so the fields are never null.
 */
public final class FragmentRegistrationDoneBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView emailConfirmTextView;

  @NonNull
  public final MaterialButton nextButton;

  private FragmentRegistrationDoneBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView emailConfirmTextView, @NonNull MaterialButton nextButton) {
    this.rootView = rootView;
    this.emailConfirmTextView = emailConfirmTextView;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns the layout root for bind rather than the parent.
    View root = inflater.inflate(R.layout.fragment_registration_done, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationDoneBinding bind(@NonNull View rootView) {
    // Remembers the id of the current lookup for the error message.
    int id;
    // A break skips the return and goes straight to the throw.
    missingId: {
      id = R.id.email_confirm_text_view;
      TextView emailConfirmTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailConfirmTextView == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The cast needs the root to be a NestedScrollView; another root type throws
      // ClassCastException.
      return new FragmentRegistrationDoneBinding((NestedScrollView) rootView, emailConfirmTextView,
          nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with next_button absent, the text view is found first and the message names
    // next_button.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
