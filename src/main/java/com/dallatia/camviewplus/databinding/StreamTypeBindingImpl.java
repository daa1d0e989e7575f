/*
 * Drives the stream-choice panel from a StreamTypeViewModel. Twelve observable fields decide which
 * of the main, sub, mobile and custom stream text views are shown, which are selected, what colour
 * each gets, and which of two LinearLayouts is visible. Five click listeners forward taps to the
 * view model. Setters and field observers only set bits in mDirtyFlags under the object lock and
 * request a rebind. executeBindings later takes and clears those bits, re-registers observers on
 * the current fields, reads their values and updates only the views whose bits are set.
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
 * Binds StreamTypeViewModel to the stream_type layout.
 */
public class StreamTypeBindingImpl extends StreamTypeBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings has nothing to bind beyond this layout's own
     * views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that are found by id rather than by binding tag, each with its slot in the
     * bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The view with id recycler_stream goes into slot 8, the last of nine; executeBindings
        // never writes to it, and its tag is left alone below.
        sViewsWithIds.put(R.id.recycler_stream, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The three LinearLayouts are not passed to the superclass, so they stay private to this
     * class; mboundView1 and mboundView6 are always set to opposite visibility by
     * isShowCustomView.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback1 to mCallback5 carry source ids 1 to 5, and each id selects one case in
     * _internalCallbackOnClick, so the ids given in the constructor and the cases there must stay
     * in step.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public StreamTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-slot array: the slots found through binding tags, plus slot 8
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private StreamTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Twelve local field slots, ids 0 to 11, one for each observable field of the view model;
        // these numbers match the cases in onFieldChange and the ids passed to updateRegistration.
        super(bindingComponent, root, 12
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        // Binding tags are cleared on each tagged text view after lookup; setRootTag then records
        // this binding on the root view.
        this.tvConfirm.setTag(null);
        this.tvCustomStream.setTag(null);
        this.tvMainStream.setTag(null);
        this.tvMobileStream.setTag(null);
        this.tvSubStream.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 5);
        // The field initializer has already set mDirtyFlags to all ones; invalidateAll narrows it
        // to 0x2000, so the first pass reads every field and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2000 on its own is enough for a full refresh, because every read-and-apply
                // mask below includes it.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one raised by an observer since the last
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewmodel variable is accepted; any other id leaves the binding unchanged and
        // returns false, so the caller can tell the variable was not used.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.dallatia.camviewplus.customwidget.StreamTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the view model sets bit 0x1000, which is part of every field mask, so the next
     * pass re-reads all twelve fields from the new object and moves each observer to it. Passing
     * null makes every value fall back to false or null.
     */
    public void setViewmodel(@Nullable com.dallatia.camviewplus.customwidget.StreamTypeViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.viewmodel);
        // requestRebind only schedules the pass; the views change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration, and the cast matches the
        // type registered in that slot, either ObservableBoolean or ObservableField<Integer>.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsShowCustomView((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelIsShowMain((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewmodelIsCheckMain((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewmodelTextMainColor((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewmodelIsShowSub((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewmodelIsCheckSub((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewmodelTextSubColor((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewmodelIsShowMobile((android.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewmodelIsCheckMobile((android.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewmodelTextMobileColor((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewmodelIsShowCustomBtn((android.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewmodelCustomStreamColor((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        // An id outside 0 to 11 marks nothing and reports no change.
        return false;
    }
    /**
     * Each onChange handler sets bit n for slot n, and only when the whole observable is reported
     * changed through BR._all; any other field id returns false.
     */
    private boolean onChangeViewmodelIsShowCustomView(android.databinding.ObservableBoolean ViewmodelIsShowCustomView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsShowMain(android.databinding.ObservableBoolean ViewmodelIsShowMain, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsCheckMain(android.databinding.ObservableBoolean ViewmodelIsCheckMain, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTextMainColor(android.databinding.ObservableField<java.lang.Integer> ViewmodelTextMainColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsShowSub(android.databinding.ObservableBoolean ViewmodelIsShowSub, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsCheckSub(android.databinding.ObservableBoolean ViewmodelIsCheckSub, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTextSubColor(android.databinding.ObservableField<java.lang.Integer> ViewmodelTextSubColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsShowMobile(android.databinding.ObservableBoolean ViewmodelIsShowMobile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsCheckMobile(android.databinding.ObservableBoolean ViewmodelIsCheckMobile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTextMobileColor(android.databinding.ObservableField<java.lang.Integer> ViewmodelTextMobileColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsShowCustomBtn(android.databinding.ObservableBoolean ViewmodelIsShowCustomBtn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 maps to 0x800, the highest per-field bit; 0x1000 and 0x2000 above it belong to the
     * view model reference and to invalidateAll.
     */
    private boolean onChangeViewmodelCustomStreamColor(android.databinding.ObservableField<java.lang.Integer> ViewmodelCustomStreamColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: it first reads each observable whose mask matches, then writes the
     * values to views behind the same masks, so defaults that were never read are never written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Because the bits are taken and cleared under the lock, a bit set by an observer during
        // this pass is kept for the next one rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so every block in this pass works from the same object even
        // if setViewmodel runs in the meantime.
        com.dallatia.camviewplus.customwidget.StreamTypeViewModel viewmodel = mViewmodel;
        // These defaults cover a missing view model or field: false for flags and null for
        // colours.
        android.databinding.ObservableBoolean viewmodelIsShowCustomViewField = null;
        boolean viewmodelIsShowCustomView = false;
        android.databinding.ObservableBoolean viewmodelIsShowMainField = null;
        boolean viewmodelIsShowMain = false;
        android.databinding.ObservableBoolean viewmodelIsCheckMainField = null;
        boolean viewmodelIsCheckMain = false;
        android.databinding.ObservableField<java.lang.Integer> viewmodelTextMainColorField = null;
        java.lang.Integer viewmodelTextMainColor = null;
        android.databinding.ObservableBoolean viewmodelIsShowSubField = null;
        boolean viewmodelIsShowSub = false;
        android.databinding.ObservableBoolean viewmodelIsCheckSubField = null;
        boolean viewmodelIsCheckSub = false;
        android.databinding.ObservableField<java.lang.Integer> viewmodelTextSubColorField = null;
        java.lang.Integer viewmodelTextSubColor = null;
        android.databinding.ObservableBoolean viewmodelIsShowMobileField = null;
        boolean viewmodelIsShowMobile = false;
        android.databinding.ObservableBoolean viewmodelIsCheckMobileField = null;
        boolean viewmodelIsCheckMobile = false;
        android.databinding.ObservableField<java.lang.Integer> viewmodelTextMobileColorField = null;
        java.lang.Integer viewmodelTextMobileColor = null;
        android.databinding.ObservableBoolean viewmodelIsShowCustomBtnField = null;
        boolean viewmodelIsShowCustomBtn = false;
        android.databinding.ObservableField<java.lang.Integer> viewmodelCustomStreamColorField = null;
        java.lang.Integer viewmodelCustomStreamColor = null;

        // 0x3fff covers all fourteen bits, so a pass with no bits set skips every read.
        if ((dirtyFlags & 0x3fffL) != 0) {
            // Each mask is the field's own bit plus 0x1000 and 0x2000; 0x3001, for example, means
            // isShowCustomView changed, a new view model was set, or invalidateAll ran. If only
            // isCheckSub fired (0x20), only the 0x3020 block runs, and tvSubStream.setSelected is
            // the single view change below.
            if ((dirtyFlags & 0x3001L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.isShowCustomView
                    viewmodelIsShowCustomViewField = viewmodel.isShowCustomView;
                }
                // Points slot 0 at the current field, replacing any observer left on an older view
                // model's field, or clearing it when the field or the view model is null.
                updateRegistration(0, viewmodelIsShowCustomViewField);
                // A null field leaves the default false, which below makes mboundView1 visible and
                // mboundView6 gone.
                if (viewmodelIsShowCustomViewField != null) {
                    // read viewmodel.isShowCustomView.get()
                    viewmodelIsShowCustomView = viewmodelIsShowCustomViewField.get();
                }
            }
            // Slot 1 follows the same pattern, re-read and re-registered whenever isShowMain, the
            // view model or invalidateAll is dirty.
            if ((dirtyFlags & 0x3002L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.isShowMain
                    viewmodelIsShowMainField = viewmodel.isShowMain;
                }
                updateRegistration(1, viewmodelIsShowMainField);
                if (viewmodelIsShowMainField != null) {
                    // read viewmodel.isShowMain.get()
                    viewmodelIsShowMain = viewmodelIsShowMainField.get();
                }
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.isCheckMain
                    viewmodelIsCheckMainField = viewmodel.isCheckMain;
                }
                updateRegistration(2, viewmodelIsCheckMainField);
                if (viewmodelIsCheckMainField != null) {
                    // read viewmodel.isCheckMain.get()
                    viewmodelIsCheckMain = viewmodelIsCheckMainField.get();
                }
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.textMainColor
                    viewmodelTextMainColorField = viewmodel.textMainColor;
                }
                updateRegistration(3, viewmodelTextMainColorField);
                if (viewmodelTextMainColorField != null) {
                    // read viewmodel.textMainColor.get()
                    viewmodelTextMainColor = viewmodelTextMainColorField.get();
                }
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.isShowSub
                    viewmodelIsShowSubField = viewmodel.isShowSub;
                }
                updateRegistration(4, viewmodelIsShowSubField);
                if (viewmodelIsShowSubField != null) {
                    // read viewmodel.isShowSub.get()
                    viewmodelIsShowSub = viewmodelIsShowSubField.get();
                }
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.isCheckSub
                    viewmodelIsCheckSubField = viewmodel.isCheckSub;
                }
                updateRegistration(5, viewmodelIsCheckSubField);
                if (viewmodelIsCheckSubField != null) {
                    // read viewmodel.isCheckSub.get()
                    viewmodelIsCheckSub = viewmodelIsCheckSubField.get();
                }
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.textSubColor
                    viewmodelTextSubColorField = viewmodel.textSubColor;
                }
                updateRegistration(6, viewmodelTextSubColorField);
                if (viewmodelTextSubColorField != null) {
                    // read viewmodel.textSubColor.get()
                    viewmodelTextSubColor = viewmodelTextSubColorField.get();
                }
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.isShowMobile
                    viewmodelIsShowMobileField = viewmodel.isShowMobile;
                }
                updateRegistration(7, viewmodelIsShowMobileField);
                if (viewmodelIsShowMobileField != null) {
                    // read viewmodel.isShowMobile.get()
                    viewmodelIsShowMobile = viewmodelIsShowMobileField.get();
                }
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.isCheckMobile
                    viewmodelIsCheckMobileField = viewmodel.isCheckMobile;
                }
                updateRegistration(8, viewmodelIsCheckMobileField);
                if (viewmodelIsCheckMobileField != null) {
                    // read viewmodel.isCheckMobile.get()
                    viewmodelIsCheckMobile = viewmodelIsCheckMobileField.get();
                }
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.textMobileColor
                    viewmodelTextMobileColorField = viewmodel.textMobileColor;
                }
                updateRegistration(9, viewmodelTextMobileColorField);
                if (viewmodelTextMobileColorField != null) {
                    // read viewmodel.textMobileColor.get()
                    viewmodelTextMobileColor = viewmodelTextMobileColorField.get();
                }
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.isShowCustomBtn
                    viewmodelIsShowCustomBtnField = viewmodel.isShowCustomBtn;
                }
                updateRegistration(10, viewmodelIsShowCustomBtnField);
                if (viewmodelIsShowCustomBtnField != null) {
                    // read viewmodel.isShowCustomBtn.get()
                    viewmodelIsShowCustomBtn = viewmodelIsShowCustomBtnField.get();
                }
            }
            // Slot 11, the last read block, pairs with bit 0x800 and feeds the custom stream
            // colour.
            if ((dirtyFlags & 0x3800L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.customStreamColor
                    viewmodelCustomStreamColorField = viewmodel.customStreamColor;
                }
                updateRegistration(11, viewmodelCustomStreamColorField);
                if (viewmodelCustomStreamColorField != null) {
                    // read viewmodel.customStreamColor.get()
                    viewmodelCustomStreamColor = viewmodelCustomStreamColorField.get();
                }
            }
        }
        // A true isShowCustomView hides mboundView1 here and shows mboundView6 further down; false
        // does the reverse.
        if ((dirtyFlags & 0x3001L) != 0) {
            this.mboundView1.setVisibility(((viewmodelIsShowCustomView) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            // The stream text views are hidden with GONE rather than INVISIBLE, so they take no
            // space when their flag is false or missing.
            this.tvMainStream.setVisibility(((viewmodelIsShowMain) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            // The selection state is written as it stands; with no view model it is false.
            this.tvMainStream.setSelected(viewmodelIsCheckMain);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            // safeUnbox turns a null Integer into 0, so a missing colour reaches setTextColor as 0
            // instead of throwing a NullPointerException.
            com.dallatia.camviewplus.live.LiveChannelItemViewModel.setTextColor(this.tvMainStream, android.databinding.ViewDataBinding.safeUnbox(viewmodelTextMainColor));
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            this.tvSubStream.setVisibility(((viewmodelIsShowSub) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            this.tvSubStream.setSelected(viewmodelIsCheckSub);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            com.dallatia.camviewplus.live.LiveChannelItemViewModel.setTextColor(this.tvSubStream, android.databinding.ViewDataBinding.safeUnbox(viewmodelTextSubColor));
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            this.tvMobileStream.setVisibility(((viewmodelIsShowMobile) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            this.tvMobileStream.setSelected(viewmodelIsCheckMobile);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            com.dallatia.camviewplus.live.LiveChannelItemViewModel.setTextColor(this.tvMobileStream, android.databinding.ViewDataBinding.safeUnbox(viewmodelTextMobileColor));
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            // tvCustomStream is shown by isShowCustomBtn, a different flag from the
            // isShowCustomView that swaps the two layouts.
            this.tvCustomStream.setVisibility(((viewmodelIsShowCustomBtn) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            com.dallatia.camviewplus.live.LiveChannelItemViewModel.setTextColor(this.tvCustomStream, android.databinding.ViewDataBinding.safeUnbox(viewmodelCustomStreamColor));
        }
        // Uses the same 0x3001 mask as the mboundView1 block, so both layouts always change in the
        // same pass.
        if ((dirtyFlags & 0x3001L) != 0) {
            this.mboundView6.setVisibility(((viewmodelIsShowCustomView) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        // Listeners are attached only on a pass that follows invalidateAll; setViewmodel does not
        // attach them again, since each callback reads mViewmodel at tap time.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.tvMainStream.setOnClickListener(mCallback1);
            this.tvSubStream.setOnClickListener(mCallback2);
            this.tvMobileStream.setOnClickListener(mCallback3);
            this.tvCustomStream.setOnClickListener(mCallback4);
            this.tvConfirm.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each callback in the constructor: 1 main, 2 sub, 3 mobile, 4
        // custom and 5 confirm; an unknown id is ignored.
        switch(sourceId) {
            case 1: {
                // Each case reads mViewmodel at tap time and skips the call when none is set, so
                // taps before setViewmodel, or after it is set to null, do nothing.
                com.dallatia.camviewplus.customwidget.StreamTypeViewModel viewmodel = mViewmodel;
                boolean viewmodelJavaLangObjectNull = false;
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.clickMainStream();
                }
                break;
            }
            case 2: {
                com.dallatia.camviewplus.customwidget.StreamTypeViewModel viewmodel = mViewmodel;
                boolean viewmodelJavaLangObjectNull = false;
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.clickSubStream();
                }
                break;
            }
            case 3: {
                com.dallatia.camviewplus.customwidget.StreamTypeViewModel viewmodel = mViewmodel;
                boolean viewmodelJavaLangObjectNull = false;
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.clickMobileStream();
                }
                break;
            }
            case 4: {
                com.dallatia.camviewplus.customwidget.StreamTypeViewModel viewmodel = mViewmodel;
                boolean viewmodelJavaLangObjectNull = false;
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.clickCustom();
                }
                break;
            }
            case 5: {
                com.dallatia.camviewplus.customwidget.StreamTypeViewModel viewmodel = mViewmodel;
                boolean viewmodelJavaLangObjectNull = false;
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    // A tap on the confirm view goes to save rather than to a stream choice.
                    viewmodel.save();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.isShowCustomView
        flag 1 (0x2L): viewmodel.isShowMain
        flag 2 (0x4L): viewmodel.isCheckMain
        flag 3 (0x8L): viewmodel.textMainColor
        flag 4 (0x10L): viewmodel.isShowSub
        flag 5 (0x20L): viewmodel.isCheckSub
        flag 6 (0x40L): viewmodel.textSubColor
        flag 7 (0x80L): viewmodel.isShowMobile
        flag 8 (0x100L): viewmodel.isCheckMobile
        flag 9 (0x200L): viewmodel.textMobileColor
        flag 10 (0x400L): viewmodel.isShowCustomBtn
        flag 11 (0x800L): viewmodel.customStreamColor
        flag 12 (0x1000L): viewmodel
        flag 13 (0x2000L): null
    flag mapping end*/
    //end
}
