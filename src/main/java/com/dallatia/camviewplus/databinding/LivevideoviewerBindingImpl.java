/*
 * Keeps the views of the live video viewer layout in step with a LiveVideoViewViewModel and sends
 * their clicks back to it. Each of the view model's 19 observable fields owns one bit of
 * mDirtyFlags (bits 0 to 18), replacing the view model owns bit 19 and a full invalidation owns
 * bit 20. The onChange methods and setViewModel only set bits; executeBindings takes and clears
 * them in one step, re-reads just the properties whose own bit or bit 19 or 20 is set,
 * re-registers listeners on those observables and writes visibility, text and icons to the views.
 * All nine click listeners lead into _internalCallbackOnClick, which picks the view model method
 * by the id each listener was built with. Flags are read and written under the instance lock,
 * while the view writes in executeBindings happen outside it.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.R;

/**
 * Binds LiveVideoViewViewModel to the livevideoviewer layout.
 */
public class LivevideoviewerBindingImpl extends LivevideoviewerBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    /**
     * Null, so mapBindings is given no included layouts to bind, and hasPendingBindings has only
     * this binding's own flags to check.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means no extra views are recorded by id alone; every view held here is located through
     * the bindings array filled by mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Shows viewModel.channelName as text; rewritten only when bit 1, 19 or 20 is dirty.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Driven by two separate bits: bit 2 sets its visibility and bit 3 its text, so a status text
     * change does not touch visibility and the reverse.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Its visibility follows viewModel.toolsVisible (bit 8); hiding it hides the whole container
     * at once rather than each child.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Attached to videoResolution and calls onClickStreamStatus; the id 2 it is built with is the
     * case chosen in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Attached to videoPtz and calls onClickPtz through case 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Attached to videoTalk and calls onClickTalk through case 4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Attached to videoFishEye and calls onClickFishEye through case 5.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Attached to videoAlert and calls onClickAlert through case 6; the same view also takes its
     * visibility and icon from bits 13 and 14.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Attached to videoLight and calls onClickLight through case 7; its visibility and icon come
     * from bits 15 and 16.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Attached to channelCastBtn and calls onClickCast through case 8.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Attached to channelFlingBtn and calls onClickFling through case 9.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LivevideoviewerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills an array of 17 slots, indexes 0 to 16,
        // one per tagged view; the private constructor then reads views from it by those indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the array produced by mapBindings; each index must match the view that carries that
     * tag in the layout, or the casts below fail or bind the wrong view.
     */
    private LivevideoviewerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 19 passed up is the number of observable slots, matching the local field ids 0 to 18
        // handled in onFieldChange and registered in executeBindings; the casted views fill the
        // parent's view fields in its constructor parameter order.
        super(bindingComponent, root, 19
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            );
        // Each tag that mapBindings used to locate a view is cleared once the view is stored, so
        // the views carry no leftover tag.
        this.channelCastBtn.setTag(null);
        this.channelFlingBtn.setTag(null);
        this.ivSleep.setTag(null);
        // Slot 0 is the root RelativeLayout; slots 2, 3 and 8 are views without a parent field, so
        // this class keeps them itself.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.videoAlert.setTag(null);
        this.videoFishEye.setTag(null);
        this.videoLight.setTag(null);
        this.videoProgress.setTag(null);
        this.videoPtz.setTag(null);
        this.videoRecording.setTag(null);
        this.videoResolution.setTag(null);
        this.videoStart.setTag(null);
        this.videoTalk.setTag(null);
        this.videoTalkOn.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        // Ids 1 to 9 given to these listeners are the sourceId values switched on in
        // _internalCallbackOnClick; renumbering one without the other sends a click to the wrong
        // view model method.
        mCallback2 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 7);
        mCallback8 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 8);
        mCallback9 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 9);
        // Called last so that the first binding pass sees every view and callback field already
        // assigned; it sets bit 20, which also attaches the click listeners.
        invalidateAll();
    }

    /**
     * Forces a complete rebind: bit 20 is part of every mask in executeBindings, so each property
     * is re-read and every listener is attached again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any other pending bits, which is harmless
                // because bit 20 alone already selects every block; for example 0x100000 &
                // 0x180001 is nonzero, so sleepStatusShown is re-read.
                mDirtyFlags = 0x100000L;
        }
        // Schedules executeBindings instead of running it here, so several changes can be merged
        // into one pass.
        requestRebind();
    }

    /**
     * Reports true while any bit is set; executeBindings zeroes mDirtyFlags, so after a pass this
     * is false until a change, setViewModel or invalidateAll sets a bit again.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the viewModel variable id and returns false for any other id, leaving the
     * passed object unused in that case.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if a non-null object of another type is passed
            // under the viewModel id.
            setViewModel((com.dallatia.camviewplus.live.LiveVideoViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed: the next pass then finds no view model, unregisters all 19 observables,
     * hides every bound view and shows null text, and clicks are ignored.
     */
    public void setViewModel(@Nullable com.dallatia.camviewplus.live.LiveVideoViewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 19 is part of all 19 property masks, so every field is read again from the new
            // view model and its listener moved to the new observable; bit 20 is not set, so
            // listeners stay attached, which works because clicks read mViewModel when they
            // happen.
            mDirtyFlags |= 0x80000L;
        }
        // Lets observers of this binding learn that its viewModel variable changed, before the
        // rebind is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called by the base class when an observable registered by updateRegistration changes;
     * localFieldId is the slot number used at registration, and a true result makes the base class
     * schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 0 to 18 must keep the same order as the updateRegistration slots in
        // executeBindings; any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSleepStatusShown((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelChannelName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelChannelStatusVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelChannelStatusText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelProgressVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelSleepVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelRecordImageVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelTalking((android.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelToolsVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelCommonToolsVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelPtzVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelTalkVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelFisheyeVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelAlertVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelAlertIcon((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 15 :
                return onChangeViewModelFloodLightVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeViewModelFlashlightIcon((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 17 :
                return onChangeViewModelGoogleHomeCastVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeViewModelGoogleHomeVisible((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Every onChange method follows one rule: only a change reported with BR._all, as
     * ObservableBoolean and ObservableField do on set, marks the slot dirty and returns true; any
     * other fieldId is ignored. This one marks bit 0, which re-reads sleepStatusShown and updates
     * ivSleep visibility.
     */
    private boolean onChangeViewModelSleepStatusShown(android.databinding.ObservableBoolean ViewModelSleepStatusShown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // OR keeps other pending bits, so changes arriving before the next pass are
                    // all applied in it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2, so the next pass re-reads channelName and rewrites the text of mboundView2
     * only.
     */
    private boolean onChangeViewModelChannelName(android.databinding.ObservableField<java.lang.String> ViewModelChannelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4, which changes only the visibility of mboundView3, not its text.
     */
    private boolean onChangeViewModelChannelStatusVisible(android.databinding.ObservableBoolean ViewModelChannelStatusVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x8, which rewrites the text of mboundView3 and leaves its visibility as it is.
     */
    private boolean onChangeViewModelChannelStatusText(android.databinding.ObservableField<java.lang.String> ViewModelChannelStatusText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x10, which re-reads progressVisible and shows or hides videoProgress.
     */
    private boolean onChangeViewModelProgressVisible(android.databinding.ObservableBoolean ViewModelProgressVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x20; sleepVisible drives the visibility of videoStart, not of ivSleep.
     */
    private boolean onChangeViewModelSleepVisible(android.databinding.ObservableBoolean ViewModelSleepVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x40, which shows or hides videoRecording.
     */
    private boolean onChangeViewModelRecordImageVisible(android.databinding.ObservableBoolean ViewModelRecordImageVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x80; talking drives videoTalkOn visibility, separate from talkVisible, which
     * drives videoTalk.
     */
    private boolean onChangeViewModelTalking(android.databinding.ObservableBoolean ViewModelTalking, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x100, which shows or hides the container mboundView8.
     */
    private boolean onChangeViewModelToolsVisible(android.databinding.ObservableBoolean ViewModelToolsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x200; commonToolsVisible drives videoResolution visibility.
     */
    private boolean onChangeViewModelCommonToolsVisible(android.databinding.ObservableBoolean ViewModelCommonToolsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x400, which shows or hides videoPtz.
     */
    private boolean onChangeViewModelPtzVisible(android.databinding.ObservableBoolean ViewModelPtzVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x800, which shows or hides videoTalk.
     */
    private boolean onChangeViewModelTalkVisible(android.databinding.ObservableBoolean ViewModelTalkVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x1000, which shows or hides videoFishEye.
     */
    private boolean onChangeViewModelFisheyeVisible(android.databinding.ObservableBoolean ViewModelFisheyeVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2000, which changes videoAlert visibility only; its icon has its own bit.
     */
    private boolean onChangeViewModelAlertVisible(android.databinding.ObservableBoolean ViewModelAlertVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4000, which sets a new image resource on videoAlert.
     */
    private boolean onChangeViewModelAlertIcon(android.databinding.ObservableField<java.lang.Integer> ViewModelAlertIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x8000, which shows or hides videoLight.
     */
    private boolean onChangeViewModelFloodLightVisible(android.databinding.ObservableBoolean ViewModelFloodLightVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x10000, which sets a new image resource on videoLight.
     */
    private boolean onChangeViewModelFlashlightIcon(android.databinding.ObservableField<java.lang.Integer> ViewModelFlashlightIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x20000, which shows or hides channelCastBtn.
     */
    private boolean onChangeViewModelGoogleHomeCastVisible(android.databinding.ObservableBoolean ViewModelGoogleHomeCastVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x40000, which shows or hides channelFlingBtn.
     */
    private boolean onChangeViewModelGoogleHomeVisible(android.databinding.ObservableBoolean ViewModelGoogleHomeVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies all pending changes in one pass: it reads the needed values from the view model,
     * keeps observable registrations in step, and then writes to the views only where the matching
     * bit is dirty.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen together under the lock, so a change that arrives while views are
        // being written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once, so the whole pass works against the same view model even if
        // setViewModel runs meanwhile.
        com.dallatia.camviewplus.live.LiveVideoViewViewModel viewModel = mViewModel;
        // These defaults stay in place when the view model or one of its fields is null: false
        // becomes GONE, and a null String or Integer is passed on as it is.
        android.databinding.ObservableBoolean viewModelSleepStatusShownField = null;
        boolean viewModelSleepStatusShown = false;
        android.databinding.ObservableField<java.lang.String> viewModelChannelNameField = null;
        java.lang.String viewModelChannelName = null;
        android.databinding.ObservableBoolean viewModelChannelStatusVisibleField = null;
        boolean viewModelChannelStatusVisible = false;
        android.databinding.ObservableField<java.lang.String> viewModelChannelStatusTextField = null;
        java.lang.String viewModelChannelStatusText = null;
        android.databinding.ObservableBoolean viewModelProgressVisibleField = null;
        boolean viewModelProgressVisible = false;
        android.databinding.ObservableBoolean viewModelSleepVisibleField = null;
        boolean viewModelSleepVisible = false;
        android.databinding.ObservableBoolean viewModelRecordImageVisibleField = null;
        boolean viewModelRecordImageVisible = false;
        android.databinding.ObservableBoolean viewModelTalkingField = null;
        boolean viewModelTalking = false;
        android.databinding.ObservableBoolean viewModelToolsVisibleField = null;
        boolean viewModelToolsVisible = false;
        android.databinding.ObservableBoolean viewModelCommonToolsVisibleField = null;
        boolean viewModelCommonToolsVisible = false;
        android.databinding.ObservableBoolean viewModelPtzVisibleField = null;
        boolean viewModelPtzVisible = false;
        android.databinding.ObservableBoolean viewModelTalkVisibleField = null;
        boolean viewModelTalkVisible = false;
        android.databinding.ObservableBoolean viewModelFisheyeVisibleField = null;
        boolean viewModelFisheyeVisible = false;
        android.databinding.ObservableBoolean viewModelAlertVisibleField = null;
        boolean viewModelAlertVisible = false;
        android.databinding.ObservableField<java.lang.Integer> viewModelAlertIconField = null;
        java.lang.Integer viewModelAlertIcon = null;
        android.databinding.ObservableBoolean viewModelFloodLightVisibleField = null;
        boolean viewModelFloodLightVisible = false;
        android.databinding.ObservableField<java.lang.Integer> viewModelFlashlightIconField = null;
        java.lang.Integer viewModelFlashlightIcon = null;
        android.databinding.ObservableBoolean viewModelGoogleHomeCastVisibleField = null;
        boolean viewModelGoogleHomeCastVisible = false;
        android.databinding.ObservableBoolean viewModelGoogleHomeVisibleField = null;
        boolean viewModelGoogleHomeVisible = false;

        // 0x1fffff covers bits 0 to 20, so this test is false only when nothing at all is dirty.
        if ((dirtyFlags & 0x1fffffL) != 0) {
            // 0x180001 is bit 0 plus bits 19 and 20: sleepStatusShown is re-read when it changed,
            // when the view model was replaced or on a full invalidation. Each block below uses
            // its own bit with the same two extra bits.
            if ((dirtyFlags & 0x180001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sleepStatusShown
                    viewModelSleepStatusShownField = viewModel.sleepStatusShown;
                }
                // Slot 0 is moved to the observable just read; with null it unregisters the slot,
                // so changes on a replaced view model's fields no longer reach onFieldChange.
                updateRegistration(0, viewModelSleepStatusShownField);
                if (viewModelSleepStatusShownField != null) {
                    // read viewModel.sleepStatusShown.get()
                    viewModelSleepStatusShown = viewModelSleepStatusShownField.get();
                }
            }
            // 0x180002 covers bit 1 with bits 19 and 20; registration goes to slot 1 and the
            // String may stay null.
            if ((dirtyFlags & 0x180002L) != 0) {
                if (viewModel != null) {
                    // read viewModel.channelName
                    viewModelChannelNameField = viewModel.channelName;
                }
                updateRegistration(1, viewModelChannelNameField);
                if (viewModelChannelNameField != null) {
                    // read viewModel.channelName.get()
                    viewModelChannelName = viewModelChannelNameField.get();
                }
            }
            // 0x180004: channelStatusVisible, slot 2.
            if ((dirtyFlags & 0x180004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.channelStatusVisible
                    viewModelChannelStatusVisibleField = viewModel.channelStatusVisible;
                }
                updateRegistration(2, viewModelChannelStatusVisibleField);
                if (viewModelChannelStatusVisibleField != null) {
                    // read viewModel.channelStatusVisible.get()
                    viewModelChannelStatusVisible = viewModelChannelStatusVisibleField.get();
                }
            }
            // 0x180008: channelStatusText, slot 3.
            if ((dirtyFlags & 0x180008L) != 0) {
                if (viewModel != null) {
                    // read viewModel.channelStatusText
                    viewModelChannelStatusTextField = viewModel.channelStatusText;
                }
                updateRegistration(3, viewModelChannelStatusTextField);
                if (viewModelChannelStatusTextField != null) {
                    // read viewModel.channelStatusText.get()
                    viewModelChannelStatusText = viewModelChannelStatusTextField.get();
                }
            }
            // 0x180010: progressVisible, slot 4.
            if ((dirtyFlags & 0x180010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.progressVisible
                    viewModelProgressVisibleField = viewModel.progressVisible;
                }
                updateRegistration(4, viewModelProgressVisibleField);
                if (viewModelProgressVisibleField != null) {
                    // read viewModel.progressVisible.get()
                    viewModelProgressVisible = viewModelProgressVisibleField.get();
                }
            }
            // 0x180020: sleepVisible, slot 5.
            if ((dirtyFlags & 0x180020L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sleepVisible
                    viewModelSleepVisibleField = viewModel.sleepVisible;
                }
                updateRegistration(5, viewModelSleepVisibleField);
                if (viewModelSleepVisibleField != null) {
                    // read viewModel.sleepVisible.get()
                    viewModelSleepVisible = viewModelSleepVisibleField.get();
                }
            }
            // 0x180040: recordImageVisible, slot 6.
            if ((dirtyFlags & 0x180040L) != 0) {
                if (viewModel != null) {
                    // read viewModel.recordImageVisible
                    viewModelRecordImageVisibleField = viewModel.recordImageVisible;
                }
                updateRegistration(6, viewModelRecordImageVisibleField);
                if (viewModelRecordImageVisibleField != null) {
                    // read viewModel.recordImageVisible.get()
                    viewModelRecordImageVisible = viewModelRecordImageVisibleField.get();
                }
            }
            // 0x180080: talking, slot 7.
            if ((dirtyFlags & 0x180080L) != 0) {
                if (viewModel != null) {
                    // read viewModel.talking
                    viewModelTalkingField = viewModel.talking;
                }
                updateRegistration(7, viewModelTalkingField);
                if (viewModelTalkingField != null) {
                    // read viewModel.talking.get()
                    viewModelTalking = viewModelTalkingField.get();
                }
            }
            // 0x180100: toolsVisible, slot 8.
            if ((dirtyFlags & 0x180100L) != 0) {
                if (viewModel != null) {
                    // read viewModel.toolsVisible
                    viewModelToolsVisibleField = viewModel.toolsVisible;
                }
                updateRegistration(8, viewModelToolsVisibleField);
                if (viewModelToolsVisibleField != null) {
                    // read viewModel.toolsVisible.get()
                    viewModelToolsVisible = viewModelToolsVisibleField.get();
                }
            }
            // 0x180200: commonToolsVisible, slot 9.
            if ((dirtyFlags & 0x180200L) != 0) {
                if (viewModel != null) {
                    // read viewModel.commonToolsVisible
                    viewModelCommonToolsVisibleField = viewModel.commonToolsVisible;
                }
                updateRegistration(9, viewModelCommonToolsVisibleField);
                if (viewModelCommonToolsVisibleField != null) {
                    // read viewModel.commonToolsVisible.get()
                    viewModelCommonToolsVisible = viewModelCommonToolsVisibleField.get();
                }
            }
            // 0x180400: ptzVisible, slot 10.
            if ((dirtyFlags & 0x180400L) != 0) {
                if (viewModel != null) {
                    // read viewModel.ptzVisible
                    viewModelPtzVisibleField = viewModel.ptzVisible;
                }
                updateRegistration(10, viewModelPtzVisibleField);
                if (viewModelPtzVisibleField != null) {
                    // read viewModel.ptzVisible.get()
                    viewModelPtzVisible = viewModelPtzVisibleField.get();
                }
            }
            // 0x180800: talkVisible, slot 11.
            if ((dirtyFlags & 0x180800L) != 0) {
                if (viewModel != null) {
                    // read viewModel.talkVisible
                    viewModelTalkVisibleField = viewModel.talkVisible;
                }
                updateRegistration(11, viewModelTalkVisibleField);
                if (viewModelTalkVisibleField != null) {
                    // read viewModel.talkVisible.get()
                    viewModelTalkVisible = viewModelTalkVisibleField.get();
                }
            }
            // 0x181000: fisheyeVisible, slot 12.
            if ((dirtyFlags & 0x181000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.fisheyeVisible
                    viewModelFisheyeVisibleField = viewModel.fisheyeVisible;
                }
                updateRegistration(12, viewModelFisheyeVisibleField);
                if (viewModelFisheyeVisibleField != null) {
                    // read viewModel.fisheyeVisible.get()
                    viewModelFisheyeVisible = viewModelFisheyeVisibleField.get();
                }
            }
            // 0x182000: alertVisible, slot 13.
            if ((dirtyFlags & 0x182000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.alertVisible
                    viewModelAlertVisibleField = viewModel.alertVisible;
                }
                updateRegistration(13, viewModelAlertVisibleField);
                if (viewModelAlertVisibleField != null) {
                    // read viewModel.alertVisible.get()
                    viewModelAlertVisible = viewModelAlertVisibleField.get();
                }
            }
            // 0x184000: alertIcon, slot 14; its Integer may be null and is unboxed later.
            if ((dirtyFlags & 0x184000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.alertIcon
                    viewModelAlertIconField = viewModel.alertIcon;
                }
                updateRegistration(14, viewModelAlertIconField);
                if (viewModelAlertIconField != null) {
                    // read viewModel.alertIcon.get()
                    viewModelAlertIcon = viewModelAlertIconField.get();
                }
            }
            // 0x188000: floodLightVisible, slot 15.
            if ((dirtyFlags & 0x188000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.floodLightVisible
                    viewModelFloodLightVisibleField = viewModel.floodLightVisible;
                }
                updateRegistration(15, viewModelFloodLightVisibleField);
                if (viewModelFloodLightVisibleField != null) {
                    // read viewModel.floodLightVisible.get()
                    viewModelFloodLightVisible = viewModelFloodLightVisibleField.get();
                }
            }
            // 0x190000: flashlightIcon, slot 16; its Integer may be null and is unboxed later.
            if ((dirtyFlags & 0x190000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.flashlightIcon
                    viewModelFlashlightIconField = viewModel.flashlightIcon;
                }
                updateRegistration(16, viewModelFlashlightIconField);
                if (viewModelFlashlightIconField != null) {
                    // read viewModel.flashlightIcon.get()
                    viewModelFlashlightIcon = viewModelFlashlightIconField.get();
                }
            }
            // 0x1a0000: googleHomeCastVisible, slot 17.
            if ((dirtyFlags & 0x1a0000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.googleHomeCastVisible
                    viewModelGoogleHomeCastVisibleField = viewModel.googleHomeCastVisible;
                }
                updateRegistration(17, viewModelGoogleHomeCastVisibleField);
                if (viewModelGoogleHomeCastVisibleField != null) {
                    // read viewModel.googleHomeCastVisible.get()
                    viewModelGoogleHomeCastVisible = viewModelGoogleHomeCastVisibleField.get();
                }
            }
            // 0x1c0000: googleHomeVisible, slot 18.
            if ((dirtyFlags & 0x1c0000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.googleHomeVisible
                    viewModelGoogleHomeVisibleField = viewModel.googleHomeVisible;
                }
                updateRegistration(18, viewModelGoogleHomeVisibleField);
                if (viewModelGoogleHomeVisibleField != null) {
                    // read viewModel.googleHomeVisible.get()
                    viewModelGoogleHomeVisible = viewModelGoogleHomeVisibleField.get();
                }
            }
        }
        // View writes reuse the same masks as the reads, so a view is touched only when its value
        // was just read; with only channelName dirty (0x2), just mboundView2 is written. A false
        // value gives GONE, which also frees the view's layout space.
        if ((dirtyFlags & 0x180001L) != 0) {
            this.ivSleep.setVisibility(((viewModelSleepStatusShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x180002L) != 0) {
            // Goes through the library's text adapter rather than calling setText directly; a null
            // channel name is passed on as it is.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelChannelName);
        }
        if ((dirtyFlags & 0x180004L) != 0) {
            // Visibility and text of mboundView3 are tested separately, so either may change
            // alone.
            this.mboundView3.setVisibility(((viewModelChannelStatusVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x180008L) != 0) {
            // Bit 3 writes the status text even while bit 2 keeps the view hidden.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelChannelStatusText);
        }
        if ((dirtyFlags & 0x180010L) != 0) {
            this.videoProgress.setVisibility(((viewModelProgressVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x180020L) != 0) {
            // videoStart follows sleepVisible, so it is shown exactly when that flag is true.
            this.videoStart.setVisibility(((viewModelSleepVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x180040L) != 0) {
            this.videoRecording.setVisibility(((viewModelRecordImageVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x180080L) != 0) {
            this.videoTalkOn.setVisibility(((viewModelTalking) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x180100L) != 0) {
            // Hiding mboundView8 hides every view it contains, whatever their own visibility
            // values.
            this.mboundView8.setVisibility(((viewModelToolsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x180200L) != 0) {
            this.videoResolution.setVisibility(((viewModelCommonToolsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x180400L) != 0) {
            this.videoPtz.setVisibility(((viewModelPtzVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x180800L) != 0) {
            this.videoTalk.setVisibility(((viewModelTalkVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x181000L) != 0) {
            this.videoFishEye.setVisibility(((viewModelFisheyeVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x182000L) != 0) {
            this.videoAlert.setVisibility(((viewModelAlertVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x184000L) != 0) {
            // safeUnbox passes 0 when alertIcon is null or the view model is missing, so
            // LiveChannelItemViewModel.setImageViewResource always receives an int.
            com.dallatia.camviewplus.live.LiveChannelItemViewModel.setImageViewResource(this.videoAlert, android.databinding.ViewDataBinding.safeUnbox(viewModelAlertIcon));
        }
        if ((dirtyFlags & 0x188000L) != 0) {
            this.videoLight.setVisibility(((viewModelFloodLightVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x190000L) != 0) {
            // Same rule for videoLight: a null flashlightIcon reaches the setter as 0.
            com.dallatia.camviewplus.live.LiveChannelItemViewModel.setImageViewResource(this.videoLight, android.databinding.ViewDataBinding.safeUnbox(viewModelFlashlightIcon));
        }
        if ((dirtyFlags & 0x1a0000L) != 0) {
            this.channelCastBtn.setVisibility(((viewModelGoogleHomeCastVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x1c0000L) != 0) {
            this.channelFlingBtn.setVisibility(((viewModelGoogleHomeVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        // Listeners are attached only on a full invalidation (bit 20), first by the constructor's
        // invalidateAll; setViewModel never sets this bit, and none is needed because each click
        // reads mViewModel when it happens.
        if ((dirtyFlags & 0x100000L) != 0) {
            this.videoStart.setOnClickListener(mCallback1);
            this.videoResolution.setOnClickListener(mCallback2);
            this.videoPtz.setOnClickListener(mCallback3);
            this.videoTalk.setOnClickListener(mCallback4);
            this.videoFishEye.setOnClickListener(mCallback5);
            this.videoAlert.setOnClickListener(mCallback6);
            this.videoLight.setOnClickListener(mCallback7);
            this.channelCastBtn.setOnClickListener(mCallback8);
            this.channelFlingBtn.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener was built with (1 to 9); an id without a case
        // does nothing.
        switch(sourceId) {
            case 1: {
                // Reads mViewModel at click time, so a view model set after binding still gets the
                // click, and with no view model the click is dropped without error.
                com.dallatia.camviewplus.live.LiveVideoViewViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickStart();
                }
                break;
            }
            case 2: {
                // Clicks on videoResolution lead here and call onClickStreamStatus.
                com.dallatia.camviewplus.live.LiveVideoViewViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickStreamStatus();
                }
                break;
            }
            case 3: {
                // Clicks on videoPtz call onClickPtz when a view model is present.
                com.dallatia.camviewplus.live.LiveVideoViewViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickPtz();
                }
                break;
            }
            case 4: {
                // Clicks on videoTalk call onClickTalk; videoTalkOn has no listener here.
                com.dallatia.camviewplus.live.LiveVideoViewViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickTalk();
                }
                break;
            }
            case 5: {
                // Clicks on videoFishEye call onClickFishEye.
                com.dallatia.camviewplus.live.LiveVideoViewViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickFishEye();
                }
                break;
            }
            case 6: {
                // Clicks on videoAlert call onClickAlert, whatever icon it currently shows.
                com.dallatia.camviewplus.live.LiveVideoViewViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickAlert();
                }
                break;
            }
            case 7: {
                // Clicks on videoLight call onClickLight.
                com.dallatia.camviewplus.live.LiveVideoViewViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickLight();
                }
                break;
            }
            case 8: {
                // Clicks on channelCastBtn call onClickCast.
                com.dallatia.camviewplus.live.LiveVideoViewViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickCast();
                }
                break;
            }
            case 9: {
                // Clicks on channelFlingBtn call onClickFling; this is the last id handled, and
                // the number 9 must match the id given to mCallback9.
                com.dallatia.camviewplus.live.LiveVideoViewViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickFling();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.sleepStatusShown
        flag 1 (0x2L): viewModel.channelName
        flag 2 (0x4L): viewModel.channelStatusVisible
        flag 3 (0x8L): viewModel.channelStatusText
        flag 4 (0x10L): viewModel.progressVisible
        flag 5 (0x20L): viewModel.sleepVisible
        flag 6 (0x40L): viewModel.recordImageVisible
        flag 7 (0x80L): viewModel.talking
        flag 8 (0x100L): viewModel.toolsVisible
        flag 9 (0x200L): viewModel.commonToolsVisible
        flag 10 (0x400L): viewModel.ptzVisible
        flag 11 (0x800L): viewModel.talkVisible
        flag 12 (0x1000L): viewModel.fisheyeVisible
        flag 13 (0x2000L): viewModel.alertVisible
        flag 14 (0x4000L): viewModel.alertIcon
        flag 15 (0x8000L): viewModel.floodLightVisible
        flag 16 (0x10000L): viewModel.flashlightIcon
        flag 17 (0x20000L): viewModel.googleHomeCastVisible
        flag 18 (0x40000L): viewModel.googleHomeVisible
        flag 19 (0x80000L): viewModel
        flag 20 (0x100000L): null
    flag mapping end*/
    //end
}
