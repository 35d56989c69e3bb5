/*
 * Contract for registration: validation checks that report through UIValidationCallback, SMS code
 * and VAT calls that return models, and the final registerUser call.
 */
package com.brideto.handlers;

import com.brideto.model.SMSCode;
import com.brideto.model.UserRegistration;
import com.brideto.model.VatValidation;
import com.brideto.network.UICallback;
import com.brideto.network.UIValidationCallback;

public interface RegistrationService {

    /**
     * Interface fields are implicitly public static final, so this is a shared constant that
     * callers read as RegistrationService.IN_USE.
     */
    String IN_USE = "inuse";

    void checkEmail(String email, UIValidationCallback callback);
    void checkUsernameExists(String username, UIValidationCallback callback);
    void checkPhoneExists(String phoneNumber, UIValidationCallback callback);
    void sendSMSCode(String phone, UICallback<SMSCode> callback);
    void checkSMSCode(String phone, String code, String token, UIValidationCallback callback);
    void checkVatValid(String vatNumber, UICallback<VatValidation> callback);

    void registerUser(UserRegistration user, UICallback<UserRegistration> callback);

}
