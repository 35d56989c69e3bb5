package com.brideto.app

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Creates a new LiveData that will emit a pair of values every time when any of source LiveData will emit.
 * Both sources must already hold a value once either of them emits.
 */
infix fun <T, S> LiveData<T>.combineWith(other: LiveData<S>):
    LiveData<Pair<T, S>> = MediatorLiveData<Pair<T, S>>().also { mediator ->
        mediator.addSource(this) {
            // Each source rebuilds the whole pair from its new value and the other's current
            // value, so every update emits one pair.
            mediator.value = it to other.value!!
        }
        mediator.addSource(other) {
            mediator.value = this.value!! to it
        }
    }
