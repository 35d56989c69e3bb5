/*
 * Glide app module that swaps the default image disk cache for one in the app's internal cache
 * directory, capped at 50 × 1024 × 1024 bytes.
 */
package com.brideto.factory;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class BVAGlideModule extends AppGlideModule {
    // 50 MB cache for pictures
    private static final int CACHE_BYTES = 52428800;

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Glide calls applyOptions while building itself, so this cache is in place before any
        // image load.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, CACHE_BYTES));
    }
}
