/*
 * Connects the promo layout's close and install buttons to the activity variable. The constructor
 * gathers the views into a four-slot array and wraps each button in a click listener with its own
 * source id. It then invalidates everything, so the next executeBindings attaches those listeners.
 * A click reaches _internalCallbackOnClick, which reads the current activity and calls its close
 * or install handler. mDirtyFlags, guarded by synchronizing on this, records which updates are
 * pending between the setters and executeBindings.
 */
package com.brideto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brideto.R;

/**
 * Collects the views of activity_widget_promo and applies the variables to them in executeBindings.
 */
public class ActivityWidgetPromoBindingImpl extends ActivityWidgetPromoBinding implements com.brideto.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the nav host needs an id mapping, at slot 3; the root and the two buttons fill
        // slots 0 to 2, matching the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navHost, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flags: 0x1L activity, 0x2L invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityWidgetPromoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 4 covers the root, both buttons and the nav host.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityWidgetPromoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            );
        // Clears the tags that mapping used, leaving the buttons and the root with null tags.
        this.closeButton.setTag(null);
        this.installButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Each listener carries a fixed source id, 1 for close and 2 for install, which the click
        // handler switches on.
        mCallback1 = new com.brideto.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.brideto.generated.callback.OnClickListener(this, 2);
        // Marks the whole binding dirty, so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2 alone; the full pass this triggers is the one that
                // sets the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag is set, including the all-ones starting value before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable accepted; any other id changes nothing and returns false.
        if (1 == variableId) {
            setActivity((com.brideto.widget.WidgetPromoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.brideto.widget.WidgetPromoActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 1, the id setVariable routes to the activity, and then
        // schedules a rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields and no field change triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a setter running at the same time
            // marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only the full-invalidation flag reattaches listeners. Setting the activity needs no view
        // work, because clicks read mActivity when they happen. After setActivity alone the flags
        // are 0x1, so this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeButton.setOnClickListener(mCallback1);
            this.installButton.setOnClickListener(mCallback2);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Copied into a local once, so the null check and the call use the same value; with no
        // activity set, clicks do nothing, and source ids other than 1 and 2 fall through the
        // switch with no effect.
        com.brideto.widget.WidgetPromoActivity activity = mActivity;
        if (activity == null) {
            return;
        }
        switch(sourceId) {
            case 1:
                activity.onCloseClick();
                break;
            case 2:
                activity.onInstallClick();
                break;
        }
    }
}
