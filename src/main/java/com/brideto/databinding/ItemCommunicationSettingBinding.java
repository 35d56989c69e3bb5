/*
 * Holds the views of the item_communication_setting layout: a description text, an email switch
 * and a title under a ConstraintLayout root. inflate creates the layout and hands its root to
 * bind. bind finds the three children in order and throws a NullPointerException naming the first
 * one missing; otherwise it builds the holder.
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

public final class ItemCommunicationSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final SwitchMaterial emailSwitch;

  @NonNull
  public final TextView titleTextView;

  private ItemCommunicationSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull SwitchMaterial emailSwitch,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.emailSwitch = emailSwitch;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunicationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunicationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_communication_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunicationSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the failure path can name the missing view.
    int id;
    missingId: {
      // description_text_view is looked up first, so it is the id reported when it and a later
      // view are both absent.
      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.email_switch;
      // The found view is cast to SwitchMaterial, so a different widget type at this id fails with
      // a ClassCastException rather than the missing-view message.
      SwitchMaterial emailSwitch = ViewBindings.findChildViewById(rootView, id);
      if (emailSwitch == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Built only when all three lookups succeed; the root must be a ConstraintLayout.
      return new ItemCommunicationSettingBinding((ConstraintLayout) rootView, descriptionTextView,
          emailSwitch, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
