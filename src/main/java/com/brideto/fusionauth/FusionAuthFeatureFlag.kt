/*
 * Exposes the remote-config boolean "ff_fusion_auth", read anew on each access.
 */
package com.brideto.fusionauth

import com.brideto.managers.RemoteConfigManagerImpl

object FusionAuthFeatureFlag {

    val useFusionAuth: Boolean
        get() = RemoteConfigManagerImpl.getBoolean("ff_fusion_auth")
}
