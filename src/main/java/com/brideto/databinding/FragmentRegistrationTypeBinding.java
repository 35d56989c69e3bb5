/*
 * Holds typed references to the views of the registration-type screen, whose root is a
 * NestedScrollView. Callers either inflate the layout through one of the two inflate overloads or
 * pass an already inflated root to bind. Both paths end in bind, which looks up each required
 * child by resource id and builds the holder. If any child is absent, bind throws a
 * NullPointerException naming that view's resource instead of returning a partly filled binding.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.brideto.createaccount.view.CustomRadioButton;
import com.brideto.ui.FormTextInputLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Immutable after construction: every public field is final and set once by bind, so a caller can
 * read any of them without null checks.
 */
public final class FragmentRegistrationTypeBinding implements ViewBinding {
  /**
   * The scroll view passed to bind, returned by getRoot as the top of the screen's view tree.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView accountExistsTextView;

  @NonNull
  public final CustomRadioButton businessRadioButton;

  @NonNull
  public final CustomRadioButton consumerRadioButton;

  @NonNull
  public final LinearLayout dummy;

  @NonNull
  public final LinearLayout dummy2;

  @NonNull
  public final CheckBox mailCheckBox;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final FormTextInputLayout passwordFirstEditText;

  @NonNull
  public final FormTextInputLayout passwordSecondEditText;

  /**
   * Looked up by its own id, separately from the passwordSecondEditText layout, so code can reach
   * the inner edit text directly.
   */
  @NonNull
  public final TextInputEditText passwordSecondEditTextInternal;

  @NonNull
  public final ProgressBar passwordStrengthProgressBar;

  @NonNull
  public final TextView passwordStrengthTextView;

  @NonNull
  public final CheckBox termsCheckBox;

  @NonNull
  public final FormTextInputLayout usernameEditText;

  /**
   * Private, so bind is the only way to build an instance; bind calls it only after every lookup
   * has returned a non-null view.
   */
  private FragmentRegistrationTypeBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView accountExistsTextView, @NonNull CustomRadioButton businessRadioButton,
      @NonNull CustomRadioButton consumerRadioButton, @NonNull LinearLayout dummy,
      @NonNull LinearLayout dummy2, @NonNull CheckBox mailCheckBox,
      @NonNull MaterialButton nextButton, @NonNull FormTextInputLayout passwordFirstEditText,
      @NonNull FormTextInputLayout passwordSecondEditText,
      @NonNull TextInputEditText passwordSecondEditTextInternal,
      @NonNull ProgressBar passwordStrengthProgressBar,
      @NonNull TextView passwordStrengthTextView, @NonNull CheckBox termsCheckBox,
      @NonNull FormTextInputLayout usernameEditText) {
    this.rootView = rootView;
    this.accountExistsTextView = accountExistsTextView;
    this.businessRadioButton = businessRadioButton;
    this.consumerRadioButton = consumerRadioButton;
    this.dummy = dummy;
    this.dummy2 = dummy2;
    this.mailCheckBox = mailCheckBox;
    this.nextButton = nextButton;
    this.passwordFirstEditText = passwordFirstEditText;
    this.passwordSecondEditText = passwordSecondEditText;
    this.passwordSecondEditTextInternal = passwordSecondEditTextInternal;
    this.passwordStrengthProgressBar = passwordStrengthProgressBar;
    this.passwordStrengthTextView = passwordStrengthTextView;
    this.termsCheckBox = termsCheckBox;
    this.usernameEditText = usernameEditText;
  }

  /**
   * Returns the very object handed to bind, cast to NestedScrollView, so a fragment can return it
   * as its content view.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the view is neither attached nor given layout params from a
   * parent.
   */
  @NonNull
  public static FragmentRegistrationTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because inflating with true returns the parent
    // instead of the new view, and bind must get the layout's own root; passing parent still lets
    // its layout params apply.
    View root = inflater.inflate(R.layout.fragment_registration_type, parent, false);
    // Parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationTypeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break the code below the block knows
    // which view was missing.
    int id;
    // Any break leaves this labeled block and falls through to the exception; finishing every
    // lookup returns from inside it instead.
    missingId: {
      id = R.id.account_exists_text_view;
      // Lookups run in field order and stop at the first miss; for example, if only
      // usernameEditText is absent, id is R.id.usernameEditText when the block is left.
      TextView accountExistsTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountExistsTextView == null) {
        break missingId;
      }

      id = R.id.business_radio_button;
      CustomRadioButton businessRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (businessRadioButton == null) {
        break missingId;
      }

      id = R.id.consumer_radio_button;
      CustomRadioButton consumerRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (consumerRadioButton == null) {
        break missingId;
      }

      id = R.id.dummy;
      LinearLayout dummy = ViewBindings.findChildViewById(rootView, id);
      if (dummy == null) {
        break missingId;
      }

      id = R.id.dummy2;
      LinearLayout dummy2 = ViewBindings.findChildViewById(rootView, id);
      if (dummy2 == null) {
        break missingId;
      }

      id = R.id.mail_check_box;
      CheckBox mailCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (mailCheckBox == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.passwordFirstEditText;
      FormTextInputLayout passwordFirstEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordFirstEditText == null) {
        break missingId;
      }

      id = R.id.passwordSecondEditText;
      FormTextInputLayout passwordSecondEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordSecondEditText == null) {
        break missingId;
      }

      id = R.id.passwordSecondEditTextInternal;
      TextInputEditText passwordSecondEditTextInternal = ViewBindings.findChildViewById(rootView, id);
      if (passwordSecondEditTextInternal == null) {
        break missingId;
      }

      id = R.id.passwordStrengthProgressBar;
      ProgressBar passwordStrengthProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (passwordStrengthProgressBar == null) {
        break missingId;
      }

      id = R.id.passwordStrengthTextView;
      TextView passwordStrengthTextView = ViewBindings.findChildViewById(rootView, id);
      if (passwordStrengthTextView == null) {
        break missingId;
      }

      id = R.id.terms_check_box;
      CheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }

      id = R.id.usernameEditText;
      FormTextInputLayout usernameEditText = ViewBindings.findChildViewById(rootView, id);
      if (usernameEditText == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView fails here with ClassCastException, after all child
      // lookups have succeeded.
      return new FragmentRegistrationTypeBinding((NestedScrollView) rootView, accountExistsTextView,
          businessRadioButton, consumerRadioButton, dummy, dummy2, mailCheckBox, nextButton,
          passwordFirstEditText, passwordSecondEditText, passwordSecondEditTextInternal,
          passwordStrengthProgressBar, passwordStrengthTextView, termsCheckBox, usernameEditText);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
