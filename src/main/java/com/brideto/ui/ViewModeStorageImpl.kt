/*
 * Saves the lot list view mode in SharedPreferences as an enum ordinal. When nothing is saved, it
 * falls back to a remote config default.
 */
package com.brideto.ui

import android.content.SharedPreferences

import com.brideto.managers.RemoteConfigManager

class ViewModeStorageImpl(private val sharedPreferences: SharedPreferences, private val remoteConfigManager: RemoteConfigManager) : ViewModeStorage {

    override var viewMode: LotListRenderManager.ViewMode
        get() {
            // -1 marks that no choice has been saved yet.
            val indexViewMode = sharedPreferences.getInt("lotsViewMode", -1)
            if (indexViewMode != -1) {
                // The saved ordinal indexes entries directly, so reordering the enum changes what
                // saved values mean.
                return LotListRenderManager.ViewMode.entries[indexViewMode]
            } else {
                // Any remote value other than "GRID", including an empty one, yields LIST.
                return when (remoteConfigManager.getString("default_lots_view_mode")) {
                    "GRID" -> LotListRenderManager.ViewMode.GRID
                    "LIST" -> LotListRenderManager.ViewMode.LIST
                    else -> LotListRenderManager.ViewMode.LIST
                }
            }
        }
        set(value) {
            // apply() writes in the background; the getter reads the new value from the
            // preferences in memory.
            sharedPreferences.edit().putInt("lotsViewMode", value.ordinal).apply()
        }

}
