/*
 * Binds the landscape remote playback screen to a RemotePlayBackViewModel. Twelve observable
 * fields of the model drive the visibility, drawables and texts of the tool bar, calendar and
 * timeline views, and twelve image and text views forward their clicks to the model's action
 * methods. The observables use local ids 0–11, the model itself 12, and ids 13 and 14 carry
 * changes from the two included layout bindings; each change sets one bit of mDirtyFlags and asks
 * for a rebind. executeBindings takes and clears those bits, rereads only the fields whose mask
 * matches, updates the views, then hands the model to both included bindings and runs their
 * pending work in the same pass.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.R;

/**
 * Implementing the Listener lets each click callback built in the constructor come back into
 * _internalCallbackOnClick with its own source id.
 */
public class RemoteplaybackFragLandBindingImpl extends RemoteplaybackFragLandBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    /**
     * Describes the layouts that are merged into the root layout, with the slots they occupy in
     * the bindings array.
     */
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 25 must match the 25 passed to mapBindings, because included bindings and
        // id-only views use slots 17 to 24.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(25);
        // Slot 0 (the root) includes remote_dev_channel_layout at slot 17 and recordtype_layout at
        // slot 18. The constructor passes these slots as the RemoteDevChannelLayoutBinding and
        // RecordtypeLayoutBinding arguments.
        sIncludes.setIncludes(0, 
            new String[] {"remote_dev_channel_layout", "recordtype_layout"},
            new int[] {17, 18},
            new int[] {R.layout.remote_dev_channel_layout, R.layout.recordtype_layout});
        // Views found by id rather than by binding tag get slots 19–24. For example,
        // frame_remoteplay lands in slot 19, which becomes the FrameLayout argument of the super
        // call.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frame_remoteplay, 19);
        sViewsWithIds.put(R.id.ll_remoteplay_tool, 20);
        sViewsWithIds.put(R.id.ll_progress_bar, 21);
        sViewsWithIds.put(R.id.timebar, 22);
        sViewsWithIds.put(R.id.ll_opened_canlendar, 23);
        sViewsWithIds.put(R.id.mycalendar, 24);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Together with mboundView2 above, these image views (slots 2–6, 10 and 11) are clickable and
     * carry state drawables but have no public field, so only this class holds them.
     */
    @android.support.annotation.NonNull
    private final android.widget.ImageView mboundView3;
    @android.support.annotation.NonNull
    private final android.widget.ImageView mboundView4;
    @android.support.annotation.NonNull
    private final android.widget.ImageView mboundView5;
    @android.support.annotation.NonNull
    private final android.widget.ImageView mboundView6;
    @android.support.annotation.NonNull
    private final android.widget.ImageView mboundView10;
    @android.support.annotation.NonNull
    private final android.widget.ImageView mboundView11;
    // listeners
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback1 to mCallback12 are final and built once in the constructor with source ids 1–12.
     * They never depend on the model, which is why they are attached only on a full invalidate.
     */
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback2;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback3;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback4;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback5;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback6;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback7;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback8;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback9;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback10;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback11;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback12;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RemoteplaybackFragLandBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // mapBindings fills a 25-slot array: slot 0 is the root, 1–16 are tagged views, 17–18 are
        // the included bindings and 19–24 are views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private RemoteplaybackFragLandBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 15 is the local field count, one slot for each id from 0 to 14 that onFieldChange
        // handles. The remaining arguments pick the public views out of the array by slot.
        super(bindingComponent, root, 15
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.dallatia.camviewplus.customwidget.calview.CalendarLayout) bindings[24]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.dallatia.camviewplus.databinding.RecordtypeLayoutBinding) bindings[18]
            , (com.dallatia.camviewplus.databinding.RemoteDevChannelLayoutBinding) bindings[17]
            , (android.widget.ImageView) bindings[8]
            , (com.dallatia.camviewplus.customwidget.timebar.ScalableTimebarView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            );
        // Views without a public field are taken from their slots here. The slots must agree with
        // the click wiring in executeBindings.
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        // Clearing the tags removes the markers mapBindings used to locate these views, so they
        // are not matched a second time.
        this.buttomToolLayout.setTag(null);
        this.cancelSelect.setTag(null);
        this.ivDeviceLand.setTag(null);
        this.llCalendarAndProgressbar.setTag(null);
        this.llRightOpenedCanlendar.setTag(null);
        this.record.setTag(null);
        this.remotePlaybackLayoutContainer.setTag(null);
        this.snapShoots.setTag(null);
        this.tvOpenedTime.setTag(null);
        this.tvShowTime.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        this.mboundView4.setTag(null);
        this.mboundView5.setTag(null);
        this.mboundView6.setTag(null);
        this.mboundView10.setTag(null);
        this.mboundView11.setTag(null);
        // Links this binding to the root view so that a later bind on the same root returns it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        // Each callback stores this binding and its own number, and a click reaches
        // _internalCallbackOnClick with that number.
        mCallback2 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 7);
        mCallback8 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 8);
        mCallback9 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 9);
        mCallback10 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 10);
        mCallback11 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 11);
        mCallback12 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 12);
        // Runs only after all callbacks exist, because the full-invalidate pass it triggers is the
        // one that attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits with flag 15 (0x8000) alone. Every branch mask in
                // executeBindings contains 0x8000, so the next pass rereads every field and
                // rewires every click listener.
                mDirtyFlags = 0x8000L;
        }
        // The included bindings are invalidated too, so their views are refreshed in the same
        // rebind.
        rlRemoteDevChannelLayout.invalidateAll();
        rlRecordTypeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true if this binding or either included binding still has unapplied changes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rlRemoteDevChannelLayout.hasPendingBindings()) {
            return true;
        }
        if (rlRecordTypeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 11 is accepted, and it routes to setPlaybackmodel. Other ids return false and
        // leave the binding as it was.
        if (11 == variableId) {
            setPlaybackmodel((com.dallatia.camviewplus.playback.RemotePlayBackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlaybackmodel(@android.support.annotation.Nullable com.dallatia.camviewplus.playback.RemotePlayBackViewModel Playbackmodel) {
        // Registering under slot 12 before the field is written means the previous model's
        // listener is dropped and the new model's own change notices mark flag 12.
        updateRegistration(12, Playbackmodel);
        this.mPlaybackmodel = Playbackmodel;
        synchronized(this) {
            // Flag 12 (0x1000) is in every mask from 0x9001 to 0x9800 and in 0x9000, so a new
            // model rereads all twelve fields and is passed on to both included layouts.
            mDirtyFlags |= 0x1000L;
        }
        // Uses the same id 11 as setVariable, so observers of this binding see the model property
        // change.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so that the included layouts follow the same lifecycle as this
        // screen.
        super.setLifecycleOwner(lifecycleOwner);
        rlRemoteDevChannelLayout.setLifecycleOwner(lifecycleOwner);
        rlRecordTypeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Slots 0–11 are the model's
        // observables in the order of the flag mapping, 12 is the model and 13–14 are the included
        // bindings. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePlaybackmodelShowBottomToolLayoutObservable((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePlaybackmodelIsSyncPlayObservable((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangePlaybackmodelIsCheckPause((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangePlaybackmodelPlaySrcObservable((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangePlaybackmodelShowDevListObservable((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangePlaybackmodelIsCheckRecod((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangePlaybackmodelShowRecordTypeObservable((android.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangePlaybackmodelIsCheckSound((android.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangePlaybackmodelShowTimeLineObservable((android.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangePlaybackmodelCalendarDate((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangePlaybackmodelShowCalendarObservable((android.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangePlaybackmodelCalendarDateOfMonth((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangePlaybackmodel((com.dallatia.camviewplus.playback.RemotePlayBackViewModel) object, fieldId);
            case 13 :
                return onChangeRlRemoteDevChannelLayout((com.dallatia.camviewplus.databinding.RemoteDevChannelLayoutBinding) object, fieldId);
            case 14 :
                return onChangeRlRecordTypeLayout((com.dallatia.camviewplus.databinding.RecordtypeLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlaybackmodelShowBottomToolLayoutObservable(android.databinding.ObservableBoolean PlaybackmodelShowBottomToolLayoutObservable, int fieldId) {
        // Only a change reported for BR._all is counted. Returning true makes the base class
        // schedule a rebind, and any other fieldId is ignored without one.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackmodelIsSyncPlayObservable(android.databinding.ObservableBoolean PlaybackmodelIsSyncPlayObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackmodelIsCheckPause(android.databinding.ObservableBoolean PlaybackmodelIsCheckPause, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * The play source is an ObservableField of Integer, so its change handler sets flag 3 (0x8)
     * just like the boolean ones.
     */
    private boolean onChangePlaybackmodelPlaySrcObservable(android.databinding.ObservableField<java.lang.Integer> PlaybackmodelPlaySrcObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackmodelShowDevListObservable(android.databinding.ObservableBoolean PlaybackmodelShowDevListObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackmodelIsCheckRecod(android.databinding.ObservableBoolean PlaybackmodelIsCheckRecod, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackmodelShowRecordTypeObservable(android.databinding.ObservableBoolean PlaybackmodelShowRecordTypeObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackmodelIsCheckSound(android.databinding.ObservableBoolean PlaybackmodelIsCheckSound, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackmodelShowTimeLineObservable(android.databinding.ObservableBoolean PlaybackmodelShowTimeLineObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackmodelCalendarDate(android.databinding.ObservableField<java.lang.String> PlaybackmodelCalendarDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackmodelShowCalendarObservable(android.databinding.ObservableBoolean PlaybackmodelShowCalendarObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackmodelCalendarDateOfMonth(android.databinding.ObservableField<java.lang.String> PlaybackmodelCalendarDateOfMonth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackmodel(com.dallatia.camviewplus.playback.RemotePlayBackViewModel Playbackmodel, int fieldId) {
        // Because the model is registered in slot 12, an all-properties notice from it sets
        // 0x1000, and the next pass rereads every field.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRlRemoteDevChannelLayout(com.dallatia.camviewplus.databinding.RemoteDevChannelLayoutBinding RlRemoteDevChannelLayout, int fieldId) {
        // Flags 13 and 14 appear in no branch mask of executeBindings. Their effect is the rebind
        // itself, whose pass ends by running the included bindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRlRecordTypeLayout(com.dallatia.camviewplus.databinding.RecordtypeLayoutBinding RlRecordTypeLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock the change handlers use. A change that
        // lands while views are being written then sets fresh bits for the next pass and is not
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once so that one pass works on one model even if setPlaybackmodel runs
        // on another thread meanwhile.
        com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel = mPlaybackmodel;
        android.databinding.ObservableBoolean playbackmodelShowBottomToolLayoutObservable = null;
        // The boolean defaults stay false when the model or the observable is null, so those views
        // end up GONE or showing the off drawable.
        boolean playbackmodelShowBottomToolLayoutObservableGet = false;
        android.databinding.ObservableBoolean playbackmodelIsSyncPlayObservable = null;
        boolean playbackmodelIsSyncPlayObservableGet = false;
        android.databinding.ObservableBoolean playbackmodelIsCheckPause = null;
        boolean playbackmodelIsCheckPauseGet = false;
        android.databinding.ObservableField<java.lang.Integer> playbackmodelPlaySrcObservable = null;
        java.lang.Integer playbackmodelPlaySrcObservableGet = null;
        android.databinding.ObservableBoolean playbackmodelShowDevListObservable = null;
        boolean playbackmodelShowDevListObservableGet = false;
        android.databinding.ObservableBoolean playbackmodelIsCheckRecod = null;
        boolean playbackmodelIsCheckRecodGet = false;
        android.databinding.ObservableBoolean playbackmodelShowRecordTypeObservable = null;
        boolean playbackmodelShowRecordTypeObservableGet = false;
        android.databinding.ObservableBoolean playbackmodelIsCheckSound = null;
        boolean playbackmodelIsCheckSoundGet = false;
        android.databinding.ObservableBoolean playbackmodelShowTimeLineObservable = null;
        boolean playbackmodelShowTimeLineObservableGet = false;
        android.databinding.ObservableField<java.lang.String> playbackmodelCalendarDate = null;
        java.lang.String playbackmodelCalendarDateGet = null;
        android.databinding.ObservableBoolean playbackmodelShowCalendarObservable = null;
        boolean playbackmodelShowCalendarObservableGet = false;
        android.databinding.ObservableField<java.lang.String> playbackmodelCalendarDateOfMonth = null;
        java.lang.String playbackmodelCalendarDateOfMonthGet = null;

        // 0x9001 is 0x8000 (full invalidate), 0x1000 (new model) and 0x1
        // (showBottomToolLayoutObservable). Any one of these rereads this value alone.
        if ((dirtyFlags & 0x9001L) != 0) {

                if (playbackmodel != null) {
                    // read playbackmodel.showBottomToolLayoutObservable
                    playbackmodelShowBottomToolLayoutObservable = playbackmodel.showBottomToolLayoutObservable;
                }
                // A null argument unregisters whatever observable was in slot 0 before, so a model
                // that was swapped out stops causing rebinds.
                updateRegistration(0, playbackmodelShowBottomToolLayoutObservable);


                if (playbackmodelShowBottomToolLayoutObservable != null) {
                    // read playbackmodel.showBottomToolLayoutObservable.get()
                    playbackmodelShowBottomToolLayoutObservableGet = playbackmodelShowBottomToolLayoutObservable.get();
                }
        }

        if ((dirtyFlags & 0x9002L) != 0) {

                if (playbackmodel != null) {
                    // read playbackmodel.isSyncPlayObservable
                    playbackmodelIsSyncPlayObservable = playbackmodel.isSyncPlayObservable;
                }
                updateRegistration(1, playbackmodelIsSyncPlayObservable);


                if (playbackmodelIsSyncPlayObservable != null) {
                    // read playbackmodel.isSyncPlayObservable.get()
                    playbackmodelIsSyncPlayObservableGet = playbackmodelIsSyncPlayObservable.get();
                }
        }

        if ((dirtyFlags & 0x9004L) != 0) {

                if (playbackmodel != null) {
                    // read playbackmodel.isCheckPause
                    playbackmodelIsCheckPause = playbackmodel.isCheckPause;
                }
                updateRegistration(2, playbackmodelIsCheckPause);


                if (playbackmodelIsCheckPause != null) {
                    // read playbackmodel.isCheckPause.get()
                    playbackmodelIsCheckPauseGet = playbackmodelIsCheckPause.get();
                }
        }

        // The Integer read here can stay null. It is unboxed only where it is applied to
        // mboundView6.
        if ((dirtyFlags & 0x9008L) != 0) {

                if (playbackmodel != null) {
                    // read playbackmodel.playSrcObservable
                    playbackmodelPlaySrcObservable = playbackmodel.playSrcObservable;
                }
                updateRegistration(3, playbackmodelPlaySrcObservable);


                if (playbackmodelPlaySrcObservable != null) {
                    // read playbackmodel.playSrcObservable.get()
                    playbackmodelPlaySrcObservableGet = playbackmodelPlaySrcObservable.get();
                }
        }

        if ((dirtyFlags & 0x9010L) != 0) {

                if (playbackmodel != null) {
                    // read playbackmodel.showDevListObservable
                    playbackmodelShowDevListObservable = playbackmodel.showDevListObservable;
                }
                updateRegistration(4, playbackmodelShowDevListObservable);


                if (playbackmodelShowDevListObservable != null) {
                    // read playbackmodel.showDevListObservable.get()
                    playbackmodelShowDevListObservableGet = playbackmodelShowDevListObservable.get();
                }
        }

        if ((dirtyFlags & 0x9020L) != 0) {

                if (playbackmodel != null) {
                    // read playbackmodel.isCheckRecod
                    playbackmodelIsCheckRecod = playbackmodel.isCheckRecod;
                }
                updateRegistration(5, playbackmodelIsCheckRecod);


                if (playbackmodelIsCheckRecod != null) {
                    // read playbackmodel.isCheckRecod.get()
                    playbackmodelIsCheckRecodGet = playbackmodelIsCheckRecod.get();
                }
        }

        if ((dirtyFlags & 0x9040L) != 0) {

                if (playbackmodel != null) {
                    // read playbackmodel.showRecordTypeObservable
                    playbackmodelShowRecordTypeObservable = playbackmodel.showRecordTypeObservable;
                }
                updateRegistration(6, playbackmodelShowRecordTypeObservable);


                if (playbackmodelShowRecordTypeObservable != null) {
                    // read playbackmodel.showRecordTypeObservable.get()
                    playbackmodelShowRecordTypeObservableGet = playbackmodelShowRecordTypeObservable.get();
                }
        }

        if ((dirtyFlags & 0x9080L) != 0) {

                if (playbackmodel != null) {
                    // read playbackmodel.isCheckSound
                    playbackmodelIsCheckSound = playbackmodel.isCheckSound;
                }
                updateRegistration(7, playbackmodelIsCheckSound);


                if (playbackmodelIsCheckSound != null) {
                    // read playbackmodel.isCheckSound.get()
                    playbackmodelIsCheckSoundGet = playbackmodelIsCheckSound.get();
                }
        }

        if ((dirtyFlags & 0x9100L) != 0) {

                if (playbackmodel != null) {
                    // read playbackmodel.showTimeLineObservable
                    playbackmodelShowTimeLineObservable = playbackmodel.showTimeLineObservable;
                }
                updateRegistration(8, playbackmodelShowTimeLineObservable);


                if (playbackmodelShowTimeLineObservable != null) {
                    // read playbackmodel.showTimeLineObservable.get()
                    playbackmodelShowTimeLineObservableGet = playbackmodelShowTimeLineObservable.get();
                }
        }

        // calendarDate feeds tvShowTime. A null model or null value leaves the text null.
        if ((dirtyFlags & 0x9200L) != 0) {

                if (playbackmodel != null) {
                    // read playbackmodel.calendarDate
                    playbackmodelCalendarDate = playbackmodel.calendarDate;
                }
                updateRegistration(9, playbackmodelCalendarDate);


                if (playbackmodelCalendarDate != null) {
                    // read playbackmodel.calendarDate.get()
                    playbackmodelCalendarDateGet = playbackmodelCalendarDate.get();
                }
        }

        if ((dirtyFlags & 0x9400L) != 0) {

                if (playbackmodel != null) {
                    // read playbackmodel.showCalendarObservable
                    playbackmodelShowCalendarObservable = playbackmodel.showCalendarObservable;
                }
                updateRegistration(10, playbackmodelShowCalendarObservable);


                if (playbackmodelShowCalendarObservable != null) {
                    // read playbackmodel.showCalendarObservable.get()
                    playbackmodelShowCalendarObservableGet = playbackmodelShowCalendarObservable.get();
                }
        }

        // 0x9800 covers calendarDateOfMonth, the text shown in tvOpenedTime inside the opened
        // calendar panel.
        if ((dirtyFlags & 0x9800L) != 0) {

                if (playbackmodel != null) {
                    // read playbackmodel.calendarDateOfMonth
                    playbackmodelCalendarDateOfMonth = playbackmodel.calendarDateOfMonth;
                }
                updateRegistration(11, playbackmodelCalendarDateOfMonth);


                if (playbackmodelCalendarDateOfMonth != null) {
                    // read playbackmodel.calendarDateOfMonth.get()
                    playbackmodelCalendarDateOfMonthGet = playbackmodelCalendarDateOfMonth.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8000L) != 0) {
            // api target 1

            this.mboundView2.setOnClickListener(mCallback1);
            // The click listeners are attached only under 0x8000, that is after construction or
            // invalidateAll. Model or field changes never rewire them, because the callbacks read
            // the current model only when a click happens.
            this.mboundView3.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback3);
            this.mboundView5.setOnClickListener(mCallback4);
            this.mboundView6.setOnClickListener(mCallback5);
            this.tvShowTime.setOnClickListener(mCallback6);
            this.cancelSelect.setOnClickListener(mCallback7);
            this.ivDeviceLand.setOnClickListener(mCallback8);
            this.snapShoots.setOnClickListener(mCallback9);
            this.record.setOnClickListener(mCallback10);
            this.mboundView10.setOnClickListener(mCallback11);
            this.mboundView11.setOnClickListener(mCallback12);
        }
        // Shows the bottom tool bar when showBottomToolLayoutObservable is true and removes it
        // from layout with GONE otherwise.
        if ((dirtyFlags & 0x9001L) != 0) {
            // api target 1

            this.buttomToolLayout.setVisibility(((playbackmodelShowBottomToolLayoutObservableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        // mboundView2 shows ic_frame_invalid while isSyncPlayObservable is true and ic_frame
        // otherwise.
        if ((dirtyFlags & 0x9002L) != 0) {
            // api target 1

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, getDrawableFromResource(mboundView2, playbackmodelIsSyncPlayObservableGet ? R.drawable.ic_frame_invalid : R.drawable.ic_frame));
        }
        // mboundView5 shows ic_pause while isCheckPause is true and ic_play otherwise.
        if ((dirtyFlags & 0x9004L) != 0) {
            // api target 1

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, getDrawableFromResource(mboundView5, playbackmodelIsCheckPauseGet ? R.drawable.ic_pause : R.drawable.ic_play));
        }
        // safeUnbox turns a null play source into 0 before
        // LiveChannelItemViewModel.setImageViewResource applies it to mboundView6.
        if ((dirtyFlags & 0x9008L) != 0) {
            // api target 1

            com.dallatia.camviewplus.live.LiveChannelItemViewModel.setImageViewResource(this.mboundView6, android.databinding.ViewDataBinding.safeUnbox(playbackmodelPlaySrcObservableGet));
        }
        // showDevListObservable drives two things under the same mask: the ivDeviceLand drawable
        // here and the visibility of the included channel list below.
        if ((dirtyFlags & 0x9010L) != 0) {
            // api target 1

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivDeviceLand, getDrawableFromResource(ivDeviceLand, playbackmodelShowDevListObservableGet ? R.drawable.ic_device_on : R.drawable.ic_device));
        }
        if ((dirtyFlags & 0x9010L) != 0) {
            // api target 1

            this.rlRemoteDevChannelLayout.getRoot().setVisibility(((playbackmodelShowDevListObservableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x9020L) != 0) {
            // api target 1

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.record, getDrawableFromResource(record, playbackmodelIsCheckRecodGet ? R.drawable.ic_record_on : R.drawable.ic_record));
        }
        if ((dirtyFlags & 0x9040L) != 0) {
            // api target 1

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView10, getDrawableFromResource(mboundView10, playbackmodelShowRecordTypeObservableGet ? R.drawable.ic_recordtype_on : R.drawable.ic_recordtype));
        }
        // showRecordTypeObservable likewise switches both the mboundView10 drawable and the
        // visibility of the included record type layout.
        if ((dirtyFlags & 0x9040L) != 0) {
            // api target 1

            this.rlRecordTypeLayout.getRoot().setVisibility(((playbackmodelShowRecordTypeObservableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        // mboundView11 shows ic_audioon while isCheckSound is true and ic_audiooff otherwise.
        if ((dirtyFlags & 0x9080L) != 0) {
            // api target 1

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView11, getDrawableFromResource(mboundView11, playbackmodelIsCheckSoundGet ? R.drawable.ic_audioon : R.drawable.ic_audiooff));
        }
        // The timeline and calendar bar is GONE unless showTimeLineObservable is true.
        if ((dirtyFlags & 0x9100L) != 0) {
            // api target 1

            this.llCalendarAndProgressbar.setVisibility(((playbackmodelShowTimeLineObservableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x9200L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShowTime, playbackmodelCalendarDateGet);
        }
        // The opened calendar panel follows showCalendarObservable, and the same GONE rule
        // applies.
        if ((dirtyFlags & 0x9400L) != 0) {
            // api target 1

            this.llRightOpenedCanlendar.setVisibility(((playbackmodelShowCalendarObservableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x9800L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOpenedTime, playbackmodelCalendarDateOfMonthGet);
        }
        // 0x9000 holds only the full-invalidate and new-model flags. The included layouts get the
        // model again only when the model reference changes, not when one of its fields changes.
        if ((dirtyFlags & 0x9000L) != 0) {
            // api target 1

            this.rlRemoteDevChannelLayout.setPlaybackmodel(playbackmodel);
        }
        if ((dirtyFlags & 0x9000L) != 0) {
            // api target 1

            this.rlRecordTypeLayout.setPlaybackmodel(playbackmodel);
        }
        // Runs any pending bindings of the included layouts now, so they update in the same frame
        // as this screen.
        executeBindingsOn(rlRemoteDevChannelLayout);
        executeBindingsOn(rlRecordTypeLayout);
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each callback in the constructor. Ids 1–5 belong to
        // mboundView2 through mboundView6, 6 to tvShowTime, 7 to cancelSelect, 8 to ivDeviceLand,
        // 9 to snapShoots, 10 to record, 11 to mboundView10 and 12 to mboundView11.
        switch(sourceId) {
            // Every case copies mPlaybackmodel into a local and calls the model only when it is
            // not null, so a click before a model is set does nothing.
            case 1: {
                // localize variables for thread safety
                // playbackmodel
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel = mPlaybackmodel;
                // playbackmodel != null
                boolean playbackmodelJavaLangObjectNull = false;



                playbackmodelJavaLangObjectNull = (playbackmodel) != (null);
                if (playbackmodelJavaLangObjectNull) {


                    playbackmodel.onFrame();
                }
                break;
            }
            // mboundView3 and mboundView4 (ids 2 and 3) call onSlow and onFast. Their drawables
            // are not bound here.
            case 2: {
                // localize variables for thread safety
                // playbackmodel
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel = mPlaybackmodel;
                // playbackmodel != null
                boolean playbackmodelJavaLangObjectNull = false;



                playbackmodelJavaLangObjectNull = (playbackmodel) != (null);
                if (playbackmodelJavaLangObjectNull) {


                    playbackmodel.onSlow();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // playbackmodel
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel = mPlaybackmodel;
                // playbackmodel != null
                boolean playbackmodelJavaLangObjectNull = false;



                playbackmodelJavaLangObjectNull = (playbackmodel) != (null);
                if (playbackmodelJavaLangObjectNull) {


                    playbackmodel.onFast();
                }
                break;
            }
            // Id 4 comes from mboundView5, whose drawable follows isCheckPause, and it calls
            // onPlayOrPause.
            case 4: {
                // localize variables for thread safety
                // playbackmodel
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel = mPlaybackmodel;
                // playbackmodel != null
                boolean playbackmodelJavaLangObjectNull = false;



                playbackmodelJavaLangObjectNull = (playbackmodel) != (null);
                if (playbackmodelJavaLangObjectNull) {


                    playbackmodel.onPlayOrPause();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // playbackmodel
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel = mPlaybackmodel;
                // playbackmodel != null
                boolean playbackmodelJavaLangObjectNull = false;



                playbackmodelJavaLangObjectNull = (playbackmodel) != (null);
                if (playbackmodelJavaLangObjectNull) {


                    playbackmodel.onClear();
                }
                break;
            }
            // Ids 6 and 7 both call showCalendarPanel: one from the time text tvShowTime, the
            // other from cancelSelect.
            case 6: {
                // localize variables for thread safety
                // playbackmodel
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel = mPlaybackmodel;
                // playbackmodel != null
                boolean playbackmodelJavaLangObjectNull = false;



                playbackmodelJavaLangObjectNull = (playbackmodel) != (null);
                if (playbackmodelJavaLangObjectNull) {


                    playbackmodel.showCalendarPanel();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // playbackmodel
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel = mPlaybackmodel;
                // playbackmodel != null
                boolean playbackmodelJavaLangObjectNull = false;



                playbackmodelJavaLangObjectNull = (playbackmodel) != (null);
                if (playbackmodelJavaLangObjectNull) {


                    playbackmodel.showCalendarPanel();
                }
                break;
            }
            // Id 8 comes from ivDeviceLand and calls showDevList. The device drawable and the
            // list's visibility follow showDevListObservable when it changes.
            case 8: {
                // localize variables for thread safety
                // playbackmodel
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel = mPlaybackmodel;
                // playbackmodel != null
                boolean playbackmodelJavaLangObjectNull = false;



                playbackmodelJavaLangObjectNull = (playbackmodel) != (null);
                if (playbackmodelJavaLangObjectNull) {


                    playbackmodel.showDevList();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // playbackmodel
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel = mPlaybackmodel;
                // playbackmodel != null
                boolean playbackmodelJavaLangObjectNull = false;



                playbackmodelJavaLangObjectNull = (playbackmodel) != (null);
                if (playbackmodelJavaLangObjectNull) {


                    playbackmodel.onSnapshot();
                }
                break;
            }
            // Id 10 comes from record and calls onRecord. Its drawable follows isCheckRecod.
            case 10: {
                // localize variables for thread safety
                // playbackmodel
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel = mPlaybackmodel;
                // playbackmodel != null
                boolean playbackmodelJavaLangObjectNull = false;



                playbackmodelJavaLangObjectNull = (playbackmodel) != (null);
                if (playbackmodelJavaLangObjectNull) {


                    playbackmodel.onRecord();
                }
                break;
            }
            // Id 11 comes from mboundView10 and calls showRecordTypePanel. The panel's visibility
            // is bound to showRecordTypeObservable.
            case 11: {
                // localize variables for thread safety
                // playbackmodel
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel = mPlaybackmodel;
                // playbackmodel != null
                boolean playbackmodelJavaLangObjectNull = false;



                playbackmodelJavaLangObjectNull = (playbackmodel) != (null);
                if (playbackmodelJavaLangObjectNull) {


                    playbackmodel.showRecordTypePanel();
                }
                break;
            }
            // Id 12 comes from mboundView11 and calls onSound. Its audio drawable follows
            // isCheckSound.
            case 12: {
                // localize variables for thread safety
                // playbackmodel
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel = mPlaybackmodel;
                // playbackmodel != null
                boolean playbackmodelJavaLangObjectNull = false;



                playbackmodelJavaLangObjectNull = (playbackmodel) != (null);
                if (playbackmodelJavaLangObjectNull) {


                    playbackmodel.onSound();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playbackmodelShowBottomToolLayoutObservable
        flag 1 (0x2L): playbackmodelIsSyncPlayObservable
        flag 2 (0x4L): playbackmodelIsCheckPause
        flag 3 (0x8L): playbackmodelPlaySrcObservable
        flag 4 (0x10L): playbackmodelShowDevListObservable
        flag 5 (0x20L): playbackmodelIsCheckRecod
        flag 6 (0x40L): playbackmodelShowRecordTypeObservable
        flag 7 (0x80L): playbackmodelIsCheckSound
        flag 8 (0x100L): playbackmodelShowTimeLineObservable
        flag 9 (0x200L): playbackmodelCalendarDate
        flag 10 (0x400L): playbackmodelShowCalendarObservable
        flag 11 (0x800L): playbackmodelCalendarDateOfMonth
        flag 12 (0x1000L): playbackmodel
        flag 13 (0x2000L): rlRemoteDevChannelLayout
        flag 14 (0x4000L): rlRecordTypeLayout
        flag 15 (0x8000L): null
    flag mapping end*/
    //end
}
