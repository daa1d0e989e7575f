/*
 * Binds a RemotePlayBackViewModel to recordtype_layout. The only view property it sets is a click
 * listener on the ImageView, which calls the model's showRecordTypePanel. The model is watched in
 * local slot 0 and sets bit 0x1 when it reports a change. invalidateAll sets 0x2, the bit
 * executeBindings checks before attaching the listener. The click handler reads mPlaybackmodel
 * when the click happens, so a model set later is used without reattaching the listener.
 */
package com.dallatia.camviewplus.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.playback.RemotePlayBackViewModel;

public class RecordtypeLayoutBindingImpl extends RecordtypeLayoutBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView has no binding expression, so it is found by its id and placed at index
        // 2 of the mapped views, after the tagged root (0) and the ImageView (1).
        sViewsWithIds.put(R.id.recordtype_list, 2);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback183;

    public RecordtypeLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped, but super is given a single observable slot, the one for the
        // model.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecordtypeLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the binding tags the layout placed on the two tagged views.
        this.btnGoback.setTag(null);
        this.rlChannelStatus.setTag(null);
        setRootTag(root);
        // One listener serves the single clickable view. Its source id 1 is not inspected by the
        // click handler.
        mCallback183 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, which executeBindings tests before attaching the click listener.
                mDirtyFlags = 0x2L;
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
        // 11 is the id of the playbackmodel variable
        if (11 == variableId) {
            setPlaybackmodel((RemotePlayBackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlaybackmodel(@Nullable RemotePlayBackViewModel Playbackmodel) {
        // Moves the slot 0 registration from any earlier model to this one, or drops it when the
        // model is null.
        updateRegistration(0, Playbackmodel);
        this.mPlaybackmodel = Playbackmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlaybackmodel((RemotePlayBackViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlaybackmodel(RemotePlayBackViewModel Playbackmodel, int fieldId) {
        // Only a whole-object change (field id 0) sets 0x1 and requests a rebind.
        // Property-specific ids return false.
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
            // Flags are read and reset together under the lock, so bits set during the pass
            // trigger a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel = mPlaybackmodel;
        // The listener is attached on full passes only. Since it reads the model at click time,
        // model changes need no rebinding.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnGoback.setOnClickListener(mCallback183);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel = mPlaybackmodel;
        // playbackmodel != null
        boolean playbackmodelJavaLangObjectNull = false;

        playbackmodelJavaLangObjectNull = (playbackmodel) != (null);
        // A click with no model set is ignored.
        if (playbackmodelJavaLangObjectNull) {
            playbackmodel.showRecordTypePanel();
        }
    }
    /**
     * All ones at start; invalidateAll() in the constructor then sets it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: playbackmodel
        0x2L: all bindings
    */
}
