/*
 * Binds the landscape record-playback layout to a RecordPlayViewModel. It copies the view model's
 * observable values into the seek bar, the time label, the play/pause and sound icons, and the
 * bottom layout's visibility. It also sends six image-button clicks and the seek bar's touch
 * events back to view model methods. Each observed value owns one bit of mDirtyFlags:
 * setViewmodel, onFieldChange and invalidateAll set bits under the object lock and request a
 * rebind. executeBindings later takes and clears those bits and refreshes only the views whose
 * masks they hit. The click listeners are built once in the constructor and share
 * _internalCallbackOnClick, which tells them apart by an integer source id.
 */
package com.dallatia.camviewplus.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.generated.callback.OnClickListener;

/**
 * Implements the click-callback Listener, so each OnClickListener built in the constructor hands
 * its clicks, with its own id, to _internalCallbackOnClick.
 */
public class ActivityRecordPlayLandBindingImpl extends ActivityRecordPlayLandBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings gets null for them.
        sIncludes = null;
        // Views that have an id but no binding expression still get a fixed slot in the bindings
        // array: frame_record at 10, ll_play_control at 11, bottom_bar at 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frame_record, 10);
        sViewsWithIds.put(R.id.ll_play_control, 11);
        sViewsWithIds.put(R.id.bottom_bar, 12);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView8;
    /**
     * mboundView8 (click id 5, capture) and mboundView9 (click id 6, sound toggle, icon taken from
     * isOpenSound) have no id in the layout, so they are held only here.
     */
    @NonNull
    private final android.widget.ImageView mboundView9;
    /**
     * Each callback is built once in the constructor with a fixed source id, and the number in a
     * field's name is not that id. For example, mCallback198 carries id 5.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback198;
    @Nullable
    private final android.view.View.OnClickListener mCallback199;
    @Nullable
    private final android.view.View.OnClickListener mCallback196;
    @Nullable
    private final android.view.View.OnClickListener mCallback197;
    @Nullable
    private final android.view.View.OnClickListener mCallback194;
    @Nullable
    private final android.view.View.OnClickListener mCallback195;
    // listeners
    private OnProgressChangedImpl mViewmodelOnProgressChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged;
    /**
     * The seek bar wrappers are created on the first rebind that has a non-null view model. After
     * that the same objects are reused and only the view model they wrap is swapped.
     */
    private OnStopTrackingTouchImpl mViewmodelOnStopTrackingTouchAndroidDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch;
    private OnStartTrackingTouchImpl mViewmodelOnStartTrackingTouchAndroidDatabindingAdaptersSeekBarBindingAdapterOnStartTrackingTouch;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view and fills a 13-slot array with the tagged views and the
     * id-mapped views.
     */
    public ActivityRecordPlayLandBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityRecordPlayLandBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observed local fields, matching cases 0 to 7 of onFieldChange. The
        // casts must follow the superclass constructor's parameter order, so the array index given
        // for each view must not be shuffled.
        super(bindingComponent, root, 8
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // The tags are cleared once mapBindings has used them to find the bound views.
        this.bottomLayout.setTag(null);
        this.fast.setTag(null);
        this.llRecordPlay.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.nextFrame.setTag(null);
        this.playOrPause.setTag(null);
        this.sbPlay.setTag(null);
        this.slow.setTag(null);
        this.tvPlayCurrentTime.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback198 = new OnClickListener(this, 5);
        // Source ids map to actions in _internalCallbackOnClick: 1 is single frame, 2 slow, 3
        // fast, 4 play or pause, 5 capture and 6 the sound toggle.
        mCallback199 = new OnClickListener(this, 6);
        mCallback196 = new OnClickListener(this, 3);
        mCallback197 = new OnClickListener(this, 4);
        mCallback194 = new OnClickListener(this, 1);
        mCallback195 = new OnClickListener(this, 2);
        // Schedules the first full rebind, which is also the pass that attaches the click
        // listeners.
        invalidateAll();
    }

    /**
     * Bits 0x1 to 0x80 belong to local fields 0 to 7: isOpenSound, currentDate, playing,
     * isShowPlayLayout, isPause, the view model, progressMax and progress. 0x100 means everything.
     * Setting only 0x100 is enough, because every view-updating mask in executeBindings includes
     * it, for example 0x134 for the play icon.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // Defers executeBindings to a later pass instead of updating the views inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a field change whose rebind has
            // not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id of viewmodel, the same id setViewmodel passes to
        // notifyPropertyChanged. Any other id is ignored and reported as not handled.
        if (2 == variableId) {
            setViewmodel((com.dallatia.camviewplus.file.RecordPlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.file.RecordPlayViewModel Viewmodel) {
        // Slot 5 now watches the new view model itself, so a whole-object notification from it
        // comes back through onFieldChange case 5.
        updateRegistration(5, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x20 is part of every view-updating mask, so a new view model refreshes all the
            // bound views on the next pass.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that was given to updateRegistration. Each case casts
        // the object to the type registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsOpenSound((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelCurrentDate((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewmodelVideoViewModelIsPlaying((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewmodelIsShowPlayLayout((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewmodelIsPause((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewmodel((com.dallatia.camviewplus.file.RecordPlayViewModel) object, fieldId);
            case 6 :
                return onChangeViewmodelProgressMax((android.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewmodelProgress((android.databinding.ObservableInt) object, fieldId);
        }
        // A slot outside 0 to 7 reports no change.
        return false;
    }
    private boolean onChangeViewmodelIsOpenSound(android.databinding.ObservableBoolean ViewmodelIsOpenSound, int fieldId) {
        // Only a whole-object notification (BR._all) sets bit 0x1. A change reported under any
        // other property id returns false and leaves the sound icon as it is.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the handler above, for bit 0x2. The later handlers do the same with 0x4
     * playing, 0x8 isShowPlayLayout, 0x10 isPause, 0x20 the view model, 0x40 progressMax and 0x80
     * progress.
     */
    private boolean onChangeViewmodelCurrentDate(android.databinding.ObservableField<String> ViewmodelCurrentDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelVideoViewModelIsPlaying(android.databinding.ObservableBoolean ViewmodelVideoViewModelIsPlaying, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsShowPlayLayout(android.databinding.ObservableBoolean ViewmodelIsShowPlayLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsPause(android.databinding.ObservableBoolean ViewmodelIsPause, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.dallatia.camviewplus.file.RecordPlayViewModel Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelProgressMax(android.databinding.ObservableInt ViewmodelProgressMax, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelProgress(android.databinding.ObservableInt ViewmodelProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under one lock means a change that arrives while the
            // views are updating sets a fresh bit. That change then gets its own later pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, false or 0. With a null view model or a null field, the
        // views get null text, progress and max 0, the off and play icons, and a hidden bottom
        // layout.
        java.lang.String viewmodelCurrentDateGet = null;
        android.databinding.ObservableBoolean viewmodelVideoViewModelIsPlaying = null;
        android.databinding.ObservableBoolean viewmodelIsOpenSound = null;
        android.databinding.ObservableInt viewmodelProgress = null;
        android.databinding.ObservableInt viewmodelProgressMax = null;
        android.graphics.drawable.Drawable viewmodelIsOpenSoundValuemboundView9AndroidDrawableAudioonMboundView9AndroidDrawableAudiooff = null;
        android.graphics.drawable.Drawable viewmodelVideoViewModelIsPlayingValuePlayOrPauseAndroidDrawablePausePlayOrPauseAndroidDrawablePlay = null;
        int viewmodelProgressGet = 0;
        boolean viewmodelIsShowPlayLayoutGet = false;
        com.dallatia.camviewplus.file.RecordPlayViewModel viewmodel = mViewmodel;
        int viewmodelProgressMaxGet = 0;
        android.databinding.ObservableField<String> viewmodelCurrentDate = null;
        boolean viewmodelIsOpenSoundGet = false;
        OnProgressChangedImpl viewmodelOnProgressChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChangedRawViewmodelAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChangedNew = null;
        OnStopTrackingTouchImpl viewmodelOnStopTrackingTouchAndroidDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouchRawViewmodelAndroidDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouchNew = null;
        OnStartTrackingTouchImpl viewmodelOnStartTrackingTouchAndroidDatabindingAdaptersSeekBarBindingAdapterOnStartTrackingTouchRawViewmodelAndroidDatabindingAdaptersSeekBarBindingAdapterOnStartTrackingTouchNew = null;
        com.dallatia.camviewplus.file.RecordPlayVideoViewModel viewmodelVideoViewModel = null;
        boolean viewmodelIsPauseGet = false;
        boolean notViewmodelIsPauseGet = false;
        boolean viewmodelVideoViewModelIsPlayingViewmodelIsPauseGet = false;
        android.databinding.ObservableBoolean viewmodelIsShowPlayLayout = null;
        boolean viewmodelVideoViewModelIsPlayingGet = false;
        android.databinding.ObservableBoolean viewmodelIsPause = null;

        // 0x1ff covers all nine input bits. The derived bits above 0x100 are only added inside
        // this block and the ones that follow it.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x134 is hit when everything, the view model, isPause or playing changes, because
            // the play icon depends on all of them.
            if ((dirtyFlags & 0x134L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.videoViewModel
                        viewmodelVideoViewModel = viewmodel.videoViewModel;
                    }


                    if (viewmodelVideoViewModel != null) {
                        // read viewmodel.videoViewModel.playing
                        viewmodelVideoViewModelIsPlaying = viewmodelVideoViewModel.playing;
                    }
                    // Slot 2 is re-registered on every such pass, so its listener follows the
                    // current playing field or is dropped when that field is null.
                    updateRegistration(2, viewmodelVideoViewModelIsPlaying);


                    if (viewmodelVideoViewModelIsPlaying != null) {
                        // read viewmodel.videoViewModel.playing.get()
                        viewmodelVideoViewModelIsPlayingGet = viewmodelVideoViewModelIsPlaying.get();
                    }
                if((dirtyFlags & 0x134L) != 0) {
                    // Bit 0x10000 records that playing is true, and it is the only way the isPause
                    // block further down gets to run.
                    if(viewmodelVideoViewModelIsPlayingGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
            // Sound icon: for example, isOpenSound true picks ic_audioon, while false or a null
            // field picks ic_audiooff.
            if ((dirtyFlags & 0x121L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isOpenSound
                        viewmodelIsOpenSound = viewmodel.isOpenSound;
                    }
                    updateRegistration(0, viewmodelIsOpenSound);


                    if (viewmodelIsOpenSound != null) {
                        // read viewmodel.isOpenSound.get()
                        viewmodelIsOpenSoundGet = viewmodelIsOpenSound.get();
                    }
                if((dirtyFlags & 0x121L) != 0) {
                    if(viewmodelIsOpenSoundGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewmodel.isOpenSound.get()?@drawable/ic_audioon:@drawable/ic_audiooff
                    viewmodelIsOpenSoundValuemboundView9AndroidDrawableAudioonMboundView9AndroidDrawableAudiooff = ((viewmodelIsOpenSoundGet) ? (getDrawableFromResource(mboundView9, R.drawable.ic_audioon)) : (getDrawableFromResource(mboundView9, R.drawable.ic_audiooff)));
            }
            // The seek bar wrappers depend only on the view model, so only its bit or the
            // full-refresh bit rebuilds them. With a null view model all three stay null.
            if ((dirtyFlags & 0x120L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel::onProgressChanged
                        viewmodelOnProgressChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChangedRawViewmodelAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChangedNew = ((mViewmodelOnProgressChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged == null) ? (mViewmodelOnProgressChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = new OnProgressChangedImpl()) : mViewmodelOnProgressChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged).setValue(viewmodel);
                        // read viewmodel::onStopTrackingTouch
                        viewmodelOnStopTrackingTouchAndroidDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouchRawViewmodelAndroidDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouchNew = ((mViewmodelOnStopTrackingTouchAndroidDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch == null) ? (mViewmodelOnStopTrackingTouchAndroidDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch = new OnStopTrackingTouchImpl()) : mViewmodelOnStopTrackingTouchAndroidDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch).setValue(viewmodel);
                        // read viewmodel::onStartTrackingTouch
                        viewmodelOnStartTrackingTouchAndroidDatabindingAdaptersSeekBarBindingAdapterOnStartTrackingTouchRawViewmodelAndroidDatabindingAdaptersSeekBarBindingAdapterOnStartTrackingTouchNew = ((mViewmodelOnStartTrackingTouchAndroidDatabindingAdaptersSeekBarBindingAdapterOnStartTrackingTouch == null) ? (mViewmodelOnStartTrackingTouchAndroidDatabindingAdaptersSeekBarBindingAdapterOnStartTrackingTouch = new OnStartTrackingTouchImpl()) : mViewmodelOnStartTrackingTouchAndroidDatabindingAdaptersSeekBarBindingAdapterOnStartTrackingTouch).setValue(viewmodel);
                    }
            }
            // currentDate feeds the time label, and a null field leaves the text null.
            if ((dirtyFlags & 0x122L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.currentDate
                        viewmodelCurrentDate = viewmodel.currentDate;
                    }
                    updateRegistration(1, viewmodelCurrentDate);


                    if (viewmodelCurrentDate != null) {
                        // read viewmodel.currentDate.get()
                        viewmodelCurrentDateGet = viewmodelCurrentDate.get();
                    }
            }
            // isShowPlayLayout drives the bottom layout's visibility, and false or a null field
            // hides it.
            if ((dirtyFlags & 0x128L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isShowPlayLayout
                        viewmodelIsShowPlayLayout = viewmodel.isShowPlayLayout;
                    }
                    updateRegistration(3, viewmodelIsShowPlayLayout);


                    if (viewmodelIsShowPlayLayout != null) {
                        // read viewmodel.isShowPlayLayout.get()
                        viewmodelIsShowPlayLayoutGet = viewmodelIsShowPlayLayout.get();
                    }
                if((dirtyFlags & 0x128L) != 0) {
                    if(viewmodelIsShowPlayLayoutGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            // progressMax becomes the seek bar's maximum, or 0 when it cannot be read.
            if ((dirtyFlags & 0x160L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.progressMax
                        viewmodelProgressMax = viewmodel.progressMax;
                    }
                    updateRegistration(6, viewmodelProgressMax);


                    if (viewmodelProgressMax != null) {
                        // read viewmodel.progressMax.get()
                        viewmodelProgressMaxGet = viewmodelProgressMax.get();
                    }
            }
            // progress becomes the seek bar's position, or 0 when it cannot be read.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.progress
                        viewmodelProgress = viewmodel.progress;
                    }
                    updateRegistration(7, viewmodelProgress);


                    if (viewmodelProgress != null) {
                        // read viewmodel.progress.get()
                        viewmodelProgressGet = viewmodelProgress.get();
                    }
            }
        }
        // isPause is only read while the video is playing
        if ((dirtyFlags & 0x10000L) != 0) {

                // When playing is false this block is skipped for the pass: notViewmodelIsPauseGet
                // stays false and slot 4 is not re-registered.
                if (viewmodel != null) {
                    // read viewmodel.isPause
                    viewmodelIsPause = viewmodel.isPause;
                }
                updateRegistration(4, viewmodelIsPause);


                if (viewmodelIsPause != null) {
                    // read viewmodel.isPause.get()
                    viewmodelIsPauseGet = viewmodelIsPause.get();
                }


                // read !viewmodel.isPause.get()
                notViewmodelIsPauseGet = !viewmodelIsPauseGet;
        }

        // The play icon shows ic_pause only while the video is playing and not paused. Playing
        // true and isPause false gives true, so ic_pause. Playing true with isPause true, or
        // playing false whatever isPause is, gives ic_play.
        if ((dirtyFlags & 0x134L) != 0) {

                // read viewmodel.videoViewModel.playing.get()?!viewmodel.isPause.get():false
                viewmodelVideoViewModelIsPlayingViewmodelIsPauseGet = ((viewmodelVideoViewModelIsPlayingGet) ? (notViewmodelIsPauseGet) : (false));
            if((dirtyFlags & 0x134L) != 0) {
                if(viewmodelVideoViewModelIsPlayingViewmodelIsPauseGet) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read (viewmodel.videoViewModel.playing.get()?!viewmodel.isPause.get():false)?@drawable/ic_pause:@drawable/ic_play
                viewmodelVideoViewModelIsPlayingValuePlayOrPauseAndroidDrawablePausePlayOrPauseAndroidDrawablePlay = ((viewmodelVideoViewModelIsPlayingViewmodelIsPauseGet) ? (getDrawableFromResource(playOrPause, R.drawable.ic_pause)) : (getDrawableFromResource(playOrPause, R.drawable.ic_play)));
        }
        if ((dirtyFlags & 0x128L) != 0) {

            // INVISIBLE rather than GONE keeps the bottom layout's space in the layout while it is
            // hidden.
            this.bottomLayout.setVisibility(((viewmodelIsShowPlayLayoutGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE)));
        }
        // The click listeners depend on nothing observable, so they are set only on a full
        // refresh: the first pass and any later invalidateAll.
        if ((dirtyFlags & 0x100L) != 0) {

            this.fast.setOnClickListener(mCallback196);
            this.mboundView8.setOnClickListener(mCallback198);
            this.mboundView9.setOnClickListener(mCallback199);
            this.nextFrame.setOnClickListener(mCallback194);
            this.playOrPause.setOnClickListener(mCallback197);
            this.slow.setOnClickListener(mCallback195);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView9, viewmodelIsOpenSoundValuemboundView9AndroidDrawableAudioonMboundView9AndroidDrawableAudiooff);
        }
        if ((dirtyFlags & 0x134L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.playOrPause, viewmodelVideoViewModelIsPlayingValuePlayOrPauseAndroidDrawablePausePlayOrPauseAndroidDrawablePlay);
        }
        // setMax runs before setProgress in the same pass, so a raised maximum is already in place
        // when a progress value above the old maximum is applied, and that value is not cut to the
        // old limit.
        if ((dirtyFlags & 0x160L) != 0) {

            this.sbPlay.setMax(viewmodelProgressMaxGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            android.databinding.adapters.SeekBarBindingAdapter.setProgress(this.sbPlay, viewmodelProgressGet);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            // No InverseBindingListener is passed, so seek bar moves are not written back into
            // progress. The three touch callbacks are the only way from the seek bar to the view
            // model.
            android.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.sbPlay, (android.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)viewmodelOnStartTrackingTouchAndroidDatabindingAdaptersSeekBarBindingAdapterOnStartTrackingTouchRawViewmodelAndroidDatabindingAdaptersSeekBarBindingAdapterOnStartTrackingTouchNew, (android.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)viewmodelOnStopTrackingTouchAndroidDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouchRawViewmodelAndroidDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouchNew, (android.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)viewmodelOnProgressChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChangedRawViewmodelAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChangedNew, (android.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x122L) != 0) {

            // Shows the currentDate text read above.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlayCurrentTime, viewmodelCurrentDateGet);
        }
    }
    // Listener Stub Implementations
    public static class OnProgressChangedImpl implements android.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged{
        private com.dallatia.camviewplus.file.RecordPlayViewModel value;
        /**
         * Returns null for a null view model, so the adapter gets no callback at all rather than a
         * wrapper around null.
         */
        public OnProgressChangedImpl setValue(com.dallatia.camviewplus.file.RecordPlayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onProgressChanged(android.widget.SeekBar arg0, int arg1, boolean arg2) {
            // Forwards to whichever view model the last setValue stored.
            this.value.onProgressChanged(arg0, arg1, arg2);
        }
    }
    /**
     * Same pattern as OnProgressChangedImpl, for the end of a seek bar drag.
     */
    public static class OnStopTrackingTouchImpl implements android.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch{
        private com.dallatia.camviewplus.file.RecordPlayViewModel value;
        public OnStopTrackingTouchImpl setValue(com.dallatia.camviewplus.file.RecordPlayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onStopTrackingTouch(android.widget.SeekBar arg0) {
            // Forwards the drag end to the view model stored by the last setValue.
            this.value.onStopTrackingTouch(arg0);
        }
    }
    /**
     * Same pattern as OnProgressChangedImpl, for the start of a seek bar drag.
     */
    public static class OnStartTrackingTouchImpl implements android.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch{
        private com.dallatia.camviewplus.file.RecordPlayViewModel value;
        public OnStartTrackingTouchImpl setValue(com.dallatia.camviewplus.file.RecordPlayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onStartTrackingTouch(android.widget.SeekBar arg0) {
            // Forwards the drag start to the view model stored by the last setValue.
            this.value.onStartTrackingTouch(arg0);
        }
    }
    // Callback Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        com.dallatia.camviewplus.file.RecordPlayViewModel viewmodel = mViewmodel;
        // viewmodel!=null
        boolean viewmodelJavaLangObjectNull = false;


        // Every case checks the local copy for null, so a click that comes before a view model is
        // set, or after it is cleared, does nothing.
        switch(sourceId) {
            // Id 5 belongs to mboundView8.
            case 5: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // viewmodel != null
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.capture();

                }
                break;
            }
            // Id 6 belongs to mboundView9, whose icon follows isOpenSound on the next rebind.
            case 6: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // viewmodel != null
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.soundOpenOrClose();

                }
                break;
            }
            // Id 3 belongs to the fast button.
            case 3: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // viewmodel != null
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.fastPlay();

                }
                break;
            }
            // Id 4 belongs to the playOrPause button, whose icon is worked out from playing and
            // isPause.
            case 4: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // viewmodel != null
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.playOrPause();

                }
                break;
            }
            // Id 1 belongs to the nextFrame button.
            case 1: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // viewmodel != null
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.singleFramePlay();

                }
                break;
            }
            // Id 2 belongs to the slow button.
            case 2: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // viewmodel != null
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.slowPlay();
                }
                break;
            }
        }
    }
}
