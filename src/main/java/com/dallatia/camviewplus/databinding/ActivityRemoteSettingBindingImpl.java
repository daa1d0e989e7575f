/*
 * Drives the remote-setting screen from an FtpUpgradeController. Five observable fields on the
 * model control the upgrade panel's visibility, the upgrade button's text, background,
 * clickability and visibility, and the version text. Each observable gets a local field id (0–3
 * and 5), and the included toolbar gets id 4. onFieldChange turns a change into one dirty bit, and
 * setViewModel and invalidateAll set the higher bits 0x40 and 0x80. executeBindings snapshots the
 * bits and re-reads only the fields whose masks match, registering a listener on each field it
 * reads. It then writes those values to the views and finally runs the included toolbar's own
 * pass. A click on the upgrade button calls onFtpUpgrade on whatever model is current at that
 * moment.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.generated.callback.OnClickListener;

public class ActivityRemoteSettingBindingImpl extends ActivityRemoteSettingBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView4;
    @Nullable
    private final View.OnClickListener mCallback58;

    static {
        // The 8 matches the size of the bindings array. setIncludes(0, ...) says that the view in
        // slot 0 contains a toolbar_layout include whose binding goes into slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {5},
            new int[] {com.dallatia.camviewplus.R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        // These two views are found by id. Slots 1 to 4 are found through their binding tags.
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.remote_schedule, 6);
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.rv_setting, 7);
    }

    public ActivityRemoteSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityRemoteSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 6 reserves listener slots 0–5, which updateRegistration and
        // onFieldChange both use.
        super(bindingComponent, root, 6
            , (com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) bindings[5]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.remoteRl.setTag(null);
        this.remoteUpgrade.setTag(null);
        this.remoteVersionstatue.setTag(null);
        setRootTag(root);
        // There is only one listener, so its source id 1 is never checked when it fires.
        mCallback58 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is included in every mask that executeBindings tests, so a full
                // invalidation re-reads and rewrites every value.
                mDirtyFlags = 0x80L;
        }
        // The included toolbar binding keeps its own flags, so it has to be invalidated
        // separately.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the include counts as pending for this binding too.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Id 13 is the view model's variable id, the same one passed to notifyPropertyChanged
            // below.
            if (13 == variableId) {
                setViewModel((com.dallatia.camviewplus.remotesetting.FtpUpgradeController) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.remotesetting.FtpUpgradeController ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is part of every field mask, so a new model causes every field to be read
            // again from it.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot given to updateRegistration in executeBindings. For example,
        // slot 3 is statusText, registered right after it is read.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFtpLayoutVisibility((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelUpGradeVisibility((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelUpdateClickable((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelUpdateStatus((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeInclude((com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) object, fieldId);
            case 5 :
                return onChangeViewModelProgressStatus((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is what the library sends for a whole-object change. Any other field id returns
     * false and leaves the flags as they were.
     */
    private boolean onChangeInclude(com.dallatia.camviewplus.databinding.ToolbarLayoutBinding include, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Slot 0 holds viewModel.visibility. Its change sets 0x1, which falls inside mask 0xc1.
     */
    private boolean onChangeViewModelFtpLayoutVisibility(android.databinding.ObservableField<java.lang.Integer> viewModelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Slot 5 holds viewModel.newVersionText, which falls under mask 0xe0.
     */
    private boolean onChangeViewModelProgressStatus(android.databinding.ObservableField<java.lang.String> viewModelNewVersionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Slot 1 holds viewModel.progressVisibility, which falls under mask 0xc2.
     */
    private boolean onChangeViewModelUpGradeVisibility(android.databinding.ObservableField<java.lang.Integer> viewModelProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Slot 2 holds viewModel.upgradeEnabled, which falls under mask 0xc4 and controls the button's
     * background and clickability.
     */
    private boolean onChangeViewModelUpdateClickable(android.databinding.ObservableField<java.lang.Boolean> viewModelUpgradeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Slot 3 holds viewModel.statusText, which falls under mask 0xc8.
     */
    private boolean onChangeViewModelUpdateStatus(android.databinding.ObservableField<java.lang.String> viewModelStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dallatia.camviewplus.remotesetting.FtpUpgradeController viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        // If no model is set, a click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onFtpUpgrade();
        }
    }
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included toolbar does not receive the owner automatically, so it is passed on here.
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot the bits and clear them under the lock, so that changes arriving during the
            // pass schedule a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.dallatia.camviewplus.remotesetting.FtpUpgradeController viewModel = mViewModel;
        // viewModel.visibility
        android.databinding.ObservableField<java.lang.Integer> viewModelVisibility = null;
        // viewModel.statusText
        android.databinding.ObservableField<java.lang.String> viewModelStatusText = null;
        // viewModel.newVersionText
        android.databinding.ObservableField<java.lang.String> viewModelNewVersionText = null;
        // viewModel.progressVisibility
        android.databinding.ObservableField<java.lang.Integer> viewModelProgressVisibility = null;
        // viewModel.upgradeEnabled
        android.databinding.ObservableField<java.lang.Boolean> viewModelUpgradeEnabled = null;
        boolean viewModelUpgradeEnabledGet = false;
        int viewModelVisibilityGet = 0;
        // viewModel.progressVisibility.get()
        int viewModelProgressVisibilityGet = 0;
        // viewModel.upgradeEnabled.get()
        java.lang.Boolean viewModelUpgradeEnabledGet1 = null;
        // viewModel.newVersionText.get()
        java.lang.String viewModelNewVersionTextGet = null;
        // viewModel.visibility.get()
        java.lang.Integer viewModelVisibilityGet1 = null;
        // viewModel.statusText.get()
        java.lang.String viewModelStatusTextGet = null;
        // viewModel.progressVisibility.get()
        java.lang.Integer viewModelProgressVisibilityGet1 = null;
        // viewModel.upgradeEnabled.get() ? @drawable/shape_btn_confirm : @drawable/shape_btn_cancel
        android.graphics.drawable.Drawable viewModelUpgradeEnabledGetRemoteUpgradeAndroidDrawableDrawableShapeBtnCancelRemoteUpgradeAndroidDrawableDrawableShapeBtnConfirm = null;

        // 0xef covers every bit except 0x10. A change that comes only from the toolbar skips the
        // model reads, and the call to executeBindingsOn at the end still handles it.
        if ((dirtyFlags & 0xefL) != 0) {
            // 0xc1 is 0x80, 0x40 and 0x01 combined, meaning a full invalidation, a new model, or a
            // change in visibility.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.visibility
                        viewModelVisibility = viewModel.visibility;
                    }
                    // This runs even when the value is null. It moves the slot 0 listener to the
                    // current field object, or removes it when there is none.
                    updateRegistration(0, viewModelVisibility);

                    if (viewModelVisibility != null) {
                        // read viewModel.visibility.get()
                        viewModelVisibilityGet1 = viewModelVisibility.get();
                    }

                    // safeUnbox maps null to 0, which is View.VISIBLE. A missing model or field
                    // therefore leaves the panel visible.
                    viewModelVisibilityGet = ViewDataBinding.safeUnbox(viewModelVisibilityGet1);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.progressVisibility
                        viewModelProgressVisibility = viewModel.progressVisibility;
                    }
                    updateRegistration(1, viewModelProgressVisibility);

                    if (viewModelProgressVisibility != null) {
                        // read viewModel.progressVisibility.get()
                        viewModelProgressVisibilityGet1 = viewModelProgressVisibility.get();
                    }

                    viewModelProgressVisibilityGet = ViewDataBinding.safeUnbox(viewModelProgressVisibilityGet1);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.upgradeEnabled
                        viewModelUpgradeEnabled = viewModel.upgradeEnabled;
                    }
                    updateRegistration(2, viewModelUpgradeEnabled);

                    if (viewModelUpgradeEnabled != null) {
                        // read viewModel.upgradeEnabled.get()
                        viewModelUpgradeEnabledGet1 = viewModelUpgradeEnabled.get();
                    }

                    // A null value unboxes to false, so the button is shown disabled.
                    viewModelUpgradeEnabledGet = ViewDataBinding.safeUnbox(viewModelUpgradeEnabledGet1);
                if((dirtyFlags & 0xc4L) != 0) {
                    // True chooses shape_btn_confirm and false chooses shape_btn_cancel. The
                    // choice is loaded from remoteUpgrade's resources.
                    if(viewModelUpgradeEnabledGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read viewModel.upgradeEnabled.get() ? @drawable/shape_btn_confirm : @drawable/shape_btn_cancel
                    viewModelUpgradeEnabledGetRemoteUpgradeAndroidDrawableDrawableShapeBtnCancelRemoteUpgradeAndroidDrawableDrawableShapeBtnConfirm = ((viewModelUpgradeEnabledGet) ? (getDrawableFromResource(remoteUpgrade, com.dallatia.camviewplus.R.drawable.shape_btn_confirm)) : (getDrawableFromResource(remoteUpgrade, com.dallatia.camviewplus.R.drawable.shape_btn_cancel)));
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.statusText
                        viewModelStatusText = viewModel.statusText;
                    }
                    updateRegistration(3, viewModelStatusText);

                    if (viewModelStatusText != null) {
                        // read viewModel.statusText.get()
                        viewModelStatusTextGet = viewModelStatusText.get();
                    }
            }
            // 0xe0 is 0x80, 0x40 and 0x20 combined, meaning a full invalidation, a new model, or a
            // change in newVersionText.
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.newVersionText
                        viewModelNewVersionText = viewModel.newVersionText;
                    }
                    updateRegistration(5, viewModelNewVersionText);

                    if (viewModelNewVersionText != null) {
                        // read viewModel.newVersionText.get()
                        viewModelNewVersionTextGet = viewModelNewVersionText.get();
                    }
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The same visibility value drives both the divider-like view in slot 4 and the
            // upgrade panel.
            this.mboundView4.setVisibility(viewModelVisibilityGet);
            this.remoteRl.setVisibility(viewModelVisibilityGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.remoteUpgrade, viewModelUpgradeEnabledGetRemoteUpgradeAndroidDrawableDrawableShapeBtnCancelRemoteUpgradeAndroidDrawableDrawableShapeBtnConfirm);
            // This adapter sets the listener and makes the button's clickable state follow
            // upgradeEnabled, so a false value blocks clicks.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.remoteUpgrade,mCallback58, viewModelUpgradeEnabledGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // statusText is shown as the label of the upgrade button itself.
            TextViewBindingAdapter.setText(this.remoteUpgrade, viewModelStatusTextGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // The button's visibility comes from progressVisibility, separately from the panel's
            // visibility.
            this.remoteUpgrade.setVisibility(viewModelProgressVisibilityGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.remoteVersionstatue, viewModelNewVersionTextGet);
        }
        // This runs on every pass, so flags inside the include are handled even when none of this
        // binding's masks matched.
        executeBindingsOn(include);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.visibility
        flag 1 (0x2L): viewModel.progressVisibility
        flag 2 (0x4L): viewModel.upgradeEnabled
        flag 3 (0x8L): viewModel.statusText
        flag 4 (0x10L): include
        flag 5 (0x20L): viewModel.newVersionText
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.upgradeEnabled.get() ? @drawable/shape_btn_confirm : @drawable/shape_btn_cancel
        flag 9 (0x200L): viewModel.upgradeEnabled.get() ? @drawable/shape_btn_confirm : @drawable/shape_btn_cancel
    flag mapping end*/
}
