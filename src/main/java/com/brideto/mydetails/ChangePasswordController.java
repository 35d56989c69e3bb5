/*
 * Changes the password through UserProfileService and, once the server accepts it, stores the new
 * password with CredentialProvider before notifying the listener. A loading flag drops repeated
 * updatePassword calls while a request is pending and is cleared in both callbacks. Strength
 * scoring is a plain delegation to PasswordStrengthProvider.
 */
package com.brideto.mydetails;

import com.brideto.enums.PasswordStrength;
import com.brideto.handlers.UserProfileService;
import com.brideto.model.ChangePassword;
import com.brideto.network.APIError;
import com.brideto.network.UICallback;
import com.brideto.providers.CredentialProvider;
import com.brideto.providers.PasswordStrengthProvider;

public class ChangePasswordController {
    private final UserProfileService service;
    private final CredentialProvider credentialProvider;
    private final ChangePasswordController.Listener listener;
    private final PasswordStrengthProvider passwordStrengthProvider;
    /**
     * True from the moment a request is sent until its success or failure callback runs.
     */
    private boolean loading = false;

    public ChangePasswordController(UserProfileService service, CredentialProvider credentialProvider, PasswordStrengthProvider passwordStrengthProvider, ChangePasswordController.Listener listener) {
        this.service = service;
        this.credentialProvider = credentialProvider;
        this.passwordStrengthProvider = passwordStrengthProvider;
        this.listener = listener;
    }

    public void updatePassword(String oldPassword, String newPassword) {
        if (!this.loading) {
            this.loading = true;
            ChangePassword password = new ChangePassword(oldPassword, newPassword);
            this.service.updateUserPassword(password, new UICallback<Void>() {
                public void onSuccess(Void result) {
                    // Saving comes before onPasswordUpdated, so the listener already sees the new
                    // stored credential.
                    ChangePasswordController.this.savePassword(newPassword);
                    ChangePasswordController.this.listener.onPasswordUpdated();
                    // Cleared only after the listener returns, so an updatePassword call made from
                    // inside the listener is ignored.
                    ChangePasswordController.this.loading = false;
                }

                public void onFailure(APIError error) {
                    ChangePasswordController.this.listener.onError(error);
                    ChangePasswordController.this.loading = false;
                }
            });
        }
    }

    /**
     * Makes no network call and works while a request is pending.
     */
    public PasswordStrength calculateStrength(String password) {
        return this.passwordStrengthProvider.getPasswordStrength(password);
    }

    private void savePassword(String password) {
        this.credentialProvider.setPassword(password);
    }

    /**
     * Package-private, so only implementations declared in this package can be passed to the
     * public constructor.
     */
    interface Listener {
        void onPasswordUpdated();

        void onError(APIError error);
    }
}
