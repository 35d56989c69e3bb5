/*
 * Declares the suspend operations behind account creation: saving and submitting a buyer profile,
 * loading the guest buyer, SMS phone verification, filing a phone verification ticket, and the
 * e-mail, VAT and registration checks. Most operations return a sealed result, so callers handle
 * expected rejections and wrapped throwables with an exhaustive when. The SMS steps share state
 * through VerificationRegistered: checkSmsCode takes such a value, like the one sendSmsCode
 * returns.
 */
package com.brideto.createaccount.repository

import com.brideto.creataccount.model.UserRegistration
import com.brideto.creataccount.model.VatValidation
import com.brideto.createaccount.model.ConfirmationResult
import com.brideto.createaccount.model.VerificationRegistered
import com.brideto.mydetails.model.BuyerProfile
import com.brideto.mydetails.model.BuyerProfileUpdate
import com.brideto.mydetails.model.GuestBuyer

interface CreateAccountRepository {

    /**
     * Saving yields a GuestBuyer, while submitting yields a BuyerProfile.Buyer, so the two results
     * cannot be used in place of each other.
     */
    sealed class SaveProfileResult {
        data class Success(
            val userRegistration: GuestBuyer
        ) : SaveProfileResult()

        data class Error(
            val throwable: Throwable
        ) : SaveProfileResult()

    }

    sealed class SubmitProfileResult {
        data class Success(
            val userRegistration: BuyerProfile.Buyer
        ) : SubmitProfileResult()

        data class Error(
            val throwable: Throwable
        ) : SubmitProfileResult()
    }

    /**
     * ConfirmationFailureLimit is a data object with no payload, separate from OtherError, so
     * callers can react to too many failed confirmations on their own.
     */
    sealed interface CheckSmsCodeResult {
        data class Registered(val verification: ConfirmationResult) : CheckSmsCodeResult
        data object ConfirmationFailureLimit : CheckSmsCodeResult

        data class OtherError(val throwable: Throwable) : CheckSmsCodeResult
    }

    suspend fun saveProfile(profile: BuyerProfileUpdate): SaveProfileResult
    suspend fun submitProfile(profile: BuyerProfileUpdate): SubmitProfileResult
    /**
     * Unlike the other operations, this returns the value directly, so a failure can only reach
     * the caller as a thrown exception.
     */
    suspend fun retrieveGuestBuyer(): GuestBuyer
    suspend fun sendSmsCode(phone: String): VerificationRegistered

    suspend fun checkSmsCode(
        phone: String,
        code: String,
        verification: VerificationRegistered
    ): CheckSmsCodeResult

    /**
     * Returns Unit, so success is the call returning and failure can only surface as an exception.
     */
    suspend fun createPhoneVerificationTicket(
        subject: String,
        comment: String,
        platform: String
    )

    /**
     * The older account creation (creataccount/) checks the e-mail address and VAT number and
     * registers the user over the legacy REST API; expected rejections have their own cases.
     */
    sealed class CheckEmailResult {
        object Success : CheckEmailResult()
        object EmailInvalidError : CheckEmailResult()
        object EmailInUseError : CheckEmailResult()
        data class OtherError(val throwable: Throwable) : CheckEmailResult()
    }

    sealed class CheckVatValidResult {
        data class Success(val vatValidation: VatValidation) : CheckVatValidResult()
        object InvalidVatNumberError : CheckVatValidResult()
        data class OtherError(val throwable: Throwable) : CheckVatValidResult()
    }

    /**
     * Registration has only a generic Error case, with no specific rejection cases like those for
     * e-mail and VAT.
     */
    sealed class RegisterUserResult {
        data class Success(val userRegistration: UserRegistration) : RegisterUserResult()
        data class Error(val throwable: Throwable) : RegisterUserResult()
    }

    suspend fun checkEmail(email: String): CheckEmailResult

    suspend fun checkVatValid(vatNumber: String): CheckVatValidResult

    suspend fun registerUser(userRegistration: UserRegistration): RegisterUserResult
}
