/*
 * Binds a split-layout screen to a SplitViewModel: the view model's ViewStatus holds seven
 * ObservableBoolean flags, and each one sets a pair of button images or the visibility of two
 * button rows. Every button, in both the portrait row and the landscape row, reports its click
 * through a numbered callback, and each click calls changeWindowMode on the view model with a
 * fixed number. Changes arrive through setViewmodel, invalidateAll or the observable callbacks,
 * and each sets bits in the shared mDirtyFlags under a lock. The executeBindings method later
 * reads and clears those bits and updates only the views whose bits are set.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.split.SplitViewModel;

public class LayoutSplitBindingImpl extends LayoutSplitBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    /**
     * No layouts are included in this one, so there is no include table to pass to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to fixed slots 15 to 34 of the bindings
     * array, so mapBindings can still collect them; slots 0 to 14 are filled from the bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers must stay unique and below 35, the array size passed to mapBindings in the
        // public constructor, or the casts in the private constructor pick the wrong view.
        sViewsWithIds.put(R.id.ll_split_1, 15);
        sViewsWithIds.put(R.id.layout_split_1, 16);
        sViewsWithIds.put(R.id.layout_split_4, 17);
        sViewsWithIds.put(R.id.layout_split_9, 18);
        sViewsWithIds.put(R.id.layout_split_16, 19);
        sViewsWithIds.put(R.id.ll_split_2, 20);
        sViewsWithIds.put(R.id.view1, 21);
        sViewsWithIds.put(R.id.layout_split_6, 22);
        sViewsWithIds.put(R.id.layout_split_8, 23);
        sViewsWithIds.put(R.id.view3, 24);
        sViewsWithIds.put(R.id.ll_split_land1, 25);
        sViewsWithIds.put(R.id.layout_split_1_land, 26);
        sViewsWithIds.put(R.id.layout_split_4_land, 27);
        sViewsWithIds.put(R.id.layout_split_9_land, 28);
        sViewsWithIds.put(R.id.layout_split_16_land, 29);
        sViewsWithIds.put(R.id.ll_split_land2, 30);
        sViewsWithIds.put(R.id.view5, 31);
        sViewsWithIds.put(R.id.layout_split_6_land, 32);
        sViewsWithIds.put(R.id.layout_split_8_land, 33);
        sViewsWithIds.put(R.id.view6, 34);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback140;
    /**
     * Each mCallback field wraps this binding with a source id from 1 to 12;
     * _internalCallbackOnClick switches on that id, so the id set here decides which
     * changeWindowMode value a button sends.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback141;
    @Nullable
    private final android.view.View.OnClickListener mCallback132;
    @Nullable
    private final android.view.View.OnClickListener mCallback133;
    @Nullable
    private final android.view.View.OnClickListener mCallback142;
    @Nullable
    private final android.view.View.OnClickListener mCallback143;
    @Nullable
    private final android.view.View.OnClickListener mCallback136;
    @Nullable
    private final android.view.View.OnClickListener mCallback137;
    @Nullable
    private final android.view.View.OnClickListener mCallback134;
    @Nullable
    private final android.view.View.OnClickListener mCallback135;
    @Nullable
    private final android.view.View.OnClickListener mCallback138;
    @Nullable
    private final android.view.View.OnClickListener mCallback139;

    /**
     * Collects the 35 views under root into an array, using the id table above and the views'
     * tags, then hands that array to the private constructor.
     */
    public LayoutSplitBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * The 7 passed to super is the number of observable fields this binding tracks, matching
     * localFieldId cases 0 to 6 in onFieldChange; the casts must match the slot each view got in
     * mapBindings.
     */
    private LayoutSplitBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[30]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[34]
            );
        // Clears the tags that mapBindings used to locate the bound views, for every bound view
        // and for the root layout below.
        this.btnSplit1.setTag(null);
        this.btnSplit16.setTag(null);
        this.btnSplit16Land.setTag(null);
        this.btnSplit1Land.setTag(null);
        this.btnSplit4.setTag(null);
        this.btnSplit4Land.setTag(null);
        this.btnSplit6.setTag(null);
        this.btnSplit6Land.setTag(null);
        this.btnSplit8.setTag(null);
        this.btnSplit8Land.setTag(null);
        this.btnSplit9.setTag(null);
        this.btnSplit9Land.setTag(null);
        this.llSplit.setTag(null);
        this.llSplitLand.setTag(null);
        // Slot 0 is the root RelativeLayout, which has no field in the base class and so is kept
        // here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback140 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 9);
        mCallback141 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 10);
        mCallback132 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        mCallback133 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        mCallback142 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 11);
        mCallback143 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 12);
        mCallback136 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 5);
        mCallback137 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 6);
        mCallback134 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 3);
        mCallback135 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 4);
        mCallback138 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 7);
        mCallback139 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 8);
        // Sets the full-refresh flag so the first executeBindings computes every image and
        // visibility and attaches all twelve click listeners.
        invalidateAll();
    }

    /**
     * Replaces, rather than ORs into, the dirty bits with 0x100 alone; every mask tested in
     * executeBindings contains 0x100, so this one bit forces a full refresh.
     */
    @Override
    public void invalidateAll() {
        // mDirtyFlags is written from observable callbacks and read in executeBindings, so every
        // access goes through this object's lock.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is still set, meaning executeBindings has not yet consumed
     * a change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 2, the viewmodel, is known here; any other id leaves the binding untouched
     * and returns false, and a non-SplitViewModel value for id 2 fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewmodel((SplitViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model and sets bit 0x80, which every per-field mask also contains, so
     * all seven flags are re-read and re-registered against the new ViewStatus on the next pass.
     */
    @Override
    public void setViewmodel(@Nullable SplitViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Id 2 matches the id accepted in setVariable, so observers of this binding hear that
        // viewmodel changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change; localFieldId is the number given to
     * updateRegistration for that observable, so the switch must stay in step with those calls in
     * executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelViewStatusIsSplit1((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelViewStatusIsSplit8((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewmodelViewStatusIsSplit9((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewmodelViewStatusIsSplit6((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewmodelViewStatusIsLand((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewmodelViewStatusIsSplit4((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewmodelViewStatusIsSplit16((android.databinding.ObservableBoolean) object, fieldId);
        }
        // An id outside 0 to 6 is not tracked here, so no rebind is requested.
        return false;
    }
    /**
     * Field id 0 is what an observable reports when its whole value changes, as
     * ObservableBoolean.set does; only then is bit 0x1 set and true returned so a rebind follows.
     */
    private boolean onChangeViewmodelViewStatusIsSplit1(android.databinding.ObservableBoolean ViewmodelViewStatusIsSplit1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the isSplit1 handler, marking bit 0x2 for isSplit8.
     */
    private boolean onChangeViewmodelViewStatusIsSplit8(android.databinding.ObservableBoolean ViewmodelViewStatusIsSplit8, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4 for isSplit9 on a whole-value change.
     */
    private boolean onChangeViewmodelViewStatusIsSplit9(android.databinding.ObservableBoolean ViewmodelViewStatusIsSplit9, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x8 for isSplit6 on a whole-value change.
     */
    private boolean onChangeViewmodelViewStatusIsSplit6(android.databinding.ObservableBoolean ViewmodelViewStatusIsSplit6, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x10 for isLand, which drives the visibility of both button rows.
     */
    private boolean onChangeViewmodelViewStatusIsLand(android.databinding.ObservableBoolean ViewmodelViewStatusIsLand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x20 for isSplit4 on a whole-value change.
     */
    private boolean onChangeViewmodelViewStatusIsSplit4(android.databinding.ObservableBoolean ViewmodelViewStatusIsSplit4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x40 for isSplit16 on a whole-value change.
     */
    private boolean onChangeViewmodelViewStatusIsSplit16(android.databinding.ObservableBoolean ViewmodelViewStatusIsSplit16, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one refresh pass: takes a snapshot of the dirty bits, reads only the flags those bits
     * name, and pushes the results into the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying then zeroing under the lock means a flag change that lands during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so a concurrent setViewmodel cannot swap the view model halfway
        // through this pass.
        SplitViewModel viewmodel = mViewmodel;
        SplitViewModel.ViewStatus viewmodelViewStatus = null;
        ObservableBoolean viewmodelViewStatusIsSplit1 = null;
        ObservableBoolean viewmodelViewStatusIsSplit8 = null;
        ObservableBoolean viewmodelViewStatusIsSplit9 = null;
        ObservableBoolean viewmodelViewStatusIsSplit6 = null;
        ObservableBoolean viewmodelViewStatusIsLand = null;
        ObservableBoolean viewmodelViewStatusIsSplit4 = null;
        ObservableBoolean viewmodelViewStatusIsSplit16 = null;
        boolean viewmodelViewStatusIsSplit1Get = false;
        boolean viewmodelViewStatusIsSplit8Get = false;
        boolean viewmodelViewStatusIsSplit9Get = false;
        boolean viewmodelViewStatusIsSplit6Get = false;
        boolean viewmodelViewStatusIsLandGet = false;
        boolean viewmodelViewStatusIsSplit4Get = false;
        boolean viewmodelViewStatusIsSplit16Get = false;
        Drawable viewmodelViewStatusIsSplit1BtnSplit1Drawable = null;
        Drawable viewmodelViewStatusIsSplit1BtnSplit1LandDrawable = null;
        Drawable viewmodelViewStatusIsSplit8BtnSplit8Drawable = null;
        Drawable viewmodelViewStatusIsSplit8BtnSplit8LandDrawable = null;
        Drawable viewmodelViewStatusIsSplit9BtnSplit9Drawable = null;
        Drawable viewmodelViewStatusIsSplit9BtnSplit9LandDrawable = null;
        Drawable viewmodelViewStatusIsSplit6BtnSplit6Drawable = null;
        Drawable viewmodelViewStatusIsSplit6BtnSplit6LandDrawable = null;
        Drawable viewmodelViewStatusIsSplit4BtnSplit4Drawable = null;
        Drawable viewmodelViewStatusIsSplit4BtnSplit4LandDrawable = null;
        Drawable viewmodelViewStatusIsSplit16BtnSplit16Drawable = null;
        Drawable viewmodelViewStatusIsSplit16BtnSplit16LandDrawable = null;
        int viewmodelViewStatusIsLandLlSplitVisibility = 0;
        int viewmodelViewStatusIsLandLlSplitLandVisibility = 0;

        // 0x1ff covers all nine flag bits; when none is set nothing is read and no view is
        // touched.
        if ((dirtyFlags & 0x1ffL) != 0) {


                // With a null view model every flag below stays null and reads as false, so all
                // buttons show their plain image, the portrait row is visible and the landscape
                // row is gone.
                if (viewmodel != null) {
                    // read viewmodel.viewStatus
                    viewmodelViewStatus = viewmodel.viewStatus;
                }


                // 0x181 is isSplit1 (0x1) plus viewmodel (0x80) plus full refresh (0x100); for
                // example, a call to setViewmodel alone gives 0x80, which passes this test.
                if ((dirtyFlags & 0x181L) != 0) {

                        if (viewmodelViewStatus != null) {
                            // read viewmodel.viewStatus.isSplit1
                            viewmodelViewStatusIsSplit1 = viewmodelViewStatus.isSplit1;
                        }
                        // Listens to the current isSplit1 under field id 0 so its changes reach
                        // onFieldChange; passing null here drops the earlier listener when the
                        // view model or ViewStatus went away.
                        updateRegistration(0, viewmodelViewStatusIsSplit1);


                        // A missing observable counts as false.
                        if (viewmodelViewStatusIsSplit1 != null) {
                            // read viewmodel.viewStatus.isSplit1.get()
                            viewmodelViewStatusIsSplit1Get = viewmodelViewStatusIsSplit1.get();
                        }
                    // The branch bits set below go only into the local copy, above the nine
                    // tracked bits; the image choice follows after: true selects ic_split1_on for
                    // both btnSplit1 and btnSplit1Land, false selects ic_split1.
                    if((dirtyFlags & 0x181L) != 0) {
                        if(viewmodelViewStatusIsSplit1Get) {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x2000000L;
                        }
                    }

                    // read viewmodel.viewStatus.isSplit1.get() ? @drawable/ic_split1_on : @drawable/ic_split1
                    viewmodelViewStatusIsSplit1BtnSplit1LandDrawable = ((viewmodelViewStatusIsSplit1Get) ? (getDrawableFromResource(btnSplit1Land, R.drawable.ic_split1_on)) : (getDrawableFromResource(btnSplit1Land, R.drawable.ic_split1)));
                    // read viewmodel.viewStatus.isSplit1.get() ? @drawable/ic_split1_on : @drawable/ic_split1
                    viewmodelViewStatusIsSplit1BtnSplit1Drawable = ((viewmodelViewStatusIsSplit1Get) ? (getDrawableFromResource(btnSplit1, R.drawable.ic_split1_on)) : (getDrawableFromResource(btnSplit1, R.drawable.ic_split1)));
                }
                // 0x182 adds bit 0x2 to the viewmodel and refresh bits; it decides the on or off
                // image for btnSplit8 and btnSplit8Land.
                if ((dirtyFlags & 0x182L) != 0) {

                        if (viewmodelViewStatus != null) {
                            // read viewmodel.viewStatus.isSplit8
                            viewmodelViewStatusIsSplit8 = viewmodelViewStatus.isSplit8;
                        }
                        // Field id 1 must match case 1 in onFieldChange.
                        updateRegistration(1, viewmodelViewStatusIsSplit8);


                        if (viewmodelViewStatusIsSplit8 != null) {
                            // read viewmodel.viewStatus.isSplit8.get()
                            viewmodelViewStatusIsSplit8Get = viewmodelViewStatusIsSplit8.get();
                        }
                    // isSplit8 true picks ic_split8_on for both buttons, otherwise ic_split8.
                    if((dirtyFlags & 0x182L) != 0) {
                        if(viewmodelViewStatusIsSplit8Get) {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x400000000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x200000000L;
                        }
                    }

                    // read viewmodel.viewStatus.isSplit8.get() ? @drawable/ic_split8_on : @drawable/ic_split8
                    viewmodelViewStatusIsSplit8BtnSplit8Drawable = ((viewmodelViewStatusIsSplit8Get) ? (getDrawableFromResource(btnSplit8, R.drawable.ic_split8_on)) : (getDrawableFromResource(btnSplit8, R.drawable.ic_split8)));
                    // read viewmodel.viewStatus.isSplit8.get() ? @drawable/ic_split8_on : @drawable/ic_split8
                    viewmodelViewStatusIsSplit8BtnSplit8LandDrawable = ((viewmodelViewStatusIsSplit8Get) ? (getDrawableFromResource(btnSplit8Land, R.drawable.ic_split8_on)) : (getDrawableFromResource(btnSplit8Land, R.drawable.ic_split8)));
                }
                // 0x184 adds bit 0x4; it decides the images for btnSplit9 and btnSplit9Land.
                if ((dirtyFlags & 0x184L) != 0) {

                        if (viewmodelViewStatus != null) {
                            // read viewmodel.viewStatus.isSplit9
                            viewmodelViewStatusIsSplit9 = viewmodelViewStatus.isSplit9;
                        }
                        // Field id 2 must match case 2 in onFieldChange.
                        updateRegistration(2, viewmodelViewStatusIsSplit9);


                        if (viewmodelViewStatusIsSplit9 != null) {
                            // read viewmodel.viewStatus.isSplit9.get()
                            viewmodelViewStatusIsSplit9Get = viewmodelViewStatusIsSplit9.get();
                        }
                    // isSplit9 true loads ic_split9_on for both buttons, otherwise ic_split9; the
                    // id is picked first and loaded once per button.
                    if((dirtyFlags & 0x184L) != 0) {
                        if(viewmodelViewStatusIsSplit9Get) {
                                dirtyFlags |= 0x1000000L;
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                                dirtyFlags |= 0x8000000L;
                        }
                    }

                    // read viewmodel.viewStatus.isSplit9.get() ? @drawable/ic_split9_on : @drawable/ic_split9
                    viewmodelViewStatusIsSplit9BtnSplit9Drawable = getDrawableFromResource(btnSplit9, viewmodelViewStatusIsSplit9Get ? R.drawable.ic_split9_on : R.drawable.ic_split9);
                    // read viewmodel.viewStatus.isSplit9.get() ? @drawable/ic_split9_on : @drawable/ic_split9
                    viewmodelViewStatusIsSplit9BtnSplit9LandDrawable = getDrawableFromResource(btnSplit9Land, viewmodelViewStatusIsSplit9Get ? R.drawable.ic_split9_on : R.drawable.ic_split9);
                }
                // 0x188 adds bit 0x8; it decides the images for btnSplit6 and btnSplit6Land.
                if ((dirtyFlags & 0x188L) != 0) {

                        if (viewmodelViewStatus != null) {
                            // read viewmodel.viewStatus.isSplit6
                            viewmodelViewStatusIsSplit6 = viewmodelViewStatus.isSplit6;
                        }
                        // Field id 3 must match case 3 in onFieldChange.
                        updateRegistration(3, viewmodelViewStatusIsSplit6);


                        if (viewmodelViewStatusIsSplit6 != null) {
                            // read viewmodel.viewStatus.isSplit6.get()
                            viewmodelViewStatusIsSplit6Get = viewmodelViewStatusIsSplit6.get();
                        }
                    // isSplit6 true gives ic_split6_on on both buttons, otherwise ic_split6.
                    if((dirtyFlags & 0x188L) != 0) {
                        if(viewmodelViewStatusIsSplit6Get) {
                                dirtyFlags |= 0x400000L;
                                dirtyFlags |= 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                                dirtyFlags |= 0x20000000L;
                        }
                    }

                    // read viewmodel.viewStatus.isSplit6.get() ? @drawable/ic_split6_on : @drawable/ic_split6
                    viewmodelViewStatusIsSplit6BtnSplit6Drawable = getDrawableFromResource(btnSplit6, viewmodelViewStatusIsSplit6Get ? R.drawable.ic_split6_on : R.drawable.ic_split6);
                    // read viewmodel.viewStatus.isSplit6.get() ? @drawable/ic_split6_on : @drawable/ic_split6
                    viewmodelViewStatusIsSplit6BtnSplit6LandDrawable = getDrawableFromResource(btnSplit6Land, viewmodelViewStatusIsSplit6Get ? R.drawable.ic_split6_on : R.drawable.ic_split6);
                }
                // 0x190 adds bit 0x10; isLand decides which of the two button rows is shown.
                if ((dirtyFlags & 0x190L) != 0) {

                        if (viewmodelViewStatus != null) {
                            // read viewmodel.viewStatus.isLand
                            viewmodelViewStatusIsLand = viewmodelViewStatus.isLand;
                        }
                        // Field id 4 must match case 4 in onFieldChange.
                        updateRegistration(4, viewmodelViewStatusIsLand);


                        if (viewmodelViewStatusIsLand != null) {
                            // read viewmodel.viewStatus.isLand.get()
                            viewmodelViewStatusIsLandGet = viewmodelViewStatusIsLand.get();
                        }
                    // isLand true makes llSplitLand VISIBLE; false makes it GONE.
                    if((dirtyFlags & 0x190L) != 0) {
                        if(viewmodelViewStatusIsLandGet) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }

                    // read viewmodel.viewStatus.isLand.get() ? View.VISIBLE : View.GONE
                    viewmodelViewStatusIsLandLlSplitLandVisibility = ((viewmodelViewStatusIsLandGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // The portrait row gets the opposite value, so exactly one row is visible:
                    // isLand true leaves llSplit GONE and llSplitLand VISIBLE, and isLand false
                    // the reverse.
                    if((dirtyFlags & 0x190L) != 0) {
                        if(!viewmodelViewStatusIsLandGet) {
                                dirtyFlags |= 0x100000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000L;
                        }
                    }

                    // read !viewmodel.viewStatus.isLand.get() ? View.VISIBLE : View.GONE
                    viewmodelViewStatusIsLandLlSplitVisibility = ((!viewmodelViewStatusIsLandGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x1a0 adds bit 0x20; it decides the images for btnSplit4 and btnSplit4Land.
                if ((dirtyFlags & 0x1a0L) != 0) {

                        if (viewmodelViewStatus != null) {
                            // read viewmodel.viewStatus.isSplit4
                            viewmodelViewStatusIsSplit4 = viewmodelViewStatus.isSplit4;
                        }
                        // Field id 5 must match case 5 in onFieldChange.
                        updateRegistration(5, viewmodelViewStatusIsSplit4);


                        if (viewmodelViewStatusIsSplit4 != null) {
                            // read viewmodel.viewStatus.isSplit4.get()
                            viewmodelViewStatusIsSplit4Get = viewmodelViewStatusIsSplit4.get();
                        }
                    // isSplit4 true gives ic_split4_on on both buttons, otherwise ic_split4.
                    if((dirtyFlags & 0x1a0L) != 0) {
                        if(viewmodelViewStatusIsSplit4Get) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000000000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800000000L;
                        }
                    }

                    // read viewmodel.viewStatus.isSplit4.get() ? @drawable/ic_split4_on : @drawable/ic_split4
                    viewmodelViewStatusIsSplit4BtnSplit4LandDrawable = ((viewmodelViewStatusIsSplit4Get) ? (getDrawableFromResource(btnSplit4Land, R.drawable.ic_split4_on)) : (getDrawableFromResource(btnSplit4Land, R.drawable.ic_split4)));
                    // read viewmodel.viewStatus.isSplit4.get() ? @drawable/ic_split4_on : @drawable/ic_split4
                    viewmodelViewStatusIsSplit4BtnSplit4Drawable = getDrawableFromResource(btnSplit4, viewmodelViewStatusIsSplit4Get ? R.drawable.ic_split4_on : R.drawable.ic_split4);
                }
                // 0x1c0 adds bit 0x40; it decides the images for btnSplit16 and btnSplit16Land.
                if ((dirtyFlags & 0x1c0L) != 0) {

                        if (viewmodelViewStatus != null) {
                            // read viewmodel.viewStatus.isSplit16
                            viewmodelViewStatusIsSplit16 = viewmodelViewStatus.isSplit16;
                        }
                        // Field id 6 must match case 6 in onFieldChange.
                        updateRegistration(6, viewmodelViewStatusIsSplit16);


                        if (viewmodelViewStatusIsSplit16 != null) {
                            // read viewmodel.viewStatus.isSplit16.get()
                            viewmodelViewStatusIsSplit16Get = viewmodelViewStatusIsSplit16.get();
                        }
                    // isSplit16 true gives ic_split16_on on both buttons, otherwise ic_split16.
                    if((dirtyFlags & 0x1c0L) != 0) {
                        if(viewmodelViewStatusIsSplit16Get) {
                                dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x80000L;
                        }
                    }

                    // read viewmodel.viewStatus.isSplit16.get() ? @drawable/ic_split16_on : @drawable/ic_split16
                    viewmodelViewStatusIsSplit16BtnSplit16LandDrawable = ((viewmodelViewStatusIsSplit16Get) ? (getDrawableFromResource(btnSplit16Land, R.drawable.ic_split16_on)) : (getDrawableFromResource(btnSplit16Land, R.drawable.ic_split16)));
                    // read viewmodel.viewStatus.isSplit16.get() ? @drawable/ic_split16_on : @drawable/ic_split16
                    viewmodelViewStatusIsSplit16BtnSplit16Drawable = getDrawableFromResource(btnSplit16, viewmodelViewStatusIsSplit16Get ? R.drawable.ic_split16_on : R.drawable.ic_split16);
                }
        }

        // Each write below is guarded by the same mask that computed its value, so a view is only
        // set from a value worked out in this pass.
        if ((dirtyFlags & 0x181L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.btnSplit1, viewmodelViewStatusIsSplit1BtnSplit1Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.btnSplit1Land, viewmodelViewStatusIsSplit1BtnSplit1LandDrawable);
        }
        // Listeners are attached only on a full refresh (0x100), not on a view model change,
        // because each callback reads mViewmodel at click time and so needs no rebinding.
        if ((dirtyFlags & 0x100L) != 0) {

            // Pairs each button with its source id: btnSplit1 gets 1, btnSplit4 gets 2, btnSplit9
            // gets 3, btnSplit16 gets 4, btnSplit6 gets 5 and btnSplit8 gets 6; the landscape
            // buttons get 7 to 12 in that same order.
            this.btnSplit1.setOnClickListener(mCallback132);
            this.btnSplit16.setOnClickListener(mCallback135);
            this.btnSplit16Land.setOnClickListener(mCallback141);
            this.btnSplit1Land.setOnClickListener(mCallback138);
            this.btnSplit4.setOnClickListener(mCallback133);
            this.btnSplit4Land.setOnClickListener(mCallback139);
            this.btnSplit6.setOnClickListener(mCallback136);
            this.btnSplit6Land.setOnClickListener(mCallback142);
            this.btnSplit8.setOnClickListener(mCallback137);
            this.btnSplit8Land.setOnClickListener(mCallback143);
            this.btnSplit9.setOnClickListener(mCallback134);
            this.btnSplit9Land.setOnClickListener(mCallback140);
        }
        // Applies the isSplit16 images computed above.
        if ((dirtyFlags & 0x1c0L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.btnSplit16, viewmodelViewStatusIsSplit16BtnSplit16Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.btnSplit16Land, viewmodelViewStatusIsSplit16BtnSplit16LandDrawable);
        }
        // Applies the isSplit4 images computed above.
        if ((dirtyFlags & 0x1a0L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.btnSplit4, viewmodelViewStatusIsSplit4BtnSplit4Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.btnSplit4Land, viewmodelViewStatusIsSplit4BtnSplit4LandDrawable);
        }
        // Applies the isSplit6 images computed above.
        if ((dirtyFlags & 0x188L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.btnSplit6, viewmodelViewStatusIsSplit6BtnSplit6Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.btnSplit6Land, viewmodelViewStatusIsSplit6BtnSplit6LandDrawable);
        }
        // Applies the isSplit8 images computed above.
        if ((dirtyFlags & 0x182L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.btnSplit8, viewmodelViewStatusIsSplit8BtnSplit8Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.btnSplit8Land, viewmodelViewStatusIsSplit8BtnSplit8LandDrawable);
        }
        // Applies the isSplit9 images computed above.
        if ((dirtyFlags & 0x184L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.btnSplit9, viewmodelViewStatusIsSplit9BtnSplit9Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.btnSplit9Land, viewmodelViewStatusIsSplit9BtnSplit9LandDrawable);
        }
        // Shows one button row and hides the other, as decided from isLand.
        if ((dirtyFlags & 0x190L) != 0) {

            this.llSplit.setVisibility(viewmodelViewStatusIsLandLlSplitVisibility);
            this.llSplitLand.setVisibility(viewmodelViewStatusIsLandLlSplitLandVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case passes a fixed number to changeWindowMode and does nothing when no view model
        // is set; sources 1 to 6 and 7 to 12 pass the same six numbers, so a portrait button and
        // its landscape twin act alike.
        switch(sourceId) {
            // Source 1 is btnSplit1 and passes 1.
            case 1: {
                // localize variables for thread safety
                // viewmodel
                com.dallatia.camviewplus.customwidget.split.SplitViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                // A click before setViewmodel, or after it was set to null, is dropped here.
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.changeWindowMode(1);
                }
                break;
            }
            // Source 2 is btnSplit4 and passes 4.
            case 2: {
                // localize variables for thread safety
                // viewmodel
                com.dallatia.camviewplus.customwidget.split.SplitViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.changeWindowMode(4);
                }
                break;
            }
            // Source 3 is btnSplit9 and passes 9.
            case 3: {
                // localize variables for thread safety
                // viewmodel
                com.dallatia.camviewplus.customwidget.split.SplitViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.changeWindowMode(9);
                }
                break;
            }
            // Source 4 is btnSplit16 and passes 16.
            case 4: {
                // localize variables for thread safety
                // viewmodel
                com.dallatia.camviewplus.customwidget.split.SplitViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.changeWindowMode(16);
                }
                break;
            }
            // Source 5 is btnSplit6 and passes 6.
            case 5: {
                // localize variables for thread safety
                // viewmodel
                com.dallatia.camviewplus.customwidget.split.SplitViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.changeWindowMode(6);
                }
                break;
            }
            // Source 6 is btnSplit8 and passes 8.
            case 6: {
                // localize variables for thread safety
                // viewmodel
                com.dallatia.camviewplus.customwidget.split.SplitViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.changeWindowMode(8);
                }
                break;
            }
            // Source 7 is btnSplit1Land and passes 1, like source 1.
            case 7: {
                // localize variables for thread safety
                // viewmodel
                com.dallatia.camviewplus.customwidget.split.SplitViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.changeWindowMode(1);
                }
                break;
            }
            // Source 8 is btnSplit4Land and passes 4.
            case 8: {
                // localize variables for thread safety
                // viewmodel
                com.dallatia.camviewplus.customwidget.split.SplitViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.changeWindowMode(4);
                }
                break;
            }
            // Source 9 is btnSplit9Land and passes 9.
            case 9: {
                // localize variables for thread safety
                // viewmodel
                com.dallatia.camviewplus.customwidget.split.SplitViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.changeWindowMode(9);
                }
                break;
            }
            // Source 10 is btnSplit16Land and passes 16.
            case 10: {
                // localize variables for thread safety
                // viewmodel
                com.dallatia.camviewplus.customwidget.split.SplitViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.changeWindowMode(16);
                }
                break;
            }
            // Source 11 is btnSplit6Land and passes 6.
            case 11: {
                // localize variables for thread safety
                // viewmodel
                com.dallatia.camviewplus.customwidget.split.SplitViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.changeWindowMode(6);
                }
                break;
            }
            // Source 12 is btnSplit8Land and passes 8.
            case 12: {
                // localize variables for thread safety
                // viewmodel
                com.dallatia.camviewplus.customwidget.split.SplitViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.changeWindowMode(8);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.viewStatus.isSplit1
        flag 1 (0x2L): viewmodel.viewStatus.isSplit8
        flag 2 (0x4L): viewmodel.viewStatus.isSplit9
        flag 3 (0x8L): viewmodel.viewStatus.isSplit6
        flag 4 (0x10L): viewmodel.viewStatus.isLand
        flag 5 (0x20L): viewmodel.viewStatus.isSplit4
        flag 6 (0x40L): viewmodel.viewStatus.isSplit16
        flag 7 (0x80L): viewmodel
        flag 8 (0x100L): null
    flag mapping end*/
}
