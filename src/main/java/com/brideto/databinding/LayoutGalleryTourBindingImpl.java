/*
 * Binds the gallery tour layout: it maps the container, image and tour text, tracks changed
 * variables as bits in mDirtyFlags, and on rebind passes media to the image through
 * GalleryFragmentPagerAdapterKt.setTourMedia. Each setter stores its value, sets its bit under the
 * lock, notifies observers and requests a rebind. executeBindings takes a snapshot of the mask,
 * clears it and applies only the affected bindings. Clicks on the container go through mCallback2
 * to the current listener, together with the current media.
 */
package com.brideto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brideto.R;

public class LayoutGalleryTourBindingImpl extends LayoutGalleryTourBinding implements com.brideto.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tour_text is found by id in slot 2, matching bindings[2]. The container and the image
        // fill slots 0 and 1 through their binding tags.
        sViewsWithIds.put(R.id.tour_text, 2);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public LayoutGalleryTourBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns 3 views indexed by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutGalleryTourBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The mapping tags on the two bound views are cleared once the views are found. tourText
        // keeps its tag because it was found by id.
        this.contentView.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.brideto.generated.callback.OnClickListener(this, 1);
        // The instance initializer has set every bit of mDirtyFlags; invalidateAll narrows the
        // mask to 0x4 so that the first pass binds the image and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and both masks in executeBindings (0x5 and 0x4)
                // include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 goes to setMedia and id 7 to setListener. Any other id returns false so the caller
        // knows the variable does not belong here.
        if (8 == variableId) {
            setMedia((com.brideto.lotdetail.model.LotMedia) variable);
        }
        else if (7 == variableId) {
            setListener((com.brideto.lotdetail.adapter.GalleryFragmentPagerAdapter.Listener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMedia(@Nullable com.brideto.lotdetail.model.LotMedia Media) {
        this.mMedia = Media;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        // Calls made before the next frame are folded into one executeBindings pass with all their
        // bits set.
        super.requestRebind();
    }
    public void setListener(@Nullable com.brideto.lotdetail.adapter.GalleryFragmentPagerAdapter.Listener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing the mask under the setters' lock keeps a change
            // made during binding for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brideto.lotdetail.model.LotMedia media = mMedia;
        com.brideto.lotdetail.adapter.GalleryFragmentPagerAdapter.Listener listener = mListener;
        // 0x5 = media 0x1 | full refresh 0x4. A change to the listener alone gives 0x2 & 0x5 = 0
        // and leaves the image as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            com.brideto.lotdetail.adapter.GalleryFragmentPagerAdapterKt.setTourMedia(this.imageView, media);
        }
        // The click listener is set only on a full refresh. It reads mListener when the click
        // happens, so a new listener takes effect without rebinding.
        if ((dirtyFlags & 0x4L) != 0) {
            this.contentView.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener variable
        com.brideto.lotdetail.adapter.GalleryFragmentPagerAdapter.Listener listener = mListener;
        // media
        com.brideto.lotdetail.model.LotMedia media = mMedia;

        // A click with no listener set does nothing. Media is passed even if it is null.
        if ((listener) != (null)) {
            listener.onMediaClick(media, 0L);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): media
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
