/*
 * Keeps the remote playback screen's views in step with a RemotePlayBackViewModel and sends button
 * clicks back to it. Each observable field of the model that the layout reads is registered under
 * its own local id. A change to one of these fields sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings then snapshots and clears those bits, re-reads only the fields whose
 * masks match, and writes drawables, visibility and text into the views. Three included layout
 * bindings get the model, the lifecycle owner and invalidation from this binding, and each pass
 * flushes them at its end.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.playback.RemotePlayBackViewModel;

/**
 * The click Listener interface lets each stub OnClickListener made in the constructor call
 * _internalCallbackOnClick on this object with its own source id. One switch then handles all
 * twelve buttons.
 */
public class RemoteplaybackFragBindingImpl extends RemoteplaybackFragBinding
        implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    /**
     * Describes which child layouts are included and which slots of the bindings array receive
     * their bindings. mapBindings reads it once, in the public constructor.
     */
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 29 must match the count passed to mapBindings, because the constructor indexes slots
        // 0 to 28 of the bindings array.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(29);
        // Slot 1 is the RelativeLayout passed as remotePlaybackLayoutContainer. It holds two
        // includes whose bindings land in slots 19 and 20, which are later cast to
        // RemoteDevChannelLayoutBinding and RecordtypeLayoutBinding.
        sIncludes.setIncludes(
            1,
            new String[] {"remote_dev_channel_layout", "recordtype_layout"},
            new int[] {19, 20},
            new int[] {R.layout.remote_dev_channel_layout, R.layout.recordtype_layout});
        // Slot 0 is the root LinearLayout. Its single include fills slot 18, which the constructor
        // casts to ToolbarLayoutPlaybackBinding and which is used as includeToolbar.
        sIncludes.setIncludes(
            0,
            new String[] {"toolbar_layout_playback"},
            new int[] {18},
            new int[] {R.layout.toolbar_layout_playback});
        // These views are found by their android:id rather than by a binding tag, and mapBindings
        // stores them in slots 21 to 28. The constructor passes them to the superclass by those
        // slot numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frame_remoteplay, 21);
        sViewsWithIds.put(R.id.remoteplayback_playbar, 22);
        sViewsWithIds.put(R.id.fl_calendar, 23);
        sViewsWithIds.put(R.id.ll_progress_bar, 24);
        sViewsWithIds.put(R.id.timebar, 25);
        sViewsWithIds.put(R.id.ll_opened_canlendar, 26);
        sViewsWithIds.put(R.id.mycalendar, 27);
        sViewsWithIds.put(R.id.buttom_tool_layout, 28);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView2 is the LinearLayout in slot 2. Its only binding is its visibility, which follows
     * showTimeLineObservable.
     */
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView2;
    // listeners
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mPlayOrPauseCallback;
    /**
     * Each callback wraps this object and a fixed source id assigned in the constructor. The model
     * is not captured when the callback is made, so a model set later is still the one a click
     * reaches.
     */
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mFastCallback;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mNextFrameCallback;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mSlowCallback;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mRecordTypeCallback;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCancelSelectCallback;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mSoundCallback;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mStopAllCallback;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mSnapShootsCallback;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mDeviceListCallback;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mRecordCallback;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mShowCalendarCallback;
    // state field
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated root once, using sIncludes and sViewsWithIds, and returns the
     * 29-slot array that the private constructor unpacks.
     */
    public RemoteplaybackFragBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // A null bindingComponent is allowed here, matching the Nullable annotation on the
        // parameter.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private RemoteplaybackFragBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 15 is the number of local observable ids, 0 to 14, used by onFieldChange and
        // updateRegistration. The views are cast from fixed slots, so the slot numbers here, in
        // sIncludes and in sViewsWithIds must agree, or a cast throws ClassCastException at
        // inflation.
        super(bindingComponent, root, 15
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[21]
            , (com.dallatia.camviewplus.databinding.ToolbarLayoutPlaybackBinding) bindings[18]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.dallatia.camviewplus.customwidget.calview.CalendarLayout) bindings[27]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[22]
            , (com.dallatia.camviewplus.databinding.RecordtypeLayoutBinding) bindings[20]
            , (com.dallatia.camviewplus.databinding.RemoteDevChannelLayoutBinding) bindings[19]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (com.dallatia.camviewplus.customwidget.timebar.ScalableTimebarView) bindings[25]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            );
        // This clears the tags that mapBindings used to find each bound view. setRootTag further
        // down then tags the root with this binding.
        this.cancelSelect.setTag(null);
        this.deviceList.setTag(null);
        this.fast.setTag(null);
        this.llShowCanlendar.setTag(null);
        this.lllOpenedCanlendar.setTag(null);
        // Slots 0 and 2 have no field in the superclass, so they are kept in this class. Slot 0 is
        // the root view itself.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.nextFrame.setTag(null);
        this.playOrPause.setTag(null);
        this.record.setTag(null);
        this.recordType.setTag(null);
        this.remotePlaybackLayoutContainer.setTag(null);
        this.slow.setTag(null);
        this.snapShoots.setTag(null);
        this.sound.setTag(null);
        this.stopAll.setTag(null);
        this.tvOpenedTime.setTag(null);
        this.tvShowTime.setTag(null);
        setRootTag(root);
        // listeners
        mPlayOrPauseCallback = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 4);
        // The source ids tie each view to a case in _internalCallbackOnClick: 1 nextFrame, 2 slow,
        // 3 fast, 4 playOrPause, 5 stopAll, 6 llShowCanlendar, 7 cancelSelect, 8 deviceList, 9
        // snapShoots, 10 record, 11 recordType, 12 sound.
        mFastCallback = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 3);
        mNextFrameCallback = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        mSlowCallback = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        mRecordTypeCallback = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 11);
        mCancelSelectCallback = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 7);
        mSoundCallback = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 12);
        mStopAllCallback = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 5);
        mSnapShootsCallback = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 9);
        mDeviceListCallback = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 8);
        mRecordCallback = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 10);
        mShowCalendarCallback = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 6);
        // mDirtyFlags starts with every bit set, but this call replaces it with 0x8000 alone.
        // Every mask in executeBindings includes that bit, so the first pass runs every block once
        // and attaches the click listeners.
        invalidateAll();
    }

    /**
     * Sets mDirtyFlags to 0x8000, the bit reserved for a full pass. It assigns rather than ORs, so
     * single-field bits pending at that moment are dropped. Nothing is lost, because 0x8000
     * matches every mask in executeBindings and the pass re-reads every field anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        // The included bindings keep their own dirty flags, which the bits of this class do not
        // cover, so each is invalidated separately.
        includeToolbar.invalidateAll();
        rlRemoteDevChannelLayout.invalidateAll();
        rlRecordTypeLayout.invalidateAll();
        // requestRebind schedules executeBindings instead of running it on the spot, so several
        // invalidations before the next frame end up as one pass.
        requestRebind();
    }

    /**
     * Returns true if this binding or any of the three included ones still has work waiting. Its
     * own flags are checked first, under the same lock that executeBindings takes to clear them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reading under the lock means a bit set from another thread through onFieldChange or
            // setPlaybackmodel is visible here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are checked in a fixed order and the method stops at the first one with
        // pending work.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        if (rlRemoteDevChannelLayout.hasPendingBindings()) {
            return true;
        }
        if (rlRecordTypeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 11 is accepted, and it is passed to setPlaybackmodel. Any other id returns
     * false, telling the caller this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // The value is cast without a check, so a non-null object of another type under id 11
        // throws ClassCastException.
        if (11 == variableId) {
            setPlaybackmodel((RemotePlayBackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlaybackmodel(@android.support.annotation.Nullable RemotePlayBackViewModel Playbackmodel) {
        // Registering the model under local id 0 routes its whole-object change notifications to
        // onChangePlaybackmodel.
        updateRegistration(0, Playbackmodel);
        this.mPlaybackmodel = Playbackmodel;
        synchronized(this) {
            // Bit 0x1 is part of every per-field mask in executeBindings, so a new model makes the
            // next pass re-read and re-register every field. For example, 0x1 & 0x8005 is nonzero,
            // so showDevListObservable is read again from the new model.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding's variable id 11 are told the model changed before the rebind
        // is queued.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Passes the same lifecycle owner to each of the three included bindings after setting it on
     * this one.
     */
    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
        rlRemoteDevChannelLayout.setLifecycleOwner(lifecycleOwner);
        rlRecordTypeLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The local ids match the first argument of each updateRegistration call: 0 the model, 1
     * calendarDateOfMonth, 2 showDevListObservable, 4 isCheckRecod, 5 isCheckSound, 6
     * showRecordTypeObservable, 8 showTimeLineObservable, 9 calendarDate, 10
     * showCalendarObservable, 12 playSrcObservable, 13 isSyncPlayObservable, 14 isCheckPause. Ids
     * 3, 7 and 11 are cast to the included binding types. A true result means a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlaybackmodel((RemotePlayBackViewModel) object, fieldId);
            case 1 :
                return onChangePlaybackmodelCalendarDateOfMonth((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangePlaybackmodelShowDevListObservable((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeIncludeToolbar((ToolbarLayoutPlaybackBinding) object, fieldId);
            case 4 :
                return onChangePlaybackmodelIsCheckRecod((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangePlaybackmodelIsCheckSound((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangePlaybackmodelShowRecordTypeObservable((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeRlRemoteDevChannelLayout((RemoteDevChannelLayoutBinding) object, fieldId);
            case 8 :
                return onChangePlaybackmodelShowTimeLineObservable((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangePlaybackmodelCalendarDate((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangePlaybackmodelShowCalendarObservable((ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeRlRecordTypeLayout((RecordtypeLayoutBinding) object, fieldId);
            case 12 :
                return onChangePlaybackmodelPlaySrcObservable((ObservableField<Integer>) object, fieldId);
            case 13 :
                return onChangePlaybackmodelIsSyncPlayObservable((ObservableBoolean) object, fieldId);
            case 14 :
                return onChangePlaybackmodelIsCheckPause((ObservableBoolean) object, fieldId);
        }
        // An unknown local id sets no bit and asks for no rebind.
        return false;
    }
    /**
     * Only fieldId 0, the whole-object notification, marks the model dirty. A change reported for
     * one named property of the model returns false and leaves the views as they are. Updates
     * therefore have to arrive through the model's observable fields, a full change notice, or
     * setPlaybackmodel.
     */
    private boolean onChangePlaybackmodel(RemotePlayBackViewModel Playbackmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The handlers below all follow one pattern. Each sets the bit that its block in
     * executeBindings tests; here 0x2 is tested by mask 0x8003, which refreshes tvOpenedTime.
     * ObservableField and ObservableBoolean report a set value with fieldId 0, so such changes
     * pass the check.
     */
    private boolean onChangePlaybackmodelCalendarDateOfMonth(ObservableField<String> PlaybackmodelCalendarDateOfMonth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is tested by mask 0x8005, which updates the deviceList drawable and the visibility
     * of the included channel layout.
     */
    private boolean onChangePlaybackmodelShowDevListObservable(ObservableBoolean PlaybackmodelShowDevListObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is not in 0xf777 or in any other mask in executeBindings. It only makes
     * hasPendingBindings true and causes a pass, and the toolbar's own work in that pass happens
     * in executeBindingsOn.
     */
    private boolean onChangeIncludeToolbar(ToolbarLayoutPlaybackBinding IncludeToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is tested by mask 0x8011, which picks the record drawable.
     */
    private boolean onChangePlaybackmodelIsCheckRecod(ObservableBoolean PlaybackmodelIsCheckRecod, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackmodelIsCheckSound(ObservableBoolean PlaybackmodelIsCheckSound, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is tested by mask 0x8041, which updates both the recordType drawable and the
     * record-type include's visibility.
     */
    private boolean onChangePlaybackmodelShowRecordTypeObservable(ObservableBoolean PlaybackmodelShowRecordTypeObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * As with the toolbar, bit 0x80 only causes a pass. The included channel layout rebinds itself
     * in executeBindingsOn.
     */
    private boolean onChangeRlRemoteDevChannelLayout(RemoteDevChannelLayoutBinding RlRemoteDevChannelLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackmodelShowTimeLineObservable(ObservableBoolean PlaybackmodelShowTimeLineObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackmodelCalendarDate(ObservableField<String> PlaybackmodelCalendarDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackmodelShowCalendarObservable(ObservableBoolean PlaybackmodelShowCalendarObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 works the same way for the record-type include.
     */
    private boolean onChangeRlRecordTypeLayout(RecordtypeLayoutBinding RlRecordTypeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 is tested by mask 0x9001, which refreshes the stopAll image.
     */
    private boolean onChangePlaybackmodelPlaySrcObservable(ObservableField<Integer> PlaybackmodelPlaySrcObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 is tested by mask 0xa001, which swaps the nextFrame drawable.
     */
    private boolean onChangePlaybackmodelIsSyncPlayObservable(ObservableBoolean PlaybackmodelIsSyncPlayObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 is tested by mask 0xc001, which switches playOrPause between the pause and play
     * drawables.
     */
    private boolean onChangePlaybackmodelIsCheckPause(ObservableBoolean PlaybackmodelIsCheckPause, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First, for each matched mask it reads values from the model and
     * re-registers listeners. Then it writes to the views, again only for the matched masks, so a
     * view is touched only when something it depends on changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step. A field that changes while views are
        // being updated sets a fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as false, null or 0. When the model or one of its fields is null, the
        // views get GONE, the off-state drawable, null text, or 0 for the stopAll image.
        boolean playbackmodelShowDevListObservableGet = false;
        boolean playbackmodelIsCheckPauseGet = false;
        android.graphics.drawable.Drawable nextFrameDrawableFromResource = null;
        boolean playbackmodelIsCheckRecodGet = false;
        boolean playbackmodelIsCheckSoundGet = false;
        boolean playbackmodelShowRecordTypeObservableGet = false;
        java.lang.Integer playbackmodelPlaySrcObservableGet = null;
        int safeUnboxPlaybackmodelPlaySrcObservableGet = 0;
        android.graphics.drawable.Drawable playOrPauseDrawableFromResource = null;
        android.graphics.drawable.Drawable recordDrawableFromResource = null;
        android.graphics.drawable.Drawable recordTypeDrawableFromResource = null;
        android.graphics.drawable.Drawable deviceListDrawableFromResource = null;
        int deviceListVisibility = 0;
        // The model is copied once into a local, so every block in this pass reads from the same
        // object even if setPlaybackmodel runs meanwhile.
        RemotePlayBackViewModel playbackmodel = mPlaybackmodel;
        boolean playbackmodelIsSyncPlayObservableGet = false;
        com.dallatia.camviewplus.model.data.AlarmInfoRepostiory playbackmodelAlarmInfoRepostiory = null;
        android.graphics.drawable.Drawable soundDrawableFromResource = null;
        boolean playbackmodelShowTimeLineObservableGet = false;
        int playbackmodelShowTimeLineObservableBooleanVisible0 = 0;
        java.lang.String playbackmodelCalendarDateOfMonth = null;
        android.databinding.ObservableField<java.lang.String> playbackmodelCalendarDateOfMonthJavaLangStringObservableField = null;
        android.databinding.ObservableField<java.lang.String> playbackmodelCalendarDateJavaLangStringObservableField = null;
        int recordTypeVisibility = 0;
        boolean playbackmodelShowCalendarObservableGet = false;
        android.databinding.ObservableBoolean playbackmodelIsCheckPause = null;
        java.lang.String playbackmodelCalendarDate = null;
        android.databinding.ObservableField<java.lang.Integer> playbackmodelPlaySrcObservable = null;
        int playbackmodelShowCalendarObservableBooleanVisible0 = 0;
        android.databinding.ObservableBoolean playbackmodelShowDevListObservable = null;
        android.databinding.ObservableBoolean playbackmodelShowTimeLineObservable = null;
        android.databinding.ObservableBoolean playbackmodelIsSyncPlayObservable = null;
        android.databinding.ObservableBoolean playbackmodelShowCalendarObservable = null;
        android.databinding.ObservableBoolean playbackmodelIsCheckSound = null;
        android.databinding.ObservableBoolean playbackmodelIsCheckRecod = null;
        android.databinding.ObservableBoolean playbackmodelShowRecordTypeObservable = null;

        // 0xf777 covers every bit from 0x1 to 0x8000 except 0x8, 0x80 and 0x800, which are the
        // included-binding bits. A pass caused only by an include skips all model reads below.
        if ((dirtyFlags & 0xf777L) != 0) {


                // Each block runs when its own field bit, the model bit 0x1 or the full bit 0x8000
                // is set. Here 0x8003 covers a full pass, a new model and a calendarDateOfMonth
                // change.
                if ((dirtyFlags & 0x8003L) != 0) {
                        if (playbackmodel != null) {
                            // read playbackmodel.calendarDateOfMonth
                            playbackmodelCalendarDateOfMonthJavaLangStringObservableField = playbackmodel.calendarDateOfMonth;
                        }
                        // Registering again on each run moves the listener for local id 1 to
                        // whichever calendarDateOfMonth object the current model holds, so a
                        // replaced model keeps being observed.
                        updateRegistration(1, playbackmodelCalendarDateOfMonthJavaLangStringObservableField);


                        if (playbackmodelCalendarDateOfMonthJavaLangStringObservableField != null) {
                            // read playbackmodel.calendarDateOfMonth.get()
                            playbackmodelCalendarDateOfMonth = playbackmodelCalendarDateOfMonthJavaLangStringObservableField.get();
                        }
                }
                // Example: showDevListObservable is set to true, so dirtyFlags is 0x4. 0x4 &
                // 0xf777 and 0x4 & 0x8005 are nonzero but 0x4 & 0x8003 is 0, so only this block
                // runs and it picks ic_device_on and VISIBLE.
                if ((dirtyFlags & 0x8005L) != 0) {
                        if (playbackmodel != null) {
                            // read playbackmodel.showDevListObservable
                            playbackmodelShowDevListObservable = playbackmodel.showDevListObservable;
                        }
                        updateRegistration(2, playbackmodelShowDevListObservable);


                        if (playbackmodelShowDevListObservable != null) {
                            // read playbackmodel.showDevListObservable.get()
                            playbackmodelShowDevListObservableGet = playbackmodelShowDevListObservable.get();
                        }
                    if((dirtyFlags & 0x8005L) != 0) {
                        if(playbackmodelShowDevListObservableGet) {
                                dirtyFlags |= 0x200000L;
                                dirtyFlags |= 0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x40000000L;
                        }
                    }


                    // read playbackmodel.showDevListObservable.get() ? View.VISIBLE : View.GONE
                    deviceListVisibility = ((playbackmodelShowDevListObservableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read playbackmodel.showDevListObservable.get() ? @drawable/ic_device_on : @drawable/ic_device
                        deviceListDrawableFromResource = getDrawableFromResource(deviceList, playbackmodelShowDevListObservableGet ? R.drawable.ic_device_on : R.drawable.ic_device);
                }
                // isCheckRecod chooses ic_record_on when true and ic_record when false for the
                // record button.
                if ((dirtyFlags & 0x8011L) != 0) {
                        if (playbackmodel != null) {
                            // read playbackmodel.isCheckRecod
                            playbackmodelIsCheckRecod = playbackmodel.isCheckRecod;
                        }
                        updateRegistration(4, playbackmodelIsCheckRecod);


                        if (playbackmodelIsCheckRecod != null) {
                            // read playbackmodel.isCheckRecod.get()
                            playbackmodelIsCheckRecodGet = playbackmodelIsCheckRecod.get();
                        }
                    if((dirtyFlags & 0x8011L) != 0) {
                        if(playbackmodelIsCheckRecodGet) {
                                dirtyFlags |= 0x200000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000L;
                        }
                    }


                        // read playbackmodel.isCheckRecod.get() ? @drawable/ic_record_on : @drawable/ic_record
                        recordDrawableFromResource = getDrawableFromResource(record, playbackmodelIsCheckRecodGet ? R.drawable.ic_record_on : R.drawable.ic_record);
                }
                // isCheckSound chooses ic_audioon when true and ic_audiooff when false for the
                // sound button.
                if ((dirtyFlags & 0x8021L) != 0) {
                        if (playbackmodel != null) {
                            // read playbackmodel.isCheckSound
                            playbackmodelIsCheckSound = playbackmodel.isCheckSound;
                        }
                        updateRegistration(5, playbackmodelIsCheckSound);


                        if (playbackmodelIsCheckSound != null) {
                            // read playbackmodel.isCheckSound.get()
                            playbackmodelIsCheckSoundGet = playbackmodelIsCheckSound.get();
                        }
                    if((dirtyFlags & 0x8021L) != 0) {
                        if(playbackmodelIsCheckSoundGet) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }


                        // read playbackmodel.isCheckSound.get() ? @drawable/ic_audioon : @drawable/ic_audiooff
                        soundDrawableFromResource = getDrawableFromResource(sound, playbackmodelIsCheckSoundGet ? R.drawable.ic_audioon : R.drawable.ic_audiooff);
                }
                // showRecordTypeObservable drives two outputs under mask 0x8041: the recordType
                // button's drawable and the visibility of the record-type include's root.
                if ((dirtyFlags & 0x8041L) != 0) {
                        if (playbackmodel != null) {
                            // read playbackmodel.showRecordTypeObservable
                            playbackmodelShowRecordTypeObservable = playbackmodel.showRecordTypeObservable;
                        }
                        updateRegistration(6, playbackmodelShowRecordTypeObservable);


                        if (playbackmodelShowRecordTypeObservable != null) {
                            // read playbackmodel.showRecordTypeObservable.get()
                            playbackmodelShowRecordTypeObservableGet = playbackmodelShowRecordTypeObservable.get();
                        }
                    if((dirtyFlags & 0x8041L) != 0) {
                        if(playbackmodelShowRecordTypeObservableGet) {
                                dirtyFlags |= 0x2000000L;
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                                dirtyFlags |= 0x10000000L;
                        }
                    }


                    // read playbackmodel.showRecordTypeObservable.get() ? View.VISIBLE : View.GONE
                    recordTypeVisibility = ((playbackmodelShowRecordTypeObservableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read playbackmodel.showRecordTypeObservable.get() ? @drawable/ic_recordtype_on : @drawable/ic_recordtype
                        recordTypeDrawableFromResource = getDrawableFromResource(recordType, playbackmodelShowRecordTypeObservableGet ? R.drawable.ic_recordtype_on : R.drawable.ic_recordtype);
                }
                // showTimeLineObservable sets only the visibility of mboundView2: VISIBLE when
                // true, GONE otherwise.
                if ((dirtyFlags & 0x8101L) != 0) {
                        if (playbackmodel != null) {
                            // read playbackmodel.showTimeLineObservable
                            playbackmodelShowTimeLineObservable = playbackmodel.showTimeLineObservable;
                        }
                        updateRegistration(8, playbackmodelShowTimeLineObservable);


                        if (playbackmodelShowTimeLineObservable != null) {
                            // read playbackmodel.showTimeLineObservable.get()
                            playbackmodelShowTimeLineObservableGet = playbackmodelShowTimeLineObservable.get();
                        }
                    if((dirtyFlags & 0x8101L) != 0) {
                        if(playbackmodelShowTimeLineObservableGet) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }


                    // read playbackmodel.showTimeLineObservable.get() ? View.VISIBLE : View.GONE
                    playbackmodelShowTimeLineObservableBooleanVisible0 = ((playbackmodelShowTimeLineObservableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // No listener is registered for alarmInfoRepostiory. Reassigning it on the same
                // model is therefore not seen until setPlaybackmodel is called again or a full
                // pass runs.
                if ((dirtyFlags & 0x8001L) != 0) {
                        if (playbackmodel != null) {
                            // read playbackmodel.alarmInfoRepostiory
                            playbackmodelAlarmInfoRepostiory = playbackmodel.alarmInfoRepostiory;
                        }
                }
                // calendarDate feeds tvShowTime. A null field or a null value gives null text.
                if ((dirtyFlags & 0x8201L) != 0) {
                        if (playbackmodel != null) {
                            // read playbackmodel.calendarDate
                            playbackmodelCalendarDateJavaLangStringObservableField = playbackmodel.calendarDate;
                        }
                        updateRegistration(9, playbackmodelCalendarDateJavaLangStringObservableField);


                        if (playbackmodelCalendarDateJavaLangStringObservableField != null) {
                            // read playbackmodel.calendarDate.get()
                            playbackmodelCalendarDate = playbackmodelCalendarDateJavaLangStringObservableField.get();
                        }
                }
                // showCalendarObservable controls the visibility of lllOpenedCanlendar, with GONE
                // when false or when the model is null.
                if ((dirtyFlags & 0x8401L) != 0) {
                        if (playbackmodel != null) {
                            // read playbackmodel.showCalendarObservable
                            playbackmodelShowCalendarObservable = playbackmodel.showCalendarObservable;
                        }
                        updateRegistration(10, playbackmodelShowCalendarObservable);


                        if (playbackmodelShowCalendarObservable != null) {
                            // read playbackmodel.showCalendarObservable.get()
                            playbackmodelShowCalendarObservableGet = playbackmodelShowCalendarObservable.get();
                        }
                    if((dirtyFlags & 0x8401L) != 0) {
                        if(playbackmodelShowCalendarObservableGet) {
                                dirtyFlags |= 0x800000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000L;
                        }
                    }


                    // read playbackmodel.showCalendarObservable.get() ? View.VISIBLE : View.GONE
                    playbackmodelShowCalendarObservableBooleanVisible0 = ((playbackmodelShowCalendarObservableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // playSrcObservable holds a boxed Integer, and safeUnbox turns a null into 0 so no
                // NullPointerException is thrown before the value reaches the stopAll setter.
                if ((dirtyFlags & 0x9001L) != 0) {
                        if (playbackmodel != null) {
                            // read playbackmodel.playSrcObservable
                            playbackmodelPlaySrcObservable = playbackmodel.playSrcObservable;
                        }
                        updateRegistration(12, playbackmodelPlaySrcObservable);


                        if (playbackmodelPlaySrcObservable != null) {
                            // read playbackmodel.playSrcObservable.get()
                            playbackmodelPlaySrcObservableGet = playbackmodelPlaySrcObservable.get();
                        }


                        // read safeUnbox(playbackmodel.playSrcObservable.get())
                        safeUnboxPlaybackmodelPlaySrcObservableGet = android.databinding.ViewDataBinding.safeUnbox(playbackmodelPlaySrcObservableGet);
                }
                // When isSyncPlayObservable is true, nextFrame shows ic_frame_invalid, and
                // ic_frame otherwise. Its click listener stays attached either way, so a click
                // still reaches onFrame.
                if ((dirtyFlags & 0xa001L) != 0) {
                        if (playbackmodel != null) {
                            // read playbackmodel.isSyncPlayObservable
                            playbackmodelIsSyncPlayObservable = playbackmodel.isSyncPlayObservable;
                        }
                        updateRegistration(13, playbackmodelIsSyncPlayObservable);


                        if (playbackmodelIsSyncPlayObservable != null) {
                            // read playbackmodel.isSyncPlayObservable.get()
                            playbackmodelIsSyncPlayObservableGet = playbackmodelIsSyncPlayObservable.get();
                        }
                    if((dirtyFlags & 0xa001L) != 0) {
                        if(playbackmodelIsSyncPlayObservableGet) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                    }


                        // read playbackmodel.isSyncPlayObservable.get() ? @drawable/ic_frame_invalid : @drawable/ic_frame
                        nextFrameDrawableFromResource = getDrawableFromResource(nextFrame, playbackmodelIsSyncPlayObservableGet ? R.drawable.ic_frame_invalid : R.drawable.ic_frame);
                }
                // When isCheckPause is true, playOrPause shows ic_pause, and ic_play otherwise.
                if ((dirtyFlags & 0xc001L) != 0) {
                        if (playbackmodel != null) {
                            // read playbackmodel.isCheckPause
                            playbackmodelIsCheckPause = playbackmodel.isCheckPause;
                        }
                        updateRegistration(14, playbackmodelIsCheckPause);


                        if (playbackmodelIsCheckPause != null) {
                            // read playbackmodel.isCheckPause.get()
                            playbackmodelIsCheckPauseGet = playbackmodelIsCheckPause.get();
                        }
                    if((dirtyFlags & 0xc001L) != 0) {
                        if(playbackmodelIsCheckPauseGet) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }


                        // read playbackmodel.isCheckPause.get() ? @drawable/ic_pause : @drawable/ic_play
                        playOrPauseDrawableFromResource = getDrawableFromResource(playOrPause, playbackmodelIsCheckPauseGet ? R.drawable.ic_pause : R.drawable.ic_play);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8000L) != 0) {
            // Listeners are attached only on a full pass, which the constructor guarantees. They
            // need no refresh when the model changes, because each click reads mPlaybackmodel at
            // that moment.
            this.cancelSelect.setOnClickListener(mCancelSelectCallback);
            this.deviceList.setOnClickListener(mDeviceListCallback);
            this.fast.setOnClickListener(mFastCallback);
            this.llShowCanlendar.setOnClickListener(mShowCalendarCallback);
            this.nextFrame.setOnClickListener(mNextFrameCallback);
            this.playOrPause.setOnClickListener(mPlayOrPauseCallback);
            this.record.setOnClickListener(mRecordCallback);
            this.recordType.setOnClickListener(mRecordTypeCallback);
            this.slow.setOnClickListener(mSlowCallback);
            this.snapShoots.setOnClickListener(mSnapShootsCallback);
            this.sound.setOnClickListener(mSoundCallback);
            this.stopAll.setOnClickListener(mStopAllCallback);
        }
        // deviceListVisibility is applied to the root of the included channel layout. The
        // deviceList button itself only gets its drawable.
        if ((dirtyFlags & 0x8005L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.deviceList, deviceListDrawableFromResource);
            this.rlRemoteDevChannelLayout.getRoot().setVisibility(deviceListVisibility);
        }
        // On a new model or a full pass, the toolbar include gets the model's alarmInfoRepostiory
        // as its view model, and the other two includes get the model itself.
        if ((dirtyFlags & 0x8001L) != 0) {
            this.includeToolbar.setViewModel(playbackmodelAlarmInfoRepostiory);
            this.rlRecordTypeLayout.setPlaybackmodel(playbackmodel);
            this.rlRemoteDevChannelLayout.setPlaybackmodel(playbackmodel);
        }
        // lllOpenedCanlendar is shown or hidden as a whole; its contents are not bound here.
        if ((dirtyFlags & 0x8401L) != 0) {
            this.lllOpenedCanlendar.setVisibility(playbackmodelShowCalendarObservableBooleanVisible0);
        }
        if ((dirtyFlags & 0x8101L) != 0) {
            this.mboundView2.setVisibility(playbackmodelShowTimeLineObservableBooleanVisible0);
        }
        if ((dirtyFlags & 0xa001L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.nextFrame, nextFrameDrawableFromResource);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.playOrPause, playOrPauseDrawableFromResource);
        }
        if ((dirtyFlags & 0x8011L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.record, recordDrawableFromResource);
        }
        if ((dirtyFlags & 0x8041L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.recordType, recordTypeDrawableFromResource);
            this.rlRecordTypeLayout.getRoot().setVisibility(recordTypeVisibility);
        }
        if ((dirtyFlags & 0x8021L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.sound, soundDrawableFromResource);
        }
        if ((dirtyFlags & 0x9001L) != 0) {
            // The stopAll image goes through a static setter on LiveChannelItemViewModel, using
            // the unboxed playSrcObservable value.
            com.dallatia.camviewplus.live.LiveChannelItemViewModel.setImageViewResource(this.stopAll, safeUnboxPlaybackmodelPlaySrcObservableGet);
        }
        // Both text views are written only under masks that include their own field bit, so a
        // calendar change does not redraw unrelated buttons.
        if ((dirtyFlags & 0x8003L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOpenedTime, playbackmodelCalendarDateOfMonth);
        }
        if ((dirtyFlags & 0x8201L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShowTime, playbackmodelCalendarDate);
        }
        // The three included bindings are flushed last, in the same pass, so the values handed to
        // them above take effect before this method returns.
        executeBindingsOn(includeToolbar);
        executeBindingsOn(rlRemoteDevChannelLayout);
        executeBindingsOn(rlRecordTypeLayout);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        // Dispatches on the source id fixed in the constructor. Each case copies mPlaybackmodel
        // into a local, so the null check and the call use the same reference. A click made before
        // any model is set does nothing.
        switch(sourceId) {
            // Source 1 is nextFrame.
            case 1: {
                // localize variables for thread safety
                // playbackmodel != null
                boolean playbackmodelJavaLangObjectNull = false;
                // playbackmodel
                RemotePlayBackViewModel playbackmodel = mPlaybackmodel;


                playbackmodelJavaLangObjectNull = (playbackmodel) != (null);
                if (playbackmodelJavaLangObjectNull) {


                    playbackmodel.onFrame();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // playbackmodel != null
                boolean playbackmodelJavaLangObjectNull = false;
                // playbackmodel
                RemotePlayBackViewModel playbackmodel = mPlaybackmodel;


                playbackmodelJavaLangObjectNull = (playbackmodel) != (null);
                if (playbackmodelJavaLangObjectNull) {


                    playbackmodel.onSlow();
                }
                break;
            }
            // Source 3 is fast and source 2 above is slow; each calls the matching speed method on
            // the model.
            case 3: {
                // localize variables for thread safety
                // playbackmodel != null
                boolean playbackmodelJavaLangObjectNull = false;
                // playbackmodel
                RemotePlayBackViewModel playbackmodel = mPlaybackmodel;


                playbackmodelJavaLangObjectNull = (playbackmodel) != (null);
                if (playbackmodelJavaLangObjectNull) {


                    playbackmodel.onFast();
                }
                break;
            }
            // Source 4 is playOrPause. The model's isCheckPause field then decides which drawable
            // the next pass shows.
            case 4: {
                // localize variables for thread safety
                // playbackmodel != null
                boolean playbackmodelJavaLangObjectNull = false;
                // playbackmodel
                RemotePlayBackViewModel playbackmodel = mPlaybackmodel;


                playbackmodelJavaLangObjectNull = (playbackmodel) != (null);
                if (playbackmodelJavaLangObjectNull) {


                    playbackmodel.onPlayOrPause();
                }
                break;
            }
            // Source 5 is the stopAll button, which calls onClear.
            case 5: {
                // localize variables for thread safety
                // playbackmodel != null
                boolean playbackmodelJavaLangObjectNull = false;
                // playbackmodel
                RemotePlayBackViewModel playbackmodel = mPlaybackmodel;


                playbackmodelJavaLangObjectNull = (playbackmodel) != (null);
                if (playbackmodelJavaLangObjectNull) {


                    playbackmodel.onClear();
                }
                break;
            }
            // Source 6, llShowCanlendar, opens the calendar panel through showCalendarPanel.
            case 6: {
                // localize variables for thread safety
                // playbackmodel != null
                boolean playbackmodelJavaLangObjectNull = false;
                // playbackmodel
                RemotePlayBackViewModel playbackmodel = mPlaybackmodel;


                playbackmodelJavaLangObjectNull = (playbackmodel) != (null);
                if (playbackmodelJavaLangObjectNull) {


                    playbackmodel.showCalendarPanel();
                }
                break;
            }
            // Source 7, cancelSelect, reaches the same showCalendarPanel call as source 6.
            case 7: {
                // localize variables for thread safety
                // playbackmodel != null
                boolean playbackmodelJavaLangObjectNull = false;
                // playbackmodel
                RemotePlayBackViewModel playbackmodel = mPlaybackmodel;


                playbackmodelJavaLangObjectNull = (playbackmodel) != (null);
                if (playbackmodelJavaLangObjectNull) {


                    playbackmodel.showCalendarPanel();
                }
                break;
            }
            // Source 8 is deviceList. Whether the channel layout then appears is decided by
            // showDevListObservable, not by this click.
            case 8: {
                // localize variables for thread safety
                // playbackmodel != null
                boolean playbackmodelJavaLangObjectNull = false;
                // playbackmodel
                RemotePlayBackViewModel playbackmodel = mPlaybackmodel;


                playbackmodelJavaLangObjectNull = (playbackmodel) != (null);
                if (playbackmodelJavaLangObjectNull) {


                    playbackmodel.showDevList();
                }
                break;
            }
            // Source 9 is snapShoots and calls onSnapshot.
            case 9: {
                // localize variables for thread safety
                // playbackmodel != null
                boolean playbackmodelJavaLangObjectNull = false;
                // playbackmodel
                RemotePlayBackViewModel playbackmodel = mPlaybackmodel;


                playbackmodelJavaLangObjectNull = (playbackmodel) != (null);
                if (playbackmodelJavaLangObjectNull) {


                    playbackmodel.onSnapshot();
                }
                break;
            }
            // Source 10 is record. Its drawable follows isCheckRecod rather than the click itself.
            case 10: {
                // localize variables for thread safety
                // playbackmodel != null
                boolean playbackmodelJavaLangObjectNull = false;
                // playbackmodel
                RemotePlayBackViewModel playbackmodel = mPlaybackmodel;


                playbackmodelJavaLangObjectNull = (playbackmodel) != (null);
                if (playbackmodelJavaLangObjectNull) {


                    playbackmodel.onRecord();
                }
                break;
            }
            // Source 11, recordType, calls showRecordTypePanel. The panel's visibility follows
            // showRecordTypeObservable.
            case 11: {
                // localize variables for thread safety
                // playbackmodel != null
                boolean playbackmodelJavaLangObjectNull = false;
                // playbackmodel
                RemotePlayBackViewModel playbackmodel = mPlaybackmodel;


                playbackmodelJavaLangObjectNull = (playbackmodel) != (null);
                if (playbackmodelJavaLangObjectNull) {


                    playbackmodel.showRecordTypePanel();
                }
                break;
            }
            // Source 12 is sound. A sourceId outside 1 to 12 matches no case and is ignored.
            case 12: {
                // localize variables for thread safety
                // playbackmodel != null
                boolean playbackmodelJavaLangObjectNull = false;
                // playbackmodel
                RemotePlayBackViewModel playbackmodel = mPlaybackmodel;


                playbackmodelJavaLangObjectNull = (playbackmodel) != (null);
                if (playbackmodelJavaLangObjectNull) {


                    playbackmodel.onSound();
                }
                break;
            }
        }
    }
}
