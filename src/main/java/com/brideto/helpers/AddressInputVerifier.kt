/*
 * Checks a postcode and house number against the addresses API while the user types, and fills in
 * street and city when the address is confirmed. On creation it registers itself as the listener
 * of the postcode and house-number fields. Each valid text change starts a lookup on a background
 * scope, and the results are applied on the main dispatcher. Verification runs for country code
 * "nl" only. isAddressValid passes when verification is off or the last lookup confirmed the
 * address.
 */
package com.brideto.helpers

import android.content.res.Resources
import com.brideto.R
import com.brideto.ui.FormTextInputLayout
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.IOException
import java.util.Locale

class AddressInputVerifier(
    private val resources: Resources,
    private val api: AddressesApi = AddressesApi.create(),
    internal val postCodeField: FormTextInputLayout,
    private val houseNumberField: FormTextInputLayout,
    private val streetField: FormTextInputLayout,
    private val cityField: FormTextInputLayout,
) : FormTextInputLayout.Listener {
    /**
     * A SupervisorJob keeps the scope usable for later lookups after one child fails.
     */
    private val supervisorJob: CompletableJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Default + supervisorJob)
    private var lookupJob: Job? = null
    /**
     * Starts true, so lookups run on text changes even before setVerification is called.
     */
    private var verificationEnabled: Boolean = true
    /**
     * Stays false until a lookup confirms the address; every failure or unconfirmed response sets
     * it back to false.
     */
    private var addressVerified: Boolean = false

    init {
        postCodeField.listener = this
        houseNumberField.listener = this
    }

    fun setVerification(countryCode: String) {
        // Case is ignored, so "NL" also enables; any other code disables verification and clears
        // the postcode hint and error.
        if (countryCode.lowercase(Locale.getDefault()) == "nl") {
            enableVerification()
        } else {
            disableVerification()
        }
    }

    fun isAddressValid(): Boolean {
        return !verificationEnabled || addressVerified
    }

    private fun enableVerification() {
        verificationEnabled = true
        // Re-enabling checks at once the values already typed, if both fields are valid.
        verifyAddress()
    }

    private fun disableVerification() {
        verificationEnabled = false
        postCodeField.setHelperText(null)
        postCodeField.setError(null)
    }

    private fun verifyAddress() {
        // Does nothing unless both fields pass their own validation.
        if (postCodeField.isValid && houseNumberField.isValid) {
            // Cancels any lookup still running for earlier input before starting the new one.
            lookupJob?.cancel()
            lookupJob =
                scope.launch {
                    try {
                        val address = api.verifyAddress(postCodeField.text, houseNumberField.text)
                        // State and field updates are made on the main thread.
                        withContext(Dispatchers.Main) {
                            if (address.isVerified) {
                                handleAddress(address)
                            } else {
                                handleAddressException()
                            }
                        }
                    } catch (e: HttpException) {
                        withContext(Dispatchers.Main) {
                            addressVerified = false
                            postCodeField.setHelperText(null)
                            postCodeField.setError(e.localizedMessage)
                        }
                    } catch (e: IOException) {
                        withContext(Dispatchers.Main) {
                            addressVerified = false
                            postCodeField.setHelperText(null)
                            postCodeField.setError(e.localizedMessage)
                        }
                    }
                }
        }
    }

    /**
     * Overwrites whatever the user typed in street and city with the API values.
     */
    internal fun handleAddress(verifiedAddress: AddressesApi.VerifiedAddress) {
        addressVerified = true
        postCodeField.setHelperText(resources.getString(R.string.addresses_verified))
        streetField.text = verifiedAddress.street
        cityField.text = verifiedAddress.city
    }

    internal fun handleAddressException() {
        addressVerified = false
        postCodeField.setHelperText(null)
        postCodeField.setError(resources.getString(R.string.addresses_not_verified))
    }

    /**
     * Serves both registered fields; invalid input or disabled verification only clears the hint,
     * leaving addressVerified and any error as they were.
     */
    override fun onTextChanged(
        input: FormTextInputLayout,
        isValid: Boolean,
    ) {
        if (verificationEnabled && isValid) {
            verifyAddress()
        } else {
            postCodeField.setHelperText(null)
        }
    }

    /**
     * Focus events are ignored; only text changes drive verification.
     */
    override fun onFocusGained(input: FormTextInputLayout) {
        // no-op
    }

    override fun onFocusLost(
        input: FormTextInputLayout,
        isValid: Boolean,
    ) {
        // no-op
    }
}
