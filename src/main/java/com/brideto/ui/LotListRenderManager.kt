/*
 * Controls the layout mode of a RecyclerView, cycling it through list, grid and poster modes and
 * keeping the choice in viewModeStorage. On creation and on each toggle, setViewMode puts in a new
 * NpaGridLayoutManager with a span count from resources and replaces the spacing decoration. It
 * then notifies the listener and the button host, and restores the first visible item once the new
 * layout is done. The storage is read once at construction and written before each switch.
 */
package com.brideto.ui

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brideto.R

class LotListRenderManager(
    private val recyclerView: RecyclerView,
    private val buttonHost: ButtonHost,
    private val listener: Listener,
    private val viewModeStorage: ViewModeStorage,
) {
    var currentViewMode: LotListRenderManager.ViewMode = ViewMode.LIST
        private set

    private var recyclerItemDecoration: RecyclerView.ItemDecoration? = null

    init {
        val startingMode = viewModeStorage.viewMode
        setViewMode(startingMode)
    }

    fun toggleViewMode() {
        // LIST goes to GRID, GRID to POSTER and POSTER back to LIST; HORIZONTAL maps to itself but
        // is still stored and reapplied.
        val newViewMode: ViewMode = when (currentViewMode) {
            ViewMode.LIST -> ViewMode.GRID
            ViewMode.GRID -> ViewMode.POSTER
            ViewMode.POSTER -> ViewMode.LIST
            else -> currentViewMode
        }
        viewModeStorage.viewMode = newViewMode
        setViewMode(newViewMode)
    }

    fun scrollToTop() {
        scrollToPosition(0)
    }

    private fun setViewMode(viewMode: ViewMode) {
        currentViewMode = viewMode
        val context = this.context

        // Remove old decoration.
        recyclerItemDecoration?.let {
            recyclerView.removeItemDecoration(it)
        }

        val layoutManager = recyclerView.layoutManager
        // Read before the layout manager is replaced, since the new manager starts at the top; -1
        // means no item is visible, and then no scroll is restored.
        val firstVisiblePosition =
            if (layoutManager is LinearLayoutManager) layoutManager.findFirstVisibleItemPosition() else 0

        // LIST and POSTER share the list_columns integer; any other mode, such as HORIZONTAL, gets
        // a single column.
        val spanCount = when (viewMode) {
            ViewMode.LIST, ViewMode.POSTER -> context.resources.getInteger(R.integer.list_columns)
            ViewMode.GRID -> context.resources.getInteger(R.integer.grid_columns)
            else -> 1
        }
        recyclerView.layoutManager = NpaGridLayoutManager(context, spanCount)

        // Add new decoration.
        this.recyclerItemDecoration = SpacingGridDecoration(
            context.resources.getDimension(R.dimen.recycler_view_item_spacing).toInt()
        )

        listener.onViewModeChanged(currentViewMode)
        buttonHost.onViewModeChanged(currentViewMode)

        // The decoration is kept in the field so that the next setViewMode call can remove it
        // before adding a fresh one.
        recyclerView.addItemDecoration(recyclerItemDecoration!!)

        // Scroll to correct position
        if (firstVisiblePosition < 0) return

        // The listener removes itself on its first call, so the saved position is applied once,
        // after the new layout manager has laid out the items.
        recyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                view.removeOnLayoutChangeListener(this)
                scrollToPosition(firstVisiblePosition)
            }
        })
    }

    private fun scrollToPosition(position: Int) {
        // The manager set by setViewMode is a GridLayoutManager, which extends
        // LinearLayoutManager; with no manager the call does nothing.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager? ?: return
        layoutManager.scrollToPositionWithOffset(position, 0)
    }

    private val context: Context
        get() = recyclerView.context

    enum class ViewMode {
        LIST,
        GRID,
        POSTER,
        HORIZONTAL
    }

    interface Listener {
        fun onViewModeChanged(viewMode: ViewMode)
    }

    interface ButtonHost {
        fun onViewModeChanged(viewMode: ViewMode)
    }

}
