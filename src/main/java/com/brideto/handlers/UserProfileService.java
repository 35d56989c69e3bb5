/*
 * Describes the user profile operations: reading and updating the profile, changing the password
 * or email, checking a VAT number, and reading or acknowledging notifications; results come back
 * through UICallback.
 */
package com.brideto.handlers;

import com.brideto.model.ChangePassword;
import com.brideto.model.UserNotification;
import com.brideto.model.UserNotifications;
import com.brideto.model.UserProfile;
import com.brideto.model.VatValidation;
import com.brideto.network.UICallback;

public interface UserProfileService {
    void retrieveUserProfile(UICallback<UserProfile> callback);

    void updateUserProfile(UserProfile userProfile, UICallback<Void> callback);

    void updateUserPassword(ChangePassword changePassword, UICallback<Void> callback);

    void updateUserEmail(String email, UICallback<Void> uiCallback);

    void checkVatValid(String vatId, UICallback<VatValidation> uiCallback);

    /**
     * languageCode is passed through as the language query value of the notification request.
     */
    void retrieveNotifications(String languageCode, UICallback<UserNotifications> uiCallback);

    void acknowledgeNotification(UserNotification notification, UICallback<Void> uiCallback);
}
