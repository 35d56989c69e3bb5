/*
 * Screen for changing the password. Three fields are validated locally, the new password's
 * strength is shown live as a colored bar and label, and a valid form is passed to
 * ChangePasswordController, whose Listener callbacks this activity implements. The controller
 * receives the user profile service, the shared login preferences as credential provider, and a
 * ZxcvbnPasswordStrengthProvider. Each edit to the new-password field goes through a text watcher
 * to the controller's strength calculation. A successful update returns RESULT_OK and closes the
 * screen.
 */
package com.brideto.activities;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brideto.R;
import com.brideto.enums.PasswordStrength;
import com.brideto.factory.HandlerFactory;
import com.brideto.handlers.UserProfileService;
import com.brideto.network.APIError;
import com.brideto.preferences.LoginPreferences;
import com.brideto.providers.CredentialProvider;
import com.brideto.providers.PasswordStrengthProvider;
import com.brideto.providers.ZxcvbnPasswordStrengthProvider;
import com.brideto.snowplow.ScreenView;
import com.brideto.ui.textinput.FormTextInputLayout;
import com.brideto.validators.MaterialMatchValidator;
import com.brideto.validators.MaterialMinMaxValidator;
import com.brideto.validators.MaterialRequiredValidator;
import com.brideto.validators.MaterialUniqueReverseValidator;
import com.brideto.validators.MaterialUniqueValidator;

public class ChangePasswordActivity extends BaseActivity implements ChangePasswordController.Listener {
    @BindView(R.id.passwordCurrentTextInputLayout) FormTextInputLayout currentPasswordTextInputLayout;
    @BindView(R.id.loading_view) View loadingView;
    @BindView(R.id.passwordConfirmTextInputLayout) FormTextInputLayout newPasswordConfirmTextInputLayout;
    @BindView(R.id.passwordNewTextInputLayout) FormTextInputLayout newPasswordTextInputLayout;
    @BindView(R.id.passwordStrengthTextView) TextView passwordStrengthTextView;
    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.toolbar) Toolbar toolbar;

    private ChangePasswordController controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        showBackButton();

        UserProfileService userProfileService = HandlerFactory.createUserProfileService();
        // The shared LoginPreferences instance serves as the controller's credential provider.
        CredentialProvider credentialProvider = LoginPreferences.INSTANCE;
        PasswordStrengthProvider strengthProvider = new ZxcvbnPasswordStrengthProvider();

        controller = new ChangePasswordController(userProfileService, credentialProvider, strengthProvider, this);

        setupValidators();
        setupUI();
    }

    @Override
    public void onResume() {
        super.onResume();
        trackScreen(ScreenView.CHANGE_PASSWORD);
    }

    private void setupUI() {
        currentPasswordTextInputLayout.requestFocus();

        // Only afterTextChanged does any work, so the strength display follows each edit to the
        // new-password field.
        newPasswordTextInputLayout.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String newPassword = editable.toString();
                updatePasswordStrength(newPassword);
            }
        });

        // Puts the bar into its empty, gray state before anything is typed.
        updatePasswordStrength("");
    }

    private void setupValidators() {
        Resources resources = getResources();
        currentPasswordTextInputLayout.addValidator(new MaterialRequiredValidator(resources));
        // Each of the three password fields gets the same length validator with bounds of 5 and
        // 30.
        currentPasswordTextInputLayout.addValidator(new MaterialMinMaxValidator(resources, 5, 30, false));

        // The new password is checked against the current-password field, in addition to the
        // presence and length checks.
        newPasswordTextInputLayout.addValidator(new MaterialUniqueValidator(resources, currentPasswordTextInputLayout));
        newPasswordTextInputLayout.addValidator(new MaterialRequiredValidator(resources));
        newPasswordTextInputLayout.addValidator(new MaterialMinMaxValidator(resources, 5, 30, false));

        newPasswordConfirmTextInputLayout.addValidator(new MaterialRequiredValidator(resources));
        newPasswordConfirmTextInputLayout.addValidator(new MaterialMinMaxValidator(resources, 5, 30, false));
        // The confirmation must match the new-password field.
        newPasswordConfirmTextInputLayout.addValidator(new MaterialMatchValidator(resources, newPasswordTextInputLayout));

        // The username is read once here, and the two validators below compare the new password
        // with it and share the not-unique message.
        String currentUsername = LoginPreferences.INSTANCE.getUsername();
        String message = getString(R.string.change_password_not_unique);
        newPasswordTextInputLayout.addValidator(new MaterialUniqueValidator(resources, currentUsername, message));
        newPasswordTextInputLayout.addValidator(new MaterialUniqueReverseValidator(resources, currentUsername, message));
    }

    @OnClick(R.id.submit_button)
    void onSubmitClick() {
        submitPasswordChange();
    }

    private void submitPasswordChange() {
        hideKeyboard();

        boolean validated = currentPasswordTextInputLayout.validate();
        // The && operator short-circuits, so fields are validated in order and checking stops at
        // the first failure. Later fields show no error until the earlier ones pass.
        validated = validated && newPasswordTextInputLayout.validate();
        validated = validated && newPasswordConfirmTextInputLayout.validate();

        if (!validated) return;

        // The overlay stays visible until onPasswordUpdated or onError hides it.
        loadingView.setVisibility(View.VISIBLE);
        controller.updatePassword(currentPasswordTextInputLayout.getText(), newPasswordTextInputLayout.getText());
    }

    private void updatePasswordStrength(String newPassword) {
        // Empty input resets the bar to zero, tints it light gray and clears the label, without
        // asking the controller for a strength.
        if (TextUtils.isEmpty(newPassword)) {
            progressBar.setProgress(0);
            int progressColor = ContextCompat.getColor(this, R.color.light_gray);
            progressBar.getProgressDrawable().setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);
            passwordStrengthTextView.setText("");
        } else {
            PasswordStrength strength = controller.calculateStrength(newPassword);
            int strengthColor = ContextCompat.getColor(this, strength.getColor());
            int strengthText = strength.getDescription();
            // The strength factor is multiplied by 100 and truncated, so a factor of 0.756 gives a
            // progress of 75.
            int progressValue = (int) (strength.getFactor() * 100.0);
            // The animated setProgress overload exists only from API 24 (N), so older devices jump
            // straight to the value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                progressBar.setProgress(progressValue, true);
            } else {
                progressBar.setProgress(progressValue);
            }
            // SRC_IN tints the bar's drawable with the strength color, which matches the label's
            // text color set below.
            progressBar.getProgressDrawable().setColorFilter(strengthColor, PorterDuff.Mode.SRC_IN);
            passwordStrengthTextView.setText(strengthText);
            passwordStrengthTextView.setTextColor(strengthColor);
        }
    }

    @Override
    public void onPasswordUpdated() {
        loadingView.setVisibility(View.GONE);
        // The result carries no extras, so RESULT_OK alone tells the caller the change succeeded.
        Intent i = new Intent(this, ChangePasswordActivity.class);
        setResult(RESULT_OK, i);
        finish();
    }

    @Override
    public void onError(APIError error) {
        loadingView.setVisibility(View.GONE);
        // The fields keep their contents, so the user can correct them and submit again.
        showMessage(error);
    }
}
