package com.brideto.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls [onEndReached] when a scroll shows the last item of a list.
 */
class RecyclerViewEndScrollListener(private val onEndReached: () -> Unit) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (layoutManager.findLastVisibleItemPosition() == layoutManager.itemCount - 1) {
            onEndReached()
        }
    }
}
