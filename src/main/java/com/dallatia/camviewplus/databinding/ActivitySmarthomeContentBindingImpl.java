/*
 * Drives the smart-home content screen from a SmartHomeViewModel by watching three of its
 * observables: bind email, bind state and main-versus-sub selection. Changes set bits in a
 * dirty-flag word, and executeBindings reads that word to update only the affected views. Bit 0x1
 * is the email, 0x2 the bind state, 0x4 the toolbar, 0x8 the selection, 0x10 a replaced view model
 * and 0x20 a full refresh; each view block tests its own bit plus 0x10 and 0x20. Five click
 * listeners are built once and attached only on a full refresh. Each forwards a numeric source id
 * to _internalCallbackOnClick, which calls the matching view-model action.
 */
package com.dallatia.camviewplus.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.generated.callback.OnClickListener;
import com.dallatia.camviewplus.live.LiveChannelItemViewModel;

public class ActivitySmarthomeContentBindingImpl extends ActivitySmarthomeContentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout. The toolbar include occupies slot 8 and is filled with
        // a binding object instead of a view.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(
            0, new String[] {"toolbar_layout"},
            new int[] {8},
            new int[] {R.layout.toolbar_layout});
        // Only the two views without binding expressions are looked up by id, into slots 9 and 10.
        // Slots 1 to 7 hold the views whose layout tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_smarthome_content, 9);
        sViewsWithIds.put(R.id.frame_bind, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // callback impls
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // state
    private long mDirtyFlags = -1L;

    public ActivitySmarthomeContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySmarthomeContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 reserves observer slots 0 to 3 for bindEmail, isBind, the
        // toolbar and isCheckedMain, in the same order as the cases of onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.FrameLayout) bindings[10]
            , (com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // The tags on these views served only to locate them during mapping, so they are cleared
        // once the views are held in fields.
        this.btSmarthomeMain.setTag(null);
        this.btSmarthomeSettting.setTag(null);
        this.btSmarthomeSub.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEmail.setTag(null);
        this.tvEmailText.setTag(null);
        this.tvSmarthomeBind.setTag(null);
        this.tvSmarthomeUnbind.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        // The source ids are 1 for the main-stream button, 2 for the sub-stream button, 3 for the
        // settings button, 4 for the bind text and 5 for the unbind text, as wired in
        // executeBindings. The listeners are built before invalidateAll so that the first pass can
        // attach them.
        mCallback1 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 5);
        mCallback4 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 3);
        // This replaces the initial -1 flag word with the full-refresh bit 0x20. Every mask in
        // executeBindings includes that bit, so the first pass sets all text, colours, visibility
        // and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The toolbar is invalidated too, because it is rebound only by executeBindingsOn at the
        // end of executeBindings.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding or the toolbar still has dirty state.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 13 is the only variable handled here and goes to setViewModel. Any other id yields
        // false.
        if (13 == variableId) {
            setViewModel((com.dallatia.camviewplus.serverlist.smarthome.SmartHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.serverlist.smarthome.SmartHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 makes the next pass re-read and re-register all three observables from the
            // new model. Listeners are left alone because each click reads mViewModel when it
            // happens.
            mDirtyFlags |= 0x10L;
        }
        // This notifies observers of property 13 and schedules a rebind rather than running one
        // immediately.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observer slot maps to its handler. An unknown slot returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindEmail((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsBind((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeInclude((com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) object, fieldId);
            case 3 :
                return onChangeViewModelIsCheckedMain((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBindEmail(android.databinding.ObservableField<java.lang.String> ViewModelBindEmail, int fieldId) {
        // Only field id 0 counts: it sets bit 0x1 and returns true so that a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBind(android.databinding.ObservableBoolean ViewModelIsBind, int fieldId) {
        // Bit 0x2 selects the visibility block in executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude(ToolbarLayoutBinding Include, int fieldId) {
        // Bit 0x4 is tested by no view block; the toolbar itself is refreshed through
        // executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCheckedMain(android.databinding.ObservableBoolean ViewModelIsCheckedMain, int fieldId) {
        // Bit 0x8 selects the colour block for the two stream buttons.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a change arriving during this pass
            // sets a bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<java.lang.String> viewModelBindEmail = null;
        java.lang.String viewModelBindEmailGet = null;
        ObservableBoolean viewModelIsBindObservable = null;
        boolean viewModelIsBind = false;
        int viewModelIsBindViewVISIBLEViewGONE = 0;
        int viewModelIsBindViewGONEViewVISIBLE = 0;
        ObservableBoolean viewModelIsCheckedMainObservable = null;
        boolean viewModelIsCheckedMain = false;
        int viewModelIsCheckedMainColorBindBgColorColorGray = 0;
        int viewModelIsCheckedMainColorBlackColorWhite = 0;
        int viewModelIsCheckedMainColorColorGrayColorBindBg = 0;
        int viewModelIsCheckedMainColorWhiteColorBlack = 0;
        // The model is read once into a local, so the whole pass works on one instance even if
        // mViewModel is replaced meanwhile.
        com.dallatia.camviewplus.serverlist.smarthome.SmartHomeViewModel viewModel = mViewModel;

        // The mask 0x3b covers every source bit except the toolbar's 0x4. Each inner mask combines
        // one source with 0x10 and 0x20; for example, 0x32 means bind state, new model or full
        // refresh. If only isCheckedMain fired, the flags are 0x8 and only the 0x38 branch runs.
        if ((dirtyFlags & 0x3bL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bindEmail
                        viewModelBindEmail = viewModel.bindEmail;
                    }
                    // Re-registering with the current observable moves the watch off any previous
                    // model's field. With a null model, null is registered, the old field is no
                    // longer watched and the email text becomes null.
                    updateRegistration(0, viewModelBindEmail);

                    if (viewModelBindEmail != null) {
                        viewModelBindEmailGet = viewModelBindEmail.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isBind
                        viewModelIsBindObservable = viewModel.isBind;
                    }
                    updateRegistration(1, viewModelIsBindObservable);

                    if (viewModelIsBindObservable != null) {
                        viewModelIsBind = viewModelIsBindObservable.get();
                    }
                // These higher bits are added to the local copy only. mDirtyFlags was already
                // cleared, so they cannot trigger another pass.
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelIsBind) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModelIsBind ? View.VISIBLE : View.GONE
                    viewModelIsBindViewVISIBLEViewGONE = ((viewModelIsBind) ? (View.VISIBLE) : (View.GONE));
                    // read viewModelIsBind ? View.GONE : View.VISIBLE
                    viewModelIsBindViewGONEViewVISIBLE = ((viewModelIsBind) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCheckedMain
                        viewModelIsCheckedMainObservable = viewModel.isCheckedMain;
                    }
                    updateRegistration(3, viewModelIsCheckedMainObservable);

                    if (viewModelIsCheckedMainObservable != null) {
                        viewModelIsCheckedMain = viewModelIsCheckedMainObservable.get();
                    }
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelIsCheckedMain) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read viewModelIsCheckedMain ? @color/bind_bg : @color/color_gray
                    viewModelIsCheckedMainColorBindBgColorColorGray = ((viewModelIsCheckedMain) ? (getColorFromResource(btSmarthomeMain, R.color.bind_bg)) : (getColorFromResource(btSmarthomeMain, R.color.color_gray)));
                    // read viewModelIsCheckedMain ? @color/black : @color/white
                    viewModelIsCheckedMainColorBlackColorWhite = ((viewModelIsCheckedMain) ? (getColorFromResource(btSmarthomeSub, R.color.black)) : (getColorFromResource(btSmarthomeSub, R.color.white)));
                    // read viewModelIsCheckedMain ? @color/color_gray : @color/bind_bg
                    viewModelIsCheckedMainColorColorGrayColorBindBg = ((viewModelIsCheckedMain) ? (getColorFromResource(btSmarthomeSub, R.color.color_gray)) : (getColorFromResource(btSmarthomeSub, R.color.bind_bg)));
                    // read viewModelIsCheckedMain ? @color/white : @color/black
                    viewModelIsCheckedMainColorWhiteColorBlack = ((viewModelIsCheckedMain) ? (getColorFromResource(btSmarthomeMain, R.color.white)) : (getColorFromResource(btSmarthomeMain, R.color.black)));
            }
        }
        // The two buttons swap colours. When isCheckedMain is true, main gets white text on
        // bind_bg and sub gets black text on color_gray. When it is false, including with a null
        // model, main gets black on color_gray and sub gets white on bind_bg. Text colour goes
        // through LiveChannelItemViewModel.setTextColor, and the background colour is wrapped into
        // a drawable.
        if ((dirtyFlags & 0x38L) != 0) {

            LiveChannelItemViewModel.setTextColor(this.btSmarthomeMain, viewModelIsCheckedMainColorWhiteColorBlack);
            ViewBindingAdapter.setBackground(this.btSmarthomeMain, Converters.convertColorToDrawable(viewModelIsCheckedMainColorBindBgColorColorGray));
            LiveChannelItemViewModel.setTextColor(this.btSmarthomeSub, viewModelIsCheckedMainColorBlackColorWhite);
            ViewBindingAdapter.setBackground(this.btSmarthomeSub, Converters.convertColorToDrawable(viewModelIsCheckedMainColorColorGrayColorBindBg));
        }
        // Listeners are attached only on a full refresh. A model change needs no re-attachment
        // because each click reads mViewModel at that moment.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btSmarthomeMain.setOnClickListener(mCallback1);
            this.btSmarthomeSettting.setOnClickListener(mCallback3);
            this.btSmarthomeSub.setOnClickListener(mCallback2);
            this.tvSmarthomeBind.setOnClickListener(mCallback4);
            this.tvSmarthomeUnbind.setOnClickListener(mCallback5);
        }
        // When the bind state is true, the settings button, email label, email value and unbind
        // text are shown and the bind text is hidden. When it is false, including with a null
        // model, the reverse applies.
        if ((dirtyFlags & 0x32L) != 0) {

            this.btSmarthomeSettting.setVisibility(viewModelIsBindViewVISIBLEViewGONE);
            this.tvEmail.setVisibility(viewModelIsBindViewVISIBLEViewGONE);
            this.tvEmailText.setVisibility(viewModelIsBindViewVISIBLEViewGONE);
            this.tvSmarthomeBind.setVisibility(viewModelIsBindViewGONEViewVISIBLE);
            this.tvSmarthomeUnbind.setVisibility(viewModelIsBindViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // A null model or a null email field leaves this text null.
            TextViewBindingAdapter.setText(this.tvEmail, viewModelBindEmailGet);
        }
        // The toolbar's own pending bindings run last, whichever bits were set here.
        executeBindingsOn(include);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.dallatia.camviewplus.serverlist.smarthome.SmartHomeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Each case checks the model for null at click time, so a click made before a model is
        // set, or after it is cleared, does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCheckMainStream();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCheckSubStream();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source 3 comes from the settings button, which the visibility block shows
                    // only while bound.
                    viewModel.save();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.bind();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.unBind();
                }
                break;
            }
        }
    }
}
