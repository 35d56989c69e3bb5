/*
 * Wraps an Android Handler so that at most one task is pending at a time: scheduling a new task
 * cancels the previous one.
 */
package com.brideto.helpers;

import android.os.Handler;

public class DelayedHandlerImpl implements DelayedHandler {
    private Runnable runnable;
    /**
     * Handler() with no argument uses the looper of the thread that creates this object, so tasks
     * run on that thread.
     */
    private Handler handler = new Handler();
    
    @Override
    public void schedule(Runnable runnable, long delay) {
        cancel();
        this.runnable = runnable;
        handler.postDelayed(runnable, delay);
    }
    
    @Override
    public void cancel() {
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }
}
