/*
 * Runs an email change as a small state machine. It validates the new address with
 * RegistrationService, submits it through UserProfileService, then polls the profile every 10 s
 * until the stored email matches, while a 1 s resend countdown is pushed to the listener.
 * Scheduled work lives in two DelayedHandlers: ON_PAUSE cancels both, ON_RESUME reschedules them
 * if still awaiting confirmation, and ON_DESTROY resets state to IDLE so late profile responses
 * are dropped. bindToLifecycle must be called for those hooks to run.
 */
package com.brideto.mydetails;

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
    private final RegistrationService registrationService;
    private final UserProfileService userProfileService;
    private final DelayedHandler resendHandler;
    private final DelayedHandler validateHandler;
    private final ChangeEmailController.Listener listener;
    private String newEmail;
    /**
     * Gates updateEmail: requests are only accepted in IDLE or AWAITING_CONFIRMATION, so calls
     * made during validation or update are dropped.
     */
    private State state = State.IDLE;
    /**
     * Counts from 30 down to 0 at one tick per second. That makes 31 listener calls, after which
     * it is set to -1 to mark the countdown finished; the next send resets it to 30.
     */
    private int resendSecondsRemain = 30;
    /**
     * Held as fields so every schedule call reuses one Runnable instance per timer.
     */
    private final Runnable resendRunnable = this::updateResendCountdown;
    private final Runnable checkEmailRunnable = this::verifyUpdatedEmail;

    public ChangeEmailController(RegistrationService registrationService, UserProfileService userProfileService, DelayedHandler resendHandler, DelayedHandler validateHandler, ChangeEmailController.Listener listener) {
        this.registrationService = registrationService;
        this.userProfileService = userProfileService;
        this.resendHandler = resendHandler;
        this.validateHandler = validateHandler;
        this.listener = listener;
    }

    public void bindToLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
    }

    public void updateEmail(String newEmail) {
        // Cancelling first stops a poll and countdown left from an earlier address before the new
        // one is validated.
        if (this.state == ChangeEmailController.State.IDLE || this.state == ChangeEmailController.State.AWAITING_CONFIRMATION) {
            this.cancelOperations();
            this.validateEmail(newEmail);
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    protected void resumeOperations() {
        // Only the confirmation phase has timers to restore. The poll restarts with a full 10 s
        // delay, and the countdown resumes from its stored value unless it already reached -1.
        if (this.state == ChangeEmailController.State.AWAITING_CONFIRMATION) {
            this.resetCheckEmailCountdown();
            if (this.resendSecondsRemain >= 0) {
                this.resetResendCountdown();
            }
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    protected void cancelOperations() {
        this.resendHandler.cancel();
        this.validateHandler.cancel();
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    protected void onDestroy() {
        this.state = ChangeEmailController.State.IDLE;
    }

    /**
     * On success this moves on to sendUpdatedEmail. On failure it returns to IDLE and reports the
     * server message "inuse" (case-insensitive) separately from other validation errors.
     */
    private void validateEmail(String newEmail) {
        this.state = ChangeEmailController.State.VALIDATING_EMAIL;
        this.registrationService.checkEmail(newEmail, (success, code, message) -> {
            if (success) {
                this.sendUpdatedEmail(newEmail);
            } else {
                this.state = ChangeEmailController.State.IDLE;
                if (message.equalsIgnoreCase("inuse")) {
                    this.listener.onEmailInUseError();
                } else {
                    this.listener.onEmailValidationError();
                }

            }
        });
    }

    /**
     * After a successful update, newEmail is stored for comparison and the listener is notified.
     * The first profile check then runs at once, setting AWAITING_CONFIRMATION and possibly
     * scheduling the 10 s poll. Finally the countdown restarts at 30, with its first tick 1 s
     * later.
     */
    private void sendUpdatedEmail(String newEmail) {
        this.state = ChangeEmailController.State.UPDATING_EMAIL;
        this.userProfileService.updateUserEmail(newEmail, new UICallback<Void>() {
            public void onSuccess(Void result) {
                ChangeEmailController.this.newEmail = newEmail;
                ChangeEmailController.this.listener.onVerificationEmailSent();
                ChangeEmailController.this.verifyUpdatedEmail();
                // Reset here, so each successful send restarts the resend wait from 30 even if a
                // previous countdown was running or finished.
                ChangeEmailController.this.resendSecondsRemain = 30;
                ChangeEmailController.this.resetResendCountdown();
            }

            public void onFailure(APIError error) {
                ChangeEmailController.this.state = ChangeEmailController.State.IDLE;
                ChangeEmailController.this.cancelOperations();
                ChangeEmailController.this.listener.onError(error);
            }
        });
    }

    /**
     * Each poll fetches the profile and compares its email case-insensitively with newEmail. A
     * match reports completion and schedules nothing more; a mismatch reschedules the poll while
     * still AWAITING_CONFIRMATION.
     */
    private void verifyUpdatedEmail() {
        this.state = ChangeEmailController.State.AWAITING_CONFIRMATION;
        this.userProfileService.retrieveUserProfile(new UICallback<UserProfile>() {
            public void onSuccess(UserProfile result) {
                // IDLE here means destroy or a failure came first, so the result is discarded.
                if (ChangeEmailController.this.state != ChangeEmailController.State.IDLE) {
                    if (result.getEmail().equalsIgnoreCase(ChangeEmailController.this.newEmail)) {
                        ChangeEmailController.this.listener.onEmailChangeCompleted(ChangeEmailController.this.newEmail);
                    } else if (ChangeEmailController.this.state == ChangeEmailController.State.AWAITING_CONFIRMATION) {
                        ChangeEmailController.this.resetCheckEmailCountdown();
                    }

                }
            }

            // A failed poll ends the flow. Both timers stop, and -1 keeps resume from restarting
            // the countdown. The listener is shown 0 seconds before the error.
            public void onFailure(APIError error) {
                ChangeEmailController.this.state = ChangeEmailController.State.IDLE;
                ChangeEmailController.this.cancelOperations();
                ChangeEmailController.this.resendSecondsRemain = -1;
                ChangeEmailController.this.listener.onResendCountdownUpdated(0);
                ChangeEmailController.this.listener.onError(error);
            }
        });
    }

    /**
     * Each tick reports the current value, then decrements and reschedules. For example, 30 is
     * reported, the field becomes 29 and the next tick follows. Reporting 0 sets -1 and stops
     * rescheduling.
     */
    private void updateResendCountdown() {
        this.listener.onResendCountdownUpdated(this.resendSecondsRemain);
        if (this.resendSecondsRemain == 0) {
            this.resendSecondsRemain = -1;
        } else {
            --this.resendSecondsRemain;
            this.resetResendCountdown();
        }

    }

    private void resetResendCountdown() {
        this.resendHandler.schedule(this.resendRunnable, 1000L);
    }

    /**
     * The profile is checked once per ten resend ticks (10000 vs 1000).
     */
    private void resetCheckEmailCountdown() {
        this.validateHandler.schedule(this.checkEmailRunnable, 10000L);
    }

    /**
     * VALIDATING_EMAIL and UPDATING_EMAIL are in-flight phases in which updateEmail ignores new
     * requests.
     */
    enum State {
        IDLE,
        VALIDATING_EMAIL,
        UPDATING_EMAIL,
        AWAITING_CONFIRMATION
    }

    /**
     * onResendCountdownUpdated receives 30 down to 0, or a single 0 when polling fails.
     */
    public interface Listener {
        void onEmailValidationError();

        void onEmailInUseError();

        void onVerificationEmailSent();

        void onResendCountdownUpdated(int secondsRemaining);

        void onEmailChangeCompleted(String newEmail);

        void onError(APIError error);
    }
}
