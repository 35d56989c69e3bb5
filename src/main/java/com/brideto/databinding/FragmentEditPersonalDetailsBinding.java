/*
 * Binds the edit-personal-details form layout. Under a RelativeLayout root it holds name, address,
 * phone and business text inputs, consumer and business radio buttons, a country picker, a confirm
 * button, wrapper layouts and a loading-overlay binding. inflate loads the layout, detached or
 * attached, and passes the tree to bind, which searches beneath the root for 28 child ids in a
 * fixed order. The first id that resolves to nothing stops the search and is reported in a
 * NullPointerException. Only when all are found does bind call the private constructor, so every
 * public field of a returned instance is set.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.hbb20.CountryCodePicker;

public final class FragmentEditPersonalDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView businessDetailsTextView;

  @NonNull
  public final CustomRadioButton businessRadioButton;

  /**
   * The outer input layout for the city. The TextInputEditText is a separate field,
   * cityEditTextInternal, found by its own id.
   */
  @NonNull
  public final FormTextInputLayout cityEditText;

  /**
   * Looked up by its own id, not through cityEditText, so it is found anywhere beneath the root.
   */
  @NonNull
  public final TextInputEditText cityEditTextInternal;

  @NonNull
  public final FormTextInputLayout cocNumberEditText;

  @NonNull
  public final FormTextInputLayout companyNameEditText;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final CustomRadioButton consumerRadioButton;

  /**
   * A picker from the com.hbb20 CountryCodePicker library, bound like any other child view.
   */
  @NonNull
  public final CountryCodePicker countryPicker;

  @NonNull
  public final LinearLayout dummy;

  @NonNull
  public final FormTextInputLayout firstNameEditText;

  @NonNull
  public final FormTextInputLayout houseNumberAdditionEditText;

  @NonNull
  public final FormTextInputLayout houseNumberEditText;

  @NonNull
  public final TextInputEditText houseNumberEditTextInternal;

  @NonNull
  public final FormTextInputLayout lastNameEditText;

  @NonNull
  public final LinearLayout layoutPaymentInfo;

  /**
   * Holds the overlay's binding rather than a view. bind builds it from the view under
   * loading_layout.
   */
  @NonNull
  public final LayoutLoadingOverlayBinding loadingLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final FormTextInputLayout pecCodeEditText;

  @NonNull
  public final TextInputEditText pecCodeEditTextInternal;

  @NonNull
  public final FormTextInputLayout phoneNumberEditText;

  @NonNull
  public final FormTextInputLayout postalCodeEditText;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View separatorAccountAndBusinessDetails;

  /**
   * Found by its own id, which shares no prefix with streetNameEditText. A search for the street
   * inputs must therefore cover both ids.
   */
  @NonNull
  public final TextInputEditText streetEditTextInternal;

  @NonNull
  public final FormTextInputLayout streetNameEditText;

  @NonNull
  public final FormTextInputLayout vatNumberEditText;

  @NonNull
  public final LinearLayout wrapperAccountAndBusinessDetails;

  @NonNull
  public final LinearLayout wrapperSwitchAccountType;

  /**
   * The parameter order must match the call in bind. Twelve parameters are FormTextInputLayouts,
   * four are TextInputEditTexts, four are LinearLayouts and two are CustomRadioButtons. Swapping
   * two of the same type compiles silently and stores the wrong view in a field.
   */
  private FragmentEditPersonalDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView businessDetailsTextView,
      @NonNull CustomRadioButton businessRadioButton,
      @NonNull FormTextInputLayout cityEditText,
      @NonNull TextInputEditText cityEditTextInternal,
      @NonNull FormTextInputLayout cocNumberEditText,
      @NonNull FormTextInputLayout companyNameEditText,
      @NonNull MaterialButton confirmButton,
      @NonNull CustomRadioButton consumerRadioButton,
      @NonNull CountryCodePicker countryPicker,
      @NonNull LinearLayout dummy,
      @NonNull FormTextInputLayout firstNameEditText,
      @NonNull FormTextInputLayout houseNumberAdditionEditText,
      @NonNull FormTextInputLayout houseNumberEditText,
      @NonNull TextInputEditText houseNumberEditTextInternal,
      @NonNull FormTextInputLayout lastNameEditText, @NonNull LinearLayout layoutPaymentInfo,
      @NonNull LayoutLoadingOverlayBinding loadingLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull FormTextInputLayout pecCodeEditText,
      @NonNull TextInputEditText pecCodeEditTextInternal,
      @NonNull FormTextInputLayout phoneNumberEditText,
      @NonNull FormTextInputLayout postalCodeEditText,
      @NonNull View separatorAccountAndBusinessDetails,
      @NonNull TextInputEditText streetEditTextInternal,
      @NonNull FormTextInputLayout streetNameEditText,
      @NonNull FormTextInputLayout vatNumberEditText,
      @NonNull LinearLayout wrapperAccountAndBusinessDetails,
      @NonNull LinearLayout wrapperSwitchAccountType) {
    // Each field keeps the exact reference bind found. Nothing is looked up again later, so the
    // fields point at the views of this one inflated tree for the life of the instance.
    this.rootView = rootView;
    this.businessDetailsTextView = businessDetailsTextView;
    this.businessRadioButton = businessRadioButton;
    this.cityEditText = cityEditText;
    this.cityEditTextInternal = cityEditTextInternal;
    this.cocNumberEditText = cocNumberEditText;
    this.companyNameEditText = companyNameEditText;
    this.confirmButton = confirmButton;
    this.consumerRadioButton = consumerRadioButton;
    this.countryPicker = countryPicker;
    this.dummy = dummy;
    this.firstNameEditText = firstNameEditText;
    this.houseNumberAdditionEditText = houseNumberAdditionEditText;
    this.houseNumberEditText = houseNumberEditText;
    this.houseNumberEditTextInternal = houseNumberEditTextInternal;
    this.lastNameEditText = lastNameEditText;
    this.layoutPaymentInfo = layoutPaymentInfo;
    this.loadingLayout = loadingLayout;
    this.nestedScrollView = nestedScrollView;
    this.pecCodeEditText = pecCodeEditText;
    this.pecCodeEditTextInternal = pecCodeEditTextInternal;
    this.phoneNumberEditText = phoneNumberEditText;
    this.postalCodeEditText = postalCodeEditText;
    this.separatorAccountAndBusinessDetails = separatorAccountAndBusinessDetails;
    this.streetEditTextInternal = streetEditTextInternal;
    this.streetNameEditText = streetNameEditText;
    this.vatNumberEditText = vatNumberEditText;
    this.wrapperAccountAndBusinessDetails = wrapperAccountAndBusinessDetails;
    this.wrapperSwitchAccountType = wrapperSwitchAccountType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, narrowed to RelativeLayout by the covariant
    // return type.
    return rootView;
  }

  @NonNull
  public static FragmentEditPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated detached, so the parent only supplies layout params for the
    // root. Attaching is done as a separate step.
    View root = inflater.inflate(R.layout.fragment_edit_personal_details, parent, false);
    if (attachToParent) {
      // Assumes a non-null parent whenever attachToParent is true. A null parent here throws
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditPersonalDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so when a lookup fails and breaks out, id names exactly
    // that view.
    missingId: {
      // The lookups follow the order of the fields. When several views are absent, the one
      // earliest in this list is reported and the rest are never checked.
      id = R.id.businessDetailsTextView;
      TextView businessDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (businessDetailsTextView == null) {
        break missingId;
      }

      id = R.id.businessRadioButton;
      CustomRadioButton businessRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (businessRadioButton == null) {
        break missingId;
      }

      id = R.id.cityEditText;
      FormTextInputLayout cityEditText = ViewBindings.findChildViewById(rootView, id);
      if (cityEditText == null) {
        break missingId;
      }

      id = R.id.cityEditTextInternal;
      TextInputEditText cityEditTextInternal = ViewBindings.findChildViewById(rootView, id);
      if (cityEditTextInternal == null) {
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

      // Ids here mix snake_case, such as confirm_button, with camelCase, such as cityEditText,
      // while field names are all camelCase. Search the layout by the id spelling, not the field
      // name.
      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.consumerRadioButton;
      CustomRadioButton consumerRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (consumerRadioButton == null) {
        break missingId;
      }

      id = R.id.country_picker;
      // The generic lookup casts at this assignment. A view with this id that is not a
      // CountryCodePicker throws ClassCastException here rather than reaching the missingId
      // report.
      CountryCodePicker countryPicker = ViewBindings.findChildViewById(rootView, id);
      if (countryPicker == null) {
        break missingId;
      }

      id = R.id.dummy;
      LinearLayout dummy = ViewBindings.findChildViewById(rootView, id);
      if (dummy == null) {
        break missingId;
      }

      id = R.id.firstNameEditText;
      FormTextInputLayout firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.houseNumberAdditionEditText;
      FormTextInputLayout houseNumberAdditionEditText = ViewBindings.findChildViewById(rootView, id);
      if (houseNumberAdditionEditText == null) {
        break missingId;
      }

      id = R.id.houseNumberEditText;
      FormTextInputLayout houseNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (houseNumberEditText == null) {
        break missingId;
      }

      id = R.id.houseNumberEditTextInternal;
      TextInputEditText houseNumberEditTextInternal = ViewBindings.findChildViewById(rootView, id);
      if (houseNumberEditTextInternal == null) {
        break missingId;
      }

      id = R.id.lastNameEditText;
      FormTextInputLayout lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.layout_payment_info;
      LinearLayout layoutPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentInfo == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      // Fetched as a plain View because the stored field is the overlay's binding.
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // Runs while id still equals R.id.loading_layout. Anything this call throws is not caught by
      // the missingId block and leaves bind directly, without the missing-view message.
      LayoutLoadingOverlayBinding binding_loadingLayout = LayoutLoadingOverlayBinding.bind(loadingLayout);

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pecCodeEditText;
      FormTextInputLayout pecCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (pecCodeEditText == null) {
        break missingId;
      }

      id = R.id.pecCodeEditTextInternal;
      TextInputEditText pecCodeEditTextInternal = ViewBindings.findChildViewById(rootView, id);
      if (pecCodeEditTextInternal == null) {
        break missingId;
      }

      id = R.id.phoneNumberEditText;
      FormTextInputLayout phoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      id = R.id.postalCodeEditText;
      FormTextInputLayout postalCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeEditText == null) {
        break missingId;
      }

      id = R.id.separator_account_and_business_details;
      // Needs only a View, so any view type carrying this id is accepted.
      View separatorAccountAndBusinessDetails = ViewBindings.findChildViewById(rootView, id);
      if (separatorAccountAndBusinessDetails == null) {
        break missingId;
      }

      id = R.id.streetEditTextInternal;
      TextInputEditText streetEditTextInternal = ViewBindings.findChildViewById(rootView, id);
      if (streetEditTextInternal == null) {
        break missingId;
      }

      id = R.id.streetNameEditText;
      FormTextInputLayout streetNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (streetNameEditText == null) {
        break missingId;
      }

      id = R.id.vatNumberEditText;
      FormTextInputLayout vatNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (vatNumberEditText == null) {
        break missingId;
      }

      id = R.id.wrapper_account_and_business_details;
      LinearLayout wrapperAccountAndBusinessDetails = ViewBindings.findChildViewById(rootView, id);
      if (wrapperAccountAndBusinessDetails == null) {
        break missingId;
      }

      id = R.id.wrapper_switch_account_type;
      LinearLayout wrapperSwitchAccountType = ViewBindings.findChildViewById(rootView, id);
      if (wrapperSwitchAccountType == null) {
        break missingId;
      }

      // Reached only after all 28 lookups succeed. The root must really be a RelativeLayout, or
      // this cast throws ClassCastException. The arguments must stay in the constructor's
      // parameter order.
      return new FragmentEditPersonalDetailsBinding((RelativeLayout) rootView,
          businessDetailsTextView, businessRadioButton, cityEditText, cityEditTextInternal,
          cocNumberEditText, companyNameEditText, confirmButton, consumerRadioButton, countryPicker,
          dummy, firstNameEditText, houseNumberAdditionEditText, houseNumberEditText,
          houseNumberEditTextInternal, lastNameEditText, layoutPaymentInfo, binding_loadingLayout,
          nestedScrollView, pecCodeEditText, pecCodeEditTextInternal, phoneNumberEditText,
          postalCodeEditText, separatorAccountAndBusinessDetails, streetEditTextInternal,
          streetNameEditText, vatNumberEditText, wrapperAccountAndBusinessDetails,
          wrapperSwitchAccountType);
    }
    // Example: if every view through vatNumberEditText is found but
    // wrapper_account_and_business_details is absent, id holds that id, and
    // wrapper_switch_account_type is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException whose message is the fixed prefix followed by the full
    // resource name. A caller that handles missing views must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
