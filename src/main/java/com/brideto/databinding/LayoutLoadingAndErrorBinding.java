/*
 * Gives typed access to a progress bar and a message text view that layout_loading_and_error
 * inflates straight into a parent. The root it records is that parent, not a view of its own.
 * inflate requires a parent, adds the layout's views to it, and then binds against the parent;
 * bind looks up both children in order and throws naming the first one it cannot find.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;

public final class LayoutLoadingAndErrorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewMessage;

  private LayoutLoadingAndErrorBinding(@NonNull View rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView textViewMessage) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.textViewMessage = textViewMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingAndErrorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout's views must go into an existing parent, so a null parent is rejected before
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument call attaches the views to parent, so parent becomes the root for bind.
    inflater.inflate(R.layout.layout_loading_and_error, parent);
    // bind searches the parent's tree, so another view with the same id inside parent could be
    // found in place of the inflated one.
    return bind(parent);
  }

  @NonNull
  public static LayoutLoadingAndErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break leaves the id of the view that was not
    // found. For example, with progressBar present and textViewMessage absent, the message names
    // textViewMessage.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      return new LayoutLoadingAndErrorBinding(rootView, progressBar, textViewMessage);
    }
    // getResourceName turns the stored id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
