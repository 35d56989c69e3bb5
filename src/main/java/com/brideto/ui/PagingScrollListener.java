package com.brideto.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports reaching the end of the list so the caller can load the next page.
 */
public class PagingScrollListener extends RecyclerView.OnScrollListener {

    public interface Listener {
        void onScrolledToBottom();
    }

    private final Listener listener;

    public PagingScrollListener(final Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrolled(final RecyclerView view, final int dx, final int dy) {
        final RecyclerView.Adapter adapter = view.getAdapter();
        if (adapter == null) {
            return;
        }
        if (dy > 0) {
            //only check for scroll to bottom on scroll down
            if (adapter.getItemCount() != 0) {
                // Assumes a LinearLayoutManager; any other type throws ClassCastException.
                final LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                final int visibleItemCount = layoutManager.getChildCount();
                final int totalItemCount = layoutManager.getItemCount();
                //touch bottom of page when number of visible items plus the position of the first
                //element visible on the screen reaches the total amount of items
                if (visibleItemCount + layoutManager.findFirstVisibleItemPosition() >= totalItemCount) {
                    listener.onScrolledToBottom();
                }
            }
        }
    }
}
