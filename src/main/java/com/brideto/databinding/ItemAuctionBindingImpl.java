/*
 * Concrete data binding for the auction item layout, which has no binding variables: it only
 * captures view references. The constructor maps the inflated tree into a nine-slot array, hands
 * typed entries to the superclass and schedules one rebind. executeBindings then only clears the
 * dirty flag, so no view is ever changed by binding.
 */
package com.brideto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brideto.R;

public class ItemAuctionBindingImpl extends ItemAuctionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each layout id is given its slot in the array that mapBindings fills; slot 0 is left for
        // the root, which is read below as cardView.
        sViewsWithIds.put(R.id.parent_layout, 1);
        sViewsWithIds.put(R.id.center_guideline, 2);
        sViewsWithIds.put(R.id.title_text_view, 3);
        sViewsWithIds.put(R.id.image_view, 4);
        sViewsWithIds.put(R.id.lots_text_view, 5);
        sViewsWithIds.put(R.id.location_text_view, 6);
        sViewsWithIds.put(R.id.buffer, 7);
        sViewsWithIds.put(R.id.countdown_text_view, 8);
    }

    @NonNull
    private final androidx.cardview.widget.CardView cardView;

    public ItemAuctionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at index 0 plus the eight ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemAuctionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are tracked; the casts follow the superclass constructor's
        // parameter order, not the index order.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        // setRootTag records this binding on the root view so it can be found from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only flag this class has, so invalidation just marks one pending
                // pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and reports it as set without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, a pass only clears the pending flag, which makes
        // hasPendingBindings false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change event ever triggers a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
