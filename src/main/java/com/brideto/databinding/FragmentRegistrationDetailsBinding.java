/*
 * Holds typed references to the fifteen child views of the fragment_registration_details layout,
 * whose root is a NestedScrollView. These include a CountryCodePicker, two CustomRadioButton views
 * and several FormTextInputLayout fields. Both inflate overloads inflate the layout and pass its
 * root to bind, which looks up every view by ID in a fixed order and builds the binding only when
 * none is missing. The constructor is private and reached only from bind, so every public field
 * holds a view that was found.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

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

public final class FragmentRegistrationDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * businessRadioButton and consumerRadioButton are two separate CustomRadioButton fields; this
   * binding only holds both references and does not link them to each other.
   */
  @NonNull
  public final CustomRadioButton businessRadioButton;

  @NonNull
  public final FormTextInputLayout cocNumberEditText;

  @NonNull
  public final FormTextInputLayout companyNameEditText;

  @NonNull
  public final CustomRadioButton consumerRadioButton;

  @NonNull
  public final CountryCodePicker countryPicker;

  /**
   * Here the field ending in EditText is the TextInputEditText, and the FormTextInputLayout is
   * dateOfBirthInputLayout. The other ...EditText fields in this class are FormTextInputLayout
   * instances.
   */
  @NonNull
  public final TextInputEditText dateOfBirthEditText;

  @NonNull
  public final FormTextInputLayout dateOfBirthInputLayout;

  @NonNull
  public final LinearLayout dummy;

  @NonNull
  public final FormTextInputLayout firstNameEditText;

  @NonNull
  public final FormTextInputLayout lastNameEditText;

  @NonNull
  public final CheckBox newsletterCheckBox;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final FormTextInputLayout prefixEditText;

  @NonNull
  public final FormTextInputLayout vatNumberEditText;

  @NonNull
  public final LinearLayout wrapperSwitchAccountType;

  /**
   * Only bind calls this, after every argument has passed its null check; it stores the references
   * unchanged.
   */
  private FragmentRegistrationDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull CustomRadioButton businessRadioButton,
      @NonNull FormTextInputLayout cocNumberEditText,
      @NonNull FormTextInputLayout companyNameEditText,
      @NonNull CustomRadioButton consumerRadioButton, @NonNull CountryCodePicker countryPicker,
      @NonNull TextInputEditText dateOfBirthEditText,
      @NonNull FormTextInputLayout dateOfBirthInputLayout, @NonNull LinearLayout dummy,
      @NonNull FormTextInputLayout firstNameEditText,
      @NonNull FormTextInputLayout lastNameEditText, @NonNull CheckBox newsletterCheckBox,
      @NonNull MaterialButton nextButton, @NonNull FormTextInputLayout prefixEditText,
      @NonNull FormTextInputLayout vatNumberEditText,
      @NonNull LinearLayout wrapperSwitchAccountType) {
    this.rootView = rootView;
    this.businessRadioButton = businessRadioButton;
    this.cocNumberEditText = cocNumberEditText;
    this.companyNameEditText = companyNameEditText;
    this.consumerRadioButton = consumerRadioButton;
    this.countryPicker = countryPicker;
    this.dateOfBirthEditText = dateOfBirthEditText;
    this.dateOfBirthInputLayout = dateOfBirthInputLayout;
    this.dummy = dummy;
    this.firstNameEditText = firstNameEditText;
    this.lastNameEditText = lastNameEditText;
    this.newsletterCheckBox = newsletterCheckBox;
    this.nextButton = nextButton;
    this.prefixEditText = prefixEditText;
    this.vatNumberEditText = vatNumberEditText;
    this.wrapperSwitchAccountType = wrapperSwitchAccountType;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent-derived LayoutParams and
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's LayoutParams at this point. Attaching, if requested,
    // happens in the addView call below.
    View root = inflater.inflate(R.layout.fragment_registration_details, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // If business_radio_button is present but cocNumberEditText is absent, the break leaves id at
    // R.id.cocNumberEditText and the thirteen later lookups do not run. The throw below then names
    // cocNumberEditText.
    missingId: {
      id = R.id.business_radio_button;
      CustomRadioButton businessRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (businessRadioButton == null) {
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

      id = R.id.consumer_radio_button;
      CustomRadioButton consumerRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (consumerRadioButton == null) {
        break missingId;
      }

      // R.id.country_picker is also looked up by FragmentRegistrationMobileBinding. Each bind
      // searches only below its own rootView, so the shared ID finds this layout's picker.
      id = R.id.country_picker;
      CountryCodePicker countryPicker = ViewBindings.findChildViewById(rootView, id);
      if (countryPicker == null) {
        break missingId;
      }

      id = R.id.dateOfBirthEditText;
      TextInputEditText dateOfBirthEditText = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthEditText == null) {
        break missingId;
      }

      id = R.id.dateOfBirthInputLayout;
      FormTextInputLayout dateOfBirthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthInputLayout == null) {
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

      id = R.id.lastNameEditText;
      FormTextInputLayout lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.newsletter_check_box;
      CheckBox newsletterCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (newsletterCheckBox == null) {
        break missingId;
      }

      // next_button is the same ID used by the address and mobile layouts. Because the lookup is
      // scoped to rootView, it returns this layout's button.
      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.prefixEditText;
      FormTextInputLayout prefixEditText = ViewBindings.findChildViewById(rootView, id);
      if (prefixEditText == null) {
        break missingId;
      }

      id = R.id.vatNumberEditText;
      FormTextInputLayout vatNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (vatNumberEditText == null) {
        break missingId;
      }

      id = R.id.wrapper_switch_account_type;
      LinearLayout wrapperSwitchAccountType = ViewBindings.findChildViewById(rootView, id);
      if (wrapperSwitchAccountType == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. A root that is not a NestedScrollView
      // makes this cast throw ClassCastException.
      return new FragmentRegistrationDetailsBinding((NestedScrollView) rootView, businessRadioButton,
          cocNumberEditText, companyNameEditText, consumerRadioButton, countryPicker,
          dateOfBirthEditText, dateOfBirthInputLayout, dummy, firstNameEditText, lastNameEditText,
          newsletterCheckBox, nextButton, prefixEditText, vatNumberEditText,
          wrapperSwitchAccountType);
    }
    // Produces a name such as "com.brideto:id/business_radio_button". An ID unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException naming the resource, thrown before any binding object
    // exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
