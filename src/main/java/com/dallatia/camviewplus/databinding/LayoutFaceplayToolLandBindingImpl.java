/*
 * Binds a landscape playback toolbar of eight image buttons inside a ConstraintLayout to a
 * FaceThumbnailsPlayViewModel. Setting the view model, or a change in one of three observable
 * Boolean fields under its viewStatus, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then reads and clears those bits, re-reads only the affected fields and swaps
 * the record, audio and pause icons. The click listeners are attached once, on the full rebind the
 * constructor requests. Each click is routed by its source id through _internalCallbackOnClick to
 * a view model method, so the listeners keep working after the view model is replaced.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.binding.ImageBindingAdapter;
import com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPlayViewModel;
import com.dallatia.camviewplus.generated.callback.OnClickListener;

/**
 * This class is the target of its own click listeners. Each OnClickListener built in the
 * constructor carries this object and a source id from 1 to 8, and _internalCallbackOnClick
 * switches on that id.
 */
public class LayoutFaceplayToolLandBindingImpl extends LayoutFaceplayToolLandBinding implements OnClickListener.Listener {

    /**
     * Both lookups are null, so this layout has no included layouts and no extra views mapped by
     * id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback148;
    /**
     * There is one listener per button, each created in the constructor with its own source id.
     * They are final, so the same instances stay attached for the life of the binding.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback152;
    @Nullable
    private final android.view.View.OnClickListener mCallback149;
    @Nullable
    private final android.view.View.OnClickListener mCallback153;
    @Nullable
    private final android.view.View.OnClickListener mCallback150;
    @Nullable
    private final android.view.View.OnClickListener mCallback151;
    @Nullable
    private final android.view.View.OnClickListener mCallback154;
    @Nullable
    private final android.view.View.OnClickListener mCallback155;

    public LayoutFaceplayToolLandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 9 views: index 0 is the root ConstraintLayout and 1 to 8
        // are the image buttons, which the private constructor casts and hands to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutFaceplayToolLandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots. It matches the localFieldId values 0 to 2
        // (record, audio, pause) used by onFieldChange and by the updateRegistration calls in
        // executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            );
        // Clears the tags that mapBindings read, so the found views no longer carry a binding tag.
        this.faceplaythumbnailsThumbnails.setTag(null);
        this.facethumbnailsplayAudio.setTag(null);
        this.facethumbnailsplayFast.setTag(null);
        this.facethumbnailsplayFrame.setTag(null);
        this.facethumbnailsplayPause.setTag(null);
        this.facethumbnailsplayRecord.setTag(null);
        this.facethumbnailsplayRewind.setTag(null);
        this.facethumbnailsplaySnap.setTag(null);
        this.toolbarParent.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback148 = new OnClickListener(this, 1);
        // Source ids: 1 snap, 2 record, 3 audio, 4 frame, 5 rewind, 6 fast, 7 pause, 8 thumbnails.
        // They are attached to these views in executeBindings and dispatched in
        // _internalCallbackOnClick.
        mCallback152 = new OnClickListener(this, 5);
        mCallback149 = new OnClickListener(this, 2);
        mCallback153 = new OnClickListener(this, 6);
        mCallback150 = new OnClickListener(this, 3);
        mCallback151 = new OnClickListener(this, 4);
        mCallback154 = new OnClickListener(this, 7);
        mCallback155 = new OnClickListener(this, 8);
        // This must come after the listeners are created, because the full rebind it schedules is
        // what attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them, leaving only bit 0x10, the
                // full-rebind bit. Every mask in executeBindings includes 0x10, so the next pass
                // recomputes all three icons and attaches all eight listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a field change not yet processed, means a pass is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 13 is accepted and routed to setViewModel. Any other id changes nothing
        // and returns false. A value of the wrong type makes the cast throw ClassCastException.
        if (13 == variableId) {
            setViewModel((FaceThumbnailsPlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FaceThumbnailsPlayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 marks the view model itself as changed. It is part of every icon mask, so
            // all three icons are recomputed from the new model even if none of its fields fired.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that property 13 changed, then schedules the rebind.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is record, 1 is audio and 2 is
        // pause. Any other slot returns false and requests nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewStatusObserRecordSelected((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelViewStatusObserAudioSelected((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelViewStatusObserPause((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusObserRecordSelected(android.databinding.ObservableField<java.lang.Boolean> ViewModelViewStatusObserRecordSelected, int fieldId) {
        // Only fieldId 0 counts; that is the whole-value change an ObservableField reports when
        // set. Returning true tells the base class a rebind is needed, and any other fieldId
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 selects the record branch (mask 0x19) on the next pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusObserAudioSelected(android.databinding.ObservableField<java.lang.Boolean> ViewModelViewStatusObserAudioSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 selects the audio branch (mask 0x1a) on the next pass.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusObserPause(android.databinding.ObservableField<java.lang.Boolean> ViewModelViewStatusObserPause, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 selects the pause branch (mask 0x1c) on the next pass.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A field change arriving during this
            // pass therefore sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelViewStatusObserRecordSelectedGet = null;
        java.lang.Boolean viewModelViewStatusObserAudioSelectedGet = null;
        com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPlayViewModel.ViewStatus viewModelViewStatus = null;
        android.graphics.drawable.Drawable facethumbnailsplayRecordAndroidBooleanTrueFacethumbnailsplayRecordAndroidDrawableIcRecordOnFacethumbnailsplayRecordAndroidDrawableIcRecord = null;
        boolean androidBooleanTrue = false;
        android.databinding.ObservableField<java.lang.Boolean> viewModelViewStatusObserAudioSelected = null;
        boolean androidBooleanFalse = false;
        android.databinding.ObservableField<java.lang.Boolean> viewModelViewStatusObserRecordSelected = null;
        android.graphics.drawable.Drawable facethumbnailsplayAudioAndroidBooleanTrueFacethumbnailsplayAudioAndroidDrawableIcAudioonFacethumbnailsplayAudioAndroidDrawableIcAudiooff = null;
        com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPlayViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelViewStatusObserPauseGet = null;
        android.graphics.drawable.Drawable facethumbnailsplayPauseAndroidBooleanTrueFacethumbnailsplayPauseAndroidDrawableIcPlayFacethumbnailsplayPauseAndroidDrawableIcPause = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelViewStatusObserPause = null;

        // 0x1f covers the three field bits, the view-model bit and the full-rebind bit. When none
        // is set, no field is read.
        if ((dirtyFlags & 0x1fL) != 0) {

            // With a null view model, viewStatus stays null and every branch below reads nothing.
            // The icons then fall back to ic_record, ic_audiooff and ic_pause.
            if (viewModel != null) {
                // read viewModel.viewStatus
                viewModelViewStatus = viewModel.viewStatus;
            }
            // Mask 0x19 combines the record bit, the view-model bit and the full-rebind bit. For
            // example, after setViewModel (0x8) this branch runs, but after only an audio change
            // (0x2) it does not.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModelViewStatus != null) {
                        // read viewModel.viewStatus.obserRecordSelected
                        viewModelViewStatusObserRecordSelected = viewModelViewStatus.obserRecordSelected;
                    }
                    // Registers slot 0 on the current observable so later sets reach
                    // onFieldChange. Passing null when there is no view model drops the earlier
                    // registration.
                    updateRegistration(0, viewModelViewStatusObserRecordSelected);


                    // get() runs only on a non-null field, and safeUnbox then turns a null Boolean
                    // into false. A field holding null shows ic_record, and one holding true shows
                    // ic_record_on.
                    if (viewModelViewStatusObserRecordSelected != null) {
                        // read viewModel.viewStatus.obserRecordSelected.get()
                        viewModelViewStatusObserRecordSelectedGet = viewModelViewStatusObserRecordSelected.get();
                    }

                // read android.databinding.ViewDataBinding.safeUnbox(viewModel.viewStatus.obserRecordSelected.get())
                androidBooleanTrue = android.databinding.ViewDataBinding.safeUnbox(viewModelViewStatusObserRecordSelectedGet);
            // Records which icon was chosen (0x40 for true, 0x20 for false, per the flag mapping)
            // in the local copy only; mDirtyFlags is not touched.
            if((dirtyFlags & 0x19L) != 0) {
                if(androidBooleanTrue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read android.databinding.ViewDataBinding.safeUnbox(viewModel.viewStatus.obserRecordSelected.get()) ? @drawable/ic_record_on : @drawable/ic_record
                facethumbnailsplayRecordAndroidBooleanTrueFacethumbnailsplayRecordAndroidDrawableIcRecordOnFacethumbnailsplayRecordAndroidDrawableIcRecord = ((androidBooleanTrue) ? (getDrawableFromResource(facethumbnailsplayRecord, R.drawable.ic_record_on)) : (getDrawableFromResource(facethumbnailsplayRecord, R.drawable.ic_record)));
            }
            // Audio branch with mask 0x1a (audio, view model, full rebind). True shows ic_audioon;
            // false, null or no model shows ic_audiooff.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModelViewStatus != null) {
                        // read viewModel.viewStatus.obserAudioSelected
                        viewModelViewStatusObserAudioSelected = viewModelViewStatus.obserAudioSelected;
                    }
                    // Slot 1 must match case 1 in onFieldChange, which sets bit 0x2.
                    updateRegistration(1, viewModelViewStatusObserAudioSelected);


                    if (viewModelViewStatusObserAudioSelected != null) {
                        // read viewModel.viewStatus.obserAudioSelected.get()
                        viewModelViewStatusObserAudioSelectedGet = viewModelViewStatusObserAudioSelected.get();
                    }

                // read android.databinding.ViewDataBinding.safeUnbox(viewModel.viewStatus.obserAudioSelected.get())
                androidBooleanFalse = android.databinding.ViewDataBinding.safeUnbox(viewModelViewStatusObserAudioSelectedGet);
            if((dirtyFlags & 0x1aL) != 0) {
                if(androidBooleanFalse) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read android.databinding.ViewDataBinding.safeUnbox(viewModel.viewStatus.obserAudioSelected.get()) ? @drawable/ic_audioon : @drawable/ic_audiooff
                facethumbnailsplayAudioAndroidBooleanTrueFacethumbnailsplayAudioAndroidDrawableIcAudioonFacethumbnailsplayAudioAndroidDrawableIcAudiooff = ((androidBooleanFalse) ? (getDrawableFromResource(facethumbnailsplayAudio, R.drawable.ic_audioon)) : (getDrawableFromResource(facethumbnailsplayAudio, R.drawable.ic_audiooff)));
            }
            // Pause branch with mask 0x1c. It reuses the androidBooleanTrue local, whose record
            // value has already been turned into a drawable above.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModelViewStatus != null) {
                        // read viewModel.viewStatus.obserPause
                        viewModelViewStatusObserPause = viewModelViewStatus.obserPause;
                    }
                    updateRegistration(2, viewModelViewStatusObserPause);


                    if (viewModelViewStatusObserPause != null) {
                        // read viewModel.viewStatus.obserPause.get()
                        viewModelViewStatusObserPauseGet = viewModelViewStatusObserPause.get();
                    }

                // read android.databinding.ViewDataBinding.safeUnbox(viewModel.viewStatus.obserPause.get())
                androidBooleanTrue = android.databinding.ViewDataBinding.safeUnbox(viewModelViewStatusObserPauseGet);
            // Here true picks ic_play, and false, null or no model picks ic_pause. The 0x400 and
            // 0x200 marks again go only into the local copy.
            if((dirtyFlags & 0x1cL) != 0) {
                if(androidBooleanTrue) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read android.databinding.ViewDataBinding.safeUnbox(viewModel.viewStatus.obserPause.get()) ? @drawable/ic_play : @drawable/ic_pause
                facethumbnailsplayPauseAndroidBooleanTrueFacethumbnailsplayPauseAndroidDrawableIcPlayFacethumbnailsplayPauseAndroidDrawableIcPause = ((androidBooleanTrue) ? (getDrawableFromResource(facethumbnailsplayPause, R.drawable.ic_play)) : (getDrawableFromResource(facethumbnailsplayPause, R.drawable.ic_pause)));
            }
        }
        // Only the full-rebind bit attaches listeners, so this runs after the constructor's
        // invalidateAll or a later one. setViewModel alone (0x8) skips it, because the listeners
        // read mViewModel at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.faceplaythumbnailsThumbnails.setOnClickListener(mCallback155);
            this.facethumbnailsplayAudio.setOnClickListener(mCallback150);
            this.facethumbnailsplayFast.setOnClickListener(mCallback153);
            this.facethumbnailsplayFrame.setOnClickListener(mCallback151);
            this.facethumbnailsplayPause.setOnClickListener(mCallback154);
            this.facethumbnailsplayRecord.setOnClickListener(mCallback149);
            this.facethumbnailsplayRewind.setOnClickListener(mCallback152);
            this.facethumbnailsplaySnap.setOnClickListener(mCallback148);
        }
        // Each icon is set through ImageBindingAdapter.setSrc only when its own mask matched. A
        // pause change therefore leaves the audio and record images as they are.
        if ((dirtyFlags & 0x1aL) != 0) {

            ImageBindingAdapter.setSrc(this.facethumbnailsplayAudio, facethumbnailsplayAudioAndroidBooleanTrueFacethumbnailsplayAudioAndroidDrawableIcAudioonFacethumbnailsplayAudioAndroidDrawableIcAudiooff);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            ImageBindingAdapter.setSrc(this.facethumbnailsplayPause, facethumbnailsplayPauseAndroidBooleanTrueFacethumbnailsplayPauseAndroidDrawableIcPlayFacethumbnailsplayPauseAndroidDrawableIcPause);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            ImageBindingAdapter.setSrc(this.facethumbnailsplayRecord, facethumbnailsplayRecordAndroidBooleanTrueFacethumbnailsplayRecordAndroidDrawableIcRecordOnFacethumbnailsplayRecordAndroidDrawableIcRecord);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel at click time and does nothing when it is null. Clicks before
        // setViewModel, or after it is set to null, are dropped.
        switch(sourceId) {
            case 1: {
                com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPlayViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSnapshot();
                }
                break;
            }
            case 2: {
                com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPlayViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onRecord();
                }
                break;
            }
            case 3: {
                com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPlayViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Source 3 comes from the facethumbnailsplayAudio view.
                    viewModel.onSound();
                }
                break;
            }
            case 4: {
                com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPlayViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onFrame();
                }
                break;
            }
            case 5: {
                com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPlayViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Source 5 comes from the facethumbnailsplayRewind view.
                    viewModel.onSlow();
                }
                break;
            }
            case 6: {
                com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPlayViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onFast();
                }
                break;
            }
            case 7: {
                com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPlayViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Source 7 comes from the facethumbnailsplayPause view, the same view whose
                    // icon follows obserPause.
                    viewModel.onPlayOrPause();
                }
                break;
            }
            case 8: {
                com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPlayViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Source 8 comes from the faceplaythumbnailsThumbnails view.
                    viewModel.onShowPager();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewStatus.obserRecordSelected
        flag 1 (0x2L): viewModel.viewStatus.obserAudioSelected
        flag 2 (0x4L): viewModel.viewStatus.obserPause
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): full rebind
        flag 5 (0x20L): android.databinding.ViewDataBinding.safeUnbox(viewModel.viewStatus.obserRecordSelected.get()) is false
        flag 6 (0x40L): android.databinding.ViewDataBinding.safeUnbox(viewModel.viewStatus.obserRecordSelected.get()) is true
        flag 7 (0x80L): android.databinding.ViewDataBinding.safeUnbox(viewModel.viewStatus.obserAudioSelected.get()) is false
        flag 8 (0x100L): android.databinding.ViewDataBinding.safeUnbox(viewModel.viewStatus.obserAudioSelected.get()) is true
        flag 9 (0x200L): android.databinding.ViewDataBinding.safeUnbox(viewModel.viewStatus.obserPause.get()) is false
        flag 10 (0x400L): android.databinding.ViewDataBinding.safeUnbox(viewModel.viewStatus.obserPause.get()) is true
    flag mapping end*/
}
