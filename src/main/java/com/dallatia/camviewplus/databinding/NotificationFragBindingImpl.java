/*
 * Binds the alarm notification screen to an AlarmNotificationViewModel. The view model's state
 * fields set the visibility of the header controls and pick the two toggle icons. Its click
 * handler feeds the all-check and clear-all buttons, and its repository goes to the included
 * toolbar binding. setViewModel and the observable fields registered in executeBindings each set a
 * bit in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the lock, refreshes only the views whose bits are set, and ends by running the toolbar's own
 * pending bindings.
 */
package com.dallatia.camviewplus.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.binding.ImageBindingAdapter;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.notification.AlarmNotificationViewModel;
import com.dallatia.camviewplus.notification.AlarmNotificationViewModel.AlarmClickHandler;
import com.dallatia.camviewplus.notification.AlarmNotificationViewModel.AlarmListState;

public class NotificationFragBindingImpl extends NotificationFragBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // The layout maps to 8 binding slots; slot 6, inside the root at slot 0, is the included
        // toolbar_layout.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(
            0, new String[] {"toolbar_layout"}, new int[] {6}, new int[] {R.layout.toolbar_layout});
        viewsWithIds = new SparseIntArray();
        // The recycler view is located by its id and placed in slot 7.
        viewsWithIds.put(R.id.notificaiton_recyclerview, 7);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout boundView0;
    @NonNull
    private final android.view.View boundView1;
    // variables
    private OnClickListenerImpl allCheckedListener;
    /**
     * Both listeners are created the first time executeBindings needs them and then reused; each
     * rebind only swaps the click handler inside them.
     */
    private OnClickListenerImpl1 clearAllListener;

    /**
     * mapBindings walks the inflated view tree and returns the 8 slots described by includes and
     * viewsWithIds.
     */
    public NotificationFragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private NotificationFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields: state.selectAll (0), state.empty (1), the
        // toolbar binding (2) and state.deleteMode (3), matching the cases in onFieldChange. Slots
        // 4 and 2 are the all-check and clear-all frames, and 5 and 3 are their image views.
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (ToolbarLayoutBinding) bindings[6]
            );
        this.boundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Tags are cleared once mapBindings has located each view.
        this.boundView0.setTag(null);
        this.boundView1 = (android.view.View) bindings[1];
        this.boundView1.setTag(null);
        this.notificaitonFlAllcheck.setTag(null);
        this.notificaitonFlClearall.setTag(null);
        this.notificaitonIvAllcheck.setTag(null);
        this.notificaitonIvClearall.setTag(null);
        setRootTag(root);
        // Starts with every bound value marked stale, so the first executeBindings fills all
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is contained in every mask tested in executeBindings (0x3b, 0x30, 0x31,
                // 0x32, 0x38), so this single bit forces every value to be recomputed.
                mDirtyFlags = 0x20L;
        }
        // The included toolbar keeps its own flags and must be invalidated separately.
        notificationToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is still pending if the included toolbar has dirty bits, even when this binding has
        // none.
        if (notificationToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the variable id for viewModel. Any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (13 == variableId) {
            setViewModel((AlarmNotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AlarmNotificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 marks the view model reference itself as changed, which causes state, click
            // handler and repository to be re-read.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar binding observes under the same lifecycle.
        notificationToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true tells the framework
        // a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectAll((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeEmpty((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeToolbar((ToolbarLayoutBinding) object, fieldId);
            case 3 :
                return onChangeDeleteMode((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarLayoutBinding ToolbarBinding, int fieldId) {
        // fieldId 0 is the whole-object change notification; other property ids are ignored. Bit
        // 0x4 is outside 0x3b, so a toolbar change only reaches
        // executeBindingsOn(notificationToolbar) at the end of executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeleteMode(ObservableField<Boolean> viewModelDeleteMode, int fieldId) {
        // Bit 0x8 makes executeBindings re-read deleteMode and reselect the all-check icon.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectAll(ObservableField<Boolean> viewModelStateSelectAll, int fieldId) {
        // Bit 0x1 makes executeBindings re-read selectAll and reselect the clear-all icon.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmpty(ObservableField<Boolean> viewModelStateEmpty, int fieldId) {
        // Bit 0x2 makes executeBindings re-read empty and reapply the header visibility.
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
            // Copying and clearing under the lock means a change that arrives while views are
            // being updated sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelStateSelectAllGet = false;
        android.graphics.drawable.Drawable androidDrawableNotificaitonIvAllcheckAndroidViewViewAndroidDrawableIcAllcheckedOnAndroidDrawableIcAllchecked = null;
        android.graphics.drawable.Drawable androidDrawableNotificaitonIvClearallAndroidViewViewAndroidDrawableIcClearallOnAndroidDrawableIcClearall = null;
        AlarmClickHandler viewModelClickHandler = null;
        OnClickListenerImpl clickHandlerAllCheckedAndroidViewViewOnClickListenerAlarmNotificatio = null;
        AlarmListState viewModelState = null;
        ObservableField<Boolean> viewModelStateSelectAll = null;
        ObservableField<Boolean> viewModelStateEmpty = null;
        ObservableField<Boolean> viewModelStateDeleteMode = null;
        int viewModelStateEmptyViewGONEViewVISIBLE = 0;
        boolean viewModelStateDeleteModeGet = false;
        AlarmInfoRepostiory viewModelRepository = null;
        OnClickListenerImpl1 clickHandlerClearAllAndroidViewViewOnClickListenerAlarmNotificatio = null;
        AlarmNotificationViewModel viewModel = mViewModel;
        boolean viewModelStateEmptyGet = false;

        // 0x3b covers every bit except the toolbar's 0x4. Example: if only state.empty changed,
        // flags are 0x2, so the 0x30, 0x31 and 0x38 tests fail and only the empty value and the
        // visibility are recomputed.
        if ((dirtyFlags & 0x3bL) != 0) {


            // 0x30 means a new view model or a full invalidate; only then are the click handler
            // and repository re-read.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.repository
                        viewModelRepository = viewModel.repository;
                        // read viewModel.clickHandler
                        viewModelClickHandler = viewModel.clickHandler;
                    }


                    // With a null handler both listener locals stay null, so the buttons' click
                    // listeners are removed further down.
                    if (viewModelClickHandler != null) {
                        // read clickHandler::allChecked
                        if (allCheckedListener == null) {
                            allCheckedListener = new OnClickListenerImpl();
                        }
                        clickHandlerAllCheckedAndroidViewViewOnClickListenerAlarmNotificatio = allCheckedListener.setValue(viewModelClickHandler);
                        // read clickHandler::clearAll
                        if (clearAllListener == null) {
                            clearAllListener = new OnClickListenerImpl1();
                        }
                        clickHandlerClearAllAndroidViewViewOnClickListenerAlarmNotificatio = clearAllListener.setValue(viewModelClickHandler);
                    }
            }


                // state is read whenever any of the 0x3b bits is set, because each field branch
                // below needs it.
                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.state;
                }


                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModelState != null) {
                            // read viewModel.state.selectAll
                            viewModelStateSelectAll = viewModelState.selectAll;
                        }
                        // Points slot 0 at whichever selectAll field is current; passing null
                        // drops the old registration.
                        updateRegistration(0, viewModelStateSelectAll);


                        // read viewModel.state.selectAll.get()
                        viewModelStateSelectAllGet = ViewDataBinding.safeUnbox(viewModelStateSelectAll != null ? viewModelStateSelectAll.get() : null);
                    if((dirtyFlags & 0x31L) != 0) {
                        // These bits record the chosen branch in the local copy of the flags only.
                        if(viewModelStateSelectAllGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read viewModel.state.selectAll.get() ? @drawable/ic_clearall_on : @drawable/ic_clearall
                        androidDrawableNotificaitonIvClearallAndroidViewViewAndroidDrawableIcClearallOnAndroidDrawableIcClearall = getDrawableFromResource(notificaitonIvClearall, viewModelStateSelectAllGet ? R.drawable.ic_clearall_on : R.drawable.ic_clearall);
                }


                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModelState != null) {
                            // read viewModel.state.empty
                            viewModelStateEmpty = viewModelState.empty;
                        }
                        // Slot 1 follows the current empty field, in the same way as slot 0 above.
                        updateRegistration(1, viewModelStateEmpty);


                        // read viewModel.state.empty.get()
                        viewModelStateEmptyGet = ViewDataBinding.safeUnbox(viewModelStateEmpty != null ? viewModelStateEmpty.get() : null);
                    // Example: empty true gives View.GONE; false, including a null state, gives
                    // View.VISIBLE.
                    if((dirtyFlags & 0x32L) != 0) {
                        if(viewModelStateEmptyGet) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                        // read viewModel.state.empty.get() ? View.GONE : View.VISIBLE
                        viewModelStateEmptyViewGONEViewVISIBLE = viewModelStateEmptyGet ? android.view.View.GONE : android.view.View.VISIBLE;
                }


                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModelState != null) {
                            // read viewModel.state.deleteMode
                            viewModelStateDeleteMode = viewModelState.deleteMode;
                        }
                        // Slot 3 follows the current deleteMode field.
                        updateRegistration(3, viewModelStateDeleteMode);


                        // read viewModel.state.deleteMode.get()
                        viewModelStateDeleteModeGet = ViewDataBinding.safeUnbox(viewModelStateDeleteMode != null ? viewModelStateDeleteMode.get() : null);
                    // deleteMode picks the all-check icon: ic_allchecked_on when true,
                    // ic_allchecked otherwise, including when null.
                    if((dirtyFlags & 0x38L) != 0) {
                        if(viewModelStateDeleteModeGet) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read viewModel.state.deleteMode.get() ? @drawable/ic_allchecked_on : @drawable/ic_allchecked
                        androidDrawableNotificaitonIvAllcheckAndroidViewViewAndroidDrawableIcAllcheckedOnAndroidDrawableIcAllchecked = getDrawableFromResource(notificaitonIvAllcheck, viewModelStateDeleteModeGet ? R.drawable.ic_allchecked_on : R.drawable.ic_allchecked);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            // boundView1 and both button frames share one visibility and are hidden while the list
            // is empty.
            this.boundView1.setVisibility(viewModelStateEmptyViewGONEViewVISIBLE);
            this.notificaitonFlAllcheck.setVisibility(viewModelStateEmptyViewGONEViewVISIBLE);
            this.notificaitonFlClearall.setVisibility(viewModelStateEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Null listeners here remove any handler that was installed before.
            this.notificaitonIvAllcheck.setOnClickListener(clickHandlerAllCheckedAndroidViewViewOnClickListenerAlarmNotificatio);
            this.notificaitonIvClearall.setOnClickListener(clickHandlerClearAllAndroidViewViewOnClickListenerAlarmNotificatio);
            // The toolbar binding receives the repository as its view model.
            this.notificationToolbar.setViewModel(viewModelRepository);
        }
        if ((dirtyFlags & 0x38L) != 0) {
                ImageBindingAdapter.setSrc(this.notificaitonIvAllcheck, androidDrawableNotificaitonIvAllcheckAndroidViewViewAndroidDrawableIcAllcheckedOnAndroidDrawableIcAllchecked);
        }
        if ((dirtyFlags & 0x31L) != 0) {
                ImageBindingAdapter.setSrc(this.notificaitonIvClearall, androidDrawableNotificaitonIvClearallAndroidViewViewAndroidDrawableIcClearallOnAndroidDrawableIcClearall);
        }
        // Runs the included toolbar's pending bindings after this layout's, covering changes that
        // set only bit 0x4.
        executeBindingsOn(notificationToolbar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private AlarmClickHandler value;
        /**
         * Returns null for a null handler so no listener is installed; otherwise returns this
         * instance for reuse.
         */
        public OnClickListenerImpl setValue(AlarmClickHandler value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relays the click, with the clicked view, to the handler's allChecked.
            this.value.allChecked(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private AlarmClickHandler value;
        public OnClickListenerImpl1 setValue(AlarmClickHandler value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relays the click, with the clicked view, to the handler's clearAll.
            this.value.clearAll(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
