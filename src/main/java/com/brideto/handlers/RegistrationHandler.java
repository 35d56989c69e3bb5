/*
 * Runs the sign-up checks and the registration call against the userregistration endpoints. Calls
 * that return models use the inherited createCallback. The email, username, phone and SMS-code
 * checks use local callbacks that report to a UIValidationCallback as a success flag, an HTTP code
 * and a message. Non-2xx responses, transport errors and body-read errors all become an APIError
 * through errorParser, and its code and user message are forwarded. On success, the email check
 * also forwards the response text.
 */
package com.brideto.handlers;

import com.brideto.model.SMSCode;
import com.brideto.model.UserRegistration;
import com.brideto.model.VatValidation;
import com.brideto.network.APIError;
import com.brideto.network.ErrorParser;
import com.brideto.network.ResponseParser;
import com.brideto.network.UICallback;
import com.brideto.network.UIValidationCallback;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public class RegistrationHandler extends BaseHandler implements RegistrationService {

    public interface RegistrationApiService {
        @GET("/api/rest/ext123/userregistration/checkEmail/{email}")
        Call<ResponseBody> checkEmail(@Path("email") String email);

        @GET("/api/rest/ext123/userregistration/checkUsernameExist/{username}")
        Call<Void> checkUsernameExists(@Path("username") String username);

        @GET("/api/rest/ext123/userregistration/checkPhoneExist/{phoneNumber}")
        Call<Void> checkPhoneExists(@Path("phoneNumber") String username);

        @GET("/api/rest/ext123/userregistration/sendSMSCode/{phone}")
        Call<SMSCode> sendSMSCode(@Path("phone") String phone);

        @GET("/api/rest/ext123/userregistration/checkSMSCode/{phone}/{code}/{token}")
        Call<Void> checkSMSCode(@Path("phone") String phone, @Path("code") String code, @Path("token") String token);

        @GET("/api/rest/ext123/userregistration/isVatValid/{vatNumber}")
        Call<VatValidation> checkVatValid(@Path("vatNumber") String vatNumber);

        @POST("/api/rest/ext123/userregistration")
        Call<UserRegistration> registerUser(@Body UserRegistration body);
    }

    private final RegistrationApiService apiService;
    private final ErrorParser errorParser;

    public RegistrationHandler(RegistrationApiService apiService, ResponseParser responseParser, ErrorParser errorParser) {
        super(responseParser);
        this.apiService = apiService;
        this.errorParser = errorParser;
    }

    @Override
    public void checkEmail(String email, UIValidationCallback callback) {
        // Uses the string callback because the email check's answer is read from the response
        // body. The username, phone and SMS-code checks are judged by status code alone.
        apiService.checkEmail(email).enqueue(createStringRetrofitCallback(callback));
    }

    @Override
    public void checkUsernameExists(String username, UIValidationCallback callback) {
        apiService.checkUsernameExists(username).enqueue(createVoidRetrofitCallback(callback));
    }

    @Override
    public void checkPhoneExists(String phoneNumber, UIValidationCallback callback) {
        apiService.checkPhoneExists(phoneNumber).enqueue(createVoidRetrofitCallback(callback));
    }

    @Override
    public void sendSMSCode(String phone, UICallback<SMSCode> callback) {
        apiService.sendSMSCode(phone).enqueue(createCallback(callback));
    }

    @Override
    public void checkSMSCode(String phone, String code, String token, UIValidationCallback callback) {
        apiService.checkSMSCode(phone, code, token).enqueue(createVoidRetrofitCallback(callback));
    }

    @Override
    public void checkVatValid(String vatNumber, UICallback<VatValidation> callback) {
        apiService.checkVatValid(vatNumber).enqueue(createCallback(callback));
    }

    @Override
    public void registerUser(UserRegistration user, UICallback<UserRegistration> callback) {
        apiService.registerUser(user).enqueue(createCallback(callback));
    }

    /**
     * Success depends only on the HTTP status: any 2xx response gives true, the status code and a
     * null message.
     */
    private Callback<Void> createVoidRetrofitCallback(final UIValidationCallback callback) {
        return new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    callback.onComplete(true, response.code(), null);
                } else {
                    // A non-2xx response is parsed by errorParser, and the caller receives false
                    // with the parsed HTTP code and user message.
                    APIError apiError = errorParser.parserError(response);
                    callback.onComplete(false, apiError.getHttpCode(), apiError.getUserMessage());
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // A transport failure has no response, so the code reported is whatever
                // errorParser assigns to the throwable.
                APIError apiError = errorParser.parserError(t);
                callback.onComplete(false, apiError.getHttpCode(), apiError.getUserMessage());
            }
        };
    }

    private Callback<ResponseBody> createStringRetrofitCallback(final UIValidationCallback callback) {
        return new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // On success the caller receives true, the status code and the unquoted body text.
                // That text is an empty string when there is no body.
                if (response.isSuccessful()) {
                    String responseString = "";
                    try {
                        ResponseBody body = response.body();
                        if (body != null) {
                            // string() reads the whole body and closes it, so it can only be
                            // called once per response.
                            responseString = response.body().string();
                            // replace removes every double quote, not only the outer pair. For
                            // example, a body of "abc" in quotes becomes abc.
                            responseString = responseString.replace("\"", ""); // strip the quotes around the returned value
                        }
                    } catch (IOException e) {
                        // reading the body failed, so the check is reported as failed
                        APIError apiError = errorParser.parserError(e);
                        callback.onComplete(false, apiError.getHttpCode(), apiError.getUserMessage());
                        // Returning here stops the success callback below from also firing.
                        return;
                    }
                    // An empty string is passed when there is no body. It is still reported as a
                    // success.
                    callback.onComplete(true, response.code(), responseString);
                } else {
                    // Handled the same way as a failed status in the void callback.
                    APIError apiError = errorParser.parserError(response);
                    callback.onComplete(false, apiError.getHttpCode(), apiError.getUserMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures are reported as false with the code and message errorParser
                // derives from the throwable.
                APIError apiError = errorParser.parserError(t);
                callback.onComplete(false, apiError.getHttpCode(), apiError.getUserMessage());
            }
        };
    }
}
