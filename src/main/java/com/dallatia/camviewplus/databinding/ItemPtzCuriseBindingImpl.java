/*
 * Binds a cruise row: the label shows model.indexName, and the start and stop buttons call the
 * view model's startCruise or stopCruise with the current model. Bits in mDirtyFlags mark an
 * indexName change (0x1), a new view model (0x2), a new model (0x4) and a full refresh (0x8). The
 * click listeners are created once in the constructor and attached only on a full refresh. They
 * read mModel and mViewmodel at click time, so a later model or view model change needs no
 * reattach.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.generated.callback.OnClickListener;

public class ItemPtzCuriseBindingImpl extends ItemPtzCuriseBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the guideline is reached by id, landing in slot 4; no expression is bound to it.
        sViewsWithIds.put(R.id.guideline, 4);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback130;
    @Nullable
    private final android.view.View.OnClickListener mCallback131;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemPtzCuriseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPtzCuriseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, used for model.indexName.
        super(bindingComponent, root, 1
            , (android.support.constraint.Guideline) bindings[4]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.ibStart.setTag(null);
        this.ibStop.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCurse.setTag(null);
        setRootTag(root);
        // listeners
        mCallback130 = new OnClickListener(this, 1);
        mCallback131 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes both the 0xd label mask and the 0x8 listener check, so a full refresh
                // sets the text and the click listeners.
                mDirtyFlags = 0x8L;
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
            // Id 2 goes to setViewmodel and id 16 to setModel, the same ids those setters notify;
            // any other id returns false.
            if (2 == variableId) {
                setViewmodel((com.dallatia.camviewplus.customwidget.ptz.CruiseItemViewModel) variable);
            }
            else if (16 == variableId) {
                setModel((com.dallatia.camviewplus.model.PtzCuriseModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dallatia.camviewplus.model.PtzCuriseModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.customwidget.ptz.CruiseItemViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 is in no mask checked by executeBindings, so a new view model changes no
            // view; clicks pick it up by reading mViewmodel.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other slot id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIndexName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIndexName(android.databinding.ObservableField<java.lang.String> ModelIndexName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.customwidget.ptz.CruiseItemViewModel viewmodel = mViewmodel;
        com.dallatia.camviewplus.model.PtzCuriseModel model = mModel;
        java.lang.String modelIndexNameGet = null;
        android.databinding.ObservableField<java.lang.String> modelIndexName = null;

        // 0xd covers an indexName change, a new model or a refresh; a view model change alone
        // skips the label.
        if ((dirtyFlags & 0xdL) != 0) {


                        if (model != null) {
                            // read model.indexName
                            modelIndexName = model.indexName;
                        }
                        // Points slot 0 at the current model's indexName so its changes set bit
                        // 0x1; with null, nothing is observed there.
                        updateRegistration(0, modelIndexName);


                        if (modelIndexName != null) {
                            // read model.indexName.get()
                            modelIndexNameGet = modelIndexName.get();
                        }
        }
        // Only a full refresh reattaches the listeners, because the callbacks read the fields when
        // clicked.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ibStart.setOnClickListener(mCallback131);
            // The stop button gets source id 1 and the start button source id 2, matching the
            // switch in _internalCallbackOnClick.
            this.ibStop.setOnClickListener(mCallback130);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurse, modelIndexNameGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A null view model makes either click do nothing; a null model is passed on as it is.
        boolean viewmodelNull = false;
        // model
        com.dallatia.camviewplus.model.PtzCuriseModel model = mModel;
        // viewmodel
        com.dallatia.camviewplus.customwidget.ptz.CruiseItemViewModel viewmodel = mViewmodel;
        // viewmodel != null
        viewmodelNull = viewmodel != null;



        // Example: tapping ibStart fires mCallback131 with source id 2, which calls
        // viewmodel.startCruise(view, model); an unknown id falls through and does nothing.
        switch(sourceId) {
            case 1: {
                if (viewmodelNull) {

                    viewmodel.stopCruise(callbackArg_0, model);
                }
                break;
            }
            case 2: {
                if (viewmodelNull) {

                    viewmodel.startCruise(callbackArg_0, model);
                }
                break;
            }
        }
    }
}
