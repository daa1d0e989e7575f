/*
 * Shows one thumbnail entry from a ThumbnailItemViewModel: its image, a background that marks the
 * playing item, two text labels and a click that reaches the model. The model's itemData holds
 * four observable fields. A change to any of them, or a call to setViewmodel, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings takes and clears the bits under the lock and
 * refreshes only the matching views. The bits are 0x1 isPlaying, 0x2 timeSize, 0x4 time, 0x8 path,
 * 0x10 the view model and 0x20 full refresh.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.R;

public class ThumbnailItemBindingImpl extends ThumbnailItemBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every bound view is found by its binding tag and none by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Plain view whose background colour marks whether this item is playing.
     */
    @NonNull
    private final View mboundView2;
    /**
     * Shows itemData.timeSize, while mboundView4 shows itemData.time.
     */
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    public ThumbnailItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 views into indexes 0 to 4 of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ThumbnailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots, 0 to 3, one for each itemData field registered in executeBindings.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            );
        this.ivThumbnail.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback129 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every update mask below includes 0x20, so this one bit refreshes all views and
                // attaches the click listener.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id setViewmodel passes to notifyPropertyChanged; any other id returns false.
        if (2 == variableId) {
            setViewmodel((com.dallatia.camviewplus.playback.thumbnail.ThumbnailItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.playback.thumbnail.ThumbnailItemViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x10 re-reads itemData and all four fields but leaves the click listener in place,
            // because the click looks up mViewmodel when it happens.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match the registrations in executeBindings: 0 isPlaying, 1 timeSize, 2 time, 3
        // path.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelItemDataIsPlaying((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelItemDataTimeSize((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelItemDataTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelItemDataPath((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelItemDataIsPlaying(android.databinding.ObservableBoolean ViewmodelItemDataIsPlaying, int fieldId) {
        // Only a whole-object notification, as sent by set() on these observables, marks the field
        // dirty; returning true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelItemDataTimeSize(android.databinding.ObservableField<java.lang.String> ViewmodelItemDataTimeSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelItemDataTime(android.databinding.ObservableField<java.lang.String> ViewmodelItemDataTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelItemDataPath(android.databinding.ObservableField<java.lang.String> ViewmodelItemDataPath, int fieldId) {
        if (fieldId == BR._all) {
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
        // Taking and zeroing the flags under the lock keeps a change that lands mid-pass for a
        // later pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelItemDataTimeSizeGet = null;
        boolean viewmodelItemDataIsPlayingGet = false;
        android.databinding.ObservableField<java.lang.String> viewmodelItemDataTimeSize = null;
        int viewmodelItemDataIsPlayingBoxed = 0;
        android.databinding.ObservableField<java.lang.String> viewmodelItemDataTime = null;
        java.lang.String viewmodelItemDataTimeGet = null;
        android.databinding.ObservableBoolean viewmodelItemDataIsPlaying = null;
        com.dallatia.camviewplus.model.data.ThumbnailsItemData viewmodelItemData = null;
        android.databinding.ObservableField<java.lang.String> viewmodelItemDataPath = null;
        com.dallatia.camviewplus.playback.thumbnail.ThumbnailItemViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelItemDataPathGet = null;

        if ((dirtyFlags & 0x3fL) != 0) {


                    // itemData itself is not observed: it is read again on every pass, so a
                    // replaced itemData object shows only after some bit is next set.
                    if (viewmodel != null) {
                        // read viewmodel.itemData
                        viewmodelItemData = viewmodel.getItemData();
                    }


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewmodelItemData != null) {
                        // read viewmodel.itemData.isPlaying
                        viewmodelItemDataIsPlaying = viewmodelItemData.isPlaying;
                    }
                    // Points slot 0 at the current isPlaying field, so changes to an earlier
                    // itemData's field no longer reach this binding.
                    updateRegistration(0, viewmodelItemDataIsPlaying);


                    if (viewmodelItemDataIsPlaying != null) {
                        // read viewmodel.itemData.isPlaying.get()
                        viewmodelItemDataIsPlayingGet = viewmodelItemDataIsPlaying.get();
                    }
                // The bits added here go only into the local copy and never back into mDirtyFlags.
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewmodelItemDataIsPlayingGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewmodel.itemData.isPlaying.get() ? R.color.image_layer_selected : R.color.image_layer_default
                    viewmodelItemDataIsPlayingBoxed = ((viewmodelItemDataIsPlayingGet) ? (R.color.image_layer_selected) : (R.color.image_layer_default));
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewmodelItemData != null) {
                        // read viewmodel.itemData.timeSize
                        viewmodelItemDataTimeSize = viewmodelItemData.timeSize;
                    }
                    updateRegistration(1, viewmodelItemDataTimeSize);


                    if (viewmodelItemDataTimeSize != null) {
                        // read viewmodel.itemData.timeSize.get()
                        viewmodelItemDataTimeSizeGet = viewmodelItemDataTimeSize.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewmodelItemData != null) {
                        // read viewmodel.itemData.time
                        viewmodelItemDataTime = viewmodelItemData.time;
                    }
                    updateRegistration(2, viewmodelItemDataTime);


                    if (viewmodelItemDataTime != null) {
                        // read viewmodel.itemData.time.get()
                        viewmodelItemDataTimeGet = viewmodelItemDataTime.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewmodelItemData != null) {
                        // read viewmodel.itemData.path
                        viewmodelItemDataPath = viewmodelItemData.path;
                    }
                    updateRegistration(3, viewmodelItemDataPath);


                    if (viewmodelItemDataPath != null) {
                        // read viewmodel.itemData.path.get()
                        viewmodelItemDataPathGet = viewmodelItemDataPath.get();
                    }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only on a full refresh, so setViewmodel never reattaches the listener.
            this.ivThumbnail.setOnClickListener(mCallback129);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // With no model, no itemData or no path, ThumbnailItemViewModel.loadImage receives
            // null.
            com.dallatia.camviewplus.playback.thumbnail.ThumbnailItemViewModel.loadImage(this.ivThumbnail, viewmodelItemDataPathGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Example: isPlaying true gives R.color.image_layer_selected, while false, a null
            // model or null itemData gives R.color.image_layer_default; the colour id is resolved
            // against mboundView2 and wrapped as a drawable before it becomes the background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, android.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(this.mboundView2, viewmodelItemDataIsPlayingBoxed)));
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // A null model, itemData or field leaves null text in both labels.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewmodelItemDataTimeSizeGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewmodelItemDataTimeGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewmodel
        com.dallatia.camviewplus.playback.thumbnail.ThumbnailItemViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // Reads mViewmodel at click time and ignores the click when no model is set.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {


            viewmodel.onItemClicked();
        }
    }
    // Listeners
    @Nullable
    private final com.dallatia.camviewplus.generated.callback.OnClickListener mCallback129;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
