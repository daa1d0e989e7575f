/*
 * Keeps a toolbar of icon views in step with LiveViewModel.viewStatus and sends its eight icon
 * clicks back to the view model. Changes arrive two ways: setViewmodel sets dirty bit 0x80, and
 * each of seven observable fields, registered in slots 0 to 6, sets its own bit (0x1 to 0x40)
 * through onFieldChange. executeBindings takes and clears these bits under the instance lock. It
 * then re-reads and re-registers only the fields whose masks match, and writes visibility,
 * enabled, selected or image state onto the views. Bit 0x100, set by invalidateAll, is the only
 * bit that installs the click listeners, which all lead into _internalCallbackOnClick by source
 * id.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.R;

/**
 * Binds LiveViewModel to the live_tool_land_nav layout.
 */
public class LiveToolLandNavBindingImpl extends LiveToolLandNavBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings receives no included layouts and no extra id table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView2 and mboundView9 receive only click listeners; views 3 to 8 also take state from
     * viewStatus.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback1 to mCallback8 go, in order, onto views 2 to 9; they are built once in the
     * constructor and never replaced.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LiveToolLandNavBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's ten views into an array by index 0 to 9; the private constructor
        // depends on those positions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LiveToolLandNavBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, matching the registration indices 0 to 6 used in
        // executeBindings and onFieldChange; bindings[1] is the view exposed as llLiveTool.
        super(bindingComponent, root, 7
            , (android.widget.LinearLayout) bindings[1]
            );
        this.llLiveTool.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        // The number passed with this is the source id that _internalCallbackOnClick switches on;
        // changing a number here means changing its case there too.
        mCallback2 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 7);
        mCallback8 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 8);
        // Runs after every view and listener is assigned, because it schedules the first
        // executeBindings pass, which reads all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so it discards any pending bits, including the all-ones
                // start value of mDirtyFlags. 0x100 alone is enough because every update mask in
                // executeBindings includes it.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings to ask, so pending work means exactly a nonzero
            // mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewmodel is accepted; any other id returns false and changes nothing. A
        // non-null value that is not a LiveViewModel throws ClassCastException at the cast.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.dallatia.camviewplus.live.LiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Assigns the field before setting the flag, so the pass scheduled here reads the new model.
     * 0x80 is in all seven field masks, so replacing the model re-reads and re-registers every
     * observable. With null, every value read in the pass stays false or null.
     */
    public void setViewmodel(@Nullable com.dallatia.camviewplus.live.LiveViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of this binding's own bindable viewmodel property; this is separate
        // from scheduling the view update on the next line.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index that executeBindings passed to updateRegistration. An
        // unknown slot returns false, which asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelViewStatusShowLiveTool((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelViewStatusSplitIconState((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewmodelViewStatusAudioIconState((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewmodelViewStatusIsSnapshotToolEnabled((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewmodelViewStatusIsRecordingStatus((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewmodelViewStatusTalkIconState((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewmodelViewStatusIsFavoriteGroupEnabled((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelViewStatusShowLiveTool(android.databinding.ObservableBoolean ViewmodelViewStatusShowLiveTool, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1 and returns true, which asks the base
        // class for a rebind; any other field id returns false. The six handlers below follow the
        // same rule with bits 0x2 to 0x40.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelViewStatusSplitIconState(android.databinding.ObservableField<java.lang.Integer> ViewmodelViewStatusSplitIconState, int fieldId) {
        // Marks slot 1; the icon write in executeBindings runs when the flags overlap 0x182.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelViewStatusAudioIconState(android.databinding.ObservableField<java.lang.Integer> ViewmodelViewStatusAudioIconState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelViewStatusIsSnapshotToolEnabled(android.databinding.ObservableBoolean ViewmodelViewStatusIsSnapshotToolEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelViewStatusIsRecordingStatus(android.databinding.ObservableBoolean ViewmodelViewStatusIsRecordingStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelViewStatusTalkIconState(android.databinding.ObservableField<java.lang.Integer> ViewmodelViewStatusTalkIconState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelViewStatusIsFavoriteGroupEnabled(android.databinding.ObservableBoolean ViewmodelViewStatusIsFavoriteGroupEnabled, int fieldId) {
        // Last slot, 6; bit 0x40 pairs with mask 0x1c0 for mboundView8's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A change that arrives while views are
        // being written then sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.live.LiveViewModel viewmodel = mViewmodel;
        // Every local starts as null or false. If viewmodel, viewStatus or a field is null, the
        // defaults stay: llLiveTool and mboundView8 become GONE, snapshot is disabled, recording
        // is unselected, and the icons get resource 0.
        com.dallatia.camviewplus.live.LiveViewModel.ViewStatus viewmodelViewStatus = null;
        android.databinding.ObservableBoolean viewmodelViewStatusShowLiveToolField = null;
        boolean viewmodelViewStatusShowLiveTool = false;
        android.databinding.ObservableField<java.lang.Integer> viewmodelViewStatusSplitIconStateField = null;
        java.lang.Integer viewmodelViewStatusSplitIconState = null;
        android.databinding.ObservableField<java.lang.Integer> viewmodelViewStatusAudioIconStateField = null;
        java.lang.Integer viewmodelViewStatusAudioIconState = null;
        android.databinding.ObservableBoolean viewmodelViewStatusIsSnapshotToolEnabledField = null;
        boolean viewmodelViewStatusIsSnapshotToolEnabled = false;
        android.databinding.ObservableBoolean viewmodelViewStatusIsRecordingStatusField = null;
        boolean viewmodelViewStatusIsRecordingStatus = false;
        android.databinding.ObservableField<java.lang.Integer> viewmodelViewStatusTalkIconStateField = null;
        java.lang.Integer viewmodelViewStatusTalkIconState = null;
        android.databinding.ObservableBoolean viewmodelViewStatusIsFavoriteGroupEnabledField = null;
        boolean viewmodelViewStatusIsFavoriteGroupEnabled = false;

        // 0x1ff covers all nine bits. Each inner mask joins one field bit with 0x80 (model
        // replaced) and 0x100 (full invalidate). Example: showLiveTool changes, so the flags are
        // 0x1. 0x1 & 0x181 is nonzero but 0x1 & 0x182 is zero, so only the showLiveTool block and
        // the llLiveTool visibility write run.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                // viewStatus is read again in each block because only the blocks whose masks match
                // run, so no block can rely on an earlier one having set it.
                if (viewmodel != null) {
                    // read viewmodel.viewStatus
                    viewmodelViewStatus = viewmodel.viewStatus;
                }
                if (viewmodelViewStatus != null) {
                    // read viewmodel.viewStatus.showLiveTool
                    viewmodelViewStatusShowLiveToolField = viewmodelViewStatus.showLiveTool;
                }
                // Registering on every pass makes slot 0 follow whichever ObservableBoolean is
                // current after the model or viewStatus is replaced.
                updateRegistration(0, viewmodelViewStatusShowLiveToolField);
                if (viewmodelViewStatusShowLiveToolField != null) {
                    // read viewmodel.viewStatus.showLiveTool.get()
                    viewmodelViewStatusShowLiveTool = viewmodelViewStatusShowLiveToolField.get();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.viewStatus
                    viewmodelViewStatus = viewmodel.viewStatus;
                }
                if (viewmodelViewStatus != null) {
                    // read viewmodel.viewStatus.splitIconState
                    viewmodelViewStatusSplitIconStateField = viewmodelViewStatus.splitIconState;
                }
                // This slot index must match case 1 in onFieldChange; slots 2 to 6 below follow
                // the same rule.
                updateRegistration(1, viewmodelViewStatusSplitIconStateField);
                if (viewmodelViewStatusSplitIconStateField != null) {
                    // read viewmodel.viewStatus.splitIconState.get()
                    viewmodelViewStatusSplitIconState = viewmodelViewStatusSplitIconStateField.get();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.viewStatus
                    viewmodelViewStatus = viewmodel.viewStatus;
                }
                if (viewmodelViewStatus != null) {
                    // read viewmodel.viewStatus.audioIconState
                    viewmodelViewStatusAudioIconStateField = viewmodelViewStatus.audioIconState;
                }
                updateRegistration(2, viewmodelViewStatusAudioIconStateField);
                if (viewmodelViewStatusAudioIconStateField != null) {
                    // read viewmodel.viewStatus.audioIconState.get()
                    viewmodelViewStatusAudioIconState = viewmodelViewStatusAudioIconStateField.get();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.viewStatus
                    viewmodelViewStatus = viewmodel.viewStatus;
                }
                if (viewmodelViewStatus != null) {
                    // read viewmodel.viewStatus.isSnapshotToolEnabled
                    viewmodelViewStatusIsSnapshotToolEnabledField = viewmodelViewStatus.isSnapshotToolEnabled;
                }
                updateRegistration(3, viewmodelViewStatusIsSnapshotToolEnabledField);
                if (viewmodelViewStatusIsSnapshotToolEnabledField != null) {
                    // read viewmodel.viewStatus.isSnapshotToolEnabled.get()
                    viewmodelViewStatusIsSnapshotToolEnabled = viewmodelViewStatusIsSnapshotToolEnabledField.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.viewStatus
                    viewmodelViewStatus = viewmodel.viewStatus;
                }
                if (viewmodelViewStatus != null) {
                    // read viewmodel.viewStatus.isRecordingStatus
                    viewmodelViewStatusIsRecordingStatusField = viewmodelViewStatus.isRecordingStatus;
                }
                updateRegistration(4, viewmodelViewStatusIsRecordingStatusField);
                if (viewmodelViewStatusIsRecordingStatusField != null) {
                    // read viewmodel.viewStatus.isRecordingStatus.get()
                    viewmodelViewStatusIsRecordingStatus = viewmodelViewStatusIsRecordingStatusField.get();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.viewStatus
                    viewmodelViewStatus = viewmodel.viewStatus;
                }
                if (viewmodelViewStatus != null) {
                    // read viewmodel.viewStatus.talkIconState
                    viewmodelViewStatusTalkIconStateField = viewmodelViewStatus.talkIconState;
                }
                updateRegistration(5, viewmodelViewStatusTalkIconStateField);
                if (viewmodelViewStatusTalkIconStateField != null) {
                    // read viewmodel.viewStatus.talkIconState.get()
                    viewmodelViewStatusTalkIconState = viewmodelViewStatusTalkIconStateField.get();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.viewStatus
                    viewmodelViewStatus = viewmodel.viewStatus;
                }
                if (viewmodelViewStatus != null) {
                    // read viewmodel.viewStatus.isFavoriteGroupEnabled
                    viewmodelViewStatusIsFavoriteGroupEnabledField = viewmodelViewStatus.isFavoriteGroupEnabled;
                }
                updateRegistration(6, viewmodelViewStatusIsFavoriteGroupEnabledField);
                if (viewmodelViewStatusIsFavoriteGroupEnabledField != null) {
                    // read viewmodel.viewStatus.isFavoriteGroupEnabled.get()
                    viewmodelViewStatusIsFavoriteGroupEnabled = viewmodelViewStatusIsFavoriteGroupEnabledField.get();
                }
            }
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // true maps to VISIBLE and false to GONE, so a hidden llLiveTool takes up no layout
            // space.
            this.llLiveTool.setVisibility(((viewmodelViewStatusShowLiveTool) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // safeUnbox turns a null Integer into 0, so an unset icon state passes 0 instead of
            // failing on unboxing; the same holds for the audio and talk icons.
            com.dallatia.camviewplus.live.LiveChannelItemViewModel.setImageViewResource(this.mboundView3, android.databinding.ViewDataBinding.safeUnbox(viewmodelViewStatusSplitIconState));
        }
        if ((dirtyFlags & 0x184L) != 0) {
            com.dallatia.camviewplus.live.LiveChannelItemViewModel.setImageViewResource(this.mboundView4, android.databinding.ViewDataBinding.safeUnbox(viewmodelViewStatusAudioIconState));
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.mboundView5.setEnabled(viewmodelViewStatusIsSnapshotToolEnabled);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // Recording is shown through mboundView6's selected state, not by swapping its image.
            this.mboundView6.setSelected(viewmodelViewStatusIsRecordingStatus);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            com.dallatia.camviewplus.live.LiveChannelItemViewModel.setImageViewResource(this.mboundView7, android.databinding.ViewDataBinding.safeUnbox(viewmodelViewStatusTalkIconState));
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // The favourite icon is removed from layout when isFavoriteGroupEnabled is false or
            // cannot be read.
            this.mboundView8.setVisibility(((viewmodelViewStatusIsFavoriteGroupEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        // Listeners are set only on a full invalidate, which happens at construction. A
        // setViewmodel pass (0x80) leaves them alone, which works because they look up mViewmodel
        // at click time.
        if ((dirtyFlags & 0x100L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback3);
            this.mboundView5.setOnClickListener(mCallback4);
            this.mboundView6.setOnClickListener(mCallback5);
            this.mboundView7.setOnClickListener(mCallback6);
            this.mboundView8.setOnClickListener(mCallback7);
            this.mboundView9.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewmodel when the click happens, so clicks always reach the current
        // model; a click while no model is bound is ignored. Ids 1 to 8 come from views 2 to 9 in
        // order.
        switch(sourceId) {
            case 1: {
                com.dallatia.camviewplus.live.LiveViewModel viewmodel = mViewmodel;
                boolean viewmodelJavaLangObjectNull = false;
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.onDevice();
                }
                break;
            }
            case 2: {
                com.dallatia.camviewplus.live.LiveViewModel viewmodel = mViewmodel;
                boolean viewmodelJavaLangObjectNull = false;
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.onSplit();
                }
                break;
            }
            case 3: {
                com.dallatia.camviewplus.live.LiveViewModel viewmodel = mViewmodel;
                boolean viewmodelJavaLangObjectNull = false;
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.onSound();
                }
                break;
            }
            case 4: {
                com.dallatia.camviewplus.live.LiveViewModel viewmodel = mViewmodel;
                boolean viewmodelJavaLangObjectNull = false;
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.onSnapshot();
                }
                break;
            }
            case 5: {
                com.dallatia.camviewplus.live.LiveViewModel viewmodel = mViewmodel;
                boolean viewmodelJavaLangObjectNull = false;
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.onRecord();
                }
                break;
            }
            case 6: {
                com.dallatia.camviewplus.live.LiveViewModel viewmodel = mViewmodel;
                boolean viewmodelJavaLangObjectNull = false;
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.onTalk();
                }
                break;
            }
            case 7: {
                com.dallatia.camviewplus.live.LiveViewModel viewmodel = mViewmodel;
                boolean viewmodelJavaLangObjectNull = false;
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.onFavor();
                }
                break;
            }
            // mboundView9 has no bound state, so this click is its only link to the view model.
            case 8: {
                com.dallatia.camviewplus.live.LiveViewModel viewmodel = mViewmodel;
                boolean viewmodelJavaLangObjectNull = false;
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.remoteSetting();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.viewStatus.showLiveTool
        flag 1 (0x2L): viewmodel.viewStatus.splitIconState
        flag 2 (0x4L): viewmodel.viewStatus.audioIconState
        flag 3 (0x8L): viewmodel.viewStatus.isSnapshotToolEnabled
        flag 4 (0x10L): viewmodel.viewStatus.isRecordingStatus
        flag 5 (0x20L): viewmodel.viewStatus.talkIconState
        flag 6 (0x40L): viewmodel.viewStatus.isFavoriteGroupEnabled
        flag 7 (0x80L): viewmodel
        flag 8 (0x100L): null
    flag mapping end*/
    //end
}
