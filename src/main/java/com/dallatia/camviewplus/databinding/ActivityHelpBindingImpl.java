/*
 * Keeps the help screen's title TextView in step with the title of a HelpItem. setHelpitemmodel
 * stores the item and sets a dirty bit. executeBindings then reads item.getTitle(), registers that
 * ObservableField in slot 0 so that later sets reach onFieldChange, and writes the field's current
 * value into the TextView. Every bit this class sets falls inside the single mask 0x7, so any
 * change rewrites the text.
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

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.help.HelpItem;

public class ActivityHelpBindingImpl extends ActivityHelpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views with an id and no expression are listed, at slots 2 and 3; slot 0 is the root
        // LinearLayout and slot 1 the title TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_title_goback, 2);
        sViewsWithIds.put(R.id.rv_imageview_wall, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityHelpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, one past the largest index the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the title field registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root and the bound TextView were tagged so that mapBindings could locate them; those
        // tags are cleared once they have been found.
        this.mboundView0.setTag(null);
        this.tvShowHelp.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so the next pass re-reads the title even when
                // neither the item nor its field has changed.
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
        // 3 is the id that setHelpitemmodel reports through notifyPropertyChanged; any other id
        // returns false.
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
        // The item is held as a plain reference; only its title field is observed, and that
        // registration happens in executeBindings.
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
     * Called when the registered title field notifies with fieldId 0; for example,
     * title.set("Guide") raises 0x1 and the next pass shows "Guide".
     */
    private boolean onChangeHelpitemmodelTitle(ObservableField<String> HelpitemmodelTitle, int fieldId) {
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
        // The flags are taken and cleared under the lock, so a change made during the view update
        // raises a new bit for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String helpitemmodelTitleGet = null;
        com.dallatia.camviewplus.help.HelpItem helpitemmodel = mHelpitemmodel;
        android.databinding.ObservableField<java.lang.String> helpitemmodelTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null item or a null title field, the text value stays null, and
                // updateRegistration(0, null) drops any listener on the previous title field.
                if (helpitemmodel != null) {
                    // read helpitemmodel.title
                    helpitemmodelTitle = helpitemmodel.getTitle();
                }
                updateRegistration(0, helpitemmodelTitle);


                if (helpitemmodelTitle != null) {
                    // read helpitemmodel.title.get()
                    helpitemmodelTitleGet = helpitemmodelTitle.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.tvShowHelp, helpitemmodelTitleGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): helpitemmodel.title
        flag 1 (0x2L): helpitemmodel
        flag 2 (0x3L): null
    flag mapping end*/
    //end
}
