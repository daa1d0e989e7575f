/*
 * Connects the portrait face-thumbnail playback screen to a FaceThumbnailsPlayViewModel. The
 * constructor takes its views from the inflated layout, attaches seven click callbacks that all
 * lead into _internalCallbackOnClick, and starts with a full invalidation. Changes in the view
 * model's observable fields reach onFieldChange, which ORs a bit into mDirtyFlags. executeBindings
 * then takes a snapshot of those bits, clears them, and updates only the views tied to them before
 * running the two included layouts' bindings. Reads and writes of mDirtyFlags are synchronized on
 * the binding itself.
 */
package com.dallatia.camviewplus.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.binding.ImageBindingAdapter;

public class ActivityFacethumbnailsplayBindingImpl extends ActivityFacethumbnailsplayBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 19 slots match the bindings array that mapBindings fills. Slot 0, the root, hosts
        // toolbar_layout in slot 11. Slot 6, the timebar frame, hosts layout_scalabletimebarview
        // in slot 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(
            19);
        sIncludes.setIncludes(0, new String[] {"toolbar_layout"}, new int[] {11}, new int[] {R.layout.toolbar_layout});
        sIncludes.setIncludes(6, new String[] {"layout_scalabletimebarview"}, new int[] {12}, new int[] {R.layout.layout_scalabletimebarview});
        // Views that have IDs but no expressions get fixed slots 13 to 18, so the constructor can
        // pass them to the superclass by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.facethumbnailsplay_videoviwer, 13);
        sViewsWithIds.put(R.id.dividing_1, 14);
        sViewsWithIds.put(R.id.cl_pager, 15);
        sViewsWithIds.put(R.id.facethumbnailsplay_viewpager, 16);
        sViewsWithIds.put(R.id.cl_timebar, 17);
        sViewsWithIds.put(R.id.dividing_2, 18);
    }
    // views
    @NonNull
    private final TextView mboundView5;
    /**
     * Each callback field wraps this binding with a source id from 1 to 7. The number in the field
     * name is not that id: mCallback71 carries 1, and mCallback77 carries 7.
     */
    @Nullable
    private final View.OnClickListener mCallback71;
    @Nullable
    private final View.OnClickListener mCallback77;
    @Nullable
    private final View.OnClickListener mCallback74;
    @Nullable
    private final View.OnClickListener mCallback76;
    @Nullable
    private final View.OnClickListener mCallback75;
    @Nullable
    private final View.OnClickListener mCallback72;
    @Nullable
    private final View.OnClickListener mCallback73;

    public ActivityFacethumbnailsplayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 19-entry array, using the include and
        // ID tables above. The private constructor then reads views out of that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityFacethumbnailsplayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots. It matches cases 0 to 6 in onFieldChange. The
        // views after it must follow the order of the superclass constructor's parameters.
        super(bindingComponent, root, 7
            , (android.support.constraint.ConstraintLayout) bindings[15]
            , (android.support.constraint.ConstraintLayout) bindings[17]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[18]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) bindings[11]
            , (android.widget.FrameLayout) bindings[13]
            , (android.support.v4.view.ViewPager) bindings[16]
            , (android.widget.FrameLayout) bindings[6]
            , (com.dallatia.camviewplus.databinding.LayoutScalabletimebarviewBinding) bindings[12]
            );
        // Each bound view has its tag reset to null after mapBindings has located it.
        this.facethumbnailsplayAudio.setTag(null);
        this.facethumbnailsplayDate.setTag(null);
        this.facethumbnailsplayFast.setTag(null);
        this.facethumbnailsplayFrame.setTag(null);
        this.facethumbnailsplayParentview.setTag(null);
        this.facethumbnailsplayPause.setTag(null);
        this.facethumbnailsplayRecord.setTag(null);
        this.facethumbnailsplayRewind.setTag(null);
        this.facethumbnailsplaySnap.setTag(null);
        this.flTimebar.setTag(null);
        // This TextView has no ID, so it is held only here. It shows the pager indicator text.
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback71 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        mCallback77 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 7);
        mCallback74 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 4);
        mCallback76 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 6);
        mCallback75 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 5);
        mCallback72 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        mCallback73 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 3);
        // This replaces the all-ones starting value of mDirtyFlags with 0x100, so the first
        // executeBindings attaches the listeners and reads every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        facethumbnailsplayToolbar.invalidateAll();
        includeTimebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (facethumbnailsplayToolbar.hasPendingBindings()) {
            return true;
        }
        if (includeTimebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setViewModel((com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        facethumbnailsplayToolbar.setLifecycleOwner(lifecycleOwner);
        includeTimebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPlayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewStatusObserRecordSelected((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelViewStatusObserAudioSelected((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelViewStatusObserPause((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeFacethumbnailsplayToolbar((ToolbarLayoutBinding) object, fieldId);
            case 4 :
                return onChangeViewModelObserPagerIndicator((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelCalendarDate((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeIncludeTimebar((LayoutScalabletimebarviewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts, meaning the whole ObservableField changed. For example, toggling the
     * record state sets 0x1, and returning true asks for a rebind. Any other fieldId is ignored
     * and returns false.
     */
    private boolean onChangeViewModelViewStatusObserRecordSelected(ObservableField<Boolean> ViewModelViewStatusObserRecordSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusObserAudioSelected(ObservableField<Boolean> ViewModelViewStatusObserAudioSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusObserPause(ObservableField<Boolean> ViewModelViewStatusObserPause, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * No mask in executeBindings tests 0x8 or 0x40. These bits keep hasPendingBindings true until
     * the next pass clears them. The included bindings themselves are refreshed through
     * executeBindingsOn.
     */
    private boolean onChangeFacethumbnailsplayToolbar(ToolbarLayoutBinding FacethumbnailsplayToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObserPagerIndicator(ObservableField<String> ViewModelObserPagerIndicator, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCalendarDate(ObservableField<String> ViewModelCalendarDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeTimebar(LayoutScalabletimebarviewBinding IncludeTimebar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelAudioDrawable = null;
        boolean viewModelObserRecordSelectedViewModelViewStatusObserPauseBoolean = false;
        boolean viewModelObserAudioSelectedViewModelViewStatusObserPauseBoolean = false;
        boolean viewModelObserPauseViewModelViewStatusObserPauseBoolean = false;
        ObservableField<Boolean> viewModelObserRecordSelected = null;
        ObservableField<String> viewModelObserPagerIndicator = null;
        java.lang.String viewModelObserPagerIndicatorGet = null;
        android.graphics.drawable.Drawable viewModelRecordDrawable = null;
        ObservableField<Boolean> viewModelObserAudioSelected = null;
        com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPlayViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelPauseDrawable = null;
        ObservableField<String> viewModelCalendarDate = null;
        java.lang.String viewModelCalendarDateGet = null;
        com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPlayViewModel.ViewStatus viewModelViewStatus = null;
        ObservableField<Boolean> viewModelObserPause = null;

        // 0x1b7 combines bits 0, 1, 2, 4 and 5 for the observables with 0x80 (view model) and
        // 0x100 (everything). When only a toolbar or timebar bit is set, no view-model value is
        // read.
        if ((dirtyFlags & 0x1b7L) != 0) {


            // 0x187 covers the three viewStatus observables plus the view model and full
            // invalidation. viewStatus is read once here and shared by all three branches below
            // it.
            if ((dirtyFlags & 0x187L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.viewStatus
                        viewModelViewStatus = viewModel.viewStatus;
                    }


                    if ((dirtyFlags & 0x181L) != 0) {

                            if (viewModelViewStatus != null) {
                                // read viewModel.viewStatus.obserRecordSelected
                                viewModelObserRecordSelected = viewModelViewStatus.obserRecordSelected;
                            }
                        // The slot is re-registered on every pass that reaches this line. If the
                        // view model or viewStatus was replaced, slot 0 now follows the new
                        // observable. Passing null stops following the old one.
                        updateRegistration(0, viewModelObserRecordSelected);


                        // read viewModel.viewStatus.obserRecordSelected.get()
                        viewModelObserRecordSelectedViewModelViewStatusObserPauseBoolean = ViewDataBinding.safeUnbox(viewModelObserRecordSelected != null ? viewModelObserRecordSelected.get() : null);
                        // The chosen branch is recorded in the local copy only: true adds 0x400,
                        // and false or null adds 0x200. Nothing later in this method reads those
                        // bits.
                        if((dirtyFlags & 0x181L) != 0) {
                            if(viewModelObserRecordSelectedViewModelViewStatusObserPauseBoolean) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                        }


                        // read viewModel.viewStatus.obserRecordSelected.get() ? @drawable/ic_record_on : @drawable/ic_record
                        viewModelRecordDrawable = viewModelObserRecordSelectedViewModelViewStatusObserPauseBoolean ? getDrawableFromResource(facethumbnailsplayRecord, R.drawable.ic_record_on) : getDrawableFromResource(facethumbnailsplayRecord, R.drawable.ic_record);
                    }
                    // Same pattern for audio, with slot 1 and bit 0x2. True selects ic_audioon,
                    // while false or a missing observable selects ic_audiooff.
                    if ((dirtyFlags & 0x182L) != 0) {

                            if (viewModelViewStatus != null) {
                                // read viewModel.viewStatus.obserAudioSelected
                                viewModelObserAudioSelected = viewModelViewStatus.obserAudioSelected;
                            }
                        updateRegistration(1, viewModelObserAudioSelected);


                        // read viewModel.viewStatus.obserAudioSelected.get()
                        viewModelObserAudioSelectedViewModelViewStatusObserPauseBoolean = ViewDataBinding.safeUnbox(viewModelObserAudioSelected != null ? viewModelObserAudioSelected.get() : null);
                        if((dirtyFlags & 0x182L) != 0) {
                            if(viewModelObserAudioSelectedViewModelViewStatusObserPauseBoolean) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }


                        // read viewModel.viewStatus.obserAudioSelected.get() ? @drawable/ic_audioon : @drawable/ic_audiooff
                        viewModelAudioDrawable = viewModelObserAudioSelectedViewModelViewStatusObserPauseBoolean ? getDrawableFromResource(facethumbnailsplayAudio, R.drawable.ic_audioon) : getDrawableFromResource(facethumbnailsplayAudio, R.drawable.ic_audiooff);
                    }
                    // Same pattern for pause, with slot 2 and bit 0x4. True shows ic_play and
                    // false shows ic_pause, so a null view model leaves the pause button showing
                    // ic_pause.
                    if ((dirtyFlags & 0x184L) != 0) {

                            if (viewModelViewStatus != null) {
                                // read viewModel.viewStatus.obserPause
                                viewModelObserPause = viewModelViewStatus.obserPause;
                            }
                        updateRegistration(2, viewModelObserPause);


                        // read viewModel.viewStatus.obserPause.get()
                        viewModelObserPauseViewModelViewStatusObserPauseBoolean = ViewDataBinding.safeUnbox(viewModelObserPause != null ? viewModelObserPause.get() : null);
                        if((dirtyFlags & 0x184L) != 0) {
                            if(viewModelObserPauseViewModelViewStatusObserPauseBoolean) {
                                    dirtyFlags |= 0x4000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000L;
                            }
                        }


                        // read viewModel.viewStatus.obserPause.get() ? @drawable/ic_play : @drawable/ic_pause
                        viewModelPauseDrawable = viewModelObserPauseViewModelViewStatusObserPauseBoolean ? getDrawableFromResource(facethumbnailsplayPause, R.drawable.ic_play) : getDrawableFromResource(facethumbnailsplayPause, R.drawable.ic_pause);
                    }
            }
            // 0x190 is the pager indicator, the view model, or everything. A null view model or
            // field leaves the text null, and setText then receives null.
            if ((dirtyFlags & 0x190L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.obserPagerIndicator
                        viewModelObserPagerIndicator = viewModel.obserPagerIndicator;
                    }
                    updateRegistration(4, viewModelObserPagerIndicator);


                    if (viewModelObserPagerIndicator != null) {
                        // read viewModel.obserPagerIndicator.get()
                        viewModelObserPagerIndicatorGet = viewModelObserPagerIndicator.get();
                    }
            }
            // 0x1a0 is the calendar date, the view model, or everything. It follows the same null
            // handling as the pager indicator.
            if ((dirtyFlags & 0x1a0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.calendarDate
                        viewModelCalendarDate = viewModel.calendarDate;
                    }
                    updateRegistration(5, viewModelCalendarDate);


                    if (viewModelCalendarDate != null) {
                        // read viewModel.calendarDate.get()
                        viewModelCalendarDateGet = viewModelCalendarDate.get();
                    }
            }
        }
        // Each setter runs under the same mask that computed its value. For example, a record-only
        // change (0x1) skips this block and touches only the record image.
        if ((dirtyFlags & 0x184L) != 0) {

                ImageBindingAdapter.setSrc(this.facethumbnailsplayPause, viewModelPauseDrawable);
        }
        // The callbacks are final and never change, so they are attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x100L) != 0) {

                this.facethumbnailsplayAudio.setOnClickListener(mCallback77);
                this.facethumbnailsplayFast.setOnClickListener(mCallback73);
                this.facethumbnailsplayFrame.setOnClickListener(mCallback71);
                this.facethumbnailsplayPause.setOnClickListener(mCallback74);
                this.facethumbnailsplayRecord.setOnClickListener(mCallback76);
                this.facethumbnailsplayRewind.setOnClickListener(mCallback72);
                this.facethumbnailsplaySnap.setOnClickListener(mCallback75);
        }
        // The record drawable computed under 0x181 is applied here. A missing view model shows
        // ic_record.
        if ((dirtyFlags & 0x181L) != 0) {

                ImageBindingAdapter.setSrc(this.facethumbnailsplayRecord, viewModelRecordDrawable);
        }
        if ((dirtyFlags & 0x182L) != 0) {

                ImageBindingAdapter.setSrc(this.facethumbnailsplayAudio, viewModelAudioDrawable);
        }
        // The date text goes to its own TextView, and the pager indicator text below goes to
        // mboundView5.
        if ((dirtyFlags & 0x1a0L) != 0) {

                TextViewBindingAdapter.setText(this.facethumbnailsplayDate, viewModelCalendarDateGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

                TextViewBindingAdapter.setText(this.mboundView5, viewModelObserPagerIndicatorGet);
        }
        // The included bindings execute after this one on every pass, whichever bits were set.
        executeBindingsOn(facethumbnailsplayToolbar);
        executeBindingsOn(includeTimebar);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelNotNull = false;
        boolean viewModelNotNull1 = false;
        boolean viewModelNotNull3 = false;
        boolean viewModelNotNull4 = false;
        com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPlayViewModel viewModel = mViewModel;
        boolean viewModelNotNull2 = false;
        boolean viewModelNotNull7 = false;
        boolean viewModelNotNull5 = false;
        boolean viewModelNotNull6 = false;



        switch(sourceId) {
            case 1: {
                // viewModel.onFrame()
                viewModelNotNull1 = (viewModel) != (null);
                if (viewModelNotNull1) {


                    viewModel.onFrame();
                }
                break;
            }
            case 2: {
                // viewModel.onSlow()
                viewModelNotNull2 = (viewModel) != (null);
                if (viewModelNotNull2) {


                    viewModel.onSlow();
                }
                break;
            }
            case 3: {
                // viewModel.onFast()
                viewModelNotNull3 = (viewModel) != (null);
                if (viewModelNotNull3) {


                    viewModel.onFast();
                }
                break;
            }
            case 4: {
                // viewModel.onPlayOrPause()
                viewModelNotNull4 = (viewModel) != (null);
                if (viewModelNotNull4) {


                    viewModel.onPlayOrPause();
                }
                break;
            }
            case 5: {
                // viewModel.onSnapshot()
                viewModelNotNull5 = (viewModel) != (null);
                if (viewModelNotNull5) {


                    viewModel.onSnapshot();
                }
                break;
            }
            case 6: {
                // viewModel.onRecord()
                viewModelNotNull6 = (viewModel) != (null);
                if (viewModelNotNull6) {


                    viewModel.onRecord();
                }
                break;
            }
            case 7: {
                // viewModel.onSound()
                viewModelNotNull7 = (viewModel) != (null);
                if (viewModelNotNull7) {


                    viewModel.onSound();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewStatus.obserRecordSelected
        flag 1 (0x2L): viewModel.viewStatus.obserAudioSelected
        flag 2 (0x4L): viewModel.viewStatus.obserPause
        flag 3 (0x8L): facethumbnailsplayToolbar
        flag 4 (0x10L): viewModel.obserPagerIndicator
        flag 5 (0x20L): viewModel.calendarDate
        flag 6 (0x40L): includeTimebar
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.viewStatus.obserRecordSelected.get() ? @drawable/ic_record_on : @drawable/ic_record
        flag 10 (0x400L): viewModel.viewStatus.obserRecordSelected.get() ? @drawable/ic_record_on : @drawable/ic_record
        flag 11 (0x800L): viewModel.viewStatus.obserAudioSelected.get() ? @drawable/ic_audioon : @drawable/ic_audiooff
        flag 12 (0x1000L): viewModel.viewStatus.obserAudioSelected.get() ? @drawable/ic_audioon : @drawable/ic_audiooff
        flag 13 (0x2000L): viewModel.viewStatus.obserPause.get() ? @drawable/ic_play : @drawable/ic_pause
        flag 14 (0x4000L): viewModel.viewStatus.obserPause.get() ? @drawable/ic_play : @drawable/ic_pause
    flag mapping end*/
}
