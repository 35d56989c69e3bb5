// Stand-in for com.irozon.sneaker.interfaces.OnSneakerClickListener (Sneaker library, not served).
package com.irozon.sneaker.interfaces

import android.view.View

interface OnSneakerClickListener {
    fun onSneakerClick(view: View)
}
