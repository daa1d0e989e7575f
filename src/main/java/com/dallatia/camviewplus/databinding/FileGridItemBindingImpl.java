/*
 * Keeps a grid cell for one file item in step with a FileItemViewModel: it shows a selection icon,
 * a caption joined from the channel and device names, and a view that appears only for video
 * files. Changes arrive three ways: setViewmodel, observable callbacks routed through
 * onFieldChange, and invalidateAll. Each of these only ORs a bit into mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits, re-reads only the values whose masks
 * they hit, and writes them to the views. Taps on the cover and on the select icon come back
 * through _internalCallbackOnClick and are passed on to the view model.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.R;

/**
 * Implements the Listener interface so that the two click callbacks built in the constructor can
 * call back into this binding, each with its own source id.
 */
public class FileGridItemBindingImpl extends FileGridItemBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mSelectClickCallback;
    @Nullable
    private final android.view.View.OnClickListener mItemClickCallback;
    /**
     * Pending-update bits, guarded by this object's lock: 0x1 means the selected flag changed, 0x2
     * the item data, 0x8 the view model was replaced, and 0x10 a full refresh. invalidateAll in
     * the constructor overwrites the starting -1.
     */
    private long mDirtyFlags = -1L;

    public FileGridItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns the five tagged views of the layout, which the
        // private constructor unpacks by index 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FileGridItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 sizes the table of observed fields, matching ids 0 (the selected flag) and 1 (the
        // item data) used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find each view, now that every view is held in
        // a field.
        this.ivCover.setTag(null);
        this.ivSelect.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvFileMessage.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mSelectClickCallback = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        // The numbers given here are the source ids that _internalCallbackOnClick switches on: 2
        // for the select icon and 1 for the cover.
        mItemClickCallback = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit so the first executeBindings also attaches the click
        // listeners, which only happens when 0x10 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 lies inside every mask executeBindings
                // tests, so other pending bits would add nothing.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 goes to setView and id 2 to setViewmodel; any other id returns false, so the
        // caller knows this layout has no such variable.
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
    public void setView(@Nullable android.view.View View) {
        // Only stores the view: it sets no dirty bit and requests no rebind, and executeBindings
        // never reads mView.
        this.mView = View;
    }
    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.file.FileItemViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x8 falls inside both data masks, so the next pass re-reads the item, selection,
            // caption and visibility but does not reattach the click listeners.
            mDirtyFlags |= 0x8L;
        }
        // variable id of viewmodel
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 for the selected ObservableBoolean
        // and 1 for the FileItemData. An unknown id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelItemDataSelected((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelItemData((com.dallatia.camviewplus.model.data.FileItemData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelItemDataSelected(android.databinding.ObservableBoolean ViewmodelItemDataSelected, int fieldId) {
        // Only fieldId 0, the whole-object change that ObservableBoolean.set reports, sets 0x1;
        // any other id returns false, so the base class does not rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelItemData(com.dallatia.camviewplus.model.data.FileItemData ViewmodelItemData, int fieldId) {
        // Only a whole-object change of the item (fieldId 0) sets 0x2; a notification carrying any
        // other property id returns false and leaves the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and zeroes them under the lock, so a change that arrives while
        // the views are being updated sets a fresh bit and gets its own pass instead of being
        // wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.file.FileItemViewModel viewmodel = mViewmodel;
        int viewmodelItemDataIsVideoFileVisibility = 0;
        java.lang.String viewmodelItemDataChannelNameDeviceName = null;
        android.graphics.drawable.Drawable viewmodelItemDataSelectedIcSelectedIcUnselected = null;
        com.dallatia.camviewplus.model.data.FileItemData viewmodelItemData = null;
        android.databinding.ObservableBoolean viewmodelItemDataSelected = null;
        boolean viewmodelItemDataSelectedGet = false;
        java.lang.String viewmodelItemDataChannelName = null;
        java.lang.String viewmodelItemDataDeviceName = null;
        boolean viewmodelItemDataIsVideoFile = false;

        // 0x1b covers selection, item data, view model and full refresh. Example: flipping
        // selected sets only 0x1, which passes this test and redraws the icon but fails the 0x1a
        // test, so the caption and visibility stay untouched.
        if ((dirtyFlags & 0x1bL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.itemData
                    viewmodelItemData = viewmodel.getItemData();
                }
                // Moves the observer for id 1 to the current item; passing null when there is no
                // view model or item drops the earlier registration, so a replaced item no longer
                // dirties this cell.
                updateRegistration(1, viewmodelItemData);


                if (viewmodelItemData != null) {
                    // read viewmodel.itemData.selected
                    viewmodelItemDataSelected = viewmodelItemData.selected;
                }
                // Must follow the item lookup because the flag is read from that item; with no
                // item the flag's observer is dropped too.
                updateRegistration(0, viewmodelItemDataSelected);


                // With no view model, item or flag, the value stays false and the unselected icon
                // is chosen.
                if (viewmodelItemDataSelected != null) {
                    // read viewmodel.itemData.selected.get()
                    viewmodelItemDataSelectedGet = viewmodelItemDataSelected.get();
                }


                if((dirtyFlags & 0x1bL) != 0) {
                    if(viewmodelItemDataSelectedGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read viewmodel.itemData.selected.get() ? R.drawable.ic_selected : R.drawable.ic_unselected
                viewmodelItemDataSelectedIcSelectedIcUnselected = ((viewmodelItemDataSelectedGet) ? (getDrawableFromResource(this.ivSelect, R.drawable.ic_selected)) : (getDrawableFromResource(this.ivSelect, R.drawable.ic_unselected)));
            // 0x1a leaves out the selection bit, because the caption and video visibility depend
            // only on the item.
            if ((dirtyFlags & 0x1aL) != 0) {


                    // With no item the three values keep their defaults, so the video view is
                    // hidden and string concatenation makes the caption "null-null"; channel CH1
                    // and device Cam give "CH1-Cam".
                    if (viewmodelItemData != null) {
                        // read viewmodel.itemData.channelName
                        viewmodelItemDataChannelName = viewmodelItemData.getChannelName();
                        // read viewmodel.itemData.deviceName
                        viewmodelItemDataDeviceName = viewmodelItemData.getDeviceName();
                        // read viewmodel.itemData.isVideoFile()
                        viewmodelItemDataIsVideoFile = viewmodelItemData.isVideoFile();
                    }


                    if((dirtyFlags & 0x1aL) != 0) {
                        if(viewmodelItemDataIsVideoFile) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }

                // read viewmodel.itemData.isVideoFile() ? View.VISIBLE : View.GONE
                viewmodelItemDataIsVideoFileVisibility = ((viewmodelItemDataIsVideoFile) ? (0) : (8));
                // read viewmodel.itemData.channelName + "-" + viewmodel.itemData.deviceName
                viewmodelItemDataChannelNameDeviceName = ((viewmodelItemDataChannelName) + ("-")) + (viewmodelItemDataDeviceName);
            }
        }
        // Listeners are attached only on a full refresh, since the callback objects are final and
        // never change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.ivCover.setOnClickListener(mItemClickCallback);
            this.ivSelect.setOnClickListener(mSelectClickCallback);
        }
        // Each write uses the same mask as its computation, so a view is touched only when its
        // value was recomputed in this pass.
        if ((dirtyFlags & 0x1bL) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivSelect, (android.graphics.drawable.Drawable) viewmodelItemDataSelectedIcSelectedIcUnselected);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // mboundView4 is VISIBLE for video files and GONE otherwise, so when it is gone it
            // takes no space in the cell.
            this.mboundView4.setVisibility(viewmodelItemDataIsVideoFileVisibility);
            TextViewBindingAdapter.setText(this.tvFileMessage, viewmodelItemDataChannelNameDeviceName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dallatia.camviewplus.file.FileItemViewModel viewmodel = mViewmodel;
        boolean viewmodelNotNull = false;

        // Source 1 is the cover tap and 2 the select tap. With no view model bound the tap is
        // dropped, and any other id does nothing.
        switch(sourceId) {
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
                    viewmodel.onSelectClicked();
                }

                break;
            }
        }
    }
}
