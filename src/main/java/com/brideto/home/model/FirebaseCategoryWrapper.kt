/*
 * Top-level Gson shape carrying the list of categories.
 */
package com.brideto.home.model

data class FirebaseCategoryWrapper(
    val categories: List<FirebaseCategory>
)
