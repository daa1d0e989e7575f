/*
 * Pushes eight observable values from a FaceVideoViewerViewModel into five child views of a
 * FrameLayout. Two TextViews get text and visibility, and an ImageView and a ProgressBar get
 * visibility. A second ImageView gets visibility, a stream icon and a click handler. Each
 * observable has one registration slot, 0 to 7, whose change sets the bit of the same number;
 * setViewModel sets bit 8 and invalidateAll sets bit 9. On any set bit, executeBindings re-reads
 * every value and updates all five views together, and it attaches the click listener only on a
 * bit-9 pass.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.R;

/**
 * The Listener interface lets mCallback1, built with this binding and source id 1, report clicks
 * back to _internalCallbackOnClick.
 */
public class LayoutFacevideoviewerBindingImpl extends LayoutFacevideoviewerBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    /**
     * Null because there are no included layouts or id-only views; mapBindings finds all six views
     * by their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Shows viewModel.obserPlayMode, and its visibility follows
     * viewStates.obserVisibiltyPlayModel.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Its visibility follows viewStates.obserVisibiltyRecording.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Its visibility follows viewStates.obserVisibiltyProgress.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    /**
     * Shows obserPlayStatues, and its visibility follows obserVisibiltyPlayStates.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Its visibility follows obserVisibiltyResolution and its drawable follows obserHDPlaying. A
     * click here calls onChangeStream.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutFacevideoviewerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views come back: index 0 is the root FrameLayout and indexes 1 to 5 are the children
        // stored below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutFacevideoviewerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the count of observable slots, not views. It must cover registrations 0 to 7 and
        // matches the bound checked in onFieldChange.
        super(bindingComponent, root, 8
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Binding tags are cleared once each view is held in a field; setRootTag below tags the
        // root so bind() can find this binding again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 9 (0x200), which both passes the 0x3ff check and selects the
                // listener branch in executeBindings. It also overwrites the all-ones starting
                // value of mDirtyFlags during construction.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and changes nothing.
        if (com.dallatia.camviewplus.BR.viewModel == variableId) {
            setViewModel((com.dallatia.camviewplus.customwidget.faceintelligence.facevideoviewer.FaceVideoViewerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dallatia.camviewplus.customwidget.faceintelligence.facevideoviewer.FaceVideoViewerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 8 (0x100) falls inside 0x3ff but not 0x200. A new model therefore refreshes
            // every view and re-registers all eight observables without reattaching the click
            // listener, which reads mViewModel at click time anyway.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(com.dallatia.camviewplus.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change reported as BR._all counts here. A notification for a single named
        // property returns false and triggers no rebind.
        if (fieldId != com.dallatia.camviewplus.BR._all) {
            return false;
        }
        // Slots 0 to 7 map straight to bits 0 to 7. Example: obserPlayStatues sits in slot 4, so
        // its change sets 1L << 4 = 0x10, and an id of 8 or above is refused.
        if (localFieldId >= 0 && localFieldId < 8) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so changes made during this pass set new bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so a concurrent setViewModel cannot mix two models
        // in one pass.
        com.dallatia.camviewplus.customwidget.faceintelligence.facevideoviewer.FaceVideoViewerViewModel viewModel = mViewModel;
        com.dallatia.camviewplus.customwidget.faceintelligence.facevideoviewer.FaceVideoViewerViewModel.ViewStates viewModelViewStates = null;
        android.databinding.ObservableField<java.lang.String> viewModelObserPlayMode = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelViewStatesObserVisibiltyPlayModel = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelViewStatesObserVisibiltyRecording = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelViewStatesObserVisibiltyProgress = null;
        android.databinding.ObservableField<java.lang.String> viewModelObserPlayStatues = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelViewStatesObserVisibiltyPlayStates = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelViewStatesObserVisibiltyResolution = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelObserHDPlaying = null;
        java.lang.String viewModelObserPlayModeGet = null;
        java.lang.Integer viewModelViewStatesObserVisibiltyPlayModelGet = null;
        java.lang.Integer viewModelViewStatesObserVisibiltyRecordingGet = null;
        java.lang.Integer viewModelViewStatesObserVisibiltyProgressGet = null;
        java.lang.String viewModelObserPlayStatuesGet = null;
        java.lang.Integer viewModelViewStatesObserVisibiltyPlayStatesGet = null;
        java.lang.Integer viewModelViewStatesObserVisibiltyResolutionGet = null;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelObserHDPlayingGet = false;

        // 0x3ff is all ten bits and no narrower mask is used. Even a single changed observable
        // therefore re-reads all eight values and resets all five views.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // When viewModel is null every field stays null. The registrations below then drop
            // their listeners, and the views get null text, visibility 0 and the sub-stream icon.
            if (viewModel != null) {
                // read viewModel.viewStates
                viewModelViewStates = viewModel.viewStates;
                // read viewModel.obserPlayMode
                viewModelObserPlayMode = viewModel.obserPlayMode;
                // read viewModel.obserPlayStatues
                viewModelObserPlayStatues = viewModel.obserPlayStatues;
                // read viewModel.obserHDPlaying
                viewModelObserHDPlaying = viewModel.obserHDPlaying;
            }
            // viewStates can be null on its own; then only the five visibility observables stay
            // null while the three direct fields are still read.
            if (viewModelViewStates != null) {
                viewModelViewStatesObserVisibiltyPlayModel = viewModelViewStates.obserVisibiltyPlayModel;
                viewModelViewStatesObserVisibiltyRecording = viewModelViewStates.obserVisibiltyRecording;
                viewModelViewStatesObserVisibiltyProgress = viewModelViewStates.obserVisibiltyProgress;
                viewModelViewStatesObserVisibiltyPlayStates = viewModelViewStates.obserVisibiltyPlayStates;
                viewModelViewStatesObserVisibiltyResolution = viewModelViewStates.obserVisibiltyResolution;
            }
            // Slot numbers here must match the flag mapping, since onFieldChange turns slot n into
            // bit n.
            updateRegistration(0, viewModelObserPlayMode);
            updateRegistration(1, viewModelViewStatesObserVisibiltyPlayModel);
            updateRegistration(2, viewModelViewStatesObserVisibiltyRecording);
            updateRegistration(3, viewModelViewStatesObserVisibiltyProgress);
            updateRegistration(4, viewModelObserPlayStatues);
            updateRegistration(5, viewModelViewStatesObserVisibiltyPlayStates);
            updateRegistration(6, viewModelViewStatesObserVisibiltyResolution);
            updateRegistration(7, viewModelObserHDPlaying);

            if (viewModelObserPlayMode != null) {
                viewModelObserPlayModeGet = viewModelObserPlayMode.get();
            }
            if (viewModelViewStatesObserVisibiltyPlayModel != null) {
                viewModelViewStatesObserVisibiltyPlayModelGet = viewModelViewStatesObserVisibiltyPlayModel.get();
            }
            if (viewModelViewStatesObserVisibiltyRecording != null) {
                viewModelViewStatesObserVisibiltyRecordingGet = viewModelViewStatesObserVisibiltyRecording.get();
            }
            if (viewModelViewStatesObserVisibiltyProgress != null) {
                viewModelViewStatesObserVisibiltyProgressGet = viewModelViewStatesObserVisibiltyProgress.get();
            }
            if (viewModelObserPlayStatues != null) {
                viewModelObserPlayStatuesGet = viewModelObserPlayStatues.get();
            }
            if (viewModelViewStatesObserVisibiltyPlayStates != null) {
                viewModelViewStatesObserVisibiltyPlayStatesGet = viewModelViewStatesObserVisibiltyPlayStates.get();
            }
            if (viewModelViewStatesObserVisibiltyResolution != null) {
                viewModelViewStatesObserVisibiltyResolutionGet = viewModelViewStatesObserVisibiltyResolution.get();
            }
            // A null observable leaves the flag false, the same result safeUnbox gives for a null
            // value.
            if (viewModelObserHDPlaying != null) {
                // read android.databinding.ViewDataBinding.safeUnbox(viewModel.obserHDPlaying.get())
                androidDatabindingViewDataBindingSafeUnboxViewModelObserHDPlayingGet = android.databinding.ViewDataBinding.safeUnbox(viewModelObserHDPlaying.get());
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3ffL) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelObserPlayModeGet);
            // safeUnbox maps a null Integer to 0, which is View.VISIBLE, so any missing visibility
            // value shows its view.
            this.mboundView1.setVisibility(android.databinding.ViewDataBinding.safeUnbox(viewModelViewStatesObserVisibiltyPlayModelGet));
            this.mboundView2.setVisibility(android.databinding.ViewDataBinding.safeUnbox(viewModelViewStatesObserVisibiltyRecordingGet));
            this.mboundView3.setVisibility(android.databinding.ViewDataBinding.safeUnbox(viewModelViewStatesObserVisibiltyProgressGet));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelObserPlayStatuesGet);
            this.mboundView4.setVisibility(android.databinding.ViewDataBinding.safeUnbox(viewModelViewStatesObserVisibiltyPlayStatesGet));
            this.mboundView5.setVisibility(android.databinding.ViewDataBinding.safeUnbox(viewModelViewStatesObserVisibiltyResolutionGet));
            // true picks ic_stream_main, while false or a missing value picks ic_stream_sub. The
            // drawable is fetched from mboundView5's resources each time this branch runs.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, getDrawableFromResource(this.mboundView5, androidDatabindingViewDataBindingSafeUnboxViewModelObserHDPlayingGet ? R.drawable.ic_stream_main : R.drawable.ic_stream_sub));
        }
        // Runs only when invalidateAll set bit 9. The listener is therefore attached once per full
        // invalidate and not when the model is swapped.
        if ((dirtyFlags & 0x200L) != 0) {
            // api target 1

            this.mboundView5.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dallatia.camviewplus.customwidget.faceintelligence.facevideoviewer.FaceVideoViewerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // mViewModel is read into a local at click time, so whichever model is current receives
        // the click. sourceId is not checked because mCallback1 is the only callback in this
        // class.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // With no model set, the click does nothing.
            viewModel.onChangeStream();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.obserPlayMode
        flag 1 (0x2L): viewModel.viewStates.obserVisibiltyPlayModel
        flag 2 (0x4L): viewModel.viewStates.obserVisibiltyRecording
        flag 3 (0x8L): viewModel.viewStates.obserVisibiltyProgress
        flag 4 (0x10L): viewModel.obserPlayStatues
        flag 5 (0x20L): viewModel.viewStates.obserVisibiltyPlayStates
        flag 6 (0x40L): viewModel.viewStates.obserVisibiltyResolution
        flag 7 (0x80L): viewModel.obserHDPlaying
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
    //end
}
