/*
 * Drives a FloatingSearchView. While the query is empty it shows stored history, a clear-history
 * row and a subscriptions shortcut; otherwise it asks SearchService for suggestions once typing
 * pauses for TYPE_DELAY ms. Suggestion taps and submits go to the Listener, and lastQuery keeps
 * the submitted text so it can be restored on focus loss. The timer, the cancelled flag and
 * previousSuggestions are shared across the view callbacks to drop stale or unwanted results.
 * setListener must be called before the user types or taps, since the listener is called without a
 * null check.
 */
package com.brideto.ui;

import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.brideto.R;
import com.brideto.handlers.SearchService;
import com.brideto.model.SearchHistoryClearItem;
import com.brideto.model.SearchHistoryItem;
import com.brideto.model.SearchSubscriptionsShortcutItem;
import com.brideto.model.SearchSuggestions;
import com.brideto.model.SearchTerm;
import com.brideto.network.APIError;
import com.brideto.network.UICallback;
import com.brideto.search.repository.SearchHistoryRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SearchViewHandler implements FloatingSearchView.OnQueryChangeListener {
    public interface Listener {
        void onQuerySubmit(final String query);
        void onQueryChange();
        void onSubscriptionsClick();
    }

    /**
     * Debounce window in milliseconds: a request is sent only after this long passes with no
     * further text change.
     */
    static final int TYPE_DELAY = 500;

    private Listener listener;
    private final FloatingSearchView searchView;
    private final SearchService searchService;
    private final SearchHistoryRepository searchHistoryRepository;
    private final boolean clearQueryOnFocusCleared;
    private String lastQuery;
    /**
     * Holds only the newest pending debounce; each text change cancels the previous timer before
     * it starts another.
     */
    private CountDownTimer queryChangeTimer;
    /**
     * The no-argument Handler binds to the looper of the constructing thread, so this class must
     * be built on a looper thread, normally the main thread.
     */
    private final Handler clearQueryHandler = new Handler();
    /**
     * Set by the clear button and reset when a request starts; a response that arrives while this
     * flag is true is ignored.
     */
    private boolean cancelled = false;
    /**
     * Holds the last terms received from the service. Refocusing with a non-empty query reuses
     * them instead of sending a new request, and they are emptied when the query becomes blank.
     */
    private List<SearchTerm> previousSuggestions = new ArrayList<>();

    public SearchViewHandler(final FloatingSearchView searchView,
                             final SearchService searchService,
                             final SearchHistoryRepository searchHistoryRepository,
                             final String lastQuery) {
        this.searchView = searchView;
        this.searchService = searchService;
        this.searchHistoryRepository = searchHistoryRepository;
        this.lastQuery = lastQuery;
        this.clearQueryOnFocusCleared = false;
        setup();
    }

    public SearchViewHandler(final FloatingSearchView searchView,
                             final SearchService searchService,
                             final SearchHistoryRepository searchHistoryRepository,
                             final boolean clearQueryOnFocusCleared) {
        this.searchView = searchView;
        this.searchService = searchService;
        this.searchHistoryRepository = searchHistoryRepository;
        // This constructor does not set lastQuery, so it stays null until the first submit or
        // suggestion tap.
        this.clearQueryOnFocusCleared = clearQueryOnFocusCleared;
        setup();
    }

    public void setListener(final Listener listener) {
        this.listener = listener;
    }

    /**
     * Builds the list shown for an empty query: history items, then the clear row, then the
     * shortcut. Null history leaves only the shortcut, while an empty but non-null history still
     * gets the clear row.
     */
    public void showHistory() {
        final List<SearchSuggestion> suggestions = new ArrayList<>();
        final List<SearchHistoryItem> history = searchHistoryRepository.getHistory();
        if(history != null) {
            suggestions.addAll(history);
            final String clear = searchView.getContext().getResources().getString(R.string.search_history_clear);
            suggestions.add(new SearchHistoryClearItem(clear));
        }
        suggestions.add(getSubscriptionsItem());
        searchView.swapSuggestions(suggestions);
    }

    /**
     * Empties stored history and leaves only the subscriptions shortcut visible.
     */
    public void clearHistory() {
        searchHistoryRepository.clearHistory();
        final List<SearchSuggestion> suggestions = new ArrayList<>(1);
        suggestions.add(getSubscriptionsItem());
        searchView.swapSuggestions(suggestions);
    }

    protected void setup() {
        searchView.setOnQueryChangeListener(this);

        // Marks an in-flight request as stale, so its result cannot refill the list after the user
        // clears the text.
        searchView.setOnClearSearchActionListener(() -> cancelled = true);

        searchView.setOnSearchListener(new FloatingSearchView.OnSearchListener() {
            @Override
            public void onSuggestionClicked(SearchSuggestion searchSuggestion) {
                // Stops a pending debounce, so a fetch does not fire after the user has already
                // made a choice.
                if(queryChangeTimer != null) {
                    queryChangeTimer.cancel();
                }

                // The two special rows are handled here or by the listener. Only an ordinary row
                // counts as a submitted query and updates lastQuery.
                if (searchSuggestion instanceof SearchHistoryClearItem) {
                    clearHistory();
                } else if(searchSuggestion instanceof SearchSubscriptionsShortcutItem) {
                    listener.onSubscriptionsClick();
                } else {
                    final String query = searchSuggestion.getBody();
                    lastQuery = query;
                    listener.onQuerySubmit(query);
                }
            }

            @Override
            public void onSearchAction(String currentQuery) {
                if(queryChangeTimer != null) {
                    queryChangeTimer.cancel();
                }
                listener.onQuerySubmit(currentQuery);
                lastQuery = currentQuery;
            }
        });

        searchView.setOnFocusChangeListener(new FloatingSearchView.OnFocusChangeListener() {
            @Override
            public void onFocus() {
                // Drops a delayed clearQuery posted by an earlier focus loss, so the text survives
                // if focus returns within 500 ms.
                clearQueryHandler.removeCallbacksAndMessages(null);
                //tapping the search bar while focused clears the search focus
                LinearLayout searchLayout = searchView.findViewById(R.id.search_bar);
                searchLayout.setOnClickListener(view -> searchView.clearSearchFocus());

                final String currentQuery = searchView.getQuery();
                if(!TextUtils.isEmpty(currentQuery)) {
                    // With no cached results, this runs the same path as typing, which also
                    // notifies onQueryChange, debounces and then fetches. With cached results,
                    // they are shown without a request.
                    if(previousSuggestions.isEmpty()) {
                        onSearchTextChanged(currentQuery, currentQuery);
                    } else {
                        searchView.swapSuggestions(previousSuggestions);
                    }
                } else {
                    showHistory();
                }

            }

            @Override
            public void onFocusCleared() {
                LinearLayout searchLayout = searchView.findViewById(R.id.search_bar);
                searchLayout.setOnClickListener(null);
                // setOnClickListener marks the view clickable even when given null, so
                // clickability is switched off explicitly afterwards.
                searchLayout.setClickable(false);

                if(clearQueryOnFocusCleared) {
                    // The Handler uses the looper of the thread that constructed this
                    // SearchViewHandler and clears the text after 500 ms, unless focus returns
                    // first.
                    clearQueryHandler.postDelayed(searchView::clearQuery, 500L);
                } else {
                    // Restores the last submitted query and discards any text typed but not
                    // submitted.
                    searchView.setSearchText(lastQuery);
                }
            }
        });

        // Styles each suggestion row by type: history rows grey with a faded history icon, the
        // clear row red, the shortcut in the primary color with a tinted bookmark icon, and any
        // other item black with no icon.
        searchView.setOnBindSuggestionCallback((suggestionView, leftIcon, textView, item, itemPosition) -> {
            final int figmaGrey = ContextCompat.getColor(textView.getContext(), R.color.figma_grey);
            final Typeface regular = ResourcesCompat.getFont(textView.getContext(), R.font.source_sans_pro_regular);
            textView.setTypeface(regular);
            // Rows are reused across item types, so each branch sets its own icon, alpha and text
            // color; leaving one out would carry the previous row's look over.
            if(item instanceof SearchHistoryItem) {
                leftIcon.setImageResource(R.drawable.ic_history_black_24dp);
                leftIcon.setAlpha(0.36f);
                textView.setText(item.getBody());
                textView.setTextColor(figmaGrey);
            } else if(item instanceof  SearchHistoryClearItem) {
                leftIcon.setAlpha(1.0f);
                leftIcon.setImageResource(R.drawable.ic_delete_outline);
                final int figmaRed = ContextCompat.getColor(searchView.getContext(), R.color.figma_red);
                textView.setTextColor(figmaRed);
                textView.setText(item.getBody());
            } else if(item instanceof  SearchSubscriptionsShortcutItem) {
                leftIcon.setAlpha(1.0f);
                final int primaryColor = ContextCompat.getColor(searchView.getContext(), R.color.figma_primary);
                final Drawable subscriptionIcon = Objects.requireNonNull(ContextCompat.getDrawable(searchView.getContext(), R.drawable.ic_bookmark_border));
                // mutate gives this drawable its own state, so the color filter does not tint
                // other uses of the same icon resource.
                final Drawable blueIcon = subscriptionIcon.mutate();
                blueIcon.setColorFilter(primaryColor, PorterDuff.Mode.SRC_ATOP);
                leftIcon.setImageDrawable(blueIcon);
                textView.setTextColor(primaryColor);
                textView.setText(item.getBody());
            } else {
                leftIcon.setAlpha(0.0f);
                leftIcon.setImageDrawable(null);
                final int figmaBlack = ContextCompat.getColor(textView.getContext(), R.color.figma_black);
                textView.setTextColor(figmaBlack);
                // Greys the first case-sensitive match of the current query text. Example: the
                // query "ca" in "vacation" gives startIndex 2, so characters 2 to 4 are greyed;
                // with no match the plain text is set.
                final int startIndex = item.getBody().indexOf(searchView.getQuery());
                if(startIndex > -1) {
                    final Spannable spanString = new SpannableString(item.getBody());
                    final ForegroundColorSpan colorSpan =
                            new ForegroundColorSpan(figmaGrey);
                    spanString.setSpan(colorSpan, startIndex, startIndex + searchView.getQuery().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(spanString);
                } else {
                    textView.setText(item.getBody());
                }
            }
        });
    }

    @Override
    public void onSearchTextChanged(String s, String query) {
        listener.onQueryChange();
        final String trimmed = query.trim();
        if(trimmed.isEmpty()) {
            previousSuggestions.clear();
            showHistory();
            if(queryChangeTimer != null) {
                queryChangeTimer.cancel();
            }
            return;
        } else {
            if(queryChangeTimer != null) {
                queryChangeTimer.cancel();
            }

            // The duration and the tick interval are both TYPE_DELAY, so only onFinish does any
            // work, and it is delivered on the thread that created the timer.
            queryChangeTimer = new CountDownTimer(TYPE_DELAY, TYPE_DELAY) {
                @Override
                public void onTick(long l) {}

                @Override
                public void onFinish() {
                    // Resetting here keeps an earlier press of the clear button from blocking this
                    // request, while a press after this point still blocks its response.
                    cancelled = false;
                    // Sends the trimmed text captured at the change that started this timer, not
                    // the view's text at the moment the timer fires.
                    searchService.retrieveSearchSuggestions(trimmed, new UICallback<SearchSuggestions>() {
                        @Override
                        public void onSuccess(final SearchSuggestions result) {
                            // Results arriving after focus loss or after a clear are dropped and
                            // not cached, so closing the bar is not undone by a late response.
                            if(searchView.hasFocus()) {
                                if(!cancelled) {
                                    previousSuggestions = result.getTerms();
                                    searchView.swapSuggestions(result.getTerms());
                                }
                            }
                        }

                        @Override
                        public void onFailure(final APIError error) {
                            // A failure clears the visible list whatever the focus or the
                            // cancelled flag, and leaves previousSuggestions unchanged.
                            searchView.clearSuggestions();
                        }
                    });
                }
            };

            queryChangeTimer.start();
        }
    }

    /**
     * Builds a new shortcut row from the localized string on each call; both showHistory and
     * clearHistory put it at the end of the list.
     */
    private SearchSubscriptionsShortcutItem getSubscriptionsItem() {
        final String subscriptionsText = searchView.getContext().getResources().getString(R.string.search_subscriptions_shortcut);
        return new SearchSubscriptionsShortcutItem(subscriptionsText);
    }
}
