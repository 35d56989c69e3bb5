/*
 * Binds the dialogue_app_update layout: a ConstraintLayout root holding two TextViews (body and
 * updateTitle), an ImageView and an install MaterialButton. inflate builds the tree and hands it
 * to bind. bind looks up four children by id and reuses the root for the container field, so
 * getRoot() and container return the same view.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.google.android.material.button.MaterialButton;

public final class DialogueAppUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final ImageView bullhornImage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialButton installButton;

  @NonNull
  public final TextView updateTitle;

  private DialogueAppUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body,
      @NonNull ImageView bullhornImage, @NonNull ConstraintLayout container,
      @NonNull MaterialButton installButton, @NonNull TextView updateTitle) {
    this.rootView = rootView;
    this.body = body;
    this.bullhornImage = bullhornImage;
    this.container = container;
    this.installButton = installButton;
    this.updateTitle = updateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogueAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogueAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false keeps the returned view as the layout root, which bind needs,
    // while still letting the parent supply layout params.
    View root = inflater.inflate(R.layout.dialogue_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogueAppUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Four lookups run in the order body, bullhorn_image, install_button, update_title, and the
      // first null breaks out with id still set to that lookup. For example, a missing install
      // button yields a message naming R.id.install_button, even if update_title is also gone.
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.bullhorn_image;
      ImageView bullhornImage = ViewBindings.findChildViewById(rootView, id);
      if (bullhornImage == null) {
        break missingId;
      }

      // There is no lookup and no id update here: container is the root cast to ConstraintLayout.
      // A root of another type therefore throws a ClassCastException, not the missing-view
      // NullPointerException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.install_button;
      MaterialButton installButton = ViewBindings.findChildViewById(rootView, id);
      if (installButton == null) {
        break missingId;
      }

      id = R.id.update_title;
      TextView updateTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateTitle == null) {
        break missingId;
      }

      return new DialogueAppUpdateBinding((ConstraintLayout) rootView, body, bullhornImage,
          container, installButton, updateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
