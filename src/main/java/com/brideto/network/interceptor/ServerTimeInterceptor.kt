package com.brideto.network.interceptor

import android.content.SharedPreferences
import okhttp3.Interceptor
import okhttp3.Response
import java.time.Duration
import java.util.Calendar
import java.util.Date

/**
 * Stores the offset between the server clock (taken from the Date response header) and the
 * device clock, in seconds, in the shared preferences.
 */
class ServerTimeInterceptor(private val preferences: SharedPreferences) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        syncServerClock(response.headers.getDate("Date"))
        return response
    }

    private fun syncServerClock(serverTime: Date?) {
        // A missing or unparsable Date header leaves the stored offset as it was.
        if (serverTime == null) return
        with(preferences.edit()) {
            val now = Calendar.getInstance()
            putLong(
                "serverTimeOffset",
                Duration.ofMillis(serverTime.time - now.timeInMillis).toSeconds()
            )
            // apply() writes to disk asynchronously.
            apply()
        }
    }
}
