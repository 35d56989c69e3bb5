/*
 * Keeps the signed-in flag and user identifiers for CredentialProvider in private
 * SharedPreferences, with the username in an EncryptedSharedPreferences store. Both stores are
 * lazy, so the application object must be set up before any member is first read. Setting username
 * also marks the user signed in. bidderId chooses personaId or the user id by a feature flag, and
 * removeCredentials clears both stores.
 */
package com.brideto.preferences

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import com.brideto.BVAApplication
import com.brideto.fusionauth.FusionAuthFeatureFlag
import com.brideto.providers.CredentialProvider

import java.io.IOException
import java.security.GeneralSecurityException

@Suppress("PropertyName")
object LoginPreferences : CredentialProvider {
    private const val PREF_STORAGE = "LoginPreferences"

    private val sharedPreferences: SharedPreferences by lazy {
        BVAApplication.application.getSharedPreferences(PREF_STORAGE, Context.MODE_PRIVATE)
    }

    /**
     * If building the encrypted store throws GeneralSecurityException or IOException, the plain
     * store is used instead, and the username then sits in the same file as the other keys.
     */
    private val secureSharedPreferences: SharedPreferences by lazy {
        try {
            val context = BVAApplication.context
            EncryptedSharedPreferences.create(
                context,
                "secure_shared_prefs",
                MasterKey.Builder(context)
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build(),
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
            )
        } catch (securityException: GeneralSecurityException) {
            // Fall back on shared prefs
            sharedPreferences
        } catch (e: IOException) {
            sharedPreferences
        }
    }

    private const val KEY_LOGGED_IN = "bvaLoggedIn"
    /**
     * Defaults to false when nothing is stored; only the username setter and removeCredentials
     * write this flag.
     */
    override val isUserSignedIn: Boolean
        get() = sharedPreferences.getBoolean(KEY_LOGGED_IN, false)

    private const val KEY_USERNAME = "bvaUsername"
    override var username: String?
        get() = secureSharedPreferences.getString(KEY_USERNAME, null)
        set(value) {
            // Any assignment, null included, sets the signed-in flag before the username itself is
            // written.
            sharedPreferences.edit {
                putBoolean(KEY_LOGGED_IN, true)
            }

            secureSharedPreferences.edit {
                putString(KEY_USERNAME, value)
            }
        }

    private const val KEY_EMAIL = "bvaEmail"
    override var email: String?
        get() = sharedPreferences.getString(KEY_EMAIL, null)
        set(value) {
            sharedPreferences.edit {
                // A null value deletes the entry rather than storing null, so the getter falls
                // back to its null default.
                if (value == null) remove(KEY_EMAIL)
                else putString(KEY_EMAIL, value)
            }
        }

    private const val KEY_USER_ID = "bvaB2CUserId"
    override fun getUserId(): String? = sharedPreferences.getString(KEY_USER_ID, null)

    override fun setUserId(value: String?) {
        sharedPreferences.edit {
            if (value == null) remove(KEY_USER_ID)
            else putString(KEY_USER_ID, value)
        }
    }



    private const val KEY_PERSONA_ID = "bvaPersonaId"
    override var personaId: String?
        get() = sharedPreferences.getString(KEY_PERSONA_ID, null)
        set(value) {
            sharedPreferences.edit {
                if (value == null) remove(KEY_PERSONA_ID)
                else putString(KEY_PERSONA_ID, value)
            }
        }

    /**
     * The flag is read on every access, so the result follows its current value.
     */
    override val bidderId: String? get() {
        // Use personaId only if flag is enabled. Otherwise, fall back to userId.
        return when (FusionAuthFeatureFlag.useFusionAuth) {
            true -> personaId
            false -> getUserId()
        }
    }

    override fun removeCredentials() {
        // Also clears the stored search history and writes false for the signed-in flag rather
        // than removing it; the encrypted store is edited separately afterwards.
        sharedPreferences.edit {
            remove(KEY_EMAIL)
                .remove("bvaSearchHistory")
                .remove(KEY_USER_ID)
                .remove(KEY_PERSONA_ID)
                .putBoolean(KEY_LOGGED_IN, false)
        }
        secureSharedPreferences.edit {
            remove(KEY_USERNAME)
        }
    }
}
