/*
 * Contract for subscribing and unsubscribing a user to the newsletter.
 */
package com.brideto.home.repository

interface NewsletterRepository {
    suspend fun subscribe(userId: String)
    suspend fun unsubscribe(userId: String)
}
