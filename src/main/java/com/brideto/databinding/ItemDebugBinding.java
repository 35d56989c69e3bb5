/*
 * Wraps one inflated item_debug layout and exposes its copy button, description and title texts,
 * and enable switch as typed fields. The inflate overloads create the layout and end in bind, and
 * bind can also be called on an existing root. bind checks the four required children in a fixed
 * order and throws on the first one that is missing, so it never returns a partly filled instance.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Holds the views of item_debug that the code uses.
 */
public final class ItemDebugBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the passed view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton copyButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final SwitchMaterial enableSwitch;

  @NonNull
  public final TextView title;

  private ItemDebugBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton copyButton,
      @NonNull TextView description, @NonNull SwitchMaterial enableSwitch,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.copyButton = copyButton;
    this.description = description;
    this.enableSwitch = enableSwitch;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done separately so inflate returns the
    // item root rather than the parent.
    View root = inflater.inflate(R.layout.item_debug, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebugBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order copy_button, description, enable_switch, title. A break leaves id
    // at the first missing one. For example, a layout lacking both enable_switch and title reports
    // enable_switch.
    missingId: {
      id = R.id.copy_button;
      ImageButton copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.enable_switch;
      SwitchMaterial enableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableSwitch == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed. A root of the wrong type with every
      // child present therefore throws ClassCastException instead of the missing-view error.
      return new ItemDebugBinding((ConstraintLayout) rootView, copyButton, description,
          enableSwitch, title);
    }
    // The message carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
