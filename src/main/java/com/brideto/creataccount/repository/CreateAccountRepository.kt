/*
 * Defines the account-creation operations: sending and checking an SMS code, checking an email,
 * validating a VAT number, and registering a user. Each is a suspend function that returns its own
 * sealed result. Expected failures have dedicated cases, and any other failure is wrapped with its
 * throwable, so an exhaustive when covers every outcome.
 */
package com.brideto.creataccount.repository

import com.brideto.creataccount.model.SmsCode
import com.brideto.creataccount.model.UserRegistration
import com.brideto.creataccount.model.VatValidation

interface CreateAccountRepository {
    /**
     * Success and the named errors are singleton objects that carry no data. Only OtherError holds
     * a value.
     */
    sealed class CheckEmailResult {
        object Success : CheckEmailResult()
        object EmailInvalidError : CheckEmailResult()
        object EmailInUseError : CheckEmailResult()
        data class OtherError(val throwable: Throwable) : CheckEmailResult()
    }

    sealed class SendSmsCodeResult {
        data class Success(val smsCode: SmsCode) : SendSmsCodeResult()
        object PhoneInUseError : SendSmsCodeResult()
        data class OtherError(val throwable: Throwable) : SendSmsCodeResult()
    }

    sealed class CheckSmsCodeResult {
        object Success : CheckSmsCodeResult()
        object WrongCodeError : CheckSmsCodeResult()
        data class OtherError(val throwable: Throwable) : CheckSmsCodeResult()
    }

    sealed class CheckVatValidResult {
        data class Success(val vatValidation: VatValidation) : CheckVatValidResult()
        object InvalidVatNumberError : CheckVatValidResult()
        data class OtherError(val throwable: Throwable) : CheckVatValidResult()
    }

    /**
     * Registration has no specific failure case, so every failure arrives as Error.
     */
    sealed class RegisterUserResult {
        data class Success(val userRegistration: UserRegistration) : RegisterUserResult()
        data class Error(val throwable: Throwable) : RegisterUserResult()
    }

    suspend fun sendSmsCode(phone: String): SendSmsCodeResult

    suspend fun checkSmsCode(phone: String, code: String, token: String): CheckSmsCodeResult

    suspend fun checkEmail(email: String): CheckEmailResult

    suspend fun checkVatValid(vatNumber: String): CheckVatValidResult

    suspend fun registerUser(userRegistration: UserRegistration): RegisterUserResult
}
