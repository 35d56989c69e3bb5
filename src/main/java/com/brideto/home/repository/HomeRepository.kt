/*
 * Contract for loading the home screen's featured categories.
 */
package com.brideto.home.repository

import com.brideto.home.model.FirebaseCategory

interface HomeRepository {
    suspend fun retrieveFeaturedCategories(): List<FirebaseCategory>
}
