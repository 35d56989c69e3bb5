/*
 * Binds the dialog_search_subscription layout to six fields: a distance Spinner, a FrameLayout
 * named spinnerLayout, two FormTextInputLayout fields, a ProgressBar, and the LinearLayout root.
 * inflate builds the tree and delegates to bind. bind resolves five children by id in a fixed
 * order and takes the sixth field straight from the root. The result is all-or-nothing: either
 * every field is set, or a NullPointerException names the first id that failed.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.brideto.ui.FormTextInputLayout;

/**
 * Binding for the search-subscription dialog. The root LinearLayout is exposed twice, once
 * through getRoot and once as parentLayout.
 */
public final class DialogSearchSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner distanceSpinner;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final FormTextInputLayout placeEditText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FormTextInputLayout queryEditText;

  @NonNull
  public final FrameLayout spinnerLayout;

  private DialogSearchSubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner distanceSpinner, @NonNull LinearLayout parentLayout,
      @NonNull FormTextInputLayout placeEditText, @NonNull ProgressBar progressBar,
      @NonNull FormTextInputLayout queryEditText, @NonNull FrameLayout spinnerLayout) {
    this.rootView = rootView;
    this.distanceSpinner = distanceSpinner;
    this.parentLayout = parentLayout;
    this.placeEditText = placeEditText;
    this.progressBar = progressBar;
    this.queryEditText = queryEditText;
    this.spinnerLayout = spinnerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_search_subscription, parent, false);
    // If attachToParent is true, the parent must be non-null, otherwise addView throws a
    // NullPointerException. If it is false, the parent only shapes the root's layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchSubscriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // That is why the root-backed field below is handled by a cast instead of a lookup.
      id = R.id.distance_spinner;
      Spinner distanceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (distanceSpinner == null) {
        break missingId;
      }

      // parentLayout is not looked up: it is the root itself, so it can never be missing and no id
      // is assigned for it. If the root is not a LinearLayout, this cast throws a
      // ClassCastException before any later lookup runs.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.place_edit_text;
      FormTextInputLayout placeEditText = ViewBindings.findChildViewById(rootView, id);
      if (placeEditText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.query_edit_text;
      FormTextInputLayout queryEditText = ViewBindings.findChildViewById(rootView, id);
      if (queryEditText == null) {
        break missingId;
      }

      id = R.id.spinner_layout;
      FrameLayout spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }

      return new DialogSearchSubscriptionBinding((LinearLayout) rootView, distanceSpinner,
          parentLayout, placeEditText, progressBar, queryEditText, spinnerLayout);
    }
    // getResourceName gives the full resource name of the failing id in the package:id/entry form,
    // for example ending in id/query_edit_text when that field is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
