/*
 * Caps the RecyclerView fling speed at maxVelocity pixels per second on each axis.
 */
package com.brideto.ui

import androidx.recyclerview.widget.RecyclerView

class RecyclerViewFlingLimiter(
    private val recyclerView: RecyclerView,
    private val maxVelocity: Int = 4000,
) : RecyclerView.OnFlingListener() {

    override fun onFling(velocityX: Int, velocityY: Int): Boolean {
        // Each branch clamps one axis and calls fling again, which passes the new values back
        // through this listener. For example, (6000, -5000) becomes (4000, -5000), then (4000,
        // -4000). Once both are in range, returning false lets RecyclerView fling normally.
        when {
            (velocityX > maxVelocity) -> {
                recyclerView.fling(maxVelocity, velocityY)
                return true
            }

            (velocityX < -maxVelocity) -> {
                recyclerView.fling(-maxVelocity, velocityY)
                return true
            }

            (velocityY > maxVelocity) -> {
                recyclerView.fling(velocityX, maxVelocity)
                return true
            }

            (velocityY < -maxVelocity) -> {
                recyclerView.fling(velocityX, -maxVelocity)
                return true
            }

            else -> return false
        }
    }
}
