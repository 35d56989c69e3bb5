/*
 * Binds the activity_edit_personal_details layout to typed fields so callers reach its views
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind looks up every required view by resource ID under the root, stops at the first one missing,
 * and otherwise passes all of them to the private constructor. Because bind is the only way to
 * reach the constructor, each instance holds a full set of views, and its final fields never
 * change afterwards. The root must be a RelativeLayout; mainContent is a CoordinatorLayout found
 * under it, not the root itself.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.brideto.ui.textinput.FormTextInputLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityEditPersonalDetailsBinding implements ViewBinding {
  /**
   * The root of the inflated tree; it is private and is reached only through getRoot, as the
   * ViewBinding contract requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView businessDetailsTextView;

  @NonNull
  public final RadioGroup businessLocationRadioGroup;

  @NonNull
  public final RadioButton businessRadioButton;

  /**
   * cityEditText and cityEditTextInternal are looked up under separate IDs, so both must exist in
   * the layout; the same holds for the house number and street pairs.
   */
  @NonNull
  public final FormTextInputLayout cityEditText;

  @NonNull
  public final TextInputEditText cityEditTextInternal;

  @NonNull
  public final FormTextInputLayout cocNumberEditText;

  @NonNull
  public final FormTextInputLayout companyNameEditText;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final RadioButton consumerRadioButton;

  @NonNull
  public final FormTextInputLayout countryEditText;

  /**
   * Although named dummy, this is a required view: bind throws if no LinearLayout with this ID is
   * found.
   */
  @NonNull
  public final LinearLayout dummy;

  @NonNull
  public final RadioButton femaleRadioButton;

  @NonNull
  public final FormTextInputLayout firstNameEditText;

  @NonNull
  public final FormTextInputLayout houseNumberAdditionEditText;

  @NonNull
  public final FormTextInputLayout houseNumberEditText;

  @NonNull
  public final TextInputEditText houseNumberEditTextInternal;

  @NonNull
  public final RadioButton insideEuRadioButton;

  @NonNull
  public final FormTextInputLayout lastNameEditText;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RadioButton maleRadioButton;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RadioButton outsideEuRadioButton;

  @NonNull
  public final FormTextInputLayout phoneNumberEditText;

  @NonNull
  public final FormTextInputLayout postalCodeEditText;

  @NonNull
  public final FormTextInputLayout prefixEditText;

  @NonNull
  public final FrameLayout selectCountryButton;

  @NonNull
  public final TextInputEditText streetEditTextInternal;

  @NonNull
  public final FormTextInputLayout streetNameEditText;

  @NonNull
  public final FormTextInputLayout vatNumberEditText;

  /**
   * Private so that bind is the only caller; it assigns fields one to one and checks nothing,
   * relying on bind to have rejected any null lookup already.
   */
  private ActivityEditPersonalDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TextView businessDetailsTextView,
      @NonNull RadioGroup businessLocationRadioGroup, @NonNull RadioButton businessRadioButton,
      @NonNull FormTextInputLayout cityEditText, @NonNull TextInputEditText cityEditTextInternal,
      @NonNull FormTextInputLayout cocNumberEditText,
      @NonNull FormTextInputLayout companyNameEditText, @NonNull AppCompatButton confirmButton,
      @NonNull RadioButton consumerRadioButton, @NonNull FormTextInputLayout countryEditText,
      @NonNull LinearLayout dummy, @NonNull RadioButton femaleRadioButton,
      @NonNull FormTextInputLayout firstNameEditText,
      @NonNull FormTextInputLayout houseNumberAdditionEditText,
      @NonNull FormTextInputLayout houseNumberEditText,
      @NonNull TextInputEditText houseNumberEditTextInternal,
      @NonNull RadioButton insideEuRadioButton, @NonNull FormTextInputLayout lastNameEditText,
      @NonNull CoordinatorLayout mainContent, @NonNull RadioButton maleRadioButton,
      @NonNull NestedScrollView nestedScrollView, @NonNull RadioButton outsideEuRadioButton,
      @NonNull FormTextInputLayout phoneNumberEditText,
      @NonNull FormTextInputLayout postalCodeEditText, @NonNull FormTextInputLayout prefixEditText,
      @NonNull FrameLayout selectCountryButton, @NonNull TextInputEditText streetEditTextInternal,
      @NonNull FormTextInputLayout streetNameEditText,
      @NonNull FormTextInputLayout vatNumberEditText) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.businessDetailsTextView = businessDetailsTextView;
    this.businessLocationRadioGroup = businessLocationRadioGroup;
    this.businessRadioButton = businessRadioButton;
    this.cityEditText = cityEditText;
    this.cityEditTextInternal = cityEditTextInternal;
    this.cocNumberEditText = cocNumberEditText;
    this.companyNameEditText = companyNameEditText;
    this.confirmButton = confirmButton;
    this.consumerRadioButton = consumerRadioButton;
    this.countryEditText = countryEditText;
    this.dummy = dummy;
    this.femaleRadioButton = femaleRadioButton;
    this.firstNameEditText = firstNameEditText;
    this.houseNumberAdditionEditText = houseNumberAdditionEditText;
    this.houseNumberEditText = houseNumberEditText;
    this.houseNumberEditTextInternal = houseNumberEditTextInternal;
    this.insideEuRadioButton = insideEuRadioButton;
    this.lastNameEditText = lastNameEditText;
    this.mainContent = mainContent;
    this.maleRadioButton = maleRadioButton;
    this.nestedScrollView = nestedScrollView;
    this.outsideEuRadioButton = outsideEuRadioButton;
    this.phoneNumberEditText = phoneNumberEditText;
    this.postalCodeEditText = postalCodeEditText;
    this.prefixEditText = prefixEditText;
    this.selectCountryButton = selectCountryButton;
    this.streetEditTextInternal = streetEditTextInternal;
    this.streetNameEditText = streetNameEditText;
    this.vatNumberEditText = vatNumberEditText;
  }

  /**
   * Returns the RelativeLayout that bind received, which is the same object the caller passed to
   * bind or that inflate created.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false); the tree is created with no parent, so its root
   * gets no parent-derived layout parameters and is left detached for the caller to place.
   */
  @NonNull
  public static ActivityEditPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout parameters for the root;
    // false keeps the root detached here, so that attaching happens once, below.
    View root = inflater.inflate(R.layout.activity_edit_personal_details, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly. Attaching happens before bind, so if bind then throws, the root stays added to the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view but needs a RelativeLayout, because the final step casts it; a root of
   * another type fails with ClassCastException only after all the lookups succeed. Each lookup
   * uses ViewBindings.findChildViewById, which searches the root's descendants and not the root
   * itself.
   */
  @NonNull
  public static ActivityEditPersonalDetailsBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its ID kept for the error message.
    int id;
    // The lookups run in a fixed order, and that order decides which ID is reported when several
    // views are absent. For example, if both cityEditText and dummy are missing, cityEditText is
    // checked first, so only its name appears in the message.
    missingId: {
      id = R.id.appbar;
      // The generic return type is inferred from the variable, so a view with the right ID but an
      // incompatible class fails here with ClassCastException instead of being reported as
      // missing.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.businessDetailsTextView;
      TextView businessDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (businessDetailsTextView == null) {
        break missingId;
      }

      id = R.id.businessLocationRadioGroup;
      RadioGroup businessLocationRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (businessLocationRadioGroup == null) {
        break missingId;
      }

      id = R.id.businessRadioButton;
      RadioButton businessRadioButton = ViewBindings.findChildViewById(rootView, id);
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

      // The field is spelled confirmButton while the resource ID is confirm_button; main_content
      // below differs from its field name in the same way.
      id = R.id.confirm_button;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.consumerRadioButton;
      RadioButton consumerRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (consumerRadioButton == null) {
        break missingId;
      }

      id = R.id.countryEditText;
      FormTextInputLayout countryEditText = ViewBindings.findChildViewById(rootView, id);
      if (countryEditText == null) {
        break missingId;
      }

      id = R.id.dummy;
      LinearLayout dummy = ViewBindings.findChildViewById(rootView, id);
      if (dummy == null) {
        break missingId;
      }

      id = R.id.femaleRadioButton;
      RadioButton femaleRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (femaleRadioButton == null) {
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

      id = R.id.insideEuRadioButton;
      RadioButton insideEuRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (insideEuRadioButton == null) {
        break missingId;
      }

      id = R.id.lastNameEditText;
      FormTextInputLayout lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      // main_content is searched for like any other child, so here mainContent is a descendant of
      // the RelativeLayout root, and if it is absent, binding stops.
      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.maleRadioButton;
      RadioButton maleRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (maleRadioButton == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.outsideEuRadioButton;
      RadioButton outsideEuRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (outsideEuRadioButton == null) {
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

      id = R.id.prefixEditText;
      FormTextInputLayout prefixEditText = ViewBindings.findChildViewById(rootView, id);
      if (prefixEditText == null) {
        break missingId;
      }

      id = R.id.selectCountryButton;
      FrameLayout selectCountryButton = ViewBindings.findChildViewById(rootView, id);
      if (selectCountryButton == null) {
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

      // Reached only when every lookup above returned non-null; the root cast is the last step
      // that can fail.
      return new ActivityEditPersonalDetailsBinding((RelativeLayout) rootView, appbar,
          businessDetailsTextView, businessLocationRadioGroup, businessRadioButton, cityEditText,
          cityEditTextInternal, cocNumberEditText, companyNameEditText, confirmButton,
          consumerRadioButton, countryEditText, dummy, femaleRadioButton, firstNameEditText,
          houseNumberAdditionEditText, houseNumberEditText, houseNumberEditTextInternal,
          insideEuRadioButton, lastNameEditText, mainContent, maleRadioButton, nestedScrollView,
          outsideEuRadioButton, phoneNumberEditText, postalCodeEditText, prefixEditText,
          selectCountryButton, streetEditTextInternal, streetNameEditText, vatNumberEditText);
    }
    // getResourceName gives the full package:type/entry form, ending in id/ and the entry name
    // (for example id/cityEditText), so the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as an exception carrying the resource name rather than as a null result,
    // so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
