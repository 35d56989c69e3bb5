/*
 * Glide picks up this annotated module at startup, and it caps Glide's disk cache in the app's
 * internal cache directory at 50 MiB (1024 × 1024 × 50 bytes).
 */
package com.brideto.app

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class BVAGlideModule : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, CACHE_BYTES.toLong()))
    }

    companion object {
        private const val CACHE_BYTES = 1024 * 1024 * 50
    }
}
