/*
 * Binds the file list screen to a FileViewModel: a search field, five image buttons and an
 * included toolbar. The view model is observed as local field 0, the toolbar as field 1, and the
 * view model's isSelectAll and isLinearRv ObservableBooleans as fields 2 and 3; each change ORs a
 * bit into mDirtyFlags and requests a rebind. executeBindings takes and clears those bits and
 * recomputes only the values whose masks match. It picks the on or off drawable for the mode and
 * select-all buttons, routes search text to the view model through OnTextChangedImpl, and hands
 * the view model's alarmInfoRepostiory to the toolbar. Clicks on the five buttons arrive at
 * _internalCallbackOnClick tagged with source ids 1 to 5.
 */
package com.dallatia.camviewplus.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.file.FileViewModel;
import com.dallatia.camviewplus.generated.callback.OnClickListener;

public class FileFragBindingImpl extends FileFragBinding implements OnClickListener.Listener {

    /**
     * Slot 0, the RelativeLayout root, includes toolbar_layout, and its binding goes to slot 7 of
     * ten.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(
                0,
                new String[]{"toolbar_layout"},
                new int[]{7},
                new int[]{R.layout.toolbar_layout});
        // top_bar and file_list are found by id and placed in slots 8 and 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 8);
        sViewsWithIds.put(R.id.file_list, 9);
    }

    // views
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
    // variables
    private FileFragBindingImpl.OnTextChangedImpl mViewmodelOnTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback106;
    @Nullable
    private final android.view.View.OnClickListener mCallback104;
    @Nullable
    private final android.view.View.OnClickListener mCallback105;
    @Nullable
    private final android.view.View.OnClickListener mCallback102;
    @Nullable
    private final android.view.View.OnClickListener mCallback103;
    /**
     * Pending-work bits: 0x1 view model replaced or changed as a whole, 0x2 toolbar, 0x4
     * isSelectAll, 0x8 isLinearRv, 0x10 full invalidation. Bits from 0x20 up exist only in the
     * local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewmodelJavaLangObjectNull;
        // Each case forwards one button to the view model; a click while no view model is set is
        // ignored.
        FileViewModel viewmodel = mViewmodel;
        // Source ids come from the listeners made in the constructor: 1 grid icon, 2 list icon, 3
        // select-all icon, 4 share, 5 delete.
        switch(sourceId) {
            case 4: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.shareSelect();
                }
                break;
            }
            case 5: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.deleteSelect();
                }
                break;
            }
            case 2: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.linearIvClick();
                }
                break;
            }
            case 3: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.selectAllClick();
                }
                break;
            }
            case 1: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.gridIvClick();
                }
                break;
            }
        }
    }

    public FileFragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FileFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed local fields: view model, toolbar, isSelectAll and isLinearRv, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 4
                , (android.widget.EditText) bindings[1]
                , (android.support.v7.widget.RecyclerView) bindings[9]
                , (android.widget.RelativeLayout) bindings[0]
                , (com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
        );
        this.etSearch.setTag(null);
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
        this.rootView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback106 = new OnClickListener(this, 5);
        mCallback104 = new OnClickListener(this, 3);
        mCallback105 = new OnClickListener(this, 4);
        mCallback102 = new OnClickListener(this, 1);
        mCallback103 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone reaches every block of executeBindings, because each mask used there
            // (0x1d, 0x11, 0x15, 0x19, 0x10) includes it.
            mDirtyFlags = 0x10L;
        }
        // The toolbar binding tracks its own flags and needs its own invalidation.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the viewmodel variable id; any other id returns false and changes nothing.
        if (2 == variableId) {
            setViewmodel((FileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids follow the updateRegistration calls: 0 in setViewmodel, and 2 and 3 in
        // executeBindings; 1 is the contained toolbar.
        switch (localFieldId) {
            case 0:
                return onChangeViewmodel((FileViewModel) object, fieldId);
            case 1:
                return onChangeToolbarLayout((ToolbarLayoutBinding) object, fieldId);
            case 2:
                return onChangeViewmodelIsSelectAll((android.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewmodelIsLinearRv((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeViewmodel(FileViewModel ViewModel, int fieldId) {
        // Only a whole-object change (fieldId 0) marks the view model dirty; other property ids
        // are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbarLayout(ToolbarLayoutBinding ToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelIsSelectAll(android.databinding.ObservableBoolean ViewModelIsSelectAll, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelIsLinearRv(android.databinding.ObservableBoolean ViewModelIsLinearRv, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewmodel(@Nullable FileViewModel Viewmodel) {
        // Moves observation from the previous view model to this one before storing it; passing
        // null just ends observation.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 2 is the same id that setVariable maps to the viewmodel.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change during the bind sets fresh bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewmodelJavaLangObjectNull = false;
        FileViewModel viewmodel = mViewmodel;
        android.graphics.drawable.Drawable isSelectAllBoolean0ImageViewAndroidDrawableIcSelectAllFileOnImageViewAndroidDrawableIcSelectAllFile2 = null;
        boolean isLinearRvBoolean0 = false;
        com.dallatia.camviewplus.model.data.AlarmInfoRepostiory viewmodelAlarmInfoRepostiory = null;
        boolean isSelectAllBoolean0 = false;
        android.graphics.drawable.Drawable isLinearRvBoolean0ImageViewAndroidDrawableIcListmodeOnImageViewAndroidDrawableIcListmode1 = null;
        android.databinding.ObservableBoolean viewmodelIsSelectAll = null;
        android.graphics.drawable.Drawable isLinearRvBoolean0ImageViewAndroidDrawableIcListmodeOnImageViewAndroidDrawableIcListmode2 = null;
        boolean isLinearRvBoolean0Not = false;
        android.databinding.ObservableBoolean viewmodelIsLinearRv = null;
        FileFragBindingImpl.OnTextChangedImpl viewmodelOnTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;

        // 0x1d joins every bit that changes a computed value: view model, isSelectAll, isLinearRv
        // and full invalidation. A toolbar-only change (0x2) skips all of this computation.
        if ((dirtyFlags & 0x1dL) != 0) {


            // The search watcher and the toolbar repository depend only on the view model
            // reference, so they are recomputed only for 0x1 or 0x10.
            if ((dirtyFlags & 0x11L) != 0) {
                    // read viewmodel != null
                    viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                        // read viewmodel.alarmInfoRepostiory
                        viewmodelAlarmInfoRepostiory = viewmodel.alarmInfoRepostiory;

                    // One OnTextChangedImpl is reused across passes; only its target view model is
                    // swapped.
                    if(mViewmodelOnTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) {
                        mViewmodelOnTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new FileFragBindingImpl.OnTextChangedImpl();
                    }
                    viewmodelOnTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = mViewmodelOnTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged.setValue(viewmodel);
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {


                    // read viewmodel.isSelectAll
                    viewmodelIsSelectAll = viewmodel != null ? viewmodel.isSelectAll : null;
                    // Registering on every pass keeps field 2 attached to whichever
                    // ObservableBoolean the current view model holds, and a null one unregisters
                    // it.
                    updateRegistration(2, viewmodelIsSelectAll);


                    // read viewmodel.isSelectAll.get()
                    isSelectAllBoolean0 = viewmodelIsSelectAll != null ? viewmodelIsSelectAll.get() : false;
                if((dirtyFlags & 0x15L) != 0) {
                    if(isSelectAllBoolean0) {
                            // These higher bits record the branch taken in the local copy only;
                            // they are never written back to mDirtyFlags.
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read isSelectAll.get() ? @drawable/ic_select_all_file_on : @drawable/ic_select_all_file
                    isSelectAllBoolean0ImageViewAndroidDrawableIcSelectAllFileOnImageViewAndroidDrawableIcSelectAllFile2 = isSelectAllBoolean0 ? getDrawableFromResource(mboundView4, R.drawable.ic_select_all_file_on) : getDrawableFromResource(mboundView4, R.drawable.ic_select_all_file);
            }
            // Example: isLinearRv switching to true sets 0x8, so only this block runs. mboundView3
            // gets ic_listmode_on and, because the negation is false, mboundView2 gets
            // ic_gridmode; the 0x11 and 0x15 blocks are skipped.
            if ((dirtyFlags & 0x19L) != 0) {


                    // read viewmodel.isLinearRv
                    viewmodelIsLinearRv = viewmodel != null ? viewmodel.isLinearRv : null;
                    // Same re-registration as for isSelectAll, here on local field 3.
                    updateRegistration(3, viewmodelIsLinearRv);


                    // read viewmodel.isLinearRv.get()
                    isLinearRvBoolean0 = viewmodelIsLinearRv != null ? viewmodelIsLinearRv.get() : false;
                if((dirtyFlags & 0x19L) != 0) {
                    if(isLinearRvBoolean0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read isLinearRv.get() ? @drawable/ic_listmode_on : @drawable/ic_listmode
                    isLinearRvBoolean0ImageViewAndroidDrawableIcListmodeOnImageViewAndroidDrawableIcListmode2 = isLinearRvBoolean0 ? getDrawableFromResource(mboundView3, R.drawable.ic_listmode_on) : getDrawableFromResource(mboundView3, R.drawable.ic_listmode);


                    // read isLinearRv.get() ? false : true
                    isLinearRvBoolean0Not = !isLinearRvBoolean0;
                if((dirtyFlags & 0x19L) != 0) {
                    if(isLinearRvBoolean0Not) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read isLinearRv.get() ? false : true ? @drawable/ic_gridmode_on : @drawable/ic_gridmode
                    isLinearRvBoolean0ImageViewAndroidDrawableIcListmodeOnImageViewAndroidDrawableIcListmode1 = isLinearRvBoolean0Not ? getDrawableFromResource(mboundView2, R.drawable.ic_gridmode_on) : getDrawableFromResource(mboundView2, R.drawable.ic_gridmode);
            }
        }

        if ((dirtyFlags & 0x11L) != 0) {

            // With no view model the OnTextChanged argument is null, so the search field gets no
            // text-changed callback.
            TextViewBindingAdapter.setTextWatcher(this.etSearch, (TextViewBindingAdapter.BeforeTextChanged)null
                    , (TextViewBindingAdapter.OnTextChanged)viewmodelOnTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged
                    , (TextViewBindingAdapter.AfterTextChanged)null
                    , (InverseBindingListener)null);
            // The toolbar is bound to the view model's alarmInfoRepostiory field, or to null when
            // no view model is set.
            this.toolbarLayout.setViewModel(viewmodelAlarmInfoRepostiory);
        }
        // Click listeners are attached only on a full invalidation, which the constructor
        // triggers, so they stay attached across view model swaps.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView2.setOnClickListener(mCallback102);
            this.mboundView3.setOnClickListener(mCallback103);
            this.mboundView4.setOnClickListener(mCallback104);
            this.mboundView5.setOnClickListener(mCallback105);
            this.mboundView6.setOnClickListener(mCallback106);
        }
        // Both mode icons come from the one isLinearRv value, so exactly one of them shows its on
        // state.
        if ((dirtyFlags & 0x19L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, isLinearRvBoolean0ImageViewAndroidDrawableIcListmodeOnImageViewAndroidDrawableIcListmode1);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, isLinearRvBoolean0ImageViewAndroidDrawableIcListmodeOnImageViewAndroidDrawableIcListmode2);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.mboundView4, isSelectAllBoolean0ImageViewAndroidDrawableIcSelectAllFileOnImageViewAndroidDrawableIcSelectAllFile2);
        }
        // The included toolbar is bound last, on every pass.
        executeBindingsOn(toolbarLayout);
    }

    // Forwards text changes of the search field to the view model
    public static class OnTextChangedImpl implements TextViewBindingAdapter.OnTextChanged{
        /**
         * View model that receives each text change; setValue replaces it on each bind pass.
         */
        private FileViewModel value;
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int befor, int count) {
            value.onTextChanged(s, start, befor, count) ;
        }
        public OnTextChangedImpl setValue(FileViewModel value) {
            this.value = value;
            // Returning null for a null view model means the search field gets no callback at all,
            // rather than one whose onTextChanged would dereference null.
            return value == null ? null : this;
        }
    }
}
