/*
 * Binds the change-password layout's ten required child views to typed final fields, either after
 * inflating the layout or from a root the caller already has. Both inflate methods end in bind,
 * which looks up each ID in a fixed order beneath the root. The first ID missing stops binding
 * with a NullPointerException naming it, so a layout edit that drops or renames any of the ten IDs
 * fails at bind time and not later.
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
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout mainContent;

  /**
   * The new and confirm edit texts are looked up by their own IDs, separately from their
   * FormTextInputLayout fields, so each edit text must carry its own ID in the layout.
   */
  @NonNull
  public final TextInputEditText passwordConfirmEditTextInternal;

  @NonNull
  public final FormTextInputLayout passwordConfirmTextInputLayout;

  /**
   * The current-password entry is bound only as its layout; no edit text ID is looked up for it.
   */
  @NonNull
  public final FormTextInputLayout passwordCurrentTextInputLayout;

  @NonNull
  public final TextInputEditText passwordNewEditTextInternal;

  @NonNull
  public final FormTextInputLayout passwordNewTextInputLayout;

  /**
   * Bound as a plain TextView; this class only holds the reference and sets no text.
   */
  @NonNull
  public final TextView passwordStrengthTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatButton submitButton;

  private ActivityChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout mainContent,
      @NonNull TextInputEditText passwordConfirmEditTextInternal,
      @NonNull FormTextInputLayout passwordConfirmTextInputLayout,
      @NonNull FormTextInputLayout passwordCurrentTextInputLayout,
      @NonNull TextInputEditText passwordNewEditTextInternal,
      @NonNull FormTextInputLayout passwordNewTextInputLayout,
      @NonNull TextView passwordStrengthTextView, @NonNull ProgressBar progressBar,
      @NonNull AppCompatButton submitButton) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.mainContent = mainContent;
    this.passwordConfirmEditTextInternal = passwordConfirmEditTextInternal;
    this.passwordConfirmTextInputLayout = passwordConfirmTextInputLayout;
    this.passwordCurrentTextInputLayout = passwordCurrentTextInputLayout;
    this.passwordNewEditTextInternal = passwordNewEditTextInternal;
    this.passwordNewTextInputLayout = passwordNewTextInputLayout;
    this.passwordStrengthTextView = passwordStrengthTextView;
    this.progressBar = progressBar;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the root is returned free of any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflated root, not the parent, is what gets bound; attaching
    // happens below only when asked.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The block's label lets each break skip straight to the error path while id keeps the failing
    // ID.
    missingId: {
      // Order matters only for reporting: if several views are missing, the first one in this
      // sequence is named.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      // Each lookup searches beneath the root, never the root itself, and its result is typed by
      // the variable it is assigned to.
      id = R.id.passwordConfirmEditTextInternal;
      TextInputEditText passwordConfirmEditTextInternal = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmEditTextInternal == null) {
        break missingId;
      }

      id = R.id.passwordConfirmTextInputLayout;
      FormTextInputLayout passwordConfirmTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmTextInputLayout == null) {
        break missingId;
      }

      id = R.id.passwordCurrentTextInputLayout;
      FormTextInputLayout passwordCurrentTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordCurrentTextInputLayout == null) {
        break missingId;
      }

      id = R.id.passwordNewEditTextInternal;
      TextInputEditText passwordNewEditTextInternal = ViewBindings.findChildViewById(rootView, id);
      if (passwordNewEditTextInternal == null) {
        break missingId;
      }

      id = R.id.passwordNewTextInputLayout;
      FormTextInputLayout passwordNewTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordNewTextInputLayout == null) {
        break missingId;
      }

      id = R.id.passwordStrengthTextView;
      TextView passwordStrengthTextView = ViewBindings.findChildViewById(rootView, id);
      if (passwordStrengthTextView == null) {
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

      // The RelativeLayout cast runs only after all ten lookups succeed; a root of another type
      // still fails here with ClassCastException.
      return new ActivityChangePasswordBinding((RelativeLayout) rootView, appbar, mainContent,
          passwordConfirmEditTextInternal, passwordConfirmTextInputLayout,
          passwordCurrentTextInputLayout, passwordNewEditTextInternal, passwordNewTextInputLayout,
          passwordStrengthTextView, progressBar, submitButton);
    }
    // id holds the ID whose lookup returned null, turned into a full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
