/*
 * Wraps the buyer, verification and account-creation APIs behind the CreateAccountRepository
 * contract, running every call on Dispatchers.IO so callers can use it from any coroutine context.
 * Most methods catch failures and map them to the interface's result types, so callers branch on a
 * value rather than handling exceptions. sendSmsCode, retrieveGuestBuyer and
 * createPhoneVerificationTicket let exceptions reach the caller instead. For phones, sendSmsCode
 * must run first, because its VerificationRegistered carries the verificationId that checkSmsCode
 * sends back. The class holds no mutable state, only the injected dependencies.
 */
package com.brideto.createaccount.repository

import com.brideto.creataccount.api.CreateAccountApi
import com.brideto.creataccount.model.UserRegistration
import com.brideto.creataccount.model.ValidationResponse
import com.brideto.createaccount.api.VerificationApi
import com.brideto.createaccount.model.CreateTicketRequest
import com.brideto.createaccount.model.PhoneVerificationConfirmationRequest
import com.brideto.createaccount.model.PhoneVerificationRequest
import com.brideto.createaccount.model.VerificationRegistered
import com.brideto.createaccount.repository.CreateAccountRepository.CheckEmailResult
import com.brideto.createaccount.repository.CreateAccountRepository.CheckSmsCodeResult
import com.brideto.createaccount.repository.CreateAccountRepository.CheckVatValidResult
import com.brideto.createaccount.repository.CreateAccountRepository.RegisterUserResult
import com.brideto.createaccount.repository.CreateAccountRepository.SaveProfileResult
import com.brideto.createaccount.repository.CreateAccountRepository.SubmitProfileResult
import com.brideto.helpers.LocaleProvider
import com.brideto.helpers.LocaleProviderImpl
import com.brideto.mydetails.api.BuyersApi
import com.brideto.mydetails.model.BuyerProfileUpdate
import com.brideto.mydetails.model.GuestBuyer
import com.google.gson.JsonSyntaxException
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Only buyersApi must be supplied; the other collaborators default to API factory instances and
 * the LocaleProviderImpl object, and tests can replace them.
 */
internal class CreateAccountRepositoryImpl(
    private val buyersApi: BuyersApi,
    private val verificationApi: VerificationApi = VerificationApi.create(),
    private val localeProvider: LocaleProvider = LocaleProviderImpl,
    private val createAccountApi: CreateAccountApi = CreateAccountApi.create()
) : CreateAccountRepository {

    override suspend fun sendSmsCode(phone: String): VerificationRegistered =
        withContext(Dispatchers.IO) {
            // The code is requested in the language given by localeProvider. Network and HTTP
            // failures are thrown to the caller, not wrapped.
            verificationApi.sendSmsCode(
                PhoneVerificationRequest(phone, "TWK", localeProvider.getResourcesLanguage())
            )
        }

    override suspend fun checkSmsCode(
        phone: String,
        code: String,
        verification: VerificationRegistered
    ): CheckSmsCodeResult = withContext(Dispatchers.IO) {
        try {
            // The verificationId from the earlier sendSmsCode response links this confirmation to
            // that request.
            val result = verificationApi.checkSmsCode(
                verification.verificationId,
                PhoneVerificationConfirmationRequest(phone, "TWK", code)
            )
            CheckSmsCodeResult.Registered(result)
        } catch (throwable: HttpException) {
            // Only status 403 maps to ConfirmationFailureLimit. Any other status, such as 400 or
            // 500, becomes OtherError with the exception attached.
            if (throwable.code() == HTTP_CODE_FAILURE_LIMIT) {
                CheckSmsCodeResult.ConfirmationFailureLimit
            } else {
                CheckSmsCodeResult.OtherError(throwable)
            }
        } catch (throwable: Throwable) {
            CheckSmsCodeResult.OtherError(throwable)
        }
    }

    override suspend fun submitProfile(
        profile: BuyerProfileUpdate
    ): SubmitProfileResult = withContext(Dispatchers.IO) {
        // Every failure, HTTP or not, becomes Error. Callers must inspect the wrapped throwable to
        // tell the causes apart.
        try {
            val buyer = buyersApi.createProfile(profile)
            SubmitProfileResult.Success(buyer)
        } catch (error: Throwable) {
            SubmitProfileResult.Error(error)
        }
    }

    override suspend fun saveProfile(
        profile: BuyerProfileUpdate
    ): SaveProfileResult = withContext(Dispatchers.IO) {
        // Uses the same mapping as submitProfile, but calls saveProfileData instead of
        // createProfile.
        try {
            val buyer = buyersApi.saveProfileData(profile)
            SaveProfileResult.Success(buyer)
        } catch (throwable: Throwable) {
            SaveProfileResult.Error(throwable)
        }
    }

    /**
     * There is no result mapping here, so any API failure propagates.
     */
    override suspend fun retrieveGuestBuyer(): GuestBuyer = withContext(Dispatchers.IO) {
        buyersApi.getGuestProfileData()
    }

    override suspend fun createPhoneVerificationTicket(
        subject: String,
        comment: String,
        platform: String
    ): Unit = withContext(Dispatchers.IO) {
        // Nothing is returned, and failures propagate from the API call.
        verificationApi.createPhoneVerificationTicket(
            CreateTicketRequest(subject, comment, platform)
        )
    }

    override suspend fun checkEmail(email: String): CheckEmailResult = withContext(Dispatchers.IO) {
        try {
            // The response is ignored. Returning without an HttpException is what counts as
            // success.
            createAccountApi.checkEmail(email)
            CheckEmailResult.Success
        } catch (e: HttpException) {
            // The error body is parsed for extraData. If that body is not valid JSON, the original
            // HttpException is reported rather than the parse error.
            try {
                // Only the exact values "invalid" and "inuse" get specific errors.
                when (ValidationResponse.fromHttpException(e).extraData) {
                    "invalid" -> CheckEmailResult.EmailInvalidError
                    "inuse" -> CheckEmailResult.EmailInUseError
                    else -> CheckEmailResult.OtherError(e)
                }
            } catch (jsonError: JsonSyntaxException) {
                CheckEmailResult.OtherError(e)
            }
        } catch (e: IOException) {
            CheckEmailResult.OtherError(e)
        }
    }

    override suspend fun checkVatValid(vatNumber: String): CheckVatValidResult = withContext(Dispatchers.IO) {
        try {
            CheckVatValidResult.Success(createAccountApi.checkVatValid(vatNumber))
        } catch (e: HttpException) {
            // Any HTTP error means the VAT number was rejected
            CheckVatValidResult.InvalidVatNumberError
        } catch (e: Throwable) {
            // Catch order matters: HttpException is matched first, so only non-HTTP failures such
            // as IO errors arrive here.
            CheckVatValidResult.OtherError(e)
        }
    }

    override suspend fun registerUser(userRegistration: UserRegistration): RegisterUserResult =
        withContext(Dispatchers.IO) {
            try {
                // Every failure, including HTTP errors, is wrapped in Error with the original
                // throwable.
                RegisterUserResult.Success(createAccountApi.registerUser(userRegistration))
            } catch (e: Throwable) {
                RegisterUserResult.Error(e)
            }
        }

    companion object {
        /**
         * checkSmsCode compares this value against HttpException.code().
         */
        const val HTTP_CODE_FAILURE_LIMIT = 403
    }
}
