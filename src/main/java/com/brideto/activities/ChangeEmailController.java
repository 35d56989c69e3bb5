/*
 * Runs the email change as a small state machine. updateEmail first asks RegistrationService
 * whether the address is acceptable, then UserProfileService stores it, and after that the profile
 * is re-read every ten seconds until it shows the new address. After a successful update, a
 * one-second countdown from 30 also runs and tells the Listener when a resend is allowed. The
 * State field decides which calls are accepted and lets late callbacks be ignored. The two
 * DelayedHandlers hold the scheduled work, which lifecycle pause cancels and resume restarts.
 */
package com.brideto.activities;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.brideto.handlers.RegistrationService;
import com.brideto.handlers.UserProfileService;
import com.brideto.helpers.DelayedHandler;
import com.brideto.model.UserProfile;
import com.brideto.network.APIError;
import com.brideto.network.UICallback;

public class ChangeEmailController implements LifecycleObserver {
    private static final int RETRY_SECONDS_INITIAL = 30;
    private static final int CHECK_EMAIL_SECONDS_INITIAL = 10;

    public interface Listener {
        void onVerificationEmailSent();

        void onEmailValidationError();

        void onEmailInUseError();

        void onError(APIError apiError);

        void onResendCountdownUpdated(int secondsRemain);

        void onEmailChangeCompleted(String email);
    }

    /**
     * IDLE and AWAITING_CONFIRMATION accept a new address, while the two request states mean a
     * server call is in flight.
     */
    enum State {
        IDLE, VALIDATING_EMAIL, UPDATING_EMAIL, AWAITING_CONFIRMATION
    }

    private final RegistrationService registrationService;
    private final UserProfileService userProfileService;
    private final DelayedHandler resendHandler;
    private final DelayedHandler validateHandler;
    private final Listener listener;
    /**
     * Address last accepted by the profile update, compared with the address in each fetched
     * profile.
     */
    private String newEmail;

    private State state = State.IDLE;
    /**
     * Seconds left before a resend is allowed; -1 means the countdown has ended and must not be
     * resumed.
     */
    private int resendSecondsRemain = RETRY_SECONDS_INITIAL;
    private final Runnable resendRunnable = this::updateResendCountdown;
    private final Runnable checkEmailRunnable = this::verifyUpdatedEmail;

    public ChangeEmailController(RegistrationService registrationService,
                                 UserProfileService userProfileService,
                                 DelayedHandler resendHandler, DelayedHandler validateHandler,
                                 Listener listener) {
        this.registrationService = registrationService;
        this.userProfileService = userProfileService;
        this.resendHandler = resendHandler;
        this.validateHandler = validateHandler;
        this.listener = listener;
    }

    public void bindToLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
    }

    public void updateEmail(String email) {
        // Calls made while validating or updating are dropped so two requests never overlap, and
        // any pending timers are cancelled before a new round begins.
        if (state == State.IDLE || state == State.AWAITING_CONFIRMATION) {
            cancelOperations();
            validateEmail(email);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    protected void resumeOperations() {
        if (state != State.AWAITING_CONFIRMATION) return;

        resetCheckEmailCountdown();
        // Only a countdown that is still running (0 or more) restarts; one that has reached -1
        // stays finished.
        if (resendSecondsRemain >= 0) resetResendCountdown();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    protected void cancelOperations() {
        resendHandler.cancel();
        validateHandler.cancel();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected void onDestroy() {
        // Setting IDLE makes a profile response that arrives after destruction return early
        // instead of calling the listener.
        state = State.IDLE;
    }

    private void validateEmail(String email) {
        state = State.VALIDATING_EMAIL;
        registrationService.checkEmail(email, (isSuccess, statusCode, reason) -> {
            if (isSuccess) {
                sendUpdatedEmail(email);
            } else {
                state = State.IDLE;
                // A failure whose reason is "inuse" in any letter case gets its own error, and
                // every other failure is reported as an invalid address. Both paths have already
                // returned the state to IDLE, so the user can submit again.
                if (reason.equalsIgnoreCase("inuse")) {
                    listener.onEmailInUseError();
                } else {
                    listener.onEmailValidationError();
                }
            }
        });
    }

    private void sendUpdatedEmail(String newEmail) {
        state = State.UPDATING_EMAIL;
        userProfileService.updateUserEmail(newEmail, new UICallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                ChangeEmailController.this.newEmail = newEmail;
                listener.onVerificationEmailSent();
                // Checks the profile immediately, which also moves the state to
                // AWAITING_CONFIRMATION.
                verifyUpdatedEmail();
                // Restarts the resend wait at 30 seconds even if an earlier countdown was still
                // running, with the first tick one second later.
                resendSecondsRemain = RETRY_SECONDS_INITIAL;
                resetResendCountdown();
            }

            @Override
            public void onFailure(APIError apiError) {
                state = State.IDLE;
                // Clears any timers left from an earlier send, so nothing keeps polling after this
                // failure.
                cancelOperations();
                listener.onError(apiError);
            }
        });
    }

    private void verifyUpdatedEmail() {
        state = State.AWAITING_CONFIRMATION;
        userProfileService.retrieveUserProfile(new UICallback<UserProfile>() {
            @Override
            public void onSuccess(UserProfile result) {
                // IDLE here means the controller was destroyed or a failure ended the flow after
                // this request went out.
                if (state == State.IDLE) return;
                String currentEmail = result.getEmailAddress();
                if (currentEmail.equalsIgnoreCase(newEmail)) {
                    listener.onEmailChangeCompleted(newEmail);
                } else if (state == State.AWAITING_CONFIRMATION){
                    resetCheckEmailCountdown();
                }
            }

            @Override
            public void onFailure(APIError apiError) {
                state = State.IDLE;
                cancelOperations();
                // Setting -1 keeps the countdown from resuming, and reporting 0 re-enables the
                // submit button so the user can try again.
                resendSecondsRemain = -1;
                listener.onResendCountdownUpdated(0);
                listener.onError(apiError);
            }
        });
    }

    private void updateResendCountdown() {
        // Reports the current value before decrementing, so a countdown starting at 30 delivers
        // 30, 29 and so on down to 0, one second apart.
        listener.onResendCountdownUpdated(resendSecondsRemain);
        if (resendSecondsRemain == 0) {
            // Marks the countdown finished; the next send resets it. No further tick is scheduled.
            resendSecondsRemain = -1;
        } else {
            resendSecondsRemain--;
            resetResendCountdown();
        }
    }

    private void resetResendCountdown() {
        resendHandler.schedule(resendRunnable, 1000);
    }

    private void resetCheckEmailCountdown() {
        // 10 * 1000 gives a delay of 10,000 ms between profile checks.
        validateHandler.schedule(checkEmailRunnable, CHECK_EMAIL_SECONDS_INITIAL * 1000);
    }
}
