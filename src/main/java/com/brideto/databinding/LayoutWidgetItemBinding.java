/*
 * Binds layout_widget_item, a LinearLayout row with an image and two texts, to a holder; the root
 * doubles as itemView. inflate creates the row, and bind finds the image, status and title views
 * by ID in that order. It returns the filled holder or throws a NullPointerException with the
 * first missing name.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;

public final class LayoutWidgetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView titleTextView;

  private LayoutWidgetItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout itemView, @NonNull TextView statusTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.itemView = itemView;
    this.statusTextView = statusTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching happens through addView, so a
    // null parent with attachToParent true is not allowed.
    View root = inflater.inflate(R.layout.layout_widget_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID held in id.
    int id;
    missingId: {
      ImageView imageView = ViewBindings.findChildViewById(rootView, id = R.id.image_view);
      if (imageView == null) {
        break missingId;
      }

      // This cast uses no ID, so id still holds image_view here. A root that is not a LinearLayout
      // throws ClassCastException once the image has been found.
      LinearLayout itemView = (LinearLayout) rootView;

      TextView statusTextView = ViewBindings.findChildViewById(rootView, id = R.id.status_text_view);
      if (statusTextView == null) {
        break missingId;
      }

      TextView titleTextView = ViewBindings.findChildViewById(rootView, id = R.id.title_text_view);
      if (titleTextView == null) {
        break missingId;
      }

      // rootView and itemView are the same object, so getRoot() and itemView always refer to one
      // view.
      return new LayoutWidgetItemBinding((LinearLayout) rootView, imageView, itemView, statusTextView,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
