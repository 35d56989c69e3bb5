@file:JvmName("CategoriesAdapterKt")

package com.brideto.home

import android.widget.ImageView
import androidx.databinding.BindingAdapter

@BindingAdapter("imageResourceName")
fun setImageResourceName(imageView: ImageView, name: String?) {
    // A null name leaves the current image unchanged.
    name ?: return

    // Returns 0 when this app's package has no drawable with that name.
    val id = imageView.resources.getIdentifier(
        name,
        "drawable",
        imageView.context.packageName
    )

    imageView.setImageResource(id)
}
