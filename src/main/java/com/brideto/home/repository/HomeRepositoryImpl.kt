/*
 * Reads the "home_categories" remote config string and parses it with Gson into a
 * FirebaseCategoryWrapper, then returns that wrapper's categories. Any exception while reading or
 * parsing yields an empty list.
 */
package com.brideto.home.repository

import com.brideto.home.model.FirebaseCategory
import com.brideto.home.model.FirebaseCategoryWrapper
import com.brideto.managers.RemoteConfigManager
import com.google.gson.Gson

class HomeRepositoryImpl(private val remoteConfigManager: RemoteConfigManager) : HomeRepository {
    override suspend fun retrieveFeaturedCategories(): List<FirebaseCategory> {
        return try {
            val json = remoteConfigManager.getString("home_categories")
            Gson().fromJson(json, FirebaseCategoryWrapper::class.java).categories
        } catch (e: Throwable) {
            emptyList()
        }
    }
}
