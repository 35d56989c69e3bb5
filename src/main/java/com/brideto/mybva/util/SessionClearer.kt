package com.brideto.mybva.util

/**
 * Defines the ability to clear the current user session.
 */
interface SessionClearer {

    /**
     * End the user's session.
     */
    suspend fun endUserSession()
}
