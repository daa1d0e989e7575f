/*
 * Keeps a list row for one file item in step with a FileItemViewModel: it shows a selection icon,
 * a "channel-device" caption, the creation time text, and a view that appears only for video
 * files. setViewmodel, observable callbacks routed through onFieldChange, and invalidateAll each
 * OR a bit into mDirtyFlags and ask for a rebind. executeBindings later takes those bits,
 * recomputes only the values whose masks they hit, and writes them to the views. Taps on the
 * cover, the row container and the selection icon come back through _internalCallbackOnClick with
 * their source id and are passed on to the view model.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dallatia.camviewplus.R;

public class FileListItemBindingImpl extends FileListItemBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Pending-update bits, guarded by this object's lock: 0x1 selected, 0x2 creation time, 0x4
     * item data, 0x10 view model replaced, 0x20 full refresh. invalidateAll in the constructor
     * replaces the starting -1.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * mboundView2 is the view whose visibility follows isVideoFile.
     */
    @NonNull
    private final ImageView mboundView2;

    /**
     * mboundView3 is the LinearLayout that carries the row click.
     */
    @NonNull
    private final LinearLayout mboundView3;

    /**
     * Each of the three callbacks is built once in the constructor with its own source id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCoverClickCallback;

    @Nullable
    private final android.view.View.OnClickListener mRowClickCallback;

    @Nullable
    private final android.view.View.OnClickListener mSelectClickCallback;

    public FileListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the seven tagged views of the layout, indexed 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FileListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 sizes the observed-field table for ids 0 (selected), 1 (createTime) and 2 (item
        // data). The views are not passed in index order: lvSelected is index 6, tvChannelDevice 5
        // and tvCreateTime 4.
        super(bindingComponent, root, 3, (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[6], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[4]);
        this.ivCover.setTag(null);
        this.lvSelected.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.tvChannelDevice.setTag(null);
        this.tvCreateTime.setTag(null);
        // Lets this binding be found again from the root view.
        setRootTag(root);
        // listeners
        mCoverClickCallback = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        // Source ids 1 (cover) and 2 (row) both lead to onItemClicked; 3 (select icon) leads to
        // onSelectClicked.
        mRowClickCallback = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        mSelectClickCallback = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 3);
        // Makes the first pass attach all three listeners, which happens only while 0x20 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, since 0x20 lies in every mask executeBindings tests.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 10 goes to setView and id 2 to setViewmodel; anything else returns false.
        if (10 == variableId) {
            setView((android.view.View) variable);
        }
        else if (2 == variableId) {
            setViewmodel((com.dallatia.camviewplus.file.FileItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable android.view.View view) {
        // Stores the view only; it sets no dirty bit, and executeBindings does not read mView.
        this.mView = view;
    }

    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.file.FileItemViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized(this) {
            // 0x10 lies inside the 0x35, 0x36 and 0x34 masks, so every data-driven view is
            // refreshed, but the listeners, guarded by 0x20 alone, are not reattached.
            mDirtyFlags |= 0x10L;
        }
        // variable id of viewmodel
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the updateRegistration calls in executeBindings; an unknown id returns
        // false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelItemDataSelected((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelItemDataCreateTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelItemData((com.dallatia.camviewplus.model.data.FileItemData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewmodelItemDataSelected(android.databinding.ObservableBoolean viewmodelItemDataSelected, int fieldId) {
        // Only a whole-object change (fieldId 0), which ObservableBoolean.set reports, sets 0x1;
        // any other id returns false, so the base class does not rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelItemDataCreateTime(android.databinding.ObservableField<java.lang.String> viewmodelItemDataCreateTime, int fieldId) {
        // ObservableField.set also reports with fieldId 0, which sets 0x2 and leads to a pass that
        // rewrites only tvCreateTime.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelItemData(com.dallatia.camviewplus.model.data.FileItemData viewmodelItemData, int fieldId) {
        // For the item itself, only a whole-object change sets 0x4; a notification with one
        // property id returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock, so changes arriving mid-pass set new bits
        // and cause another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelItemDataCreateTimeGet = null;
        boolean viewmodelItemDataSelectedGet = false;
        java.lang.String viewmodelItemDataDeviceName = null;
        com.dallatia.camviewplus.file.FileItemViewModel viewmodel = mViewmodel;
        android.databinding.ObservableBoolean viewmodelItemDataSelected = null;
        com.dallatia.camviewplus.model.data.FileItemData viewmodelItemData = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelItemDataIsVideoFile = 0;
        boolean viewmodelItemDataIsVideoFile = false;
        android.graphics.drawable.Drawable viewmodelItemDataSelectedIcSelectedViewmodelItemDataSelectedIcUnselected = null;
        android.databinding.ObservableField<java.lang.String> viewmodelItemDataCreateTime = null;
        java.lang.String viewmodelItemDataChannelName = null;
        // 0x37 is the union of all data bits; the item is looked up once and shared by the three
        // branches below.
        if ((dirtyFlags & 0x37L) != 0) {

            if (viewmodel != null) {
                // read viewmodel.itemData
                viewmodelItemData = viewmodel.getItemData();
            }
            // Moves the observer for id 2 to the current item, or drops it when there is none, so
            // an old item no longer dirties this row.
            updateRegistration(2, viewmodelItemData);

            // Example: flipping selected sets only 0x1, which passes 0x37 and 0x35 but fails 0x36
            // and 0x34, so only the icon is redrawn.
            if ((dirtyFlags & 0x35L) != 0) {

                    if (viewmodelItemData != null) {
                        // read viewmodel.itemData.selected
                        viewmodelItemDataSelected = viewmodelItemData.selected;
                    }
                    // Comes after the item lookup because the flag is a field of the item; with no
                    // item the flag is unregistered, its value stays false, and the unselected
                    // icon is used.
                    updateRegistration(0, viewmodelItemDataSelected);


                    if (viewmodelItemDataSelected != null) {
                        // read viewmodel.itemData.selected.get()
                        viewmodelItemDataSelectedGet = viewmodelItemDataSelected.get();
                    }


                    if((dirtyFlags & 0x35L) != 0) {
                        if(viewmodelItemDataSelectedGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // read viewmodel.itemData.selected.get() ? R.drawable.ic_selected : R.drawable.ic_unselected
                    viewmodelItemDataSelectedIcSelectedViewmodelItemDataSelectedIcUnselected = ((viewmodelItemDataSelectedGet) ? (getDrawableFromResource(this.lvSelected, R.drawable.ic_selected)) : (getDrawableFromResource(this.lvSelected, R.drawable.ic_unselected)));
            }
            // 0x36 adds the createTime bit to the item, view model and full-refresh bits; with no
            // item or no field, the text stays null.
            if ((dirtyFlags & 0x36L) != 0) {


                    if (viewmodelItemData != null) {
                        // read viewmodel.itemData.createTime
                        viewmodelItemDataCreateTime = viewmodelItemData.createTime;
                    }
                    updateRegistration(1, viewmodelItemDataCreateTime);


                    if (viewmodelItemDataCreateTime != null) {
                        // read viewmodel.itemData.createTime.get()
                        viewmodelItemDataCreateTimeGet = viewmodelItemDataCreateTime.get();
                    }
            }
            // 0x34 leaves out both observable bits, since the caption and video visibility depend
            // only on the item's getters.
            if ((dirtyFlags & 0x34L) != 0) {


                    // One local first holds the channel name, then gets "-" appended, then the
                    // device name, so CH1 and Cam end as "CH1-Cam". With no item, the video view
                    // is hidden and the caption becomes "null-null".
                    if (viewmodelItemData != null) {
                        // read viewmodel.itemData.channelName
                        viewmodelItemDataChannelName = viewmodelItemData.getChannelName();
                        // read viewmodel.itemData.deviceName
                        viewmodelItemDataDeviceName = viewmodelItemData.getDeviceName();
                        // read viewmodel.itemData.isVideoFile()
                        viewmodelItemDataIsVideoFile = viewmodelItemData.isVideoFile();
                    }


                    if((dirtyFlags & 0x34L) != 0) {
                        if(viewmodelItemDataIsVideoFile) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

                // read viewmodel.itemData.channelName + "-"
                viewmodelItemDataChannelName = (viewmodelItemDataChannelName) + ("-");
                // read viewmodel.itemData.isVideoFile() ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewmodelItemDataIsVideoFile = ((viewmodelItemDataIsVideoFile) ? (0) : (8));


                // read (viewmodel.itemData.channelName + "-") + (viewmodel.itemData.deviceName)
                viewmodelItemDataChannelName = (viewmodelItemDataChannelName) + (viewmodelItemDataDeviceName);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are reattached only on a full refresh, since the callback objects never
            // change.
            this.ivCover.setOnClickListener(mCoverClickCallback);
            this.lvSelected.setOnClickListener(mSelectClickCallback);
            this.mboundView3.setOnClickListener(mRowClickCallback);
        }
        // Each write uses the same mask as its computation, so a view is touched only when its
        // value was recomputed in this pass.
        if ((dirtyFlags & 0x35L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.lvSelected, (android.graphics.drawable.Drawable) viewmodelItemDataSelectedIcSelectedViewmodelItemDataSelectedIcUnselected);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // mboundView2 is VISIBLE for videos and GONE otherwise, so it frees its space in the
            // row.
            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewmodelItemDataIsVideoFile);
            TextViewBindingAdapter.setText(this.tvChannelDevice, viewmodelItemDataChannelName);
        }
        if ((dirtyFlags & 0x36L) != 0) {

            // tvCreateTime receives the string held in createTime as is, which may be null.
            TextViewBindingAdapter.setText(this.tvCreateTime, viewmodelItemDataCreateTimeGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        com.dallatia.camviewplus.file.FileItemViewModel viewmodel = mViewmodel;
        boolean viewmodelNotNull = false;

        switch(sourceId) {
            // The cover (1) and the row (2) share onItemClicked. With no view model bound the tap
            // is ignored, and an unknown id does nothing.
            case 1: {
                viewmodelNotNull = (viewmodel) != (null);
                if (viewmodelNotNull) {
                    viewmodel.onItemClicked();
                }

                break;
            }
            case 2: {
                viewmodelNotNull = (viewmodel) != (null);
                if (viewmodelNotNull) {
                    viewmodel.onItemClicked();
                }

                break;
            }
            case 3: {
                viewmodelNotNull = (viewmodel) != (null);
                if (viewmodelNotNull) {
                    viewmodel.onSelectClicked();
                }

                break;
            }
        }
    }
}
