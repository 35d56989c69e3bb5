package com.brideto.search.repository;

import java.util.List;

/**
 * Recent search queries, newest first.
 */
public interface SearchHistoryRepository {

    void addToHistory(String query);

    /**
     * Null when nothing is stored.
     */
    List<HistoryItem> getHistory();

    void clearHistory();

    final class HistoryItem {
        public final String query;

        public HistoryItem(String query) {
            this.query = query;
        }
    }
}
