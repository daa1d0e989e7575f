/*
 * Concrete binding for a preset row: it keeps a bit mask of what has changed, and executeBindings
 * turns the stored PtzPresetPointModel into the row's text, background and button visibility.
 * Setters and observable-change callbacks only set bits and request a rebind. executeBindings
 * later reads and clears the mask under the object lock, then refreshes only the views whose bits
 * are set. The model's indexName and isSelect observables are registered in local slots 0 and 1,
 * so their changes come back through onFieldChange. Clicks on the four clickable views reach
 * _internalCallbackOnClick with a source id, which forwards them with the current model to the
 * view model.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.ptz.PresetItemViewModel;
import com.dallatia.camviewplus.generated.callback.OnClickListener;
import com.dallatia.camviewplus.model.PtzPresetPointModel;

/**
* DataBinding for PTZ item in preset view
*/
public class ItemPtzPresetBindingImpl extends ItemPtzPresetBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts. Only iv_page is mapped by id, to slot 5 of the bindings
     * array; slots 0 to 4 hold the root and the other views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_page, 5);
    }
    /**
     * Dirty bits: 0x1 indexName changed, 0x2 isSelect changed, 0x4 view model set, 0x8 model set,
     * 0x10 full rebind. The field starts as all ones, but the constructor's invalidateAll replaces
     * it with 0x10.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback203;
    @Nullable
    private final View.OnClickListener mCallback204;
    @Nullable
    private final View.OnClickListener mCallback201;
    @Nullable
    private final View.OnClickListener mCallback202;

    public ItemPtzPresetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the four clickable views at 1 to 4, and iv_page at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPtzPresetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two observables registered in executeBindings.
        // Slots are handed over by index, so ibDelete is slot 1, ibAddPoint slot 2, ibSetPoint
        // slot 3 and tvPoint slot 4.
        super(bindingComponent, root, 2
            , (ImageButton) bindings[2]
            , (ImageButton) bindings[1]
            , (ImageButton) bindings[3]
            , (ImageView) bindings[5]
            , (TextView) bindings[4]
            );
        // Tags are reset to null once the views are held in fields; setRootTag then ties the root
        // view to this binding.
        this.ibAddPoint.setTag(null);
        this.ibDelete.setTag(null);
        this.ibSetPoint.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPoint.setTag(null);
        setRootTag(root);
        // listeners
        mCallback203 = new OnClickListener(this, 3);
        mCallback204 = new OnClickListener(this, 4);
        mCallback201 = new OnClickListener(this, 1);
        mCallback202 = new OnClickListener(this, 2);
        // Forces the first full bind, including listener setup, before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 lies inside every mask executeBindings tests
                // (0x19, 0x1a, 0x1b), so the other bits would add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x4 for the view model, which no view
            // reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 2 and 16 return false, so a caller can tell the layout has no such
        // variable.
        if (2 == variableId) {
            setViewmodel((PresetItemViewModel) variable);
        }
        else if (16 == variableId) {
            setModel((PtzPresetPointModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable PresetItemViewModel Viewmodel) {
        // Bit 0x4 is in none of the masks executeBindings tests, so setting the view model updates
        // no view. Clicks read mViewmodel directly when they happen.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable PtzPresetPointModel Model) {
        // Bit 0x8 falls in masks 0x19 and 0x1a. A new model therefore refreshes text, background
        // and visibility, and moves slots 0 and 1 onto the new model's observables.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for indexName, 1 for isSelect.
        // Returning true means a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIndexName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeModelIsSelect((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIndexName(ObservableField<String> ModelIndexName, int fieldId) {
        // Only fieldId 0 marks the text dirty; any other id returns false and leaves the flags
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsSelect(ObservableBoolean ModelIsSelect, int fieldId) {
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
        // Flags are copied and zeroed under the lock. A change that arrives while the views update
        // then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelIndexNameGet = null;
        PresetItemViewModel viewmodel = mViewmodel;
        int modelIsSelectViewVISIBLEViewGONE = 0;
        ObservableField<String> modelIndexName = null;
        ObservableBoolean modelIsSelect = null;
        PtzPresetPointModel model = mModel;
        boolean modelIsSelectGet = false;
        Drawable tvPointAndroidBackgroundTvPointGetResourcesGetDrawableTvPointContextGetResourcesIdShapeChannelSelBgTvPointContextGetResourcesIdShapeWhiteOneTvPointContextGetResourcesIdShapeWhite = null;

        // 0x1b is 0x10|0x8|0x2|0x1, so a full rebind, a new model or either observable change
        // needs at least one model read.
        if ((dirtyFlags & 0x1bL) != 0) {



            // 0x19 is 0x10|0x8|0x1: the text depends only on the model and indexName's value.
            if (((dirtyFlags & 0x19L) != 0)) {

                    if (model != null) {
                        // read model.indexName
                        modelIndexName = model.indexName;
                    }
                    // Slot 0 is re-registered on every pass through this branch, so it follows the
                    // current model's indexName field.
                    updateRegistration(0, modelIndexName);


                    if (modelIndexName != null) {
                        // read model.indexName.get()
                        modelIndexNameGet = modelIndexName.get();
                    }
            }
            // 0x1a is 0x10|0x8|0x2: visibility and background depend only on the model and
            // isSelect.
            if (((dirtyFlags & 0x1aL) != 0)) {

                    if (model != null) {
                        // read model.isSelect
                        modelIsSelect = model.isSelect;
                    }
                    updateRegistration(1, modelIsSelect);


                    // modelIsSelectGet stays false when the model or its isSelect is null.
                    // Example: isSelect true gives VISIBLE buttons and shape_channel_sel_bg; false
                    // or missing gives GONE and shape_white.
                    if (modelIsSelect != null) {
                        // read model.isSelect.get()
                        modelIsSelectGet = modelIsSelect.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(modelIsSelectGet) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                // read model.isSelect.get() ? View.VISIBLE : View.GONE
                modelIsSelectViewVISIBLEViewGONE = ((modelIsSelectGet) ? (View.VISIBLE) : (View.GONE));
                // read model.isSelect.get() ? @drawable/shape_channel_sel_bg : @drawable/shape_white
                tvPointAndroidBackgroundTvPointGetResourcesGetDrawableTvPointContextGetResourcesIdShapeChannelSelBgTvPointContextGetResourcesIdShapeWhiteOneTvPointContextGetResourcesIdShapeWhite = ((modelIsSelectGet) ? (getDrawableFromResource(tvPoint, R.drawable.shape_channel_sel_bg)) : (getDrawableFromResource(tvPoint, R.drawable.shape_white)));
            }
        }
        // Listeners are attached only on a full rebind, because they never change after
        // construction.
        if ((dirtyFlags & 0x10L) != 0) {

            this.ibAddPoint.setOnClickListener(mCallback202);
            this.ibDelete.setOnClickListener(mCallback201);
            this.ibSetPoint.setOnClickListener(mCallback203);
            this.tvPoint.setOnClickListener(mCallback204);
        }
        // All three buttons share one visibility value, so they show only for a selected preset.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.ibAddPoint.setVisibility(modelIsSelectViewVISIBLEViewGONE);
            this.ibDelete.setVisibility(modelIsSelectViewVISIBLEViewGONE);
            this.ibSetPoint.setVisibility(modelIsSelectViewVISIBLEViewGONE);
            ViewBindingAdapter.setBackground(this.tvPoint, tvPointAndroidBackgroundTvPointGetResourcesGetDrawableTvPointContextGetResourcesIdShapeChannelSelBgTvPointContextGetResourcesIdShapeWhiteOneTvPointContextGetResourcesIdShapeWhite);
        }
        // The text becomes null when the model or indexName is null.
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.tvPoint, modelIndexNameGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each case copies the fields to locals and forwards only if a view model is set; a null
        // model is passed on as is. Ids: 1 ibDelete to onPointClear, 2 ibAddPoint to onPointSet, 3
        // ibSetPoint to onPointCall, 4 tvPoint to onClick.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // model
                PtzPresetPointModel model = mModel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                PresetItemViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onPointCall(callbackArg_0, model);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // model
                PtzPresetPointModel model = mModel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                PresetItemViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onClick(callbackArg_0, model);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // model
                PtzPresetPointModel model = mModel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                PresetItemViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onPointClear(callbackArg_0, model);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                PtzPresetPointModel model = mModel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                PresetItemViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onPointSet(callbackArg_0, model);
                }
                break;
            }
        }
    }
}
