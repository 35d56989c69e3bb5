/*
 * Binds fragment_change_email to typed fields for a confirmation text, an included loading
 * overlay, a custom email input, a progress bar and a submit button. inflate builds the tree and
 * passes the root to bind. bind resolves the five children in a fixed order, wrapping the overlay
 * include in its own LayoutLoadingOverlayBinding. It either returns the full binding or throws a
 * NullPointerException naming the first view not found.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.brideto.ui.textinput.FormTextInputLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of fragment_change_email that the code uses.
 */
public final class FragmentChangeEmailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView confirmationTextView;

  /**
   * Nested binding built from the overlay include's root, so the overlay's own views are resolved
   * during this same bind call.
   */
  @NonNull
  public final LayoutLoadingOverlayBinding loadingLayout;

  /**
   * Held as the custom FormTextInputLayout type, so the view found under
   * new_email_text_input_layout must be of that class for the assignment to succeed.
   */
  @NonNull
  public final FormTextInputLayout newEmailTextInputLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton submitButton;

  private FragmentChangeEmailBinding(@NonNull FrameLayout rootView,
      @NonNull TextView confirmationTextView, @NonNull LayoutLoadingOverlayBinding loadingLayout,
      @NonNull FormTextInputLayout newEmailTextInputLayout, @NonNull ProgressBar progressBar,
      @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.confirmationTextView = confirmationTextView;
    this.loadingLayout = loadingLayout;
    this.newEmailTextInputLayout = newEmailTextInputLayout;
    this.progressBar = progressBar;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params; the root is added to it only when attachToParent is
    // true, and then the parent must exist.
    View root = inflater.inflate(R.layout.fragment_change_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeEmailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the fields, and each sets id first, so after a break id names
    // the first view that was not found.
    missingId: {
      id = R.id.confirmation_text_view;
      TextView confirmationTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmationTextView == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // The overlay is bound in the middle of the sequence, so an exception from
      // LayoutLoadingOverlayBinding.bind stops the method before the input, progress bar and
      // submit button are looked up.
      LayoutLoadingOverlayBinding binding_loadingLayout = LayoutLoadingOverlayBinding.bind(loadingLayout);

      id = R.id.new_email_text_input_layout;
      FormTextInputLayout newEmailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (newEmailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new FragmentChangeEmailBinding((FrameLayout) rootView, confirmationTextView,
          binding_loadingLayout, newEmailTextInputLayout, progressBar, submitButton);
    }
    // Reports the failed id by resource name; for example, with every view present but the submit
    // button, the message names submit_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
