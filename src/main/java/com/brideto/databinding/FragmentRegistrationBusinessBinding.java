/*
 * Holds typed references to fragment_registration_business: a NestedScrollView root and nine
 * required children. These include text input layouts, two CustomRadioButtons in a RadioGroup, a
 * CountryCodePicker, a next button and an image button. Both inflate overloads end in bind. bind
 * looks up each child by id in a fixed order and stops at the first one missing, throwing a
 * NullPointerException that names it. A layout missing several views therefore reports only the
 * earliest in that order.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.brideto.createaccount.view.CustomRadioButton;
import com.brideto.ui.FormTextInputLayout;
import com.google.android.material.button.MaterialButton;
import com.hbb20.CountryCodePicker;

/**
 * Built only through bind, so no field is ever null on a live instance.
 */
public final class FragmentRegistrationBusinessBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RadioGroup businessLocationRadioGroup;

  /**
   * The three fields named EditText are FormTextInputLayout containers, not edit texts. Their
   * inner text fields have no references here.
   */
  @NonNull
  public final FormTextInputLayout cocNumberEditText;

  @NonNull
  public final FormTextInputLayout companyNameEditText;

  @NonNull
  public final CountryCodePicker countryPicker;

  /**
   * Both radio buttons are looked up by id from the root, not through businessLocationRadioGroup,
   * so their ids must be findable anywhere under the root.
   */
  @NonNull
  public final CustomRadioButton insideEuRadioButton;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final CustomRadioButton outsideEuRadioButton;

  @NonNull
  public final FormTextInputLayout vatNumberEditText;

  @NonNull
  public final ImageButton vatWarningButton;

  private FragmentRegistrationBusinessBinding(@NonNull NestedScrollView rootView,
      @NonNull RadioGroup businessLocationRadioGroup,
      @NonNull FormTextInputLayout cocNumberEditText,
      @NonNull FormTextInputLayout companyNameEditText, @NonNull CountryCodePicker countryPicker,
      @NonNull CustomRadioButton insideEuRadioButton, @NonNull MaterialButton nextButton,
      @NonNull CustomRadioButton outsideEuRadioButton,
      @NonNull FormTextInputLayout vatNumberEditText, @NonNull ImageButton vatWarningButton) {
    this.rootView = rootView;
    this.businessLocationRadioGroup = businessLocationRadioGroup;
    this.cocNumberEditText = cocNumberEditText;
    this.companyNameEditText = companyNameEditText;
    this.countryPicker = countryPicker;
    this.insideEuRadioButton = insideEuRadioButton;
    this.nextButton = nextButton;
    this.outsideEuRadioButton = outsideEuRadioButton;
    this.vatNumberEditText = vatNumberEditText;
    this.vatWarningButton = vatWarningButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so that the layout root, not the parent, is returned and
    // bound.
    View root = inflater.inflate(R.layout.fragment_registration_business, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationBusinessBinding bind(@NonNull View rootView) {
    // Carries the id of the current lookup into the throw when a break fires.
    int id;
    // Any break skips the remaining lookups and the return, falling through to the throw.
    missingId: {
      // Lookups follow field order, not screen order. Example: if both countryPicker and
      // vatWarningButton are absent, country_picker is checked first and reported.
      id = R.id.businessLocationRadioGroup;
      RadioGroup businessLocationRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (businessLocationRadioGroup == null) {
        break missingId;
      }

      id = R.id.cocNumberEditText;
      FormTextInputLayout cocNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (cocNumberEditText == null) {
        break missingId;
      }

      id = R.id.companyNameEditText;
      FormTextInputLayout companyNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (companyNameEditText == null) {
        break missingId;
      }

      id = R.id.country_picker;
      CountryCodePicker countryPicker = ViewBindings.findChildViewById(rootView, id);
      if (countryPicker == null) {
        break missingId;
      }

      id = R.id.insideEuRadioButton;
      CustomRadioButton insideEuRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (insideEuRadioButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.outsideEuRadioButton;
      CustomRadioButton outsideEuRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (outsideEuRadioButton == null) {
        break missingId;
      }

      id = R.id.vatNumberEditText;
      FormTextInputLayout vatNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (vatNumberEditText == null) {
        break missingId;
      }

      id = R.id.vatWarningButton;
      ImageButton vatWarningButton = ViewBindings.findChildViewById(rootView, id);
      if (vatWarningButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; otherwise ClassCastException
      // is thrown.
      return new FragmentRegistrationBusinessBinding((NestedScrollView) rootView,
          businessLocationRadioGroup, cocNumberEditText, companyNameEditText, countryPicker,
          insideEuRadioButton, nextButton, outsideEuRadioButton, vatNumberEditText, vatWarningButton
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing id, resolved from the root's
    // resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
