/*
 * Binds the landscape live screen to a LiveViewModel. It shows or hides two included sub-layouts
 * using two ObservableBoolean fields of viewmodel.viewStatus, passes the same view model down to
 * both of them, and sends clicks on frameLive to viewmodel.showLandTool(). Setters and change
 * callbacks only set bits in mDirtyFlags and request a rebind; executeBindings later takes and
 * clears those bits and updates only the views whose inputs changed. Bits 0x1 and 0x2 stand for
 * the included bindings, 0x4 for the view model, 0x8 and 0x10 for the two booleans, and 0x20 for a
 * full refresh from invalidateAll.
 */
package com.dallatia.camviewplus.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class LiveFragLandBindingImpl extends LiveFragLandBinding  implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four bound views in all. At the root (index 0) two layouts are included:
        // dev_channel_layout lands at binding index 2 and live_tool_land_nav at index 3, which is
        // the order in which the private constructor casts them.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"dev_channel_layout", "live_tool_land_nav"},
            new int[] {2, 3},
            new int[] {com.dallatia.camviewplus.R.layout.dev_channel_layout, com.dallatia.camviewplus.R.layout.live_tool_land_nav});
        // No view is bound by id alone, so the id table is null.
        sViewsWithIds = null;
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback147;

    public LiveFragLandBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the bound views and included bindings into an array, indexed as in sIncludes,
        // and then delegates to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LiveFragLandBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local observable slots are reserved, matching localFieldId 0 to 4 handled in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (com.dallatia.camviewplus.databinding.LiveToolLandNavBinding) bindings[3]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (com.dallatia.camviewplus.databinding.DevChannelLayoutBinding) bindings[2]
            );
        // Clears the tags on the two bound container views before the root is tagged for this
        // binding.
        this.constraint.setTag(null);
        this.frameLive.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, whose rebind attaches it to frameLive through bit 0x20.
        mCallback147 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x20 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 alone matches every mask in executeBindings (0x3c,
                // 0x2c, 0x34, 0x24, 0x20), so any earlier bits would add nothing.
                mDirtyFlags = 0x20L;
        }
        // The full refresh cascades to both included bindings before this binding's own rebind is
        // requested.
        rlDevChannelLayout.invalidateAll();
        bottomToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own dirty bits are checked under the same lock the setters use; the included bindings
        // are asked afterwards, outside it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rlDevChannelLayout.hasPendingBindings()) {
            return true;
        }
        if (bottomToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (2 == variableId) {
            setViewmodel((com.dallatia.camviewplus.live.LiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.live.LiveViewModel Viewmodel) {
        // Registers the new view model as local field 2, so its own change notifications reach
        // onChangeViewmodel and set bit 0x4 again.
        updateRegistration(2, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 is in every mask except the click-listener one (0x20), so a new view model
            // re-reads both booleans and is handed to the included bindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on to both included bindings so they observe with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        rlDevChannelLayout.setLifecycleOwner(lifecycleOwner);
        bottomToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the registration slots: 0 and 1 are cast to the included bindings,
        // 2 is the view model, 3 is isDeviceListShown and 4 is isLandToolShown. Unknown ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeRlDevChannelLayout((com.dallatia.camviewplus.databinding.DevChannelLayoutBinding) object, fieldId);
            case 1 :
                return onChangeBottomToolbar((com.dallatia.camviewplus.databinding.LiveToolLandNavBinding) object, fieldId);
            case 2 :
                return onChangeViewmodel((com.dallatia.camviewplus.live.LiveViewModel) object, fieldId);
            case 3 :
                return onChangeViewmodelViewStatusIsCheckDeviceList((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewmodelViewStatusIsShowLandToolNav((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRlDevChannelLayout(com.dallatia.camviewplus.databinding.DevChannelLayoutBinding RlDevChannelLayout, int fieldId) {
        // Only fieldId 0 marks bit 0x1; other field ids are ignored and return false. Bit 0x1 is
        // in no mask of executeBindings, so it only keeps hasPendingBindings true until the next
        // pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomToolbar(com.dallatia.camviewplus.databinding.LiveToolLandNavBinding BottomToolbar, int fieldId) {
        // Same rule for the toolbar binding with bit 0x2, which is likewise in no mask of
        // executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.dallatia.camviewplus.live.LiveViewModel Viewmodel, int fieldId) {
        // A whole-model change with fieldId 0 sets 0x4, which repeats the work that setViewmodel
        // triggers.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelViewStatusIsCheckDeviceList(android.databinding.ObservableBoolean ViewmodelViewStatusIsCheckDeviceList, int fieldId) {
        // Sets 0x8, which only masks 0x3c and 0x2c catch, so just the device channel layout's
        // visibility is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelViewStatusIsShowLandToolNav(android.databinding.ObservableBoolean ViewmodelViewStatusIsShowLandToolNav, int fieldId) {
        // Sets 0x10, which only masks 0x3c and 0x34 catch, so just the bottom toolbar's visibility
        // is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so bits set by a change that arrives
            // during this pass stay for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.live.LiveViewModel viewmodel = mViewmodel;
        // Each visibility value is written only under the same mask that computed it, so these
        // initial values never reach a view.
        int viewmodelViewStatusIsCheckDeviceListViewVISIBLEViewGONE = 0;
        int viewmodelViewStatusIsShowLandToolNavViewVISIBLEViewGONE = 0;
        com.dallatia.camviewplus.live.LiveViewModel.ViewStatus viewmodelViewStatus = null;
        ObservableBoolean viewmodelViewStatusIsCheckDeviceListField = null;
        ObservableBoolean viewmodelViewStatusIsShowLandToolNavField = null;
        boolean viewmodelViewStatusIsCheckDeviceList = false;
        boolean viewmodelViewStatusIsShowLandToolNav = false;

        // 0x3c covers the view model (0x4), either boolean (0x8, 0x10) or a full refresh (0x20);
        // the viewmodel.viewStatus chain is read only in that case.
        if ((dirtyFlags & 0x3cL) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.viewStatus
                    viewmodelViewStatus = viewmodel.viewStatus;
                }


                if ((dirtyFlags & 0x2cL) != 0) {

                        if (viewmodelViewStatus != null) {
                            // read viewmodel.viewStatus.isCheckDeviceList
                            viewmodelViewStatusIsCheckDeviceListField = viewmodelViewStatus.isDeviceListShown;
                        }
                        // Slot 3 is re-registered on each pass, so listening follows whichever
                        // ObservableBoolean the current viewStatus holds.
                        updateRegistration(3, viewmodelViewStatusIsCheckDeviceListField);

                        if (viewmodelViewStatusIsCheckDeviceListField != null) {
                            // read viewmodel.viewStatus.isCheckDeviceList.get()
                            viewmodelViewStatusIsCheckDeviceList = viewmodelViewStatusIsCheckDeviceListField.get();
                        }
                    if((dirtyFlags & 0x2cL) != 0) {
                        if(viewmodelViewStatusIsCheckDeviceList) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read viewmodel.viewStatus.isCheckDeviceList ? View.VISIBLE : View.GONE
                        viewmodelViewStatusIsCheckDeviceListViewVISIBLEViewGONE = ((viewmodelViewStatusIsCheckDeviceList) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewmodelViewStatus != null) {
                            // read viewmodel.viewStatus.isShowLandToolNav
                            viewmodelViewStatusIsShowLandToolNavField = viewmodelViewStatus.isLandToolShown;
                        }
                        // Slot 4 is re-registered the same way for the ObservableBoolean in
                        // viewStatus.isLandToolShown.
                        updateRegistration(4, viewmodelViewStatusIsShowLandToolNavField);

                        if (viewmodelViewStatusIsShowLandToolNavField != null) {
                            // read viewmodel.viewStatus.isShowLandToolNav.get()
                            viewmodelViewStatusIsShowLandToolNav = viewmodelViewStatusIsShowLandToolNavField.get();
                        }
                    if((dirtyFlags & 0x34L) != 0) {
                        if(viewmodelViewStatusIsShowLandToolNav) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read viewmodel.viewStatus.isShowLandToolNav ? View.VISIBLE : View.GONE
                        viewmodelViewStatusIsShowLandToolNavViewVISIBLEViewGONE = ((viewmodelViewStatusIsShowLandToolNav) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Applied outside the read block; 0x34 is a subset of 0x3c, so the value was computed in
        // this pass.
        if ((dirtyFlags & 0x34L) != 0) {

            this.bottomToolbar.getRoot().setVisibility(viewmodelViewStatusIsShowLandToolNavViewVISIBLEViewGONE);
        }
        // Mask 0x24 passes only for a new view model or a full refresh; a boolean change alone
        // does not re-set the included bindings' view model.
        if ((dirtyFlags & 0x24L) != 0) {

            this.bottomToolbar.setViewmodel(viewmodel);
            this.rlDevChannelLayout.setViewmodel(viewmodel);
        }
        // The listener is attached only on a full refresh; the click handler reads mViewmodel at
        // click time, so later view model changes need no re-attach.
        if ((dirtyFlags & 0x20L) != 0) {

            this.frameLive.setOnClickListener(mCallback147);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // Example: if only isDeviceListShown changed, dirtyFlags is 0x8, which passes 0x3c and
            // 0x2c but not 0x34 or 0x24, so only this line and the included bindings' passes run.
            this.rlDevChannelLayout.getRoot().setVisibility(viewmodelViewStatusIsCheckDeviceListViewVISIBLEViewGONE);
        }
        // The included bindings run their own pending bindings after receiving the view model
        // above, so they bind against the current one.
        executeBindingsOn(rlDevChannelLayout);
        executeBindingsOn(bottomToolbar);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // sourceId is not checked; mCallback147, with id 1, is the only click callback in this
        // class.
        com.dallatia.camviewplus.live.LiveViewModel viewmodel = mViewmodel;
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {



            // A click with no view model set does nothing.
            viewmodel.showLandTool();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
