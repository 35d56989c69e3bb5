// Stand-in for com.savvyapps.togglebuttonlayout.Toggle (ToggleButtonLayout library, not served): one
// toggle, with its view once added to a ToggleButtonLayout.
package com.savvyapps.togglebuttonlayout

import android.graphics.drawable.Drawable

class Toggle(val id: Int, val icon: Drawable?, val title: CharSequence?) {
    var isSelected: Boolean = false
    var toggleView: ToggleView? = null
        internal set
}
