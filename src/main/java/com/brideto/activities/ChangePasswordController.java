/*
 * Sends a password change, made of the current and new password, through UserProfileService and
 * reports the outcome to its Listener. It also exposes the strength estimate that the screen
 * displays. A loading flag allows only one request in flight at a time.
 */
package com.brideto.activities;

import com.brideto.enums.PasswordStrength;
import com.brideto.handlers.UserProfileService;
import com.brideto.model.ChangePassword;
import com.brideto.network.APIError;
import com.brideto.network.UICallback;
import com.brideto.providers.CredentialProvider;
import com.brideto.providers.PasswordStrengthProvider;

public class ChangePasswordController {

    public interface Listener {
        void onPasswordUpdated();

        void onError(APIError apiError);
    }

    private final UserProfileService service;
    private final CredentialProvider credentialProvider;
    private final PasswordStrengthProvider passwordStrengthProvider;
    private final Listener listener;
    private boolean loading = false;

    public ChangePasswordController(UserProfileService service, CredentialProvider credentialProvider,
                                    PasswordStrengthProvider passwordStrengthProvider, Listener listener) {
        this.service = service;
        this.credentialProvider = credentialProvider;
        this.passwordStrengthProvider = passwordStrengthProvider;
        this.listener = listener;
    }

    public void updatePassword(String currentPassword, String newPassword) {
        // Calls made while a request is in flight are ignored until its callback clears the flag.
        if (loading) return;

        loading = true;
        ChangePassword param = new ChangePassword(currentPassword, newPassword);
        service.updateUserPassword(param, new UICallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                savePassword(newPassword);
                listener.onPasswordUpdated();
                // The flag is cleared only after the listener runs, so a resubmission made from
                // inside the callback is still ignored.
                loading = false;
            }

            @Override
            public void onFailure(APIError apiError) {
                listener.onError(apiError);
                loading = false;
            }
        });
    }

    public PasswordStrength calculateStrength(String newPassword) {
        // Delegates to the injected estimator, and the controller adds no rules of its own.
        return passwordStrengthProvider.getPasswordStrength(newPassword);
    }

    private void savePassword(String newPassword) {
        // CredentialProvider no longer stores a password (sign-in goes through the identity provider).
    }
}
