/*
 * Binds a live channel group row to a LiveChannelGroupItemViewModel: tvLiveGroup shows the string
 * in viewModel.group.groupChannelCountObservable, and four view listeners route clicks and a long
 * press back to the model. Three observables are tracked, the model, its group and that field,
 * each with a bit in mDirtyFlags. When any of them changes, its bit is set and executeBindings
 * walks the whole chain again, re-registering each link. Bit 0x8 stands for a full refresh and is
 * the only case that attaches the listeners. Callbacks read mViewModel at the moment of the event
 * and skip the call when it is null.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.generated.callback.OnClickListener;
import com.dallatia.camviewplus.generated.callback.OnLongClickListener;
import com.dallatia.camviewplus.live.LiveChannelGroupItemViewModel;
import com.dallatia.camviewplus.model.data.RSGroup;

/**
 * Serves as target of both the click and the long-click callbacks; the source id given at
 * construction decides which model method runs.
 */
public class LiveChannelGroupItemBindingImpl extends LiveChannelGroupItemBinding implements OnClickListener.Listener, OnLongClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // content and right are located by id and placed at indexes 4 and 5 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.right, 5);
    }

    /**
     * View at bindings index 3; clicks on it call viewModel.deleteGroup().
     */
    @NonNull
    private final TextView mboundView3;
    /**
     * Source ids: mCallback115 is id 3 on ivEdit, mCallback116 id 2 for long clicks on
     * tvLiveGroup, mCallback117 id 4 on mboundView3, and mCallback118 id 1 for clicks on
     * tvLiveGroup.
     */
    @Nullable
    private final View.OnClickListener mCallback115;
    @Nullable
    private final View.OnLongClickListener mCallback116;
    @Nullable
    private final View.OnClickListener mCallback117;
    @Nullable
    private final View.OnClickListener mCallback118;
    private long mDirtyFlags = -1L;

    public LiveChannelGroupItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views: indexes 0 to 3 carry binding tags, and 4 and 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LiveChannelGroupItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local slots: group (0), its channel-count field (1) and the model itself (2).
        super(bindingComponent, root, 3
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
                , (com.dallatia.camviewplus.customwidget.easyswipemenu.EasySwipeMenuLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
        );
        this.ivEdit.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.swipeMenu.setTag(null);
        this.tvLiveGroup.setTag(null);
        setRootTag(root);
        // listeners
        mCallback115 = new OnClickListener(this, 3);
        mCallback116 = new com.dallatia.camviewplus.generated.callback.OnLongClickListener(this, 2);
        mCallback117 = new OnClickListener(this, 4);
        mCallback118 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 also lies inside the 0xf mask, so a full refresh re-reads the chain as well
            // as attaching listeners.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 13 is the variable id for viewModel; anything else returns false.
        if (13 == variableId) {
            setViewModel((com.dallatia.camviewplus.live.LiveChannelGroupItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.live.LiveChannelGroupItemViewModel ViewModel) {
        // Registering the model in slot 2 first makes its later whole-object change notices set
        // bit 0x4; passing null drops the listener on the previous model.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 is inside 0xf, so the next pass re-reads group and the count text, while the
            // listeners (0x8) are left as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 group, 1 channel-count field, 2
        // model.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelGroup((com.dallatia.camviewplus.model.data.RSGroup) object, fieldId);
            case 1:
                return onChangeViewModelGroupGroupChannelCountObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModel((com.dallatia.camviewplus.live.LiveChannelGroupItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelGroup(RSGroup ViewModelGroup, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelGroupGroupChannelCountObservable(ObservableField<String> ViewModelGroupGroupChannelCountObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(LiveChannelGroupItemViewModel ViewModel, int fieldId) {
        // Only fieldId 0, a change of the whole model, is acted on; a notice for a single property
        // of the model returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Same locked snapshot as elsewhere: bits set during the pass survive for another run.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGroupGroupChannelCountObservableGet = null;
        com.dallatia.camviewplus.live.LiveChannelGroupItemViewModel viewModel = mViewModel;
        com.dallatia.camviewplus.model.data.RSGroup viewModelGroup = null;
        android.databinding.ObservableField<java.lang.String> viewModelGroupGroupChannelCountObservable = null;

        // Every flag falls in 0xf, so any change re-reads the whole chain from mViewModel down.
        // For example, when the group notifies a change (bit 0x1), getGroup() is called again,
        // slot 0 is re-registered on what it returns and slot 1 on that group's
        // groupChannelCountObservable.
        if ((dirtyFlags & 0xfL) != 0) {


            if (viewModel != null) {
                // read viewModel.group
                viewModelGroup = viewModel.getGroup();
            }
            // A null group unregisters slot 0, so a previous group stops triggering rebinds.
            updateRegistration(0, viewModelGroup);


            if (viewModelGroup != null) {
                // read viewModel.group.groupChannelCountObservable
                viewModelGroupGroupChannelCountObservable = viewModelGroup.groupChannelCountObservable;
            }
            updateRegistration(1, viewModelGroupGroupChannelCountObservable);


            // If the model, group or field is missing, the text stays null and that null is passed
            // to setText.
            if (viewModelGroupGroupChannelCountObservable != null) {
                // read viewModel.group.groupChannelCountObservable.get()
                viewModelGroupGroupChannelCountObservableGet = viewModelGroupGroupChannelCountObservable.get();
            }
        }
        // Listeners do not depend on the model, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivEdit.setOnClickListener(mCallback115);
            this.mboundView3.setOnClickListener(mCallback117);
            this.tvLiveGroup.setOnClickListener(mCallback118);
            this.tvLiveGroup.setOnLongClickListener(mCallback116);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            TextViewBindingAdapter.setText(this.tvLiveGroup, viewModelGroupGroupChannelCountObservableGet);
        }
    }
    // callback impls
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        LiveChannelGroupItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.editGroupName(callbackArg_0)
        boolean viewModelEditGroupNameCallbackArg_0 = false;


        // sourceId is not checked since there is one long-click callback. The model's
        // editGroupName result is handed back, and false is returned when no model is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelEditGroupNameCallbackArg_0 = viewModel.editGroupName(callbackArg_0);
        }
        return viewModelEditGroupNameCallbackArg_0;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch (sourceId) {
            // Source id 3, from ivEdit.
            case 3: {
                // viewModel
                LiveChannelGroupItemViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.editGroupClicked();
                }
                break;
            }
            // Source id 4, from mboundView3.
            case 4: {
                // viewModel
                LiveChannelGroupItemViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.deleteGroup();
                }
                break;
            }
            // Source id 1, a plain click on tvLiveGroup; any unlisted id does nothing.
            case 1: {
                // viewModel
                LiveChannelGroupItemViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.OnGroupClick();
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.group
        flag 1 (0x2L): viewModel.group.groupChannelCountObservable
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
