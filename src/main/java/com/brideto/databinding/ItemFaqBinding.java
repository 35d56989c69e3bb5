/*
 * Gives typed access to an FAQ list item whose root is a LinearLayout holding a chevron image and
 * a title text. inflate creates the layout and passes it to bind, and bind is also usable on a
 * view that is already inflated. bind looks up each required child by id and fails on the first
 * one it cannot find.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;

public final class ItemFaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView chevronRight;

  @NonNull
  public final TextView optionTitle;

  private ItemFaqBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView chevronRight, @NonNull TextView optionTitle) {
    this.rootView = rootView;
    this.chevronRight = chevronRight;
    this.optionTitle = optionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so parent still supplies
    // layout parameters. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name
    int id;
    // Each failed lookup breaks out of the labelled block with id still holding the missing view's
    // id. The code after the block turns that id into its resource name.
    missingId: {
      id = R.id.chevronRight;
      AppCompatImageView chevronRight = ViewBindings.findChildViewById(rootView, id);
      if (chevronRight == null) {
        break missingId;
      }

      id = R.id.optionTitle;
      TextView optionTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ItemFaqBinding((LinearLayout) rootView, chevronRight, optionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first missing view only. If both views are absent, the error names chevronRight.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
