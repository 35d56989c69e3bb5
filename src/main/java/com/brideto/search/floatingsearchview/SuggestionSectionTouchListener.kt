/*
 * Watches touches on the suggestion list through a GestureDetector and closes the host activity's
 * soft keyboard when the user scrolls or flings, without taking over any touch.
 */
package com.brideto.search.floatingsearchview

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.brideto.search.floatingsearchview.util.adapter.OnItemTouchListenerAdapter
import com.brideto.search.floatingsearchview.util.closeSoftKeyboard
import com.brideto.search.floatingsearchview.util.getHostActivity

/**
 * A touch listener to intercept particular touch
 * events for the suggestion section, namely, fling.
 */
class SuggestionSectionTouchListener(
  private val recyclerView: RecyclerView
) : OnItemTouchListenerAdapter() {

  private val gestureDetector =
    GestureDetector(recyclerView.context, object : GestureDetector.OnGestureListener {
      override fun onShowPress(e: MotionEvent) {}
      override fun onSingleTapUp(e: MotionEvent) = true
      // Returning true from onDown lets the detector keep tracking the gesture, so it can later
      // report a scroll or fling.
      override fun onDown(e: MotionEvent) = true
      override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        getHostActivity(recyclerView.context)?.apply(::closeSoftKeyboard)
        return false
      }

      // Returns false, and the list still scrolls because onInterceptTouchEvent never intercepts.
      override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        getHostActivity(recyclerView.context)?.apply(::closeSoftKeyboard)
        return false
      }

      override fun onLongPress(e: MotionEvent) {}

    })

  /**
   * Every event is fed to the detector, but false is always returned, so the RecyclerView and its
   * rows still receive the touch.
   */
  override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
    gestureDetector.onTouchEvent(e)
    return false
  }
}
