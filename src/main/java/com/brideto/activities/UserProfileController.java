/*
 * Turns UserProfileService calls into Listener callbacks and keeps one UserProfile between them.
 * retrieveUserProfile caches the fetched profile, and the screen reads or replaces it through the
 * getter and setter. updateUserProfile sends whatever is cached when it is called, so a retrieve
 * or set must come first; otherwise null is passed to the service. VAT checks do not touch the
 * cached profile.
 */
package com.brideto.activities;

import com.brideto.handlers.UserProfileService;
import com.brideto.model.UserProfile;
import com.brideto.model.VatValidation;
import com.brideto.network.APIError;
import com.brideto.network.UICallback;

/**
 * Holds the profile edited by EditPersonalDetailsActivity: loads it, saves it and checks VAT
 * numbers, reporting each result to the Listener.
 */
public class UserProfileController {

    interface Listener {
        void onUserProfileReceived(UserProfile userProfile);

        void onUserProfileUpdated(UserProfile userProfile);

        void onError(APIError apiError);

        void onVatValidated(boolean validVat);
    }

    private final UserProfileService service;
    private final Listener listener;
    private UserProfile userProfile;

    public UserProfileController(UserProfileService service, Listener listener) {
        this.service = service;
        this.listener = listener;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }

    public void retrieveUserProfile() {
        service.retrieveUserProfile(new UICallback<UserProfile>() {
            @Override
            public void onSuccess(UserProfile result) {
                // Cached before the listener is told, so getUserProfile already returns the new
                // profile inside the callback.
                userProfile = result;
                listener.onUserProfileReceived(result);
            }

            @Override
            public void onFailure(APIError apiError) {
                listener.onError(apiError);
            }
        });
    }

    public void updateUserProfile() {
        service.updateUserProfile(userProfile, new UICallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                // The call returns no body, so the listener gets the profile held at callback
                // time, which is the sent one unless setUserProfile ran in between.
                listener.onUserProfileUpdated(userProfile);
            }

            @Override
            public void onFailure(APIError apiError) {
                listener.onError(apiError);
            }
        });
    }

    public void validateVatNumber(String vatNumber) {
        service.checkVatValid(vatNumber, new UICallback<VatValidation>() {
            @Override
            public void onSuccess(VatValidation result) {
                // Boolean.TRUE.equals is true only for TRUE, so a null result or a null or false
                // isValid all report an invalid number.
                listener.onVatValidated(result != null && Boolean.TRUE.equals(result.isValid()));
            }

            @Override
            public void onFailure(APIError apiError) {
                // Failures are ignored; the number is not marked invalid.
            }
        });
    }
}
