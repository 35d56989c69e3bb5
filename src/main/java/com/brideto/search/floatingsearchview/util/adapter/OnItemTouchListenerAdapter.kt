package com.brideto.search.floatingsearchview.util.adapter

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * An item touch listener that does nothing; subclasses override what they need.
 */
open class OnItemTouchListenerAdapter : RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean = false
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
