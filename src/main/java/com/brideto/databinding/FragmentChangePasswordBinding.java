/*
 * Gives typed references to the views of the change-password screen, so callers need no repeated
 * lookups. Each inflate overload builds the fragment_change_password layout and passes its root to
 * bind. bind finds every required child by id, wraps the included loading overlay in its own
 * LayoutLoadingOverlayBinding, and hands them all to the private constructor. Fields are final and
 * set once, so a binding refers only to the views of the tree it was built from. A missing view
 * stops binding with a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.brideto.ui.textinput.FormTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the overlay's own binding rather than a raw View, so the overlay's child views are
   * reached through that object's fields.
   */
  @NonNull
  public final LayoutLoadingOverlayBinding loadingLayout;

  @NonNull
  public final TextInputEditText passwordConfirmEditTextInternal;

  @NonNull
  public final FormTextInputLayout passwordConfirmTextInputLayout;

  @NonNull
  public final FormTextInputLayout passwordCurrentTextInputLayout;

  @NonNull
  public final TextInputEditText passwordNewEditTextInternal;

  @NonNull
  public final FormTextInputLayout passwordNewTextInputLayout;

  @NonNull
  public final TextView passwordStrengthTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatButton submitButton;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field of a built
   * instance is null.
   */
  private FragmentChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutLoadingOverlayBinding loadingLayout,
      @NonNull TextInputEditText passwordConfirmEditTextInternal,
      @NonNull FormTextInputLayout passwordConfirmTextInputLayout,
      @NonNull FormTextInputLayout passwordCurrentTextInputLayout,
      @NonNull TextInputEditText passwordNewEditTextInternal,
      @NonNull FormTextInputLayout passwordNewTextInputLayout,
      @NonNull TextView passwordStrengthTextView, @NonNull ProgressBar progressBar,
      @NonNull AppCompatButton submitButton) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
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
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root tag's
    // layout_ attributes are not applied until the root is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent with attachToRoot false still lets the parent create matching
    // LayoutParams, and the return value stays the layout root rather than the parent. Attaching
    // is then done by hand, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Each id is stored before its lookup, so a break out of this block leaves id naming the view
    // that was not found. For example, if the strength label is absent, the six earlier lookups
    // succeed, id holds R.id.passwordStrengthTextView, and the later lookups never run.
    missingId: {
      id = R.id.loading_layout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // The overlay binds its own children here, so a view missing inside the overlay fails in
      // this call, before the remaining lookups below.
      LayoutLoadingOverlayBinding binding_loadingLayout = LayoutLoadingOverlayBinding.bind(loadingLayout);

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

      // The root is cast only after every lookup passes; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new FragmentChangePasswordBinding((RelativeLayout) rootView, binding_loadingLayout,
          passwordConfirmEditTextInternal, passwordConfirmTextInputLayout,
          passwordCurrentTextInputLayout, passwordNewEditTextInternal,
          passwordNewTextInputLayout, passwordStrengthTextView, progressBar, submitButton);
    }
    // getResourceName returns the name in package:type/entry form, for example one ending in
    // id/submit_button.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
