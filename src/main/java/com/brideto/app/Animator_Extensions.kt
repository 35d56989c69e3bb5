package com.brideto.app

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspend the calling coroutine until the animation of this animator has ended. If the coroutine is canceled, the
 * animation is canceled too.
 */
suspend fun Animator.awaitEnd() {
    suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { cancel() }

        addListener(object : AnimatorListenerAdapter() {
            // Animator calls onAnimationCancel before onAnimationEnd, so this records how the run
            // stopped.
            private var endedSuccessfully = true

            override fun onAnimationCancel(animation: Animator) {
                endedSuccessfully = false
            }

            override fun onAnimationEnd(animation: Animator) {
                animation.removeListener(this)

                // Inactive when the coroutine was cancelled first; cancel() then still delivers
                // onAnimationEnd here.
                if (continuation.isActive) {
                    if (endedSuccessfully) {
                        continuation.resume(Unit)
                    } else {
                        continuation.cancel()
                    }
                }
            }
        })
    }
}
