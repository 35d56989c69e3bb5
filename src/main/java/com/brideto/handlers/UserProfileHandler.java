/*
 * Connects each profile operation to one Retrofit endpoint and passes the caller's UICallback to
 * createCallback from BaseHandler. The operations cover the profile, the password, the email
 * address, VAT number checks and notifications. Only two methods do more than forward the call:
 * updateUserEmail builds a fixed request body, and acknowledgeNotification can finish without a
 * request.
 */
package com.brideto.handlers;

import com.brideto.model.ChangePassword;
import com.brideto.model.UserNotification;
import com.brideto.model.UserNotifications;
import com.brideto.model.UserProfile;
import com.brideto.model.VatValidation;
import com.brideto.network.ResponseParser;
import com.brideto.network.UICallback;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class UserProfileHandler extends BaseHandler implements UserProfileService {
    /**
     * Retrofit implementation of the nested UserProfileApiService, used for every call below.
     */
    private final UserProfileApiService userProfileApiService;
    
    public UserProfileHandler(UserProfileApiService userProfileApiService, ResponseParser responseParser) {
        super(responseParser);
        
        this.userProfileApiService = userProfileApiService;
    }
    
    @Override
    public void retrieveUserProfile(final UICallback<UserProfile> uiCallback) {
        userProfileApiService.getUserProfile().enqueue(createCallback(uiCallback));
    }
    
    @Override
    public void updateUserProfile(UserProfile userProfile, final UICallback<Void> uiCallback) {
        userProfileApiService.putUserProfile(userProfile).enqueue(createCallback(uiCallback));
    }
    
    @Override 
    public void updateUserPassword(ChangePassword changePassword, final UICallback<Void> uiCallback) {
        userProfileApiService.postChangePassword(changePassword).enqueue(createCallback(uiCallback));
    }
    
    @Override
    public void updateUserEmail(String email, final UICallback<Void> uiCallback) {
        // The server gets the new address only from the URL path; the JSON body is always this
        // same constant string.
        String body = "{ \"entity\": {}, \"status\": 0, \"metadata\": {} }";
        userProfileApiService.postChangeEmail(body, email).enqueue(createCallback(uiCallback));
    }
    
    @Override
    public void checkVatValid(String vatId, final UICallback<VatValidation> uiCallback) {
        userProfileApiService.checkVatValid(vatId).enqueue(createCallback(uiCallback));
    }
    
    @Override
    public void retrieveNotifications(String language, final UICallback<UserNotifications> uiCallback) {
        userProfileApiService.getUserNotifications(language).enqueue(createCallback(uiCallback));
    }
    
    @Override
    public void acknowledgeNotification(UserNotification notification, final UICallback<Void> uiCallback) {
        // A notification that cannot be acknowledged is reported as a success with a null value at
        // once, on the caller's thread, and no request is sent.
        if (!notification.isAcknowledgeable()) {
            uiCallback.onSuccess(null);
            return;
        }
        
        userProfileApiService.acknowledgeNotification(notification.getId()).enqueue(createCallback(uiCallback));
    }
    
    public interface UserProfileApiService {
        @GET("/api/rest/user-notifications")
        Call<UserNotifications> getUserNotifications(@Query("language") String language);
        
        @GET("/api/rest/user-profile")
        Call<UserProfile> getUserProfile();
    
    
        @PUT("/api/rest/user-notifications/{notificationId}")
        Call<Void> acknowledgeNotification(@Path("notificationId") Integer notificationId);
        
        @PUT("/api/rest/user-profile")
        Call<Void> putUserProfile(@Body UserProfile userProfile);
        
        @POST("/api/rest/change-password")
        Call<Void> postChangePassword(@Body ChangePassword changePassword);
        
        /**
         * The email address is placed in the URL path, and the fixed string from updateUserEmail
         * is sent as the body.
         */
        @POST("/api/rest/change-email/{email}")
        Call<Void> postChangeEmail(@Body String body, @Path("email") String email);
    
        @GET("/api/rest/ext123/userregistration/isVatValid/{vatNumber}")
        Call<VatValidation> checkVatValid(@Path("vatNumber") String vatId);
    }
}
