/*
 * Pushes a NotificationSetting onto the row's switches and labels. setData stores the model, sets
 * a dirty bit and requests a rebind; executeBindings later takes and clears the dirty bits under
 * the lock, reads each model field once, derives alpha and visibility values, and applies them to
 * the views in one batch. The constructor locates the views, clears their tags and calls
 * invalidateAll, so the first pass binds everything. The setters and the binding pass share
 * mDirtyFlags and read or write it only inside synchronized(this).
 */
package com.brideto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brideto.R;

public class ItemNotificationSettingBindingImpl extends ItemNotificationSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // hint_text_view is mapped by id to slot 7; it is the one located view whose tag the
        // constructor leaves alone.
        sViewsWithIds.put(R.id.hint_text_view, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemNotificationSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 slots, one per view index 0 to 7, which the private
        // constructor casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemNotificationSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable fields are tracked, so onFieldChange never
        // has anything to report. Slot order is 1 title, 2 subtitle, 3 email switch, 4 email
        // label, 5 push switch, 6 push label and 7 hint.
        super(bindingComponent, root, 0
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.emailSwitch.setTag(null);
        this.emailTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pushSwitch.setTag(null);
        this.pushTextView.setTag(null);
        this.subtitleTextView.setTag(null);
        this.titleTextView.setTag(null);
        // setRootTag links the root view to this binding, so a later lookup of the binding from
        // that view finds this instance.
        setRootTag(root);
        // Forces the first pass to bind every view, since no setter has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the rebind-all bit; executeBindings tests the mask 0x6, so this bit alone
                // updates every view even while mData is null. Plain assignment drops any bits
                // left over from earlier.
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings for a later pass instead of binding inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll has run since the last executeBindings
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps generic variable ids to typed setters and returns false for any other id, so the
        // caller can tell the value was ignored. A value of the wrong type for id 5 or 6 throws
        // ClassCastException.
        if (6 == variableId) {
            setDisabled((Boolean) variable);
        }
        else if (5 == variableId) {
            setData((com.brideto.mybva.notifications.model.NotificationSetting) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDisabled(@Nullable Boolean Disabled) {
        this.mDisabled = Disabled;
    }
    public void setData(@Nullable com.brideto.mybva.notifications.model.NotificationSetting Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next pass recomputes every view that reads
            // data.
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id 5 that setVariable routes to setData, so listeners on this binding
        // learn that data changed.
        notifyPropertyChanged(5);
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
            // The copy and clear happen under the lock, so a setData call made during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataPush = false;
        boolean dataEmail = false;
        com.brideto.ui.Text dataDescription = null;
        com.brideto.ui.Text title = null;
        // Read once into a local, so the whole pass works on one model even if setData runs
        // meanwhile.
        com.brideto.mybva.notifications.model.NotificationSetting data = mData;
        boolean dataEmailVisible = false;
        boolean dataPushVisible = false;
        boolean dataEmailSupported = false;
        boolean dataPushSupported = false;
        float dataEmailSwitchAlphaFloat = 0f;
        float dataPushSwitchAlphaFloat = 0f;
        int dataEmailTextViewVisibility = 0;
        int dataPushTextViewVisibility = 0;
        int dataDescriptionVisibility = 0;

        // Either bit 0x2 (data) or 0x4 (invalidateAll) leads into the full recompute; with neither
        // bit set, no view is touched.
        if ((dirtyFlags & 0x6L) != 0) {


                // With data null, every flag stays false and both Text values stay null, giving
                // alpha 0.5, both switch rows GONE, the subtitle GONE and null texts.
                if (data != null) {
                    // read data.emailSupported
                    dataEmailSupported = data.getEmailSupported();
                    // read data.title
                    title = data.getTitle();
                    // read data.push
                    dataPush = data.getPush();
                    // read data.email
                    dataEmail = data.getEmail();
                    // read data.emailVisible
                    dataEmailVisible = data.getEmailVisible();
                    // read data.pushSupported
                    dataPushSupported = data.getPushSupported();
                    // read data.description
                    dataDescription = data.getDescription();
                    // read data.pushVisible
                    dataPushVisible = data.getPushVisible();
                }
            // These branches record in the local dirtyFlags which side of each conditional was
            // taken, following the flag mapping below; the values applied to the views come from
            // the ternaries that follow.
            if((dirtyFlags & 0x6L) != 0) {
                if(dataEmailSupported) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(dataEmailVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(dataPushSupported) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(dataPushVisible) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read data.emailSupported ? 1f : 0.5f
                dataEmailSwitchAlphaFloat = (dataEmailSupported) ? 1.0f : 0.5f;
                // read data.emailVisible ? View.VISIBLE : View.GONE
                dataEmailTextViewVisibility = (dataEmailVisible) ? android.view.View.VISIBLE : android.view.View.GONE;
                // read data.pushSupported ? 1f : 0.5f
                dataPushSwitchAlphaFloat = (dataPushSupported) ? 1.0f : 0.5f;
                // read data.pushVisible ? View.VISIBLE : View.GONE
                dataPushTextViewVisibility = (dataPushVisible) ? android.view.View.VISIBLE : android.view.View.GONE;
            if((dirtyFlags & 0x6L) != 0) {
                // The subtitle shows only when the model has a description; a null description
                // gives GONE and a null text.
                if(dataDescription != null) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // read data.description != null ? View.VISIBLE : View.GONE
                dataDescriptionVisibility = (dataDescription != null) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // View.setAlpha exists only from API 11 on, so older builds skip the dimming. For
            // example, emailSupported false gives alpha 0.5 on both the email switch and its
            // label, and the switch is also disabled below.
            if (getBuildSdkInt() >= 11) {

                this.emailSwitch.setAlpha(dataEmailSwitchAlphaFloat);
                this.emailTextView.setAlpha(dataEmailSwitchAlphaFloat);
                this.pushSwitch.setAlpha(dataPushSwitchAlphaFloat);
                this.pushTextView.setAlpha(dataPushSwitchAlphaFloat);
            }
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.emailSwitch, dataEmail);
            this.emailSwitch.setEnabled(dataEmailSupported);
            // The switch shares its label's visibility, so emailVisible false hides both whatever
            // emailSupported is.
            this.emailSwitch.setVisibility(dataEmailTextViewVisibility);
            this.emailTextView.setVisibility(dataEmailTextViewVisibility);
            // The label's selected state follows the email flag: email true gives a checked switch
            // and a selected label.
            com.brideto.mybva.notifications.NotificationsAdapterKt.setSelected(this.emailTextView, dataEmail);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.pushSwitch, dataPush);
            this.pushSwitch.setEnabled(dataPushSupported);
            this.pushSwitch.setVisibility(dataPushTextViewVisibility);
            this.pushTextView.setVisibility(dataPushTextViewVisibility);
            com.brideto.mybva.notifications.NotificationsAdapterKt.setSelected(this.pushTextView, dataPush);
            this.subtitleTextView.setVisibility(dataDescriptionVisibility);
            // The nullable Text values are passed straight to TextKt.setText; when the description
            // is null the subtitle is already GONE.
            com.brideto.ui.TextKt.setText(this.subtitleTextView, dataDescription);
            com.brideto.ui.TextKt.setText(this.titleTextView, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x2L: data
        0x4L: null
        0x8L / 0x10L: data.pushSupported ? 1f : 0.5f
        0x20L / 0x40L: data.emailSupported ? 1f : 0.5f
        0x80L / 0x100L: data.emailVisible ? View.VISIBLE : View.GONE
        0x200L / 0x400L: data.pushVisible ? View.VISIBLE : View.GONE
        0x800L / 0x1000L: data.description != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
