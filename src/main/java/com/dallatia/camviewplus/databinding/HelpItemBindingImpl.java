/*
 * Keeps a help row's text view in step with the title of a HelpItem. Setting the model through
 * setHelpitemmodel or setVariable, or a change reported by the title's ObservableField, only sets
 * bits in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * under the lock, re-registers the title field in observable slot 0 and writes title.get() into
 * helpText. Any of the three bits (0x1 title, 0x2 model, 0x4 all) leads to the same full re-read.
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

import com.dallatia.camviewplus.help.HelpItem;

public class HelpItemBindingImpl extends HelpItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no included layouts and no id-only views, mapBindings fills its array only from the
     * tagged views of the layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // dirty flags: 0x1 helpitemmodel.title, 0x2 helpitemmodel, 0x4 rebind all
    private long mDirtyFlags = -1L;

    public HelpItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has two slots: index 0 receives the root LinearLayout and index 1 the
        // TextView, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HelpItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves the single observable slot that executeBindings uses
        // for the title field.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags removes the binding markers that mapBindings read, so the views keep
        // no stale tag values.
        this.helpTab.setTag(null);
        this.helpText.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x4 so the first executeBindings fills the text even before a model is
        // given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Only variable id 3 is accepted here; any other id is ignored and reported back as false.
        if (3 == variableId) {
            setHelpitemmodel((HelpItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHelpitemmodel(@Nullable HelpItem Helpitemmodel) {
        // The model itself is not registered for changes; only its title field is, and that
        // registration is redone in executeBindings because each new model brings a different
        // field.
        this.mHelpitemmodel = Helpitemmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHelpitemmodelTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 marks the observable's value as changed, which sets bit 0x1 so the next pass
     * re-reads title.get(); other ids are ignored.
     */
    private boolean onChangeHelpitemmodelTitle(ObservableField<String> Helpitemmodeltitle, int fieldId) {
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
        // Copying and zeroing the flags in one locked step means a change arriving while the views
        // are updated sets fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String helpitemmodelTitleGet = null;
        com.dallatia.camviewplus.help.HelpItem helpitemmodel = mHelpitemmodel;
        android.databinding.ObservableField<java.lang.String> helpitemmodelTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {



            if (helpitemmodel != null) {
                // read helpitemmodel.title
                helpitemmodelTitle = helpitemmodel.getTitle();
            }
            // Passing a null field, as when the model or its title is null, drops the old
            // registration, so a replaced title no longer triggers rebinds.
            updateRegistration(0, helpitemmodelTitle);


            if (helpitemmodelTitle != null) {
                // read helpitemmodel.title.get()
                helpitemmodelTitleGet = helpitemmodelTitle.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // When no title can be read the value stays null, and that null is what gets written
            // to helpText.
            TextViewBindingAdapter.setText(this.helpText, helpitemmodelTitleGet);
        }
    }
}
