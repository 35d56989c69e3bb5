/*
 * Keeps the delivery-info screen in step with a DeliveryInfoViewModel and routes its six clicks to
 * a DeliveryInfoFragment. The setters and the three observed LiveData values (user profile,
 * standard-address availability, use-standard-address choice) only set bits in mDirtyFlags and ask
 * for a rebind. executeBindings later takes and clears those bits under the lock and reads only
 * the values whose bits are set. It then pushes text, visibility, backgrounds, checked and enabled
 * states to the views. Click listeners are attached on the invalidate-all pass, and each carries a
 * source id that _internalCallbackOnClick maps to one fragment method.
 */
package com.brideto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brideto.R;
import com.brideto.generated.callback.OnClickListener;

/**
 * Also serves as the Listener for every OnClickListener it creates, so all six click paths end in
 * _internalCallbackOnClick.
 */
public class FragmentDeliveryInfoBindingImpl extends FragmentDeliveryInfoBinding implements com.brideto.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression: mapBindings puts them at indices 13 to
        // 15 of the bindings array. The constructor hands them to the superclass as the title,
        // terms layout and contact-details views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleTextView, 13);
        sViewsWithIds.put(R.id.termsLayout, 14);
        sViewsWithIds.put(R.id.contactDetailsTextView, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // dirty flag bits: 0x1 userProfile, 0x2 standardAddressAvailable, 0x4 useStandardAddress,
    // 0x8 fragment, 0x10 viewmodel, 0x20 invalidate all; higher bits pick branches in executeBindings
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and fills a 16-slot array. Indices 0 to 12 hold the bound views and
     * 13 to 15 come from sViewsWithIds; sIncludes is null, so no included layouts are mapped.
     */
    public FragmentDeliveryInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentDeliveryInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed fields, matching slots 0, 1 and 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tag each bound view carried in the layout, once mapBindings has used it to
        // locate the view.
        this.cancelButton.setTag(null);
        this.editEmailButton.setTag(null);
        this.editPhoneButton.setTag(null);
        this.emailTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextButton.setTag(null);
        this.otherAddressContentView.setTag(null);
        this.otherAddressLayout.setTag(null);
        this.otherAddressRadioButton.setTag(null);
        this.standardAddressLayout.setTag(null);
        this.standardAddressRadioButton.setTag(null);
        this.standardAddressTextView.setTag(null);
        this.telephoneTextView.setTag(null);
        // Marks root with this binding, so a later lookup from the view returns this object.
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 4);
        // The second argument is the source id that _internalCallbackOnClick switches on. Ids map
        // as 1 standard-address radio, 2 other-address radio, 3 edit phone, 4 edit email, 5 cancel
        // and 6 next, and executeBindings attaches each listener to that view.
        mCallback5 = new OnClickListener(this, 3);
        mCallback8 = new OnClickListener(this, 6);
        mCallback4 = new OnClickListener(this, 2);
        mCallback7 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 1);
        // Replaces the all-ones start value with just 0x20 and requests a rebind, so the first
        // executeBindings pass takes every view branch and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x20 alone already falls inside every mask that
        // executeBindings tests before updating views.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any bit is set; among the methods shown, only executeBindings
        // clears them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id: 10 for the fragment and 15 for the view model. Any other id
        // leaves state untouched and returns false.
        boolean variableSet = true;
        if (10 == variableId) {
            setFragment((com.brideto.checkout.DeliveryInfoFragment) variable);
        }
        else if (15 == variableId) {
            setViewmodel((com.brideto.checkout.DeliveryInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is in none of the masks executeBindings tests, so this rebind changes no view. The
     * click handler reads mFragment afresh on each click.
     */
    public void setFragment(@Nullable com.brideto.checkout.DeliveryInfoFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in every view mask, so a new view model re-reads all three LiveData values and
     * re-registers their observation slots on the new instances.
     */
    public void setViewmodel(@Nullable com.brideto.checkout.DeliveryInfoViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration: 0 userProfile, 1
        // standardAddressAvailable, 2 useStandardAddress. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelUserProfile((androidx.lifecycle.MutableLiveData<com.brideto.model.UserProfile>) object, fieldId);
            case 1 :
                return onChangeViewmodelStandardAddressAvailable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelUseStandardAddress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelUserProfile(androidx.lifecycle.MutableLiveData<com.brideto.model.UserProfile> Viewmodel_userProfile, int fieldId) {
        // Only fieldId 0 marks the value dirty; any other id returns false and leaves mDirtyFlags
        // unchanged. The two handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelStandardAddressAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Viewmodel_standardAddressAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelUseStandardAddress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Viewmodel_useStandardAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A change that lands while this pass runs
        // sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewmodelUseStandardAddressBoolean = false;
        boolean notViewmodelUseStandardAddressBoolean = false;
        android.graphics.drawable.Drawable standardAddressLayoutStandardAddressBoolean3DrawableR1DrawableShapeBlueSquareTopRoundedCornersStandardAddressLayoutStandardAddressBoolean3DrawableR1DrawableShapeGrayStrokeTopRoundedCorners = null;
        boolean Boolean5 = false;
        boolean Boolean5StandardAddressBoolean = false;
        java.lang.String viewmodelUserProfileDaytimePhone = null;
        java.lang.String viewmodelUserProfileEmail = null;
        com.brideto.model.UserProfile viewmodelUserProfileGetValue = null;
        int standardAddressTextViewAndroidViewVISIBLEAndroidViewGONE = 0;
        int otherAddressContentViewAndroidViewGONEAndroidViewVISIBLE = 0;
        boolean viewmodelStandardAddressAvailableBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelStandardAddressAvailable = null;
        java.lang.Boolean viewmodelStandardAddressAvailableGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelUseStandardAddress = null;
        android.graphics.drawable.Drawable otherAddressLayoutBoolean6DrawableR1DrawableShapeGrayStrokeBottomRoundedCornersOtherAddressLayoutBoolean6DrawableR1DrawableShapeBlueSquareBottomRoundedCorners = null;
        androidx.lifecycle.MutableLiveData<com.brideto.model.UserProfile> viewmodelUserProfile = null;
        com.brideto.checkout.DeliveryInfoFragment fragment = mFragment;
        com.brideto.checkout.DeliveryInfoViewModel viewmodel = mViewmodel;
        java.lang.Boolean viewmodelUseStandardAddressGetValue = null;

        // 0x37 is every source bit except 0x8, so a fragment-only change skips all value reads.
        if ((dirtyFlags & 0x37L) != 0) {



            // 0x35 covers invalidate-all, view model, useStandardAddress and userProfile. These
            // are the inputs of the profile texts and of the next button's enabled state.
            if ((dirtyFlags & 0x35L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.userProfile
                        viewmodelUserProfile = viewmodel.getUserProfile();
                    }
                // Ties slot 0 to this LiveData, so later changes come back through onFieldChange
                // case 0.
                updateLiveDataRegistration(0, viewmodelUserProfile);


                if (viewmodelUserProfile != null) {
                    // read viewmodel.userProfile.getValue()
                    viewmodelUserProfileGetValue = viewmodelUserProfile.getValue();
                }


                // 0x31 narrows to the bits the email and phone texts depend on; with a null
                // profile both strings stay null.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewmodelUserProfileGetValue != null) {
                            // read viewmodel.userProfile.getValue().daytimePhone
                            viewmodelUserProfileDaytimePhone = viewmodelUserProfileGetValue.getDaytimePhone();
                            // read viewmodel.userProfile.getValue().email
                            viewmodelUserProfileEmail = viewmodelUserProfileGetValue.getEmailAddress();
                        }
                }
                // read viewmodel.userProfile.getValue() != null
                Boolean5 = (viewmodelUserProfileGetValue) != (null);
                // Records which way the profile-null test went: 0x200 for a profile, 0x100 for
                // none. Bit 0x200 later forces a read of useStandardAddress even when the 0x34
                // block below was skipped.
                if((dirtyFlags & 0x35L) != 0) {
                    if(Boolean5) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.standardAddressAvailable
                        viewmodelStandardAddressAvailable = viewmodel.getStandardAddressAvailable();
                    }
                updateLiveDataRegistration(1, viewmodelStandardAddressAvailable);


                if (viewmodelStandardAddressAvailable != null) {
                    // read viewmodel.standardAddressAvailable.getValue()
                    viewmodelStandardAddressAvailableGetValue = viewmodelStandardAddressAvailable.getValue();
                }
                // safeUnbox turns a null Boolean into false, so an unset LiveData leaves the
                // standard-address radio disabled.
                viewmodelStandardAddressAvailableBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelStandardAddressAvailableGetValue);
            }
            if ((dirtyFlags & 0x34L) != 0) {



                    if (viewmodel != null) {
                        // read viewmodel.useStandardAddress
                        viewmodelUseStandardAddress = viewmodel.getUseStandardAddress();
                    }
                updateLiveDataRegistration(2, viewmodelUseStandardAddress);


                if (viewmodelUseStandardAddress != null) {
                    // read viewmodel.useStandardAddress.getValue()
                    viewmodelUseStandardAddressGetValue = viewmodelUseStandardAddress.getValue();
                }

                    // read viewmodel.useStandardAddress.getValue()
                    viewmodelUseStandardAddressBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelUseStandardAddressGetValue);
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewmodelUseStandardAddressBoolean) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read !viewmodel.useStandardAddress.getValue()
                    notViewmodelUseStandardAddressBoolean = !viewmodelUseStandardAddressBoolean;

                // Picks both backgrounds so the selected option gets the blue shape. True gives
                // the standard layout a blue top and the other layout a gray bottom; false gives
                // the reverse.
                standardAddressLayoutStandardAddressBoolean3DrawableR1DrawableShapeBlueSquareTopRoundedCornersStandardAddressLayoutStandardAddressBoolean3DrawableR1DrawableShapeGrayStrokeTopRoundedCorners = viewmodelUseStandardAddressAndroidXAppCompatDrawableResourcesGetDrawable(standardAddressLayout, viewmodelUseStandardAddressBoolean);

                standardAddressTextViewAndroidViewVISIBLEAndroidViewGONE = ((viewmodelUseStandardAddressBoolean) ? android.view.View.VISIBLE : android.view.View.GONE);
                otherAddressLayoutBoolean6DrawableR1DrawableShapeGrayStrokeBottomRoundedCornersOtherAddressLayoutBoolean6DrawableR1DrawableShapeBlueSquareBottomRoundedCorners = viewmodelUseStandardAddressAndroidXAppCompatDrawableResourcesGetDrawable2(otherAddressLayout, viewmodelUseStandardAddressBoolean);

                // Unboxes the same value as viewmodelUseStandardAddressBoolean, inverted here: the
                // other-address content is shown only when the standard address is not in use.
                otherAddressContentViewAndroidViewGONEAndroidViewVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewmodelUseStandardAddressGetValue)) ? android.view.View.GONE : android.view.View.VISIBLE);
            }
        }
        // Reached when a profile exists. It reads useStandardAddress here because, on a pass where
        // only 0x1 was set, the 0x34 block above did not run. Example: dirty 0x1 with a non-null
        // profile sets 0x200, so this block supplies the current choice for the next button.
        if ((dirtyFlags & 0x200L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.useStandardAddress
                    viewmodelUseStandardAddress = viewmodel.getUseStandardAddress();
                }
            updateLiveDataRegistration(2, viewmodelUseStandardAddress);


            if (viewmodelUseStandardAddress != null) {
                // read viewmodel.useStandardAddress.getValue()
                viewmodelUseStandardAddressGetValue = viewmodelUseStandardAddress.getValue();
            }

                // read viewmodel.useStandardAddress.getValue()
                viewmodelUseStandardAddressBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelUseStandardAddressGetValue);
            if((dirtyFlags & 0x34L) != 0) {
                if(viewmodelUseStandardAddressBoolean) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        // Combines the two inputs: the standard address counts only with a profile. So a null
        // profile with useStandardAddress true gives false here.
        if ((dirtyFlags & 0x35L) != 0) {

                // read viewmodel.userProfile.getValue() != null ? viewmodel.useStandardAddress.getValue() : false
                Boolean5StandardAddressBoolean = Boolean5 ? viewmodelUseStandardAddressBoolean : false;
            if((dirtyFlags & 0x35L) != 0) {
                if(Boolean5StandardAddressBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // Bit 0x40 means the combined value was false, so the next button falls back to
        // !useStandardAddress. This block reads that value when the 0x34 block did not, for
        // example on dirty 0x1 with a null profile.
        if ((dirtyFlags & 0x40L) != 0) {


                if (viewmodel != null) {
                    // read viewmodel.useStandardAddress
                    viewmodelUseStandardAddress = viewmodel.getUseStandardAddress();
                }
            updateLiveDataRegistration(2, viewmodelUseStandardAddress);


            if (viewmodelUseStandardAddress != null) {
                // read viewmodel.useStandardAddress.getValue()
                viewmodelUseStandardAddressGetValue = viewmodelUseStandardAddress.getValue();
            }

                // read viewmodel.useStandardAddress.getValue()
                viewmodelUseStandardAddressBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelUseStandardAddressGetValue);
            if((dirtyFlags & 0x34L) != 0) {
                if(viewmodelUseStandardAddressBoolean) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
            }


                // read !viewmodel.useStandardAddress.getValue()
                notViewmodelUseStandardAddressBoolean = !viewmodelUseStandardAddressBoolean;
        }

        boolean nextButtonEnabled = false;
        // Worked cases: a profile with the standard address chosen gives true, and a null profile
        // with the standard address chosen gives false. The other address chosen gives true
        // whatever the profile.
        if ((dirtyFlags & 0x35L) != 0) {

                // enabled when the standard address is chosen with a profile, or when the other address is chosen
                nextButtonEnabled = Boolean5StandardAddressBoolean ? true : notViewmodelUseStandardAddressBoolean;
        }


        // Listeners are attached only on the invalidate-all pass. They are final and call through
        // to whatever mFragment holds at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.cancelButton.setOnClickListener(mCallback7);
            this.editEmailButton.setOnClickListener(mCallback6);
            this.editPhoneButton.setOnClickListener(mCallback5);
            this.nextButton.setOnClickListener(mCallback8);
            this.otherAddressRadioButton.setOnClickListener(mCallback4);
            this.standardAddressRadioButton.setOnClickListener(mCallback3);
        }
        // Null strings from a missing profile or view model are passed straight to the adapter.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailTextView, viewmodelUserProfileEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.telephoneTextView, viewmodelUserProfileDaytimePhone);
        }
        if ((dirtyFlags & 0x35L) != 0) {

            this.nextButton.setEnabled(nextButtonEnabled);
        }
        // Both radio buttons are driven from one boolean, so exactly one of them is checked after
        // this pass.
        if ((dirtyFlags & 0x34L) != 0) {

            this.otherAddressContentView.setVisibility(otherAddressContentViewAndroidViewGONEAndroidViewVISIBLE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.otherAddressLayout, otherAddressLayoutBoolean6DrawableR1DrawableShapeGrayStrokeBottomRoundedCornersOtherAddressLayoutBoolean6DrawableR1DrawableShapeBlueSquareBottomRoundedCorners);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.otherAddressRadioButton, notViewmodelUseStandardAddressBoolean);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.standardAddressLayout, standardAddressLayoutStandardAddressBoolean3DrawableR1DrawableShapeBlueSquareTopRoundedCornersStandardAddressLayoutStandardAddressBoolean3DrawableR1DrawableShapeGrayStrokeTopRoundedCorners);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.standardAddressRadioButton, viewmodelUseStandardAddressBoolean);
            this.standardAddressTextView.setVisibility(standardAddressTextViewAndroidViewVISIBLEAndroidViewGONE);
        }
        // Only the standard-address radio depends on availability; nothing here changes the
        // other-address radio's enabled state.
        if ((dirtyFlags & 0x32L) != 0) {

            this.standardAddressRadioButton.setEnabled(viewmodelStandardAddressAvailableBoolean);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.brideto.checkout.DeliveryInfoFragment fragment = mFragment;



        // mFragment is read once before the switch, and each case checks it for null, so a click
        // with no fragment set does nothing. A source id outside 1 to 6 matches no case.
        switch(sourceId) {
            case 1: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onStandardAddressClick();
                }
                break;
            }
            case 2: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onOtherAddressClick();
                }
                break;
            }
            case 3: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onEditPhoneClick();
                }
                break;
            }
            case 4: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onEditEmailClick();
                }
                break;
            }
            case 5: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onCancelClick();
                }
                break;
            }
            case 6: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onNextClick();
                }
                break;
            }
        }
    }
    // background drawables for the two address choices
    private static android.graphics.drawable.Drawable viewmodelUseStandardAddressAndroidXAppCompatDrawableResourcesGetDrawable(android.view.View view, boolean viewmodelUseStandardAddressValue) {
        // Top-corner background for the standard-address layout: blue square when the standard
        // address is in use, gray stroke otherwise. It is loaded through AppCompatResources with
        // the view's own context.
        android.content.Context viewContext = view.getContext();
        android.graphics.drawable.Drawable javaLangObjectNull = null;
        if(viewmodelUseStandardAddressValue) {
            javaLangObjectNull = androidx.appcompat.content.res.AppCompatResources.getDrawable(viewContext, R.drawable.shape_blue_square_top_rounded_corners);
        } else {
            javaLangObjectNull = androidx.appcompat.content.res.AppCompatResources.getDrawable(viewContext, R.drawable.shape_gray_stroke_top_rounded_corners);
        }
        return javaLangObjectNull;
    }
    /**
     * Bottom-corner background for the other-address layout, with the colours reversed against the
     * helper above. It is gray stroke when the standard address is in use and blue square
     * otherwise.
     */
    private static android.graphics.drawable.Drawable viewmodelUseStandardAddressAndroidXAppCompatDrawableResourcesGetDrawable2(android.view.View view, boolean viewmodelUseStandardAddressValue) {
        android.content.Context viewContext = view.getContext();
        android.graphics.drawable.Drawable javaLangObjectNull = null;
        if(viewmodelUseStandardAddressValue) {
            javaLangObjectNull = androidx.appcompat.content.res.AppCompatResources.getDrawable(viewContext, R.drawable.shape_gray_stroke_bottom_rounded_corners);
        } else {
            javaLangObjectNull = androidx.appcompat.content.res.AppCompatResources.getDrawable(viewContext, R.drawable.shape_blue_square_bottom_rounded_corners);
        }
        return javaLangObjectNull;
    }
}
