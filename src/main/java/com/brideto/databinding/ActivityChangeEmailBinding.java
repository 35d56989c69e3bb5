/*
 * Binds the change-email layout's six required child views to typed final fields, so an activity
 * holds direct references instead of repeating lookups. Callers either inflate the layout through
 * an inflate method, which then binds the new root, or pass an existing root to bind. Lookups run
 * in a fixed order, and the first ID not found ends binding with an exception that names it.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.brideto.ui.textinput.FormTextInputLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityChangeEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView confirmationTextView;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final FormTextInputLayout newEmailTextInputLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatButton submitButton;

  private ActivityChangeEmailBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull TextView confirmationTextView, @NonNull CoordinatorLayout mainContent,
      @NonNull FormTextInputLayout newEmailTextInputLayout, @NonNull ProgressBar progressBar,
      @NonNull AppCompatButton submitButton) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.confirmationTextView = confirmationTextView;
    this.mainContent = mainContent;
    this.newEmailTextInputLayout = newEmailTextInputLayout;
    this.progressBar = progressBar;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container from which to build the root's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the parent can still supply layout
    // params. The returned view is then the inflated root rather than the parent, and the addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.activity_change_email, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeEmailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup skip the constructor call and fall through to the
    // error path, with id still holding the ID that was not found.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches below the root through its children, so the root view's own ID
      // never satisfies a lookup.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.confirmationTextView;
      TextView confirmationTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmationTextView == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.newEmailTextInputLayout;
      FormTextInputLayout newEmailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (newEmailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.submit_button;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a root of any other type throws ClassCastException here
      // even when all six children were found.
      return new ActivityChangeEmailBinding((RelativeLayout) rootView, appbar, confirmationTextView,
          mainContent, newEmailTextInputLayout, progressBar, submitButton);
    }
    // Turns the ID of the failed lookup into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
