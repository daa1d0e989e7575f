/*
 * Drives the switch row from a LocalItemModel: the help text follows model.title, the checked
 * state follows model.isOpenSwitch, and touch and check events go to the model's onSwitchTouch and
 * onSwitchChange. Setters and observable callbacks OR bits into mDirtyFlags (0x1 isOpenSwitch, 0x2
 * title, 0x4 new model, 0x8 full refresh) and request a rebind. executeBindings takes the bits and
 * updates only the views whose masks match. The two listener objects are created at most once each
 * and repointed at the current model whenever the model changes.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ItemLocalType2BindingImpl extends ItemLocalType2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // listeners
    private OnCheckedChangeListenerImpl mModelOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener;
    private OnTouchListenerImpl mModelOnSwitchTouchAndroidViewViewOnTouchListener;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemLocalType2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemLocalType2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for model.isOpenSwitch and 1 for model.title, in the order
        // onFieldChange expects.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.support.v7.widget.SwitchCompat) bindings[2]
            );
        this.helpText.setTag(null);
        this.llTabType2.setTag(null);
        this.localSwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes the 0xd, 0xc and 0xe masks, so a full refresh updates text,
                // checked state and listeners.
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
            // Only id 16, the id setModel notifies, is accepted; any other id returns false.
            if (16 == variableId) {
                setModel((com.dallatia.camviewplus.model.LocalItemModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dallatia.camviewplus.model.LocalItemModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers here must match the updateRegistration calls in executeBindings, or a
        // title change would set the switch bit instead.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsOpenSwitch((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsOpenSwitch(android.databinding.ObservableBoolean ModelIsOpenSwitch, int fieldId) {
        // Only fieldId 0 counts; anything else returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(android.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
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
        synchronized(this) {
            // Copy and clear under the lock, so a change arriving mid-pass sets new bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelIsOpenSwitchGet = false;
        com.dallatia.camviewplus.model.LocalItemModel model = mModel;
        java.lang.String modelTitleGet = null;
        android.databinding.ObservableBoolean modelIsOpenSwitch = null;
        OnCheckedChangeListenerImpl modelOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        android.databinding.ObservableField<java.lang.String> modelTitle = null;
        OnTouchListenerImpl modelOnSwitchTouchAndroidViewViewOnTouchListener = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd means isOpenSwitch, new model or refresh; a title change alone skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                        if (model != null) {
                            // read model.isOpenSwitch
                            modelIsOpenSwitch = model.isOpenSwitch;
                        }
                        // Points slot 0 at the current model's isOpenSwitch so its changes set bit
                        // 0x1; with null, nothing is observed there.
                        updateRegistration(0, modelIsOpenSwitch);


                        if (modelIsOpenSwitch != null) {
                            // read model.isOpenSwitch.get()
                            modelIsOpenSwitchGet = modelIsOpenSwitch.get();
                        }
            }
            // The listeners depend only on the model object, so they are rebuilt only for a new
            // model or a full refresh.
            if ((dirtyFlags & 0xcL) != 0) {

                        // With a null model both listener variables stay null, and the switch is
                        // left with no touch or check listener.
                        if (model != null) {
                            // read (model)::onSwitchChange
                            modelOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mModelOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mModelOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mModelOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(model));
                        }

                        if (model != null) {
                            // read (model)::onSwitchTouch
                            modelOnSwitchTouchAndroidViewViewOnTouchListener = (((mModelOnSwitchTouchAndroidViewViewOnTouchListener == null) ? (mModelOnSwitchTouchAndroidViewViewOnTouchListener = new OnTouchListenerImpl()) : mModelOnSwitchTouchAndroidViewViewOnTouchListener).setValue(model));
                        }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                        if (model != null) {
                            // read model.title
                            modelTitle = model.getTitle();
                        }
                        // Points slot 1 at the current title field so its changes set bit 0x2.
                        updateRegistration(1, modelTitle);


                        if (modelTitle != null) {
                            // read model.title.get()
                            modelTitleGet = modelTitle.get();
                        }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.helpText, modelTitleGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: isOpenSwitch true checks the switch; a null model or null field leaves
            // false, so the switch is unchecked.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.localSwitch, modelIsOpenSwitchGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.localSwitch.setOnTouchListener(modelOnSwitchTouchAndroidViewViewOnTouchListener);
            // The null InverseBindingListener means the checked state is not written back into the
            // model; user toggles reach the model only through onSwitchChange.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.localSwitch, modelOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener, (android.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    public static class OnTouchListenerImpl implements android.view.View.OnTouchListener{
        /**
         * The model that events are forwarded to; setValue returns null for a null model, so the
         * caller then sets no listener at all.
         */
        private com.dallatia.camviewplus.model.LocalItemModel value;
        /**
         * onTouch returns the model's result, so the model decides whether the touch is consumed;
         * it relies on value being set, which setValue ensures before handing this object out.
         */
        public boolean onTouch(android.view.View arg0, android.view.MotionEvent arg1) { return value.onSwitchTouch(arg0, arg1); }        public OnTouchListenerImpl setValue(com.dallatia.camviewplus.model.LocalItemModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        /**
         * Forwards the switch and its new checked state to the model; like the touch stub, it is
         * handed out only when value is non-null.
         */
        private com.dallatia.camviewplus.model.LocalItemModel value;
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1)  { value.onSwitchChange(arg0, arg1); }        public OnCheckedChangeListenerImpl setValue(com.dallatia.camviewplus.model.LocalItemModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
