/*
 * A grid layout manager that turns off predictive item animations and otherwise behaves as
 * GridLayoutManager.
 */
package com.brideto.ui

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class NpaGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {

    override fun supportsPredictiveItemAnimations() = false

}
