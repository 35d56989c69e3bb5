/*
 * Screen where the user enters a new email address. The field is checked locally for presence and
 * a basic address shape, then ChangeEmailController does the server work and reports back through
 * Listener methods that this activity implements. Those callbacks switch the loading overlay, the
 * progress bar, the confirmation text and the submit button on and off. The controller is created
 * in onCreate and bound to the activity lifecycle, so its timers follow the screen's pause and
 * resume. When the controller sees the profile carry the new address, the activity returns that
 * address to its caller as a result extra and closes.
 */
package com.brideto.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brideto.R;
import com.brideto.factory.HandlerFactory;
import com.brideto.handlers.RegistrationService;
import com.brideto.handlers.UserProfileService;
import com.brideto.helpers.DelayedHandlerImpl;
import com.brideto.network.APIError;
import com.brideto.snowplow.ScreenView;
import com.brideto.ui.textinput.FormTextInputLayout;
import com.brideto.validators.MaterialRegexpValidator;
import com.brideto.validators.MaterialRequiredValidator;

public class ChangeEmailActivity extends BaseActivity implements ChangeEmailController.Listener {
    /**
     * Key of the result extra that carries the confirmed address back to the calling screen in
     * onEmailChangeCompleted.
     */
    public static final String EMAIL_EXTRA = "email";
    @BindView(R.id.confirmationTextView) TextView confirmationTextView;
    @BindView(R.id.loading_view) View loadingView;
    @BindView(R.id.newEmailTextInputLayout) FormTextInputLayout newEmailTextInputLayout;
    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.submit_button) Button submitButton;
    @BindView(R.id.toolbar) Toolbar toolbar;

    private ChangeEmailController controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_email);
        // Binding must come after setContentView so the annotated fields resolve against the
        // inflated layout, and every step below depends on those fields.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        showBackButton();

        RegistrationService registrationService = HandlerFactory.createRegistrationService();
        UserProfileService userProfileService = HandlerFactory.createUserProfileService();

        // The controller takes the first handler as its resend-countdown handler and the second as
        // its profile-check handler, so each timer has its own instance.
        controller = new ChangeEmailController(registrationService, userProfileService,
                new DelayedHandlerImpl(), new DelayedHandlerImpl(), this);
        // Registers the controller as a lifecycle observer, so pausing the screen cancels its
        // timers and resuming restarts them while a confirmation is pending.
        controller.bindToLifecycle(getLifecycle());

        setupValidators();
        setupUI();
    }

    @Override
    public void onResume() {
        super.onResume();
        trackScreen(ScreenView.CHANGE_EMAIL);
    }

    private void setupUI() {
        newEmailTextInputLayout.requestFocus();
    }

    private void setupValidators() {
        newEmailTextInputLayout.addValidator(new MaterialRequiredValidator(getResources()));
        newEmailTextInputLayout.addValidator(new MaterialRegexpValidator(getResources(), ".+\\@.+\\..+"));
    }

    @OnClick(R.id.submit_button)
    void onSubmitClick() {
        hideKeyboard();
        // If local validation fails, the method stops here with no request sent and no overlay
        // shown.
        if (!newEmailTextInputLayout.validate()) return;
        loadingView.setVisibility(View.VISIBLE);
        controller.updateEmail(newEmailTextInputLayout.getText());
        // The progress bar and confirmation text stay hidden while a send is in flight, and
        // onVerificationEmailSent shows them again.
        progressBar.setVisibility(View.GONE);
        confirmationTextView.setVisibility(View.GONE);
    }

    @Override
    public void onVerificationEmailSent() {
        loadingView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        confirmationTextView.setVisibility(View.VISIBLE);
        // The button stays disabled until the controller's countdown reaches zero in
        // onResendCountdownUpdated.
        submitButton.setEnabled(false);
    }

    @Override
    public void onEmailValidationError() {
        loadingView.setVisibility(View.GONE);
        newEmailTextInputLayout.setError(getString(R.string.registration_error_email_invalid));
        newEmailTextInputLayout.requestFocus();
    }

    @Override
    public void onEmailInUseError() {
        loadingView.setVisibility(View.GONE);
        newEmailTextInputLayout.setError(getString(R.string.registration_error_email_in_use));
        newEmailTextInputLayout.requestFocus();
    }

    @Override
    public void onError(APIError error) {
        // Clears every in-progress indicator, because a failure can come from the update request
        // or from a later profile check.
        loadingView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        confirmationTextView.setVisibility(View.GONE);
        showMessage(error);
    }

    @Override
    public void onResendCountdownUpdated(int secondsRemaining) {
        // Zero means the wait is over, so the button is enabled and shows the resend label. Any
        // other value, such as 12, keeps the button disabled and puts 12 into the countdown label.
        boolean enableResend = secondsRemaining == 0;
        submitButton.setEnabled(enableResend);
        submitButton.setText(enableResend ? getString(R.string.registration_sms_code_resend) : getString(R.string.registration_sms_code_resend_time, secondsRemaining));
    }

    @Override
    public void onEmailChangeCompleted(String email) {
        Intent i = new Intent(this, ChangeEmailActivity.class);
        i.putExtra(EMAIL_EXTRA, email);
        // The caller receives RESULT_OK and reads the new address under EMAIL_EXTRA.
        setResult(RESULT_OK, i);
        finish();
    }
}
