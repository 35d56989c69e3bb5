/*
 * Keeps one shared cached buyer profile, filled by syncProfile, so the id, country and
 * business-account getters give null or false until a sync succeeds and again after clearProfile.
 * The token provider and the three APIs are created lazily on first use. The FusionAuth flag picks
 * the token provider and decides whether personas are supported. Assigning the active persona
 * mirrors its id into the stored credentials, and syncProfile reads that id back to restore the
 * persona before it fetches the profile.
 */
package com.brideto.mydetails.repository

import com.brideto.fusionauth.FusionAuthApplication
import com.brideto.fusionauth.FusionAuthFeatureFlag
import com.brideto.helpers.LocaleProviderImpl
import com.brideto.microsoft.AccessTokenProvider
import com.brideto.microsoft.B2CApplication
import com.brideto.mydetails.api.AccountsApi
import com.brideto.mydetails.api.BidAccessApi
import com.brideto.mydetails.api.BuyersApi
import com.brideto.mydetails.model.BuyerPersona
import com.brideto.mydetails.model.BuyerProfile
import com.brideto.mydetails.model.DepositResponse
import com.brideto.mydetails.model.SettingsUpdate
import com.brideto.mydetails.model.UserDeletionRequest
import com.brideto.preferences.LoginPreferences
import com.brideto.providers.CredentialProvider
import kotlin.properties.Delegates
import retrofit2.HttpException

object AccountsRepositoryImpl : AccountsRepository {

    private val accessTokenProvider: AccessTokenProvider by lazy {
        // Chosen once on first access, so a later change of the flag does not swap the provider.
        if (FusionAuthFeatureFlag.useFusionAuth) FusionAuthApplication
        else B2CApplication
    }

    private val credentialProvider: CredentialProvider by lazy { LoginPreferences }

    private val buyersApi: BuyersApi by lazy { BuyersApi.create() }

    private val bidAccessApi: BidAccessApi by lazy { BidAccessApi.create() }

    private val accountsApi: AccountsApi by lazy { AccountsApi.create() }

    private var profile: BuyerProfile? = null

    /**
     * Every assignment, including the null from clearProfile, overwrites the stored persona id.
     */
    override var activePersona: BuyerPersona? by Delegates.observable(null) { _, _, newValue ->
        credentialProvider.personaId = newValue?.id
    }

    override fun getTbaUserId(): String? = profile?.buyer?.id

    override val country: String? get() = profile?.countryCode

    override fun isBusinessAccount(): Boolean = profile?.company != null

    /**
     * A null guest flag counts as not a guest, so the profile is treated as filled.
     */
    override fun isUserProfileFilled(): Boolean = !(accessTokenProvider.isGuestAccount() ?: false)

    override fun clearProfile() {
        profile = null
        activePersona = null
    }

    override suspend fun syncProfile(): BuyerProfile? {
        if (FusionAuthFeatureFlag.useFusionAuth) {
            val personaId = credentialProvider.personaId
            if (personaId != null) {
                // An unknown id sets the persona to null, which the observer also erases from the
                // stored credentials; a failed lookup leaves both as they are.
                runCatching { activePersona = getPersonas().find { it.id == personaId } }
            }
        }
        profile = kotlin.runCatching {
            // The inline runCatching lets this return leave syncProfile with null for guests and
            // keep the old cached profile; a failed fetch instead stores null.
            if (isUserProfileFilled()) buyersApi.getProfile() else return null
        }.getOrNull()
        return profile
    }

    override suspend fun getPersonas(): List<BuyerPersona> {
        return if (FusionAuthFeatureFlag.useFusionAuth) {
            buyersApi.getPersonas()
        } else emptyList()
    }

    override suspend fun platformDeposit(): DepositResponse? {
        // Returns the first result, or null when the list is empty.
        return bidAccessApi.getBidAccess(1, 1).results.firstOrNull()
    }

    override suspend fun getAccountStatus(): UserDeletionRequest = accountsApi.getStatus()

    override suspend fun deleteAccount(): UserDeletionRequest = accountsApi.deleteAccount()

    override suspend fun recoverAccount() {
        // A non-2xx response is thrown as HttpException, so callers see failure as they do for the
        // other calls.
        accountsApi.recoverAccount().let { if (!it.isSuccessful) throw HttpException(it) }
    }

    override suspend fun setPreferredLanguage() {
        // Skipped for guests and before any successful sync, because no profile is cached then.
        if (profile == null) return
        buyersApi.updateSettings(SettingsUpdate.updatePreferredLanguage(LocaleProviderImpl.getDeviceLanguage()))
    }

    override suspend fun isSubscribedToNewsletter(): Boolean? {
        // Refreshes first; for a guest the cached profile is kept as it was and may be stale.
        syncProfile()
        return profile?.settings?.subscribeOnNewsletter
    }
}
