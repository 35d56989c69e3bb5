/*
 * Lets the user edit their profile's personal, business and address details. The form is filled
 * either from a UserProfile passed in the intent under PROFILE_EXTRA or, when the extras hold
 * none, from a profile fetched through UserProfileController, whose listener callbacks also report
 * save results, errors and VAT checks. Choosing consumer or business and inside or outside the EU
 * shows or hides fields and adds or removes them from the EditTextValidator, so hidden business
 * fields never block saving. Saving first runs the address verifier, then the field validators,
 * copies the fields into the controller's profile and asks the controller to update it; on success
 * the activity finishes with the updated profile as its result.
 */
package com.brideto.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brideto.R;
import com.brideto.factory.HandlerFactory;
import com.brideto.fragments.CountryPickerDialogFragment;
import com.brideto.helpers.AddressInputVerifier;
import com.brideto.helpers.AddressesApi;
import com.brideto.model.Gender;
import com.brideto.model.UserProfile;
import com.brideto.network.APIError;
import com.brideto.providers.AllCountriesProvider;
import com.brideto.snowplow.ScreenView;
import com.brideto.ui.FormTextInputLayout;
import com.brideto.validators.EditTextValidator;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Locale;
import java.util.Objects;

public class EditPersonalDetailsActivity extends BaseActivity
    implements
    UserProfileController.Listener,
    FormTextInputLayout.Listener {
    /**
     * Intent extra key used both to pass a Serializable UserProfile in and to return the updated
     * profile in the result intent.
     */
    public static final String PROFILE_EXTRA = "profile";

    /**
     * Owns the profile being edited; the click handlers write gender, business flag and country
     * straight into controller.getUserProfile(), while text fields are copied only on save.
     */
    private UserProfileController controller;
    /**
     * Set of fields checked on save; fields are added and removed at runtime as sections show or
     * hide, so its contents follow visibility.
     */
    private EditTextValidator validator;
    /**
     * Checks postal code, house number, street and city together through the addresses API, for
     * the country set by setupPostCodeValidator.
     */
    private AddressInputVerifier addressInputVerifier;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Focus sink: requesting focus here takes focus off the form fields, so the country field can
     * gain focus again and reopen the picker.
     */
    @BindView(R.id.dummy)
    View dummyView;

    @BindView(R.id.nestedScrollView)
    NestedScrollView scrollView;

    @BindView(R.id.loading_view)
    View loadingView;

    @BindView(R.id.consumerRadioButton)
    RadioButton consumerRadioButton;

    @BindView(R.id.businessRadioButton)
    RadioButton businessRadioButton;

    @BindView(R.id.businessDetailsTextView)
    TextView businessDetailsTextView;

    @BindView(R.id.businessLocationRadioGroup)
    RadioGroup businessLocationRadioGroup;

    @BindView(R.id.insideEuRadioButton)
    RadioButton insideEuRadioButton;

    @BindView(R.id.outsideEuRadioButton)
    RadioButton outsideEuRadioButton;

    @BindView(R.id.vatNumberEditText)
    FormTextInputLayout vatNumberEditText;

    @BindView(R.id.companyNameEditText)
    FormTextInputLayout companyNameEditText;

    @BindView(R.id.cocNumberEditText)
    FormTextInputLayout cocNumberEditText;

    @BindView(R.id.maleRadioButton)
    RadioButton maleRadioButton;

    @BindView(R.id.femaleRadioButton)
    RadioButton femaleRadioButton;

    @BindView(R.id.firstNameEditText)
    FormTextInputLayout firstNameEditText;

    @BindView(R.id.prefixEditText)
    FormTextInputLayout prefixEditText;

    @BindView(R.id.lastNameEditText)
    FormTextInputLayout lastNameEditText;

    @BindView(R.id.phoneNumberEditText)
    FormTextInputLayout phoneNumberEditText;

    @BindView(R.id.streetNameEditText)
    FormTextInputLayout streetNameEditText;

    @BindView(R.id.houseNumberEditText)
    FormTextInputLayout houseNumberEditText;

    @BindView(R.id.houseNumberAdditionEditText)
    FormTextInputLayout houseNumberAdditionEditText;

    @BindView(R.id.postalCodeEditText)
    FormTextInputLayout postalCodeEditText;

    @BindView(R.id.cityEditText)
    FormTextInputLayout cityEditText;

    @BindView(R.id.countryEditText)
    FormTextInputLayout countryEditText;

    /**
     * Order matters: views must be bound before the verifier takes them, and the validator must
     * exist before setupWithUserProfile, whose section toggles add and remove validator fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_personal_details);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        showCloseButton();

        addressInputVerifier = new AddressInputVerifier(
            getResources(),
            AddressesApi.Companion.create(),
            postalCodeEditText,
            houseNumberEditText,
            streetNameEditText,
            cityEditText
        );

        controller = new UserProfileController(
                HandlerFactory.createUserProfileService(),
                this
        );

        setupUI();
        setupValidators();
        // Parks focus on the dummy view so no form field starts focused; the country field opens
        // the picker whenever it gains focus.
        dummyView.requestFocus();

        Bundle args = getIntent().getExtras();
        // With no extras at all nothing is loaded or fetched, and the form keeps its layout
        // defaults.
        if (args == null) {
            return;
        }

        UserProfile userProfile = (UserProfile)args.getSerializable(PROFILE_EXTRA);
        // No profile passed: hide the form behind the loading view until onUserProfileReceived
        // fills it.
        if (userProfile == null) {
            scrollView.setVisibility(View.INVISIBLE);
            loadingView.setVisibility(View.VISIBLE);
            controller.retrieveUserProfile();
        } else {
            loadingView.setVisibility(View.GONE);
            // The given profile becomes the controller's working copy, which the click handlers
            // and commitChanges edit in place.
            controller.setUserProfile(userProfile);
            setupWithUserProfile(userProfile);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        trackScreen(ScreenView.EDIT_PROFILE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edit_details, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Save in the toolbar takes the same path as the confirm button; the event is still passed
        // on to super.
        if (item.getItemId() == R.id.menu_save) {
            onConfirmClick();
        }

        return super.onOptionsItemSelected(item);
    }

    // Setup

    private void setupUI() {
        vatNumberEditText.setListener(this);

        // The country field acts like a button: gaining focus opens the picker, then focus moves
        // to the dummy view so the next tap gains focus again.
        countryEditText.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                return;
            }
            onSelectCountryClick();
            dummyView.requestFocus();
        });
    }

    private void setupValidators() {
        validator = new EditTextValidator(getResources());
        // Personal details
        validator.addRequiredRegexField(firstNameEditText, "[a-zA-Z \\u00C0-\\u02AF'\"&\\+,\\.\\(\\)/-]*$");
        validator.addOptionalRegexField(prefixEditText, "[a-zA-Z \\u00C0-\\u02AF'\"&\\+,\\.\\(\\)/-]*$");
        validator.addRequiredRegexField(lastNameEditText, "[a-zA-Z \\u00C0-\\u02AF'\"&\\+,\\.\\(\\)/-]*$");
        // Phone allows an optional bracketed, optionally plus-prefixed digit group followed by
        // digits, spaces, underscores, hyphens and brackets; the next line adds bounds 10 and 30
        // on the same field.
        validator.addRequiredRegexField(phoneNumberEditText, "^(\\(?\\+?[0-9]*\\)?)?[0-9_\\- \\(\\)]*$");
        validator.addMinMaxField(phoneNumberEditText, 10, 30);

        // Business details
        validator.addRequiredField(vatNumberEditText);
        // Both business fields start required; showBusinessSection removes them again for consumer
        // profiles.
        validator.addRequiredField(companyNameEditText);

        // Address details
        validator.addRequiredField(postalCodeEditText);
        validator.addRequiredField(cityEditText);
        validator.addRequiredField(streetNameEditText);
        validator.addRequiredField(houseNumberEditText);
        validator.addRequiredField(countryEditText);
    }

    /**
     * Fills every field from the profile and sets section visibility; null optional strings become
     * empty text through Objects.toString.
     */
    private void setupWithUserProfile(UserProfile userProfile) {
        boolean isBusinessUser = userProfile.isBusinessUser();

        consumerRadioButton.setChecked(!isBusinessUser);
        businessRadioButton.setChecked(isBusinessUser);

        vatNumberEditText.setText(Objects.toString(userProfile.getVatNumber(), ""));
        companyNameEditText.setText(Objects.toString(userProfile.getCompanyName(), ""));
        cocNumberEditText.setText(Objects.toString(userProfile.getChamberOfCommerceNumber(), ""));

        showBusinessSection(isBusinessUser);
        // Runs after showBusinessSection and overrides the CoC state it took from the radio
        // button, deciding instead by whether the stored number is non-empty.
        showCocSection(!TextUtils.isEmpty(userProfile.getChamberOfCommerceNumber()));

        Gender gender = userProfile.getGender();
        // No stored gender leaves both buttons unchecked; the profile's gender changes only when
        // one of them is clicked.
        if (gender == null) {
            maleRadioButton.setChecked(false);
            femaleRadioButton.setChecked(false);
        } else {
            switch (gender) {
                case MALE: {
                    maleRadioButton.setChecked(true);
                    femaleRadioButton.setChecked(false);
                    break;
                }

                case FEMALE: {
                    maleRadioButton.setChecked(false);
                    femaleRadioButton.setChecked(true);
                    break;
                }
            }
        }

        firstNameEditText.setText(userProfile.getFirstName());
        prefixEditText.setText(Objects.toString(userProfile.getPrefix(), ""));
        lastNameEditText.setText(userProfile.getLastName());

        phoneNumberEditText.setText(userProfile.getDaytimePhone());

        streetNameEditText.setText(userProfile.getAddress());
        houseNumberEditText.setText(userProfile.getHouseNumber());
        houseNumberAdditionEditText.setText(Objects.toString(userProfile.getHouseNumberAddition(), ""));
        postalCodeEditText.setText(userProfile.getPostalCode());
        cityEditText.setText(userProfile.getCity());

        // A locale built from just the stored country code yields the country's display name in
        // the device language, e.g. code "nl" gives "Netherlands" on an English device.
        Locale locale = new Locale("", userProfile.getCountryIsoCode());
        countryEditText.setText(locale.getDisplayCountry());

        // Postal code rules and address verification depend on the country, so they are set up
        // only once the code is known.
        setupPostCodeValidator(userProfile.getCountryIsoCode());
    }

    /**
     * Writes form values into the controller's profile only when both checks pass; gender, account
     * type and country are already on the profile from the click handlers.
     */
    private void commitChanges() {
        hideKeyboard();

        // Verify the address separately from the field validators
        if (!addressInputVerifier.isAddressValid()) {
            postalCodeEditText.requestFocus();
            return;
        }

        if (!validator.fieldsAreValid()) {
            return;
        }

        UserProfile userProfile = controller.getUserProfile();

        // Personal details
        userProfile.setFirstName(firstNameEditText.getText());
        userProfile.setPrefix(prefixEditText.getText());
        userProfile.setLastName(lastNameEditText.getText());
        userProfile.setDaytimePhone(phoneNumberEditText.getText());

        // Business details
        if (userProfile.isBusinessUser()) {
            userProfile.setCompanyName(companyNameEditText.getText());
            userProfile.setVatNumber(vatNumberEditText.getText());
            userProfile.setChamberOfCommerceNumber(
                    cocNumberEditText.getVisibility() == View.VISIBLE ? cocNumberEditText.getText() : null);
        } else {
            userProfile.setCompanyName(null);
            userProfile.setVatNumber(null);
            userProfile.setChamberOfCommerceNumber(null);
        }

        // Address details
        userProfile.setAddress(streetNameEditText.getText());
        userProfile.setHouseNumber(houseNumberEditText.getText());
        userProfile.setHouseNumberAddition(houseNumberAdditionEditText.getText());
        // Spaces are stripped from the postal code, e.g. "1234 AB" is stored as "1234AB".
        userProfile.setPostalCode(postalCodeEditText.getText().replace(" ", ""));
        userProfile.setCity(cityEditText.getText());

        // The loading view stays up until onUserProfileUpdated finishes the activity or onError
        // hides it.
        loadingView.setVisibility(View.VISIBLE);
        controller.updateUserProfile();
    }

    /**
     * Keeps visibility and validation in step: hidden business fields are removed from the
     * validator so they cannot block saving, and when shown the CoC section follows the current EU
     * choice.
     */
    private void showBusinessSection(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;

        businessDetailsTextView.setVisibility(visibility);
        businessLocationRadioGroup.setVisibility(visibility);
        vatNumberEditText.setVisibility(visibility);
        companyNameEditText.setVisibility(visibility);

        if (show) {
            validator.addRequiredField(vatNumberEditText);
            validator.addRequiredField(companyNameEditText);
            showCocSection(insideEuRadioButton.isChecked());
        } else {
            validator.removeField(vatNumberEditText);
            validator.removeField(companyNameEditText);
            validator.removeField(cocNumberEditText);
            cocNumberEditText.setVisibility(View.GONE);
        }
    }

    /**
     * Shows or hides the CoC field, makes it required only while shown, and checks the matching EU
     * button so the radio group reflects the state even when called from code.
     */
    private void showCocSection(boolean show) {
        if (show) {
            cocNumberEditText.setVisibility(View.VISIBLE);
            validator.addRequiredField(cocNumberEditText);

            insideEuRadioButton.setChecked(true);
        } else {
            validator.removeField(cocNumberEditText);

            cocNumberEditText.setVisibility(View.GONE);
            outsideEuRadioButton.setChecked(true);
        }
    }

    /**
     * Receives the profile's stored code on load and the picker's code after each pick.
     */
    private void setupPostCodeValidator(String countryCode) {
        validator.addRequiredPostalCodeField(postalCodeEditText, countryCode);
        addressInputVerifier.setVerification(countryCode);
    }

    // Clicks

    @OnClick({R.id.consumerRadioButton, R.id.businessRadioButton})
    void onAccountTypeButtonClick(View v) {
        // The clicked button decides the account type, which is written to the profile at once,
        // before any save.
        boolean isBusinessUser = v == businessRadioButton;
        controller.getUserProfile().setBusinessUser(isBusinessUser);
        showBusinessSection(isBusinessUser);

        hideKeyboard();
    }

    @OnClick({R.id.insideEuRadioButton, R.id.outsideEuRadioButton})
    void onBusinessLocationButtonClick(View v) {
        showCocSection(v == insideEuRadioButton);
    }

    @OnClick({R.id.maleRadioButton, R.id.femaleRadioButton})
    void onGenderButtonClick(View v) {
        // Either gender button sets the profile's gender immediately.
        controller.getUserProfile().setGender(v == maleRadioButton ? Gender.MALE : Gender.FEMALE);
    }

    @OnClick(R.id.selectCountryButton)
    void onSelectCountryClick() {
        // The picker callback shows the chosen name, stores the code lowercased on the profile and
        // re-targets postal code rules to the new country.
        CountryPickerDialogFragment fragment = CountryPickerDialogFragment.newInstance(
                new AllCountriesProvider(null, false),
                R.string.registration_field_country,
                country -> {
                    countryEditText.setText(country.name);
                    controller.getUserProfile().setCountryIsoCode(country.code.toLowerCase());
                    setupPostCodeValidator(country.code);
                }
        );

        fragment.show(getSupportFragmentManager(), "COUNTRY_PICKER");
    }

    @OnClick(R.id.confirm_button)
    void onConfirmClick() {
        commitChanges();
        // Focus returns to the dummy view whether or not the save started.
        dummyView.requestFocus();
    }

    // UserProfileController.Listener

    @Override
    public void onUserProfileReceived(UserProfile userProfile) {
        // The form is filled before it is revealed so the user never sees empty fields.
        setupWithUserProfile(userProfile);

        scrollView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onUserProfileUpdated(UserProfile userProfile) {
        // The result intent carries the updated profile given to this callback under PROFILE_EXTRA
        // for the caller.
        Intent intent = new Intent(this, EditPersonalDetailsActivity.class);
        intent.putExtra(PROFILE_EXTRA, userProfile);

        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onError(APIError error) {
        loadingView.setVisibility(View.GONE);
        showMessage(error);
    }

    @Override
    public void onVatValidated(boolean validVat) {
        // A valid VAT clears the warning helper text; an invalid one sets it and also shows a
        // dialog with more detail.
        vatNumberEditText.setHelperText(validVat ? null : getString(R.string.registration_warning_invalid_vat));
        if (!validVat) {
            new MaterialAlertDialogBuilder(this)
                    .setMessage(R.string.registration_warning_invalid_vat_extra)
                    .setNegativeButton(android.R.string.ok, null)
                    .create()
                    .show();
        }
    }

    // FormTextInputLayout.Listener

    @Override
    public void onFocusGained(FormTextInputLayout from) {
        // Nothing to do
    }

    @Override
    public void onFocusLost(FormTextInputLayout from, boolean textChanged) {
        // Only changed text on a business account triggers a VAT check; this listener is
        // registered on the VAT field alone.
        if (!textChanged || !businessRadioButton.isChecked()) {
            return;
        }

        // Clears any earlier warning before the controller's check reports back through
        // onVatValidated.
        onVatValidated(true);
        controller.validateVatNumber(vatNumberEditText.getText());
    }

    @Override
    public void onTextChanged(FormTextInputLayout from, boolean isEmpty) {
        // Nothing to do
    }
}
