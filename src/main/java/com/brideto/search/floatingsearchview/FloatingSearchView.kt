/*
 * Implements a search bar over a dimming background, with a suggestion list, all inflated from one
 * binding. setSearchFocused is where focus state changes: it moves input focus, shows or hides the
 * soft keyboard, sets the dim alpha, swaps the left icon and shows or hides suggestions, and then
 * notifies listeners. One TextWatcher toggles the clear button and reports typed changes, and the
 * IME search key goes to the search listener. Suggestions are copied into an internal list that
 * the inner adapter reads, and the bind callback supplies each row's view.
 */
package com.brideto.search.floatingsearchview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brideto.R
import com.brideto.databinding.FloatingSearchLayoutBinding
import com.brideto.databinding.FloatingSearchSuggestionItemBinding
import com.brideto.search.floatingsearchview.suggestions.model.SearchSuggestion
import com.brideto.search.floatingsearchview.util.closeSoftKeyboard
import com.brideto.search.floatingsearchview.util.getHostActivity

private const val MENU_BUTTON_PROGRESS_ARROW = 1.0f
private const val MENU_BUTTON_PROGRESS_HAMBURGER = 0.0f
private const val MENU_ICON_ANIM_DURATION = 250L
private const val LEFT_MENU_WIDTH_AND_MARGIN_START_DP = 52
/**
 * Alpha values, out of 255, for the black dim layer: 0 leaves it invisible, and 150 darkens the
 * content behind the view while search is focused.
 */
private const val BACKGROUND_DRAWABLE_ALPHA_SEARCH_NOT_FOCUSED = 0
private const val BACKGROUND_DRAWABLE_ALPHA_SEARCH_FOCUSED = 150
private const val BACKGROUND_FADE_ANIM_DURATION = 250L
private val SUGGEST_ITEM_ADD_ANIM_INTERPOLATOR: Interpolator = LinearInterpolator()

/**
 * A search bar with a suggestion list below it. While focused, the background dims and the left
 * action closes the search; otherwise the left action is the home button, or the search icon in
 * [LeftActionMode.SEARCH].
 */
class FloatingSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    // Inflated with attachToParent set to true, so the layout becomes this FrameLayout's child as
    // soon as it is created.
    private val binding = FloatingSearchLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private val input get() = binding.querySection.searchBarText
    // Set as this view's own background in init. Later code changes only its alpha, so the dim
    // covers the whole area the view fills.
    private val backgroundDim = ColorDrawable(Color.BLACK).apply {
        alpha = BACKGROUND_DRAWABLE_ALPHA_SEARCH_NOT_FOCUSED
    }
    // The adapter reads this list directly, and only swapSuggestions replaces its contents.
    private val suggestions = mutableListOf<SearchSuggestion>()
    private var leftActionMode = LeftActionMode.HOME
    // Last text seen by the TextWatcher, passed as the old value to the query listener.
    private var oldQuery = ""

    private var queryChangeListener: OnQueryChangeListener? = null
    private var searchListener: OnSearchListener? = null
    private var focusChangeListener: OnFocusChangeListener? = null
    private var clearSearchActionListener: OnClearSearchActionListener? = null
    private var bindSuggestionCallback: OnBindSuggestionCallback? = null
    private var homeActionClickListener: OnHomeActionClickListener? = null

    // Only setSearchFocused changes this flag. The input's focus listener and clearSearchFocus
    // compare against it, so a call that matches the current state does not repeat the transition.
    var isSearchFocused = false
        private set

    val query: String
        get() = input.text?.toString() ?: ""

    // The setter formats the lots plural with value as both quantity and argument: 1 picks the
    // singular form, and 3 picks the plural with 3 in the text.
    var resultsCount: Int = 0
        set(value) {
            field = value
            binding.querySection.resultsCount.text =
                resources.getQuantityString(R.plurals.lots, value, value)
        }

    // Only toggles visibility, so the text set through resultsCount stays in place while it is
    // hidden.
    var showResultsCount: Boolean = false
        set(value) {
            field = value
            binding.querySection.resultsCount.visibility = if (value) View.VISIBLE else View.GONE
        }

    init {
        background = backgroundDim
        // The bar itself can hold focus, so clearing the field's focus does not hand it back to
        // the field.
        binding.root.isFocusableInTouchMode = true
        // The progress bar, the count and the clear button all start hidden. The clear button
        // appears once the field has text.
        binding.querySection.searchBarSearchProgress.visibility = View.GONE
        binding.querySection.resultsCount.visibility = View.GONE
        binding.querySection.clearBtn.setImageResource(R.drawable.ic_clear_white)
        binding.querySection.clearBtn.visibility = View.GONE
        binding.querySection.clearBtn.setOnClickListener {
            clearQuery()
            clearSearchActionListener?.onClearSearchClicked()
        }
        // Order matters. A focused bar always closes first, so SEARCH mode opens the search and
        // HOME mode calls the home listener only while the bar is unfocused.
        binding.querySection.leftAction.setOnClickListener {
            when {
                isSearchFocused -> setSearchFocused(false)
                leftActionMode == LeftActionMode.SEARCH -> setSearchFocused(true)
                else -> homeActionClickListener?.onHomeClicked()
            }
        }
        input.imeOptions = EditorInfo.IME_ACTION_SEARCH
        input.isSingleLine = true
        // The comparison stops the requestFocus and clearFocus calls made inside setSearchFocused
        // from running the transition a second time.
        input.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus != isSearchFocused) setSearchFocused(hasFocus)
        }
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val newQuery = s?.toString() ?: ""
                binding.querySection.clearBtn.visibility =
                    if (newQuery.isEmpty()) View.GONE else View.VISIBLE
                // Only typing reports changes; text set from code while unfocused does not.
                if (isSearchFocused && newQuery != oldQuery) {
                    queryChangeListener?.onSearchTextChanged(oldQuery, newQuery)
                }
                // Updated on every change, including unreported ones, so the next typed change is
                // compared with the text actually shown.
                oldQuery = newQuery
            }
        })
        // Handles both the IME search action and a hardware Enter, and consumes the event either
        // way. Focus is dropped only when the search listener returns true, so with no listener
        // set the bar stays focused.
        input.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                if (searchListener?.onSearchAction(query) == true) setSearchFocused(false)
                true
            } else {
                false
            }
        }
        binding.suggestionSection.suggestionsList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = SuggestionsAdapter()
            // Closes the keyboard when the list is scrolled or flung, without stealing touches
            // from the rows.
            addOnItemTouchListener(SuggestionSectionTouchListener(this))
        }
        // Brings the icon and the suggestion section in line with the initial unfocused state.
        updateLeftAction()
        updateSuggestionsVisibility()
    }

    fun setOnQueryChangeListener(listener: OnQueryChangeListener?) {
        queryChangeListener = listener
    }

    fun setOnSearchListener(listener: OnSearchListener?) {
        searchListener = listener
    }

    fun setOnFocusChangeListener(listener: OnFocusChangeListener?) {
        focusChangeListener = listener
    }

    fun setOnClearSearchActionListener(listener: OnClearSearchActionListener?) {
        clearSearchActionListener = listener
    }

    fun setOnBindSuggestionCallback(callback: OnBindSuggestionCallback?) {
        bindSuggestionCallback = callback
    }

    fun setOnHomeActionClickListener(listener: OnHomeActionClickListener?) {
        homeActionClickListener = listener
    }

    fun setOnSelectedCurrencyClickListener(listener: View.OnClickListener?) {
        binding.selectedCurrencyParent.setOnClickListener(listener)
    }

    fun setPreferredCurrency(currency: String) {
        binding.selectedCurrency.text = currency
    }

    fun setLeftActionMode(mode: LeftActionMode) {
        leftActionMode = mode
        updateLeftAction()
    }

    fun inflateOverflowMenu(menuId: Int) {
        binding.querySection.menuView.inflateMenu(menuId)
    }

    // Puts the cursor after the new text. While the bar is unfocused the query listener is not
    // called, but oldQuery is still updated.
    fun setSearchText(text: CharSequence?) {
        input.setText(text)
        input.setSelection(input.length())
    }

    // Runs through the TextWatcher, which hides the clear button. The query listener hears about
    // it only while the bar is focused.
    fun clearQuery() {
        input.setText("")
    }

    fun clearSearchFocus() {
        if (isSearchFocused) setSearchFocused(false)
    }

    // If the state already matches, a true request still asks for input focus again, and a false
    // request returns with no effect.
    fun setSearchFocused(focused: Boolean) {
        if (focused == isSearchFocused) {
            if (focused) input.requestFocus()
            return
        }
        // The flag is set before focus moves, so the input's focus listener sees matching values
        // and does not call back in.
        isSearchFocused = focused
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (focused) {
            input.requestFocus()
            imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
        } else {
            input.clearFocus()
            // Uses the host activity's keyboard helper when there is a host activity. Otherwise it
            // hides the keyboard through the field's window token.
            getHostActivity(context)?.let(::closeSoftKeyboard)
                ?: imm.hideSoftInputFromWindow(input.windowToken, 0)
        }
        backgroundDim.alpha = if (focused) {
            BACKGROUND_DRAWABLE_ALPHA_SEARCH_FOCUSED
        } else {
            BACKGROUND_DRAWABLE_ALPHA_SEARCH_NOT_FOCUSED
        }
        updateLeftAction()
        updateSuggestionsVisibility()
        // This is View's own focus listener, read through View's getter. It is separate from the
        // nested-interface listener notified on the next line.
        onFocusChangeListener?.onFocusChange(this, focused)
        if (focused) focusChangeListener?.onFocus() else focusChangeListener?.onFocusCleared()
    }

    fun swapSuggestions(newSuggestions: List<SearchSuggestion>) {
        // A copy, because callers keep and clear their own lists.
        suggestions.clear()
        suggestions.addAll(newSuggestions)
        // Refreshes the whole list, since the new suggestions can differ at any position.
        binding.suggestionSection.suggestionsList.adapter?.notifyDataSetChanged()
        // An empty list hides the section even while the bar is focused.
        updateSuggestionsVisibility()
    }

    // Shows the magnifier only when the bar is unfocused in SEARCH mode. Every other case shows
    // the back chevron, which matches the left action closing a focused bar.
    private fun updateLeftAction() {
        binding.querySection.leftAction.setImageResource(
            if (!isSearchFocused && leftActionMode == LeftActionMode.SEARCH) {
                R.drawable.fsv_magnify
            } else {
                R.drawable.ic_chevron_backward
            }
        )
    }

    private fun updateSuggestionsVisibility() {
        binding.suggestionSection.root.visibility =
            if (isSearchFocused && suggestions.isNotEmpty()) View.VISIBLE else View.GONE
    }

    // Reads the view's suggestions list directly, so it has to be notified after every change to
    // that list.
    private inner class SuggestionsAdapter : RecyclerView.Adapter<SuggestionViewHolder>() {
        override fun getItemCount() = suggestions.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SuggestionViewHolder(
            FloatingSearchSuggestionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
            val item = suggestions[position]
            val content = holder.binding.suggestionContentView
            // Holders are reused, so the earlier row's view is removed first. Without a callback
            // the row stays empty but is still clickable.
            content.removeAllViews()
            bindSuggestionCallback?.onBindSuggestion(item, position)?.let(content::addView)
            // Captures the item from this bind, so a click reports the suggestion this holder is
            // showing now.
            holder.itemView.setOnClickListener { searchListener?.onSuggestionClicked(item) }
        }
    }

    private class SuggestionViewHolder(val binding: FloatingSearchSuggestionItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    enum class LeftActionMode { HOME, SEARCH }

    fun interface OnQueryChangeListener {
        fun onSearchTextChanged(oldQuery: String, newQuery: String)
    }

    interface OnSearchListener {
        fun onSuggestionClicked(searchSuggestion: SearchSuggestion?)
        /**
         * Return true to close the search after the IME action, or false to keep it focused.
         */
        fun onSearchAction(currentQuery: String?): Boolean
    }

    interface OnFocusChangeListener {
        fun onFocus()
        fun onFocusCleared()
    }

    fun interface OnClearSearchActionListener {
        fun onClearSearchClicked()
    }

    fun interface OnBindSuggestionCallback {
        /**
         * The returned view is added as the row's content every time that row is bound.
         */
        fun onBindSuggestion(item: SearchSuggestion, position: Int): View
    }

    fun interface OnHomeActionClickListener {
        fun onHomeClicked()
    }

    interface OnMenuStatusChangeListener {
        fun onMenuOpened()
        fun onMenuClosed()
    }
}
