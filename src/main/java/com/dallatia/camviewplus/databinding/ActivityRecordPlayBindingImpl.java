/*
 * Binds the record-playback screen's views to a RecordPlayViewModel. Six image-button clicks go to
 * view-model actions, the seek bar shows and reports playback progress, and the icons, time text
 * and thumbnail follow observable fields. Each observed field owns one bit in mDirtyFlags.
 * Field-change callbacks set bits, and executeBindings takes and clears them under the object
 * lock, then reads and pushes only the values whose masks match. Bit 0x200 stands for a full
 * refresh and is the only case that wires click listeners. An included toolbar layout is
 * invalidated, rebound and given the lifecycle owner alongside this binding.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.SeekBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.file.RecordPlayVideoViewModel;
import com.dallatia.camviewplus.file.RecordPlayViewModel;

public class ActivityRecordPlayBindingImpl extends ActivityRecordPlayBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    /**
     * Describes one included layout: slot 10 of the 15-entry bindings array, under the root at
     * slot 0, holds the toolbar_layout binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that need a slot but have no bound expression to slots 11 to 14, so
     * mapBindings can place them in the array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[] {"toolbar_layout"}, new int[] {10}, new int[] {R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_record, 11);
        sViewsWithIds.put(R.id.localplayback_playbar, 12);
        sViewsWithIds.put(R.id.frame_thumb, 13);
        sViewsWithIds.put(R.id.bottom_bar, 14);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView8;
    /**
     * Slots 8 and 9 get no public field in the base class, so they are held here: slot 8's click
     * triggers capture, and slot 9 toggles sound and shows the audio icon.
     */
    @NonNull
    private final android.widget.ImageView mboundView9;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    /**
     * Each callback keeps the source id it was created with in the constructor. Clicks route to
     * _internalCallbackOnClick, whose switch maps that id to a view-model action.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    /**
     * These seek-bar listener stubs are created lazily in executeBindings and reused on later
     * rebinds; only their target view model is swapped.
     */
    private OnProgressChangedImpl mViewmodelOnProgressChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged;
    private OnStopTrackingTouchImpl mViewmodelOnStopTrackingTouchAndroidDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch;
    private OnStartTrackingTouchImpl mViewmodelOnStartTrackingTouchAndroidDatabindingAdaptersSeekBarBindingAdapterOnStartTrackingTouch;

    /**
     * mapBindings walks root and fills a 15-slot array using the include and id tables, and the
     * private constructor then consumes that array.
     */
    public ActivityRecordPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityRecordPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observer slots, matching localFieldId 0 to 8 in onFieldChange; the
        // array entries are passed in the order the base constructor expects.
        super(bindingComponent, root, 9
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) bindings[10]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that mapBindings used to find these views; setRootTag then ties the root
        // view to this binding.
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
        this.thumbnail.setTag(null);
        this.tvPlayCurrentTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        // Source ids are 1 nextFrame, 2 slow, 3 fast, 4 playOrPause, 5 slot 8 and 6 slot 9, as
        // wired in executeBindings and dispatched in _internalCallbackOnClick.
        mCallback31 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        mCallback35 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 5);
        mCallback36 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 6);
        mCallback33 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 3);
        mCallback34 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 4);
        // Replaces the all-ones initial value of mDirtyFlags with 0x200, so the first
        // executeBindings wires listeners and reads every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x200 alone matches every mask in
                // executeBindings, which makes any other pending bits redundant.
                mDirtyFlags = 0x200L;
        }
        // The include keeps its own dirty state, so it has to be invalidated separately.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar include also counts, since executeBindings rebinds the
        // include too.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false and leaves the binding
        // unchanged. A non-null value of another type fails the cast.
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
        // Slot 4 observes the view model itself, so its property changes reach onChangeViewmodel.
        // Bit 0x10 then makes executeBindings re-read every field from the new instance.
        updateRegistration(4, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Reports id 2, the same id setVariable accepts, to observers of this binding.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; each case casts to the type
        // registered in that slot. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsOpenSound((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelCurrentDate((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewmodelVideoViewModelIsPlaying((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewmodelIsPause((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewmodel((com.dallatia.camviewplus.file.RecordPlayViewModel) object, fieldId);
            case 5 :
                return onChangeViewmodelProgressMax((android.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeToolbarLayout((com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) object, fieldId);
            case 7 :
                return onChangeViewmodelProgress((android.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewmodelThumbnail((android.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange method sets its bit and returns true only for fieldId 0; other ids return
     * false. The bits are 0x1 sound, 0x2 date, 0x4 playing, 0x8 pause, 0x10 view model, 0x20 max,
     * 0x40 toolbar, 0x80 progress and 0x100 thumbnail.
     */
    private boolean onChangeViewmodelIsOpenSound(android.databinding.ObservableBoolean ViewmodelIsOpenSound, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCurrentDate(android.databinding.ObservableField<String> ViewmodelCurrentDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelVideoViewModelIsPlaying(android.databinding.ObservableBoolean Viewmodel_VideoViewModel_IsPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsPause(android.databinding.ObservableBoolean ViewmodelIsPause, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.dallatia.camviewplus.file.RecordPlayViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelProgressMax(android.databinding.ObservableInt ViewmodelProgressMax, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is outside every mask in executeBindings, so a toolbar-only change leads only to
     * executeBindingsOn(toolbarLayout).
     */
    private boolean onChangeToolbarLayout(com.dallatia.camviewplus.databinding.ToolbarLayoutBinding ToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelProgress(android.databinding.ObservableInt ViewmodelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelThumbnail(android.databinding.ObservableField<android.graphics.Bitmap> ViewmodelThumbnail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                RecordPlayViewModel viewmodel = mViewmodel;
                if (viewmodel != null) {
                    viewmodel.singleFramePlay();
                }
                break;
            }
            case 2: {
                RecordPlayViewModel viewmodel = mViewmodel;
                if (viewmodel != null) {
                    viewmodel.slowPlay();
                }
                break;
            }
            case 3: {
                RecordPlayViewModel viewmodel = mViewmodel;
                if (viewmodel != null) {
                    viewmodel.fastPlay();
                }
                break;
            }
            case 4: {
                RecordPlayViewModel viewmodel = mViewmodel;
                if (viewmodel != null) {
                    viewmodel.playOrPause();
                }
                break;
            }
            case 5: {
                RecordPlayViewModel viewmodel = mViewmodel;
                if (viewmodel != null) {
                    viewmodel.capture();
                }
                break;
            }
            case 6: {
                RecordPlayViewModel viewmodel = mViewmodel;
                if (viewmodel != null) {
                    viewmodel.soundOpenOrClose();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and clearing under the lock means a change that arrives mid-run sets fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at 0, null or false, and those are the values views receive when the view
        // model or one of its fields is null.
        com.dallatia.camviewplus.file.RecordPlayViewModel viewmodel = mViewmodel;
        int viewmodelProgressMax = 0;
        int viewmodelProgress = 0;
        java.lang.String viewmodelCurrentDate = null;
        boolean viewmodelIsOpenSound = false;
        android.graphics.drawable.Drawable viewmodelIsOpenSoundMboundView9AndroidDrawableIcAudioonViewmodelIsOpenSoundMboundView9AndroidDrawableIcAudiooff = null;
        boolean viewmodelVideoViewModelIsPlaying = false;
        android.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged viewmodelOnProgressChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = null;
        boolean viewmodelIsPause = false;
        android.graphics.drawable.Drawable viewmodelVideoViewModelIsPlayingPlayOrPauseAndroidDrawableIcPausePlayOrPauseAndroidDrawableIcPlay = null;
        android.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch viewmodelOnStopTrackingTouchAndroidDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch = null;
        android.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch viewmodelOnStartTrackingTouchAndroidDatabindingAdaptersSeekBarBindingAdapterOnStartTrackingTouch = null;
        android.graphics.Bitmap viewmodelThumbnailGet = null;

        int viewmodelIsPauseViewmodelVideoViewModelIsPlayingJavaLangBooleanFalseViewmodelIsPauseViewmodelVideoViewModelIsPlayingJavaLangBooleanFalse = 0;
        // 0x3bf covers every input bit except 0x40, so a toolbar-only change skips all view-model
        // reads. Example: a progress change sets only 0x80, which passes here and then matches
        // only the 0x290 mask, so only sbPlay's progress is rewritten.
        if ((dirtyFlags & 0x3bfL) != 0) {

            // Reads videoViewModel.playing through two null-checked hops. The result sets bit
            // 0x8000 or 0x4000 in the local copy, and 0x8000 gates the isPause read below.
            if ((dirtyFlags & 0x21cL) != 0) {
                RecordPlayVideoViewModel viewmodelVideoViewModel = null;
                ObservableBoolean viewmodelVideoViewModelPlaying = null;
                if (viewmodel != null) {
                    viewmodelVideoViewModel = viewmodel.videoViewModel;
                }
                if (viewmodelVideoViewModel != null) {
                    viewmodelVideoViewModelPlaying = viewmodelVideoViewModel.playing;
                }
                // Re-points observer slot 2 at the current playing field, so the field of a
                // replaced view model stops triggering rebinds.
                updateRegistration(2, viewmodelVideoViewModelPlaying);
                if (viewmodelVideoViewModelPlaying != null) {
                    viewmodelVideoViewModelIsPlaying = viewmodelVideoViewModelPlaying.get();
                }
                if (viewmodelVideoViewModelIsPlaying) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

            if ((dirtyFlags & 0x211L) != 0) {
                ObservableBoolean viewmodelIsOpenSoundField = null;
                if (viewmodel != null) {
                    viewmodelIsOpenSoundField = viewmodel.isOpenSound;
                }
                updateRegistration(0, viewmodelIsOpenSoundField);
                if (viewmodelIsOpenSoundField != null) {
                    viewmodelIsOpenSound = viewmodelIsOpenSoundField.get();
                }
                if(viewmodelIsOpenSound) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                // true shows ic_audioon; false, including a null view model or field, shows
                // ic_audiooff on slot 9.
                viewmodelIsOpenSoundMboundView9AndroidDrawableIcAudioonViewmodelIsOpenSoundMboundView9AndroidDrawableIcAudiooff = viewmodelIsOpenSound ? getDrawableFromResource(mboundView9, R.drawable.ic_audioon) : getDrawableFromResource(mboundView9, R.drawable.ic_audiooff);
            }
            // With a null view model all three listeners stay null, so the seek bar gets no
            // handlers. Each stub is allocated once, and its setValue returns the stub when given
            // a view model.
            if ((dirtyFlags & 0x210L) != 0 && viewmodel != null) {
                viewmodelOnProgressChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = ((this.mViewmodelOnProgressChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged == null) ? (this.mViewmodelOnProgressChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = new OnProgressChangedImpl()) : this.mViewmodelOnProgressChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged).setValue(viewmodel);
                viewmodelOnStopTrackingTouchAndroidDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch = ((this.mViewmodelOnStopTrackingTouchAndroidDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch == null) ? (this.mViewmodelOnStopTrackingTouchAndroidDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch = new OnStopTrackingTouchImpl()) : this.mViewmodelOnStopTrackingTouchAndroidDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch).setValue(viewmodel);
                viewmodelOnStartTrackingTouchAndroidDatabindingAdaptersSeekBarBindingAdapterOnStartTrackingTouch = ((this.mViewmodelOnStartTrackingTouchAndroidDatabindingAdaptersSeekBarBindingAdapterOnStartTrackingTouch == null) ? (this.mViewmodelOnStartTrackingTouchAndroidDatabindingAdaptersSeekBarBindingAdapterOnStartTrackingTouch = new OnStartTrackingTouchImpl()) : this.mViewmodelOnStartTrackingTouchAndroidDatabindingAdaptersSeekBarBindingAdapterOnStartTrackingTouch).setValue(viewmodel);
            }
            if ((dirtyFlags & 0x212L) != 0) {
                ObservableField<String> viewmodelCurrentDateField = null;
                if (viewmodel != null) {
                    viewmodelCurrentDateField = viewmodel.currentDate;
                }
                updateRegistration(1, viewmodelCurrentDateField);
                if (viewmodelCurrentDateField != null) {
                    viewmodelCurrentDate = viewmodelCurrentDateField.get();
                }
            }
            if ((dirtyFlags & 0x230L) != 0) {
                ObservableInt viewmodelProgressMaxField = null;
                if (viewmodel != null) {
                    viewmodelProgressMaxField = viewmodel.progressMax;
                }
                updateRegistration(5, viewmodelProgressMaxField);
                if (viewmodelProgressMaxField != null) {
                    viewmodelProgressMax = viewmodelProgressMaxField.get();
                }
            }
            if ((dirtyFlags & 0x290L) != 0) {
                ObservableInt viewmodelProgressField = null;
                if (viewmodel != null) {
                    viewmodelProgressField = viewmodel.progress;
                }
                updateRegistration(7, viewmodelProgressField);
                if (viewmodelProgressField != null) {
                    viewmodelProgress = viewmodelProgressField.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                ObservableField<Bitmap> viewmodelThumbnailField = null;
                if (viewmodel != null) {
                    viewmodelThumbnailField = viewmodel.thumbnail;
                }
                updateRegistration(8, viewmodelThumbnailField);
                if (viewmodelThumbnailField != null) {
                    viewmodelThumbnailGet = viewmodelThumbnailField.get();
                }
            }
        }
        // isPause is only observed while the video is playing
        if ((dirtyFlags & 0x8000L) != 0) {
            ObservableBoolean viewmodelIsPauseField = null;
            if (viewmodel != null) {
                viewmodelIsPauseField = viewmodel.isPause;
            }
            updateRegistration(3, viewmodelIsPauseField);
            // A null isPause field counts as not paused, which yields 1 below.
            viewmodelIsPause = viewmodelIsPauseField != null && viewmodelIsPauseField.get();
            viewmodelIsPauseViewmodelVideoViewModelIsPlayingJavaLangBooleanFalseViewmodelIsPauseViewmodelVideoViewModelIsPlayingJavaLangBooleanFalse = viewmodelIsPause ? 0 : 1;
        }
        if ((dirtyFlags & 0x21cL) != 0) {
                // the pause icon shows only while playing and not paused
                if (!viewmodelVideoViewModelIsPlaying) {
                    viewmodelIsPauseViewmodelVideoViewModelIsPlayingJavaLangBooleanFalseViewmodelIsPauseViewmodelVideoViewModelIsPlayingJavaLangBooleanFalse = 0;
                }
                if (viewmodelIsPauseViewmodelVideoViewModelIsPlayingJavaLangBooleanFalseViewmodelIsPauseViewmodelVideoViewModelIsPlayingJavaLangBooleanFalse != 0) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
                // Worked cases: not playing gives 0 and ic_play, playing and paused gives 0 and
                // ic_play, and playing and not paused gives 1 and ic_pause.
                viewmodelVideoViewModelIsPlayingPlayOrPauseAndroidDrawableIcPausePlayOrPauseAndroidDrawableIcPlay = (viewmodelIsPauseViewmodelVideoViewModelIsPlayingJavaLangBooleanFalseViewmodelIsPauseViewmodelVideoViewModelIsPlayingJavaLangBooleanFalse != 0) ? getDrawableFromResource(playOrPause, R.drawable.ic_pause) : getDrawableFromResource(playOrPause, R.drawable.ic_play);
        }

        // Click listeners are set only on a full refresh; they need no re-wiring on a new view
        // model because they read mViewmodel when clicked.
        if ((dirtyFlags & 0x200L) != 0) {
            this.fast.setOnClickListener(mCallback33);
            this.mboundView8.setOnClickListener(mCallback35);
            this.mboundView9.setOnClickListener(mCallback36);
            this.nextFrame.setOnClickListener(mCallback31);
            this.playOrPause.setOnClickListener(mCallback34);
            this.slow.setOnClickListener(mCallback32);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(mboundView9, viewmodelIsOpenSoundMboundView9AndroidDrawableIcAudioonViewmodelIsOpenSoundMboundView9AndroidDrawableIcAudiooff);
        }
        if ((dirtyFlags & 0x21cL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.playOrPause, viewmodelVideoViewModelIsPlayingPlayOrPauseAndroidDrawableIcPausePlayOrPauseAndroidDrawableIcPlay);
        }
        if ((dirtyFlags & 0x230L) != 0) {
            // setMax runs before setProgress so a new progress is not clamped by the old maximum.
            // For example, max going from 100 to 500 with progress 300 in the same pass keeps 300.
            this.sbPlay.setMax(viewmodelProgressMax);
        }
        if ((dirtyFlags & 0x290L) != 0) {
            SeekBarBindingAdapter.setProgress(this.sbPlay, viewmodelProgress);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            // The inverse-binding listener is null, so user drags reach the view model only
            // through the three stubs, not through two-way binding of progress.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.sbPlay, viewmodelOnStartTrackingTouchAndroidDatabindingAdaptersSeekBarBindingAdapterOnStartTrackingTouch, viewmodelOnStopTrackingTouchAndroidDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch, viewmodelOnProgressChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged, (android.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x310L) != 0) {
                // The static adapter on RecordPlayViewModel receives the bitmap, which is null
                // when the view model or its thumbnail field is null.
                com.dallatia.camviewplus.file.RecordPlayViewModel.setImageViewThumbnail(this.thumbnail, viewmodelThumbnailGet);
        }
        if ((dirtyFlags & 0x212L) != 0) {
            TextViewBindingAdapter.setText(this.tvPlayCurrentTime, viewmodelCurrentDate);
        }
        // Runs the toolbar include's own pending bindings at the end of every pass.
        executeBindingsOn(toolbarLayout);
    }
    // Listener Stub Implementations
    public static class OnProgressChangedImpl implements android.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged{
        /**
         * The stubs forward to the held view model with no null check. Because setValue returns
         * null for a null value, a stub with no target is never installed.
         */
        private com.dallatia.camviewplus.file.RecordPlayViewModel value;
        public OnProgressChangedImpl setValue(com.dallatia.camviewplus.file.RecordPlayViewModel value) {
            this.value = value;
                return value == null ? null : this;
        }
        @Override
        public void onProgressChanged(android.widget.SeekBar arg0, int arg1, boolean arg2) {
            this.value.onProgressChanged(arg0, arg1, arg2);
        }
    }
    /**
     * Forwards the end of a drag to the same view model, following the same pattern.
     */
    public static class OnStopTrackingTouchImpl implements android.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch{
        private com.dallatia.camviewplus.file.RecordPlayViewModel value;
        public OnStopTrackingTouchImpl setValue(com.dallatia.camviewplus.file.RecordPlayViewModel value) {
            this.value = value;
                return value == null ? null : this;
        }
        @Override
        public void onStopTrackingTouch(android.widget.SeekBar arg0) {
            this.value.onStopTrackingTouch(arg0);
        }
    }
    public static class OnStartTrackingTouchImpl implements android.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch{
        private com.dallatia.camviewplus.file.RecordPlayViewModel value;
        public OnStartTrackingTouchImpl setValue(com.dallatia.camviewplus.file.RecordPlayViewModel value) {
            this.value = value;
                return value == null ? null : this;
        }
        @Override
        public void onStartTrackingTouch(android.widget.SeekBar arg0) {
            this.value.onStartTrackingTouch(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
