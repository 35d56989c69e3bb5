/*
 * Runs each call of the account-creation API on the IO dispatcher and turns the reply into a
 * sealed result value, so callers branch on outcomes instead of catching HTTP and I/O exceptions.
 * For HTTP errors the error body is read through ValidationResponse to choose a specific error
 * case, and any other status or content becomes a generic error. The methods share only the
 * injected api and need no call order.
 */
package com.brideto.creataccount.repository

import com.brideto.creataccount.api.CreateAccountApi
import com.brideto.creataccount.model.UserRegistration
import com.brideto.creataccount.model.ValidationResponse
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.IOException

class CreateAccountRepositoryImpl(private val api: CreateAccountApi) : CreateAccountRepository {

    override suspend fun checkEmail (email: String): CheckEmailResult = withContext (Dispatchers.IO) {
        try {
            api.checkEmail(email)
            CheckEmailResult.Success
        } catch (e : HttpException) {
            try {
                // If the error body is not valid JSON, the JsonSyntaxException is caught below, so
                // parsing never turns an HTTP error into a different exception.
                val extraData = ValidationResponse.fromHttpException(e).extraData
                // Only the exact strings "invalid" and "inuse" map to specific errors; any other
                // extraData value becomes OtherError.
                when (extraData) {
                    "invalid" -> CheckEmailResult.EmailInvalidError
                    "inuse" -> CheckEmailResult.EmailInUseError
                    else -> CheckEmailResult.OtherError(e)
                }
            } catch (jsonError: JsonSyntaxException) {
                // Wraps the HttpException rather than the parse error, so the caller still sees
                // the HTTP status.
                CheckEmailResult.OtherError(e)
            }
        }
        catch (e : IOException) {
            CheckEmailResult.OtherError(e)
        }
    }

    override suspend fun sendSmsCode (phone: String) : SendSmsCodeResult = withContext(Dispatchers.IO) {
        try {
            val smsCode = api.sendSmsCode(phone)
            SendSmsCodeResult.Success(smsCode)
        } catch (e : HttpException) {
            try {
                val message = ValidationResponse.fromHttpException(e).message
                // Unlike checkEmail, this branch keys on the message field, and only
                // "user.notvalidated" maps to PhoneInUseError.
                when (message) {
                    "user.notvalidated" -> SendSmsCodeResult.PhoneInUseError
                    else -> SendSmsCodeResult.OtherError(e)
                }
            } catch (jsonError: JsonSyntaxException) {
                SendSmsCodeResult.OtherError(e)
            }
        } catch (e : IOException) {
            SendSmsCodeResult.OtherError(e)
        }
    }

    override suspend fun checkSmsCode (phone: String, code: String, token: String)
    : CheckSmsCodeResult = withContext(Dispatchers.IO) {
        try {
            api.checkSmsCode(phone, code, token)
            CheckSmsCodeResult.Success
        } catch (e : HttpException) {
            // Status 422 alone means a wrong code; any other status, e.g. 500, becomes OtherError.
            if (e.code() == 422) {
                CheckSmsCodeResult.WrongCodeError
            } else {
                CheckSmsCodeResult.OtherError(e)
            }
        } catch (e : IOException) {
            CheckSmsCodeResult.OtherError(e)
        }
    }

    override suspend fun checkVatValid (vatNumber: String): CheckVatValidResult =
        withContext(Dispatchers.IO) {
            try {
                val vatValidation = api.checkVatValid(vatNumber)
                CheckVatValidResult.Success(vatValidation)
            } catch (e: HttpException) {
                // Any HTTP error means the VAT number was rejected
                CheckVatValidResult.InvalidVatNumberError
            } catch (e: Throwable) {
                // Catches every non-HTTP Throwable, not only IOException as the methods above do.
                CheckVatValidResult.OtherError(e)
            }
        }

    override suspend fun registerUser (userRegistration: UserRegistration)
    : RegisterUserResult = withContext(Dispatchers.IO) {
        try {
            val result = api.registerUser(userRegistration)
            RegisterUserResult.Success(result)
        } catch (e: Throwable) {
            // Every failure, HTTP or not, collapses into one Error carrying the exception.
            RegisterUserResult.Error(e)
        }
    }

}
