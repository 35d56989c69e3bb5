/*
 * Keeps recent search terms in the default shared preferences as one semicolon-joined string,
 * newest first. Adding a term moves a repeated term to the front. Reading splits the string back
 * into history items, and clearing stores an empty string.
 */
package com.brideto.search.repository

import android.text.TextUtils
import androidx.preference.PreferenceManager
import com.brideto.BVAApplication

object SearchHistoryRepositoryImpl : SearchHistoryRepository {
    private const val PREFS_KEY = "bvaSearchHistory"
    private const val MAX_SEARCH_HISTORY_ITEMS = 3
    private val preferences = PreferenceManager.getDefaultSharedPreferences(BVAApplication.context)

    override fun addToHistory(query: String) {
        var history = preferences.getString(PREFS_KEY, "")
        if (history == null) {
            return
        } else if (history.isNotEmpty()) {
            val splitHistory = history.split(";").toMutableList()
            // Removing the trimmed term before re-adding it keeps it from appearing twice; only
            // its first occurrence is removed.
            splitHistory.remove(query.trim())
            val size = splitHistory.size
            // The list is cut to three entries before the new term is prepended. For example, five
            // stored terms become three, then four with the new one.
            if (size > MAX_SEARCH_HISTORY_ITEMS) {
                splitHistory.subList(MAX_SEARCH_HISTORY_ITEMS, size).clear()
            }
            splitHistory.add(0, query.trim())
            history = TextUtils.join(";", splitHistory)
        } else {
            history = query.trim()
        }
        preferences.edit().putString(PREFS_KEY, history).apply()
    }

    override fun getHistory(): List<SearchHistoryRepository.HistoryItem>? {
        // Nothing stored and an empty stored string both yield null, not an empty list.
        val history = preferences.getString(PREFS_KEY, "") ?: return null
        return if (history.isNotEmpty()) {
            val splitHistory = history.split(";")
            splitHistory.map {
                SearchHistoryRepository.HistoryItem(it)
            }
        } else {
            null
        }
    }

    override fun clearHistory() {
        preferences.edit().putString(PREFS_KEY, "").apply()
    }
}
