/*
 * Keeps the live_ptz_tool panel in step with a PtzToolViewModel. Eleven observable booleans under
 * viewStatus each show or hide one of five mode buttons, mark it selected and show or hide the
 * panel it opens, or check the refresh checkbox. The viewmodel's repeatListener goes to the
 * direction, zoom, focus and iris buttons, and seven views forward clicks to the viewmodel.
 * Setters and observer callbacks only set bits in mDirtyFlags; executeBindings takes and clears
 * them under the lock, re-reads only flagged values, re-registers their observers and writes the
 * matching views. Bit 0x800 marks a new viewmodel and 0x1000 a full refresh, and both force every
 * value to be read again.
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
 * Binds PtzToolViewModel to the live_ptz_tool layout.
 */
public class LivePtzToolBindingImpl extends LivePtzToolBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null here and every slot holds a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with no bound expression are located by id into slots 27 to 37; slots 0 to 26 are
        // found by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 27);
        sViewsWithIds.put(R.id.ll_pzt_tool, 28);
        sViewsWithIds.put(R.id.ll_top, 29);
        sViewsWithIds.put(R.id.tv_zoom, 30);
        sViewsWithIds.put(R.id.ll_middle, 31);
        sViewsWithIds.put(R.id.tv_focus, 32);
        sViewsWithIds.put(R.id.ll_bottom, 33);
        sViewsWithIds.put(R.id.tv_iris, 34);
        sViewsWithIds.put(R.id.tv_speedup, 35);
        // The IndicatorSeekBar in slot 36 is found only by id and is the first view handed to the
        // base constructor; nothing in this binding writes a value to it.
        sViewsWithIds.put(R.id.isb_speedup, 36);
        sViewsWithIds.put(R.id.tv_speedup_text, 37);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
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
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LivePtzToolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 slots: 0 to 26 located by binding tag and 27 to 37 by the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private LivePtzToolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable slots, matching onFieldChange cases 0 to 10 and the
        // updateRegistration ids in executeBindings.
        super(bindingComponent, root, 11
            , (com.dallatia.camviewplus.customwidget.seekbar.IndicatorSeekBar) bindings[36]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[15]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[11]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[14]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[8]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[22]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[24]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[20]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[23]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[25]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[21]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.CheckBox) bindings[12]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[13]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[16]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            , (android.support.v7.widget.RecyclerView) bindings[17]
            , (android.support.v7.widget.RecyclerView) bindings[18]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[30]
            , (android.view.View) bindings[27]
            );
        // Each tag was only needed for mapBindings to place its view in slots 0 to 26 and is
        // cleared once the view is stored; setRootTag then marks the root with this binding.
        this.ivAdjustment.setTag(null);
        this.ivClose.setTag(null);
        this.ivCruise.setTag(null);
        this.ivDirect.setTag(null);
        this.ivDown.setTag(null);
        this.ivLeft.setTag(null);
        this.ivLeftDown.setTag(null);
        this.ivLeftUp.setTag(null);
        this.ivMinusFocus.setTag(null);
        this.ivMinusIris.setTag(null);
        this.ivMinusZoom.setTag(null);
        this.ivPlusFocus.setTag(null);
        this.ivPlusIris.setTag(null);
        this.ivPlusZoom.setTag(null);
        this.ivPreset.setTag(null);
        this.ivRefresh.setTag(null);
        this.ivRight.setTag(null);
        this.ivRightDown.setTag(null);
        this.ivRightUp.setTag(null);
        this.ivSpeedup.setTag(null);
        this.ivUp.setTag(null);
        this.llAdjust.setTag(null);
        // Slot 0, the root LinearLayout, is not passed to the base constructor, so it is held
        // here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerCurise.setTag(null);
        this.recyclerPreset.setTag(null);
        this.rlDircet.setTag(null);
        this.rlSpeedup.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        // Seven listeners with ids 1 to 7, matching the cases of _internalCallbackOnClick; they
        // are attached only in a full-refresh pass.
        mCallback2 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 7);
        // Runs after every field is assigned and replaces the all-ones start value of mDirtyFlags
        // with only the full-refresh bit.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x1000. Every mask in executeBindings includes that bit, so the
     * next pass reads all eleven flags and repeatListener, writes every view and attaches the
     * click listeners; there is no included layout to invalidate.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * Any nonzero dirty bit means a pass is still owed; this binding has no included bindings to
     * ask.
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
     * The accepted id is BR.viewModel, with a capital M; any other id returns false and changes
     * nothing, and a value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the viewmodel, sets bit 0x800 and schedules a rebind. Every read mask includes 0x800,
     * so the next pass re-reads all eleven flags and repeatListener but does not reattach click
     * listeners. With null, all booleans stay false: the five mode buttons and their panels are
     * GONE, nothing is selected or checked, and setRepeatListener is called with null.
     */
    public void setViewModel(@Nullable com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Observers of this binding hear that viewModel changed; the views change only in the
        // scheduled pass.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration, 0 to 10, and slot n sets bit 1 << n
     * through its handler, so slot 10 (autoCruise) sets 0x400. An unknown slot returns false and
     * no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewStatusShowDirectIv((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelViewStatusShowDirect((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelViewStatusShowCruiseIv((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelViewStatusShowCruise((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelViewStatusShowPresetRecyclerIv((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelViewStatusShowPresetRecycler((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelViewStatusShowAdjustIv((android.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelViewStatusShowAdjust((android.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelViewStatusShowSpeedupIv((android.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelViewStatusShowSpeedup((android.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelViewStatusAutoCruise((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change, fieldId BR._all as an ObservableBoolean reports when set, marks
     * bit 0x1; the ten handlers below follow the same rule for bits 0x2 to 0x400.
     */
    private boolean onChangeViewModelViewStatusShowDirectIv(android.databinding.ObservableBoolean ViewModelViewStatusShowDirectIv, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusShowDirect(android.databinding.ObservableBoolean ViewModelViewStatusShowDirect, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusShowCruiseIv(android.databinding.ObservableBoolean ViewModelViewStatusShowCruiseIv, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusShowCruise(android.databinding.ObservableBoolean ViewModelViewStatusShowCruise, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusShowPresetRecyclerIv(android.databinding.ObservableBoolean ViewModelViewStatusShowPresetRecyclerIv, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusShowPresetRecycler(android.databinding.ObservableBoolean ViewModelViewStatusShowPresetRecycler, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusShowAdjustIv(android.databinding.ObservableBoolean ViewModelViewStatusShowAdjustIv, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusShowAdjust(android.databinding.ObservableBoolean ViewModelViewStatusShowAdjust, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusShowSpeedupIv(android.databinding.ObservableBoolean ViewModelViewStatusShowSpeedupIv, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusShowSpeedup(android.databinding.ObservableBoolean ViewModelViewStatusShowSpeedup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusAutoCruise(android.databinding.ObservableBoolean ViewModelViewStatusAutoCruise, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change that arrives during the
        // view writes sets a fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One read of mViewModel per pass keeps every step on the same viewmodel even if
        // setViewModel runs meanwhile.
        com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel viewModel = mViewModel;
        com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel.ViewStatus viewModelViewStatus = null;
        // Read only under mask 0x1800, the same mask that guards every setRepeatListener call, so
        // those calls always see the value read in this pass.
        com.dallatia.camviewplus.customwidget.ptz.RepeatImageView.RepeatListener viewModelRepeatListener = null;
        android.databinding.ObservableBoolean viewModelViewStatusShowDirectIvField = null;
        boolean viewModelViewStatusShowDirectIv = false;
        android.databinding.ObservableBoolean viewModelViewStatusShowDirectField = null;
        boolean viewModelViewStatusShowDirect = false;
        android.databinding.ObservableBoolean viewModelViewStatusShowCruiseIvField = null;
        boolean viewModelViewStatusShowCruiseIv = false;
        android.databinding.ObservableBoolean viewModelViewStatusShowCruiseField = null;
        boolean viewModelViewStatusShowCruise = false;
        android.databinding.ObservableBoolean viewModelViewStatusShowPresetRecyclerIvField = null;
        boolean viewModelViewStatusShowPresetRecyclerIv = false;
        android.databinding.ObservableBoolean viewModelViewStatusShowPresetRecyclerField = null;
        boolean viewModelViewStatusShowPresetRecycler = false;
        android.databinding.ObservableBoolean viewModelViewStatusShowAdjustIvField = null;
        boolean viewModelViewStatusShowAdjustIv = false;
        android.databinding.ObservableBoolean viewModelViewStatusShowAdjustField = null;
        boolean viewModelViewStatusShowAdjust = false;
        android.databinding.ObservableBoolean viewModelViewStatusShowSpeedupIvField = null;
        boolean viewModelViewStatusShowSpeedupIv = false;
        android.databinding.ObservableBoolean viewModelViewStatusShowSpeedupField = null;
        boolean viewModelViewStatusShowSpeedup = false;
        android.databinding.ObservableBoolean viewModelViewStatusAutoCruiseField = null;
        boolean viewModelViewStatusAutoCruise = false;

        // 0x1fff covers all thirteen bits. Each inner mask is 0x1800 plus one value bit, so a flag
        // is re-read when it changed, when the viewmodel was replaced or on a full refresh.
        // Example: showCruise changing sets 0x8; only the 0x1808 read runs, and only ivCruise's
        // selected state and recyclerCurise's visibility are written.
        if ((dirtyFlags & 0x1fffL) != 0) {
            if ((dirtyFlags & 0x1801L) != 0) {
                if (viewModel != null) {
                    // read viewModel.viewStatus
                    viewModelViewStatus = viewModel.viewStatus;
                }
                if (viewModelViewStatus != null) {
                    // read viewModel.viewStatus.showDirectIv
                    viewModelViewStatusShowDirectIvField = viewModelViewStatus.showDirectIv;
                }
                // Watches the current showDirectIv in slot 0 and drops whatever was watched there
                // before; a null field just removes the old observer, so a replaced viewStatus
                // stops reporting into this slot.
                updateRegistration(0, viewModelViewStatusShowDirectIvField);
                if (viewModelViewStatusShowDirectIvField != null) {
                    // read viewModel.viewStatus.showDirectIv.get()
                    viewModelViewStatusShowDirectIv = viewModelViewStatusShowDirectIvField.get();
                }
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                if (viewModel != null) {
                    // read viewModel.viewStatus
                    viewModelViewStatus = viewModel.viewStatus;
                }
                if (viewModelViewStatus != null) {
                    // read viewModel.viewStatus.showDirect
                    viewModelViewStatusShowDirectField = viewModelViewStatus.showDirect;
                }
                updateRegistration(1, viewModelViewStatusShowDirectField);
                if (viewModelViewStatusShowDirectField != null) {
                    // read viewModel.viewStatus.showDirect.get()
                    viewModelViewStatusShowDirect = viewModelViewStatusShowDirectField.get();
                }
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                if (viewModel != null) {
                    // read viewModel.viewStatus
                    viewModelViewStatus = viewModel.viewStatus;
                }
                if (viewModelViewStatus != null) {
                    // read viewModel.viewStatus.showCruiseIv
                    viewModelViewStatusShowCruiseIvField = viewModelViewStatus.showCruiseIv;
                }
                updateRegistration(2, viewModelViewStatusShowCruiseIvField);
                if (viewModelViewStatusShowCruiseIvField != null) {
                    // read viewModel.viewStatus.showCruiseIv.get()
                    viewModelViewStatusShowCruiseIv = viewModelViewStatusShowCruiseIvField.get();
                }
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                if (viewModel != null) {
                    // read viewModel.viewStatus
                    viewModelViewStatus = viewModel.viewStatus;
                }
                if (viewModelViewStatus != null) {
                    // read viewModel.viewStatus.showCruise
                    viewModelViewStatusShowCruiseField = viewModelViewStatus.showCruise;
                }
                updateRegistration(3, viewModelViewStatusShowCruiseField);
                if (viewModelViewStatusShowCruiseField != null) {
                    // read viewModel.viewStatus.showCruise.get()
                    viewModelViewStatusShowCruise = viewModelViewStatusShowCruiseField.get();
                }
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                if (viewModel != null) {
                    // read viewModel.viewStatus
                    viewModelViewStatus = viewModel.viewStatus;
                }
                if (viewModelViewStatus != null) {
                    // read viewModel.viewStatus.showPresetRecyclerIv
                    viewModelViewStatusShowPresetRecyclerIvField = viewModelViewStatus.showPresetRecyclerIv;
                }
                updateRegistration(4, viewModelViewStatusShowPresetRecyclerIvField);
                if (viewModelViewStatusShowPresetRecyclerIvField != null) {
                    // read viewModel.viewStatus.showPresetRecyclerIv.get()
                    viewModelViewStatusShowPresetRecyclerIv = viewModelViewStatusShowPresetRecyclerIvField.get();
                }
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                if (viewModel != null) {
                    // read viewModel.viewStatus
                    viewModelViewStatus = viewModel.viewStatus;
                }
                if (viewModelViewStatus != null) {
                    // read viewModel.viewStatus.showPresetRecycler
                    viewModelViewStatusShowPresetRecyclerField = viewModelViewStatus.showPresetRecycler;
                }
                updateRegistration(5, viewModelViewStatusShowPresetRecyclerField);
                if (viewModelViewStatusShowPresetRecyclerField != null) {
                    // read viewModel.viewStatus.showPresetRecycler.get()
                    viewModelViewStatusShowPresetRecycler = viewModelViewStatusShowPresetRecyclerField.get();
                }
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                if (viewModel != null) {
                    // read viewModel.viewStatus
                    viewModelViewStatus = viewModel.viewStatus;
                }
                if (viewModelViewStatus != null) {
                    // read viewModel.viewStatus.showAdjustIv
                    viewModelViewStatusShowAdjustIvField = viewModelViewStatus.showAdjustIv;
                }
                updateRegistration(6, viewModelViewStatusShowAdjustIvField);
                if (viewModelViewStatusShowAdjustIvField != null) {
                    // read viewModel.viewStatus.showAdjustIv.get()
                    viewModelViewStatusShowAdjustIv = viewModelViewStatusShowAdjustIvField.get();
                }
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                if (viewModel != null) {
                    // read viewModel.viewStatus
                    viewModelViewStatus = viewModel.viewStatus;
                }
                if (viewModelViewStatus != null) {
                    // read viewModel.viewStatus.showAdjust
                    viewModelViewStatusShowAdjustField = viewModelViewStatus.showAdjust;
                }
                updateRegistration(7, viewModelViewStatusShowAdjustField);
                if (viewModelViewStatusShowAdjustField != null) {
                    // read viewModel.viewStatus.showAdjust.get()
                    viewModelViewStatusShowAdjust = viewModelViewStatusShowAdjustField.get();
                }
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                if (viewModel != null) {
                    // read viewModel.viewStatus
                    viewModelViewStatus = viewModel.viewStatus;
                }
                if (viewModelViewStatus != null) {
                    // read viewModel.viewStatus.showSpeedupIv
                    viewModelViewStatusShowSpeedupIvField = viewModelViewStatus.showSpeedupIv;
                }
                updateRegistration(8, viewModelViewStatusShowSpeedupIvField);
                if (viewModelViewStatusShowSpeedupIvField != null) {
                    // read viewModel.viewStatus.showSpeedupIv.get()
                    viewModelViewStatusShowSpeedupIv = viewModelViewStatusShowSpeedupIvField.get();
                }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                if (viewModel != null) {
                    // read viewModel.viewStatus
                    viewModelViewStatus = viewModel.viewStatus;
                }
                if (viewModelViewStatus != null) {
                    // read viewModel.viewStatus.showSpeedup
                    viewModelViewStatusShowSpeedupField = viewModelViewStatus.showSpeedup;
                }
                updateRegistration(9, viewModelViewStatusShowSpeedupField);
                if (viewModelViewStatusShowSpeedupField != null) {
                    // read viewModel.viewStatus.showSpeedup.get()
                    viewModelViewStatusShowSpeedup = viewModelViewStatusShowSpeedupField.get();
                }
            }
            // autoCruise only drives the checked state of ivRefresh; it shows or hides nothing.
            if ((dirtyFlags & 0x1c00L) != 0) {
                if (viewModel != null) {
                    // read viewModel.viewStatus
                    viewModelViewStatus = viewModel.viewStatus;
                }
                if (viewModelViewStatus != null) {
                    // read viewModel.viewStatus.autoCruise
                    viewModelViewStatusAutoCruiseField = viewModelViewStatus.autoCruise;
                }
                updateRegistration(10, viewModelViewStatusAutoCruiseField);
                if (viewModelViewStatusAutoCruiseField != null) {
                    // read viewModel.viewStatus.autoCruise.get()
                    viewModelViewStatusAutoCruise = viewModelViewStatusAutoCruiseField.get();
                }
            }
            // repeatListener is a plain field, not an observable, so a new value assigned to it is
            // picked up only when the viewmodel is set again or everything is invalidated.
            if ((dirtyFlags & 0x1800L) != 0) {
                if (viewModel != null) {
                    // read viewModel.repeatListener
                    viewModelRepeatListener = viewModel.repeatListener;
                }
            }
        }
        // Each flag ending in Iv shows or hides one mode button; its partner flag selects that
        // button and shows or hides its panel. For example, showDirect at 0x2 drives both
        // ivDirect's selected state and rlDircet's visibility, and false gives GONE, which also
        // frees the space in layout.
        if ((dirtyFlags & 0x1801L) != 0) {
            this.ivDirect.setVisibility(((viewModelViewStatusShowDirectIv) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            this.ivDirect.setSelected(viewModelViewStatusShowDirect);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            this.ivCruise.setVisibility(((viewModelViewStatusShowCruiseIv) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            this.ivCruise.setSelected(viewModelViewStatusShowCruise);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            // The preset pair works the same way with ivPreset and recyclerPreset; cruise pairs
            // with recyclerCurise, adjust with llAdjust and speedup with rlSpeedup.
            this.ivPreset.setVisibility(((viewModelViewStatusShowPresetRecyclerIv) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            this.ivPreset.setSelected(viewModelViewStatusShowPresetRecycler);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            this.ivAdjustment.setVisibility(((viewModelViewStatusShowAdjustIv) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            this.ivAdjustment.setSelected(viewModelViewStatusShowAdjust);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            this.ivSpeedup.setVisibility(((viewModelViewStatusShowSpeedupIv) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            this.ivSpeedup.setSelected(viewModelViewStatusShowSpeedup);
        }
        // Written apart from the other showDirect write but under the same 0x1802 mask, so the
        // button and its panel follow one value in one pass.
        if ((dirtyFlags & 0x1802L) != 0) {
            this.rlDircet.setVisibility(((viewModelViewStatusShowDirect) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        // The same listener object goes to all fourteen direction, zoom, focus and iris buttons
        // whenever it is read.
        if ((dirtyFlags & 0x1800L) != 0) {
            com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel.setRepeatListener(this.ivLeftUp, viewModelRepeatListener);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel.setRepeatListener(this.ivUp, viewModelRepeatListener);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel.setRepeatListener(this.ivRightUp, viewModelRepeatListener);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel.setRepeatListener(this.ivLeft, viewModelRepeatListener);
        }
        // CompoundButtonBindingAdapter.setChecked changes the checkbox only when its state
        // differs, so writing the same autoCruise value again does not fire its checked-change
        // listener.
        if ((dirtyFlags & 0x1c00L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ivRefresh, viewModelViewStatusAutoCruise);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel.setRepeatListener(this.ivRight, viewModelRepeatListener);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel.setRepeatListener(this.ivLeftDown, viewModelRepeatListener);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel.setRepeatListener(this.ivDown, viewModelRepeatListener);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel.setRepeatListener(this.ivRightDown, viewModelRepeatListener);
        }
        // recyclerCurise follows showCruise (0x8), the same value that selects ivCruise.
        if ((dirtyFlags & 0x1808L) != 0) {
            this.recyclerCurise.setVisibility(((viewModelViewStatusShowCruise) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            this.recyclerPreset.setVisibility(((viewModelViewStatusShowPresetRecycler) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            this.llAdjust.setVisibility(((viewModelViewStatusShowAdjust) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        // The zoom, focus and iris buttons share the direction pad's repeat listener and are
        // refreshed under the same 0x1800 mask.
        if ((dirtyFlags & 0x1800L) != 0) {
            com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel.setRepeatListener(this.ivMinusZoom, viewModelRepeatListener);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel.setRepeatListener(this.ivPlusZoom, viewModelRepeatListener);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel.setRepeatListener(this.ivMinusFocus, viewModelRepeatListener);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel.setRepeatListener(this.ivPlusFocus, viewModelRepeatListener);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel.setRepeatListener(this.ivMinusIris, viewModelRepeatListener);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel.setRepeatListener(this.ivPlusIris, viewModelRepeatListener);
        }
        // showSpeedup at 0x200 both selects ivSpeedup and shows rlSpeedup, under the shared mask
        // 0x1a00.
        if ((dirtyFlags & 0x1a00L) != 0) {
            this.rlSpeedup.setVisibility(((viewModelViewStatusShowSpeedup) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        // Only a full refresh attaches the click listeners; they read mViewModel when clicked, so
        // a later setViewModel needs no reattach.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.ivDirect.setOnClickListener(mCallback1);
            this.ivCruise.setOnClickListener(mCallback2);
            this.ivPreset.setOnClickListener(mCallback3);
            this.ivAdjustment.setOnClickListener(mCallback4);
            this.ivSpeedup.setOnClickListener(mCallback5);
            this.ivClose.setOnClickListener(mCallback6);
            this.ivRefresh.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 to 7 maps to ivDirect, ivCruise, ivPreset, ivAdjustment, ivSpeedup, ivClose
        // and ivRefresh, and to onDirect, onCruise, onPreset, onAdjust, onSpeedup, onClose and
        // onCheckBoxClick. Each case reads mViewModel at click time and ignores the click while it
        // is null; an unknown id does nothing.
        switch(sourceId) {
            case 1: {
                com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDirect();
                }
                break;
            }
            case 2: {
                com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCruise();
                }
                break;
            }
            case 3: {
                com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onPreset();
                }
                break;
            }
            case 4: {
                com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAdjust();
                }
                break;
            }
            case 5: {
                com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSpeedup();
                }
                break;
            }
            case 6: {
                com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClose();
                }
                break;
            }
            case 7: {
                com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Passes the clicked view, the ivRefresh CheckBox, on to the viewmodel; the
                    // other cases pass nothing.
                    viewModel.onCheckBoxClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewStatus.showDirectIv
        flag 1 (0x2L): viewModel.viewStatus.showDirect
        flag 2 (0x4L): viewModel.viewStatus.showCruiseIv
        flag 3 (0x8L): viewModel.viewStatus.showCruise
        flag 4 (0x10L): viewModel.viewStatus.showPresetRecyclerIv
        flag 5 (0x20L): viewModel.viewStatus.showPresetRecycler
        flag 6 (0x40L): viewModel.viewStatus.showAdjustIv
        flag 7 (0x80L): viewModel.viewStatus.showAdjust
        flag 8 (0x100L): viewModel.viewStatus.showSpeedupIv
        flag 9 (0x200L): viewModel.viewStatus.showSpeedup
        flag 10 (0x400L): viewModel.viewStatus.autoCruise
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
    flag mapping end*/
    //end
}
