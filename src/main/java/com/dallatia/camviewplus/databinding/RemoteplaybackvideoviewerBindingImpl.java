/*
 * Binds a remote playback viewer layout to a RemotePlaybackViewModel, keeping one dirty bit per
 * observable field of the view model in mDirtyFlags. onFieldChange sets a field's bit when that
 * observable fires, setViewModel sets 0x2000, and invalidateAll sets 0x4000. executeBindings
 * copies and clears the bits under the lock, then re-registers and reads each observable whose
 * mask matches. After that it pushes text, visibility and drawables to the views. Three click
 * callbacks go through _internalCallbackOnClick by source id to the view model, and the call is
 * skipped when no view model is set.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.R;

/**
 * Implements the callback Listener so that the three click listeners built in the constructor can
 * call back into _internalCallbackOnClick with their source ids.
 */
public class RemoteplaybackvideoviewerBindingImpl extends RemoteplaybackvideoviewerBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so mapBindings has no extra id-only views to collect beyond the ten tagged slots.
     */
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Shows the device channel name text, set whenever mask 0x6001 is dirty.
     */
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Gets both the play mode text (mask 0x6004) and its visibility (mask 0x6002), so the two can
     * change on their own.
     */
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Gets both the current status text (mask 0x6040) and its visibility (mask 0x6020).
     */
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Container whose visibility follows toolsVisible; hiding it hides everything inside it at
     * once.
     */
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView7;
    // listeners
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Source id 2; on click it calls playbackChangeStream and is attached to playbackResolution.
     */
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Source id 3; on click it calls onClickFishEye and is attached to videoFishEye.
     */
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback3;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RemoteplaybackvideoviewerBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 10 is the number of view slots mapBindings fills, so the bindings array is indexed 0 to
        // 9 below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RemoteplaybackvideoviewerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable local field ids (0 to 12) that updateRegistration and
        // onFieldChange use; the five image and progress views at slots 8, 9, 4, 3 and 6 are
        // handed to the superclass fields.
        super(bindingComponent, root, 13
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            );
        // Each slot is cast to a fixed type, so if the layout puts a different view type at that
        // index the cast throws ClassCastException during construction.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        // Clears the tags that mapBindings used to locate each bound view, on the five local views
        // and the five superclass views alike.
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView5.setTag(null);
        this.mboundView7.setTag(null);
        this.playbackResolution.setTag(null);
        this.videoFishEye.setTag(null);
        this.videoProgress.setTag(null);
        this.videoRecording.setTag(null);
        this.videoStart.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 3);
        // Schedules the first pass with only bit 0x4000 set, which is enough because 0x4000 is in
        // every mask in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them; no pending work is lost because
                // every mask checked in executeBindings contains 0x4000.
                mDirtyFlags = 0x4000L;
        }
        // Asks the framework to run executeBindings later instead of binding right now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a field change, a new view model or a full invalidation, counts as
            // a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the variable id for viewModel, the same id passed to notifyPropertyChanged; any
        // other id leaves the binding unchanged and returns false so the caller can tell the
        // variable was not taken.
        if (13 == variableId) {
            setViewModel((com.dallatia.camviewplus.playback.RemotePlaybackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@android.support.annotation.Nullable com.dallatia.camviewplus.playback.RemotePlaybackViewModel ViewModel) {
        // Stored before the flag is set so that the next executeBindings reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2000 appears in every per-field mask, so a new view model makes the next pass
            // re-read and re-register all thirteen observables.
            mDirtyFlags |= 0x2000L;
        }
        // Lets anything observing this binding know that variable 13 changed.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings, which picks the
        // observable type to cast to; an id outside 0 to 12 falls through and returns false, so no
        // rebind is asked for.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeviceChannelName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPlayModeVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelPlayModeText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelRecordImageVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelProgressVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelCurrentStatusVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelCurrentStatus((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelSleepStatusVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelToolsVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelStreamSwitchVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelMainStreamSelected((android.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelFishEyeButtonVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelFishEyeEnabled((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) marks bit 0x1 and returns true to request a rebind; any
     * other fieldId is ignored. The same pattern repeats for each field below with its own bit.
     */
    private boolean onChangeViewModelDeviceChannelName(android.databinding.ObservableField<java.lang.String> ViewModelDeviceChannelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds mask 0x6002, which only drives mboundView2's visibility.
     */
    private boolean onChangeViewModelPlayModeVisible(android.databinding.ObservableBoolean ViewModelPlayModeVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds mask 0x6004, which only sets mboundView2's text.
     */
    private boolean onChangeViewModelPlayModeText(android.databinding.ObservableField<java.lang.String> ViewModelPlayModeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds mask 0x6008, which toggles videoRecording between VISIBLE and GONE.
     */
    private boolean onChangeViewModelRecordImageVisible(android.databinding.ObservableBoolean ViewModelRecordImageVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds mask 0x6010, which toggles videoProgress.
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
     * Bit 0x20 feeds mask 0x6020, which toggles mboundView5.
     */
    private boolean onChangeViewModelCurrentStatusVisible(android.databinding.ObservableBoolean ViewModelCurrentStatusVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 feeds mask 0x6040, which sets mboundView5's text.
     */
    private boolean onChangeViewModelCurrentStatus(android.databinding.ObservableField<java.lang.String> ViewModelCurrentStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 feeds mask 0x6080, which toggles videoStart.
     */
    private boolean onChangeViewModelSleepStatusVisible(android.databinding.ObservableBoolean ViewModelSleepStatusVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 feeds mask 0x6100, which toggles the mboundView7 container.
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
     * Bit 0x200 feeds mask 0x6200, which toggles playbackResolution.
     */
    private boolean onChangeViewModelStreamSwitchVisible(android.databinding.ObservableBoolean ViewModelStreamSwitchVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 feeds mask 0x6400, which swaps the playbackResolution drawable between main and
     * sub stream icons.
     */
    private boolean onChangeViewModelMainStreamSelected(android.databinding.ObservableBoolean ViewModelMainStreamSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 feeds mask 0x6800, which toggles videoFishEye.
     */
    private boolean onChangeViewModelFishEyeButtonVisible(android.databinding.ObservableBoolean ViewModelFishEyeButtonVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 feeds mask 0x7000, which swaps the videoFishEye drawable between its on and off
     * icons.
     */
    private boolean onChangeViewModelFishEyeEnabled(android.databinding.ObservableBoolean ViewModelFishEyeEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a change that arrives while the
        // views are being updated sets fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mViewModel once so that every block in this pass uses the same model even if
        // setViewModel runs at the same time.
        com.dallatia.camviewplus.playback.RemotePlaybackViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelDeviceChannelName = null;
        java.lang.String viewModelDeviceChannelNameGet = null;
        android.databinding.ObservableBoolean viewModelPlayModeVisible = null;
        boolean viewModelPlayModeVisibleGet = false;
        android.databinding.ObservableField<java.lang.String> viewModelPlayModeText = null;
        java.lang.String viewModelPlayModeTextGet = null;
        android.databinding.ObservableBoolean viewModelRecordImageVisible = null;
        boolean viewModelRecordImageVisibleGet = false;
        android.databinding.ObservableBoolean viewModelProgressVisible = null;
        boolean viewModelProgressVisibleGet = false;
        android.databinding.ObservableBoolean viewModelCurrentStatusVisible = null;
        boolean viewModelCurrentStatusVisibleGet = false;
        android.databinding.ObservableField<java.lang.String> viewModelCurrentStatus = null;
        java.lang.String viewModelCurrentStatusGet = null;
        android.databinding.ObservableBoolean viewModelSleepStatusVisible = null;
        boolean viewModelSleepStatusVisibleGet = false;
        android.databinding.ObservableBoolean viewModelToolsVisible = null;
        boolean viewModelToolsVisibleGet = false;
        android.databinding.ObservableBoolean viewModelStreamSwitchVisible = null;
        boolean viewModelStreamSwitchVisibleGet = false;
        android.databinding.ObservableBoolean viewModelMainStreamSelected = null;
        boolean viewModelMainStreamSelectedGet = false;
        android.databinding.ObservableBoolean viewModelFishEyeButtonVisible = null;
        boolean viewModelFishEyeButtonVisibleGet = false;
        android.databinding.ObservableBoolean viewModelFishEyeEnabled = null;
        boolean viewModelFishEyeEnabledGet = false;

        // Each mask is the field's own bit plus 0x2000 and 0x4000; for example, a change to
        // deviceChannelName alone leaves dirtyFlags at 0x1, and 0x1 & 0x6001 is nonzero, so only
        // this block and its matching view update run.
        if ((dirtyFlags & 0x6001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.deviceChannelName
                    viewModelDeviceChannelName = viewModel.deviceChannelName;
                }
                // Registers this binding as listener on the current observable for id 0; passing
                // null when there is no view model drops the previous registration.
                updateRegistration(0, viewModelDeviceChannelName);


                // A missing view model or observable leaves the text null and every boolean false,
                // so the views show empty text or GONE.
                if (viewModelDeviceChannelName != null) {
                    // read viewModel.deviceChannelName.get()
                    viewModelDeviceChannelNameGet = viewModelDeviceChannelName.get();
                }
        }

        // Same read-and-register step for playModeVisible under id 1; the remaining blocks repeat
        // it for ids 2 to 12.
        if ((dirtyFlags & 0x6002L) != 0) {

                if (viewModel != null) {
                    // read viewModel.playModeVisible
                    viewModelPlayModeVisible = viewModel.playModeVisible;
                }
                updateRegistration(1, viewModelPlayModeVisible);


                if (viewModelPlayModeVisible != null) {
                    // read viewModel.playModeVisible.get()
                    viewModelPlayModeVisibleGet = viewModelPlayModeVisible.get();
                }
        }

        if ((dirtyFlags & 0x6004L) != 0) {

                if (viewModel != null) {
                    // read viewModel.playModeText
                    viewModelPlayModeText = viewModel.playModeText;
                }
                updateRegistration(2, viewModelPlayModeText);


                if (viewModelPlayModeText != null) {
                    // read viewModel.playModeText.get()
                    viewModelPlayModeTextGet = viewModelPlayModeText.get();
                }
        }

        // Reads recordImageVisible under id 3 for the videoRecording visibility.
        if ((dirtyFlags & 0x6008L) != 0) {

                if (viewModel != null) {
                    // read viewModel.recordImageVisible
                    viewModelRecordImageVisible = viewModel.recordImageVisible;
                }
                updateRegistration(3, viewModelRecordImageVisible);


                if (viewModelRecordImageVisible != null) {
                    // read viewModel.recordImageVisible.get()
                    viewModelRecordImageVisibleGet = viewModelRecordImageVisible.get();
                }
        }

        if ((dirtyFlags & 0x6010L) != 0) {

                if (viewModel != null) {
                    // read viewModel.progressVisible
                    viewModelProgressVisible = viewModel.progressVisible;
                }
                updateRegistration(4, viewModelProgressVisible);


                if (viewModelProgressVisible != null) {
                    // read viewModel.progressVisible.get()
                    viewModelProgressVisibleGet = viewModelProgressVisible.get();
                }
        }

        if ((dirtyFlags & 0x6020L) != 0) {

                if (viewModel != null) {
                    // read viewModel.currentStatusVisible
                    viewModelCurrentStatusVisible = viewModel.currentStatusVisible;
                }
                updateRegistration(5, viewModelCurrentStatusVisible);


                if (viewModelCurrentStatusVisible != null) {
                    // read viewModel.currentStatusVisible.get()
                    viewModelCurrentStatusVisibleGet = viewModelCurrentStatusVisible.get();
                }
        }

        // Reads currentStatus under id 6; its value is applied only in the 0x6040 update, separate
        // from the visibility read at id 5.
        if ((dirtyFlags & 0x6040L) != 0) {

                if (viewModel != null) {
                    // read viewModel.currentStatus
                    viewModelCurrentStatus = viewModel.currentStatus;
                }
                updateRegistration(6, viewModelCurrentStatus);


                if (viewModelCurrentStatus != null) {
                    // read viewModel.currentStatus.get()
                    viewModelCurrentStatusGet = viewModelCurrentStatus.get();
                }
        }

        if ((dirtyFlags & 0x6080L) != 0) {

                if (viewModel != null) {
                    // read viewModel.sleepStatusVisible
                    viewModelSleepStatusVisible = viewModel.sleepStatusVisible;
                }
                updateRegistration(7, viewModelSleepStatusVisible);


                if (viewModelSleepStatusVisible != null) {
                    // read viewModel.sleepStatusVisible.get()
                    viewModelSleepStatusVisibleGet = viewModelSleepStatusVisible.get();
                }
        }

        if ((dirtyFlags & 0x6100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.toolsVisible
                    viewModelToolsVisible = viewModel.toolsVisible;
                }
                updateRegistration(8, viewModelToolsVisible);


                if (viewModelToolsVisible != null) {
                    // read viewModel.toolsVisible.get()
                    viewModelToolsVisibleGet = viewModelToolsVisible.get();
                }
        }

        if ((dirtyFlags & 0x6200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.streamSwitchVisible
                    viewModelStreamSwitchVisible = viewModel.streamSwitchVisible;
                }
                updateRegistration(9, viewModelStreamSwitchVisible);


                if (viewModelStreamSwitchVisible != null) {
                    // read viewModel.streamSwitchVisible.get()
                    viewModelStreamSwitchVisibleGet = viewModelStreamSwitchVisible.get();
                }
        }

        // Reads mainStreamSelected under id 10; when it is false, which includes when it is null,
        // the sub stream icon is chosen below.
        if ((dirtyFlags & 0x6400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mainStreamSelected
                    viewModelMainStreamSelected = viewModel.mainStreamSelected;
                }
                updateRegistration(10, viewModelMainStreamSelected);


                if (viewModelMainStreamSelected != null) {
                    // read viewModel.mainStreamSelected.get()
                    viewModelMainStreamSelectedGet = viewModelMainStreamSelected.get();
                }
        }

        if ((dirtyFlags & 0x6800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.fishEyeButtonVisible
                    viewModelFishEyeButtonVisible = viewModel.fishEyeButtonVisible;
                }
                updateRegistration(11, viewModelFishEyeButtonVisible);


                if (viewModelFishEyeButtonVisible != null) {
                    // read viewModel.fishEyeButtonVisible.get()
                    viewModelFishEyeButtonVisibleGet = viewModelFishEyeButtonVisible.get();
                }
        }

        // 0x7000 is 0x1000 | 0x2000 | 0x4000, the same pattern as the other masks with bit 12 as
        // the field bit.
        if ((dirtyFlags & 0x7000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.fishEyeEnabled
                    viewModelFishEyeEnabled = viewModel.fishEyeEnabled;
                }
                updateRegistration(12, viewModelFishEyeEnabled);


                if (viewModelFishEyeEnabled != null) {
                    // read viewModel.fishEyeEnabled.get()
                    viewModelFishEyeEnabledGet = viewModelFishEyeEnabled.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4000L) != 0) {
            // api target 1

            this.videoStart.setOnClickListener(mCallback1);
            // Listeners are attached only on a full invalidation, not on setViewModel, because
            // each callback reads mViewModel at click time rather than holding a model.
            this.playbackResolution.setOnClickListener(mCallback2);
            this.videoFishEye.setOnClickListener(mCallback3);
        }
        // Text is pushed only when its mask matched, since the Get locals stay null for blocks
        // that were skipped.
        if ((dirtyFlags & 0x6001L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelDeviceChannelNameGet);
        }
        // Every visibility binding maps true to VISIBLE and false to GONE, so a hidden view takes
        // no layout space.
        if ((dirtyFlags & 0x6002L) != 0) {
            // api target 1

            this.mboundView2.setVisibility(((viewModelPlayModeVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPlayModeTextGet);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            // api target 1

            this.videoRecording.setVisibility(((viewModelRecordImageVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            // api target 1

            this.videoProgress.setVisibility(((viewModelProgressVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            // api target 1

            this.mboundView5.setVisibility(((viewModelCurrentStatusVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelCurrentStatusGet);
        }
        // videoStart's visibility is driven by sleepStatusVisible, not by a start-specific flag.
        if ((dirtyFlags & 0x6080L) != 0) {
            // api target 1

            this.videoStart.setVisibility(((viewModelSleepStatusVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            // api target 1

            this.mboundView7.setVisibility(((viewModelToolsVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            // api target 1

            this.playbackResolution.setVisibility(((viewModelStreamSwitchVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        // The drawable is looked up from resources on each pass of this mask: ic_stream_main when
        // main stream is selected, else ic_stream_sub.
        if ((dirtyFlags & 0x6400L) != 0) {
            // api target 1

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.playbackResolution, getDrawableFromResource(playbackResolution, viewModelMainStreamSelectedGet ? R.drawable.ic_stream_main : R.drawable.ic_stream_sub));
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            // api target 1

            this.videoFishEye.setVisibility(((viewModelFishEyeButtonVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        // ic_fisheye_on when fishEyeEnabled is true, else ic_fisheye, including when the view
        // model or observable is null.
        if ((dirtyFlags & 0x7000L) != 0) {
            // api target 1

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.videoFishEye, getDrawableFromResource(videoFishEye, viewModelFishEyeEnabledGet ? R.drawable.ic_fisheye_on : R.drawable.ic_fisheye));
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each callback in the constructor; an unknown id matches no
        // case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.dallatia.camviewplus.playback.RemotePlaybackViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click that comes before a view model is set, or after it is cleared to null,
                // is dropped instead of throwing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Start click, id 1, from videoStart.
                    viewModel.onClickStart();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.dallatia.camviewplus.playback.RemotePlaybackViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Stream switch click, id 2, from playbackResolution; the icon then updates
                    // through mainStreamSelected and mask 0x6400 if the model changes that field.
                    viewModel.playbackChangeStream();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.dallatia.camviewplus.playback.RemotePlaybackViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Fish-eye click, id 3, from videoFishEye; the icon follows fishEyeEnabled
                    // through mask 0x7000.
                    viewModel.onClickFishEye();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelDeviceChannelName
        flag 1 (0x2L): viewModelPlayModeVisible
        flag 2 (0x4L): viewModelPlayModeText
        flag 3 (0x8L): viewModelRecordImageVisible
        flag 4 (0x10L): viewModelProgressVisible
        flag 5 (0x20L): viewModelCurrentStatusVisible
        flag 6 (0x40L): viewModelCurrentStatus
        flag 7 (0x80L): viewModelSleepStatusVisible
        flag 8 (0x100L): viewModelToolsVisible
        flag 9 (0x200L): viewModelStreamSwitchVisible
        flag 10 (0x400L): viewModelMainStreamSelected
        flag 11 (0x800L): viewModelFishEyeButtonVisible
        flag 12 (0x1000L): viewModelFishEyeEnabled
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
    flag mapping end*/
    //end
}
