/*
 * Sends newsletter subscribe and unsubscribe requests through NewsletterApi on the IO dispatcher.
 * Each request wraps the user id in a VeroRequestBody whose second field is null. Exceptions from
 * the API reach the caller.
 */
package com.brideto.home.repository

import com.brideto.home.api.NewsletterApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NewsletterRepositoryImpl(private val api: NewsletterApi) : NewsletterRepository {
    override suspend fun subscribe(userId: String) {
        withContext(Dispatchers.IO) {
            api.postSubscribe(NewsletterApi.VeroRequestBody(userId, null))
        }
    }

    override suspend fun unsubscribe(userId: String) {
        withContext(Dispatchers.IO) {
            api.postUnsubscribe(NewsletterApi.VeroRequestBody(userId, null))
        }
    }
}
