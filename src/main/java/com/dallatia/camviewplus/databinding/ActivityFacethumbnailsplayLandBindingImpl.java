/*
 * Binds the landscape face thumbnail playback layout to a FaceThumbnailsPlayViewModel. An
 * observable Boolean shows or hides the vertical pager, an observable date string fills a
 * TextView, and the view model is handed on to the included tool layout binding. Changes arrive as
 * bits in mDirtyFlags, set under the object's lock by setViewModel, invalidateAll or the onChange
 * handlers. executeBindings takes and clears those bits, re-reads only the values whose masks
 * match, updates the views and then runs the two included bindings. The observable fields are
 * registered again each time they are read, so later sets on them raise their bits again.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.R;

public class ActivityFacethumbnailsplayLandBindingImpl extends ActivityFacethumbnailsplayLandBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots in all: the root (slot 0) includes the tool layout into slot 4, and
        // view 3 includes the time bar layout into slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_faceplay_tool_land"},
            new int[] {4},
            new int[] {R.layout.layout_faceplay_tool_land});
        sIncludes.setIncludes(3, 
            new String[] {"layout_scalabletimebarview"},
            new int[] {5},
            new int[] {R.layout.layout_scalabletimebarview});
        // Views that carry an id but no expression, placed at slots 6 and 7 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.facethumbnailsplay_videoviwer, 6);
        sViewsWithIds.put(R.id.ll_date, 7);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityFacethumbnailsplayLandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an eight-element array with views and included bindings by slot, and
        // the private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityFacethumbnailsplayLandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching the four cases of onFieldChange; each cast
        // depends on the slot numbers set up in the static block.
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[6]
            , (com.dallatia.camviewplus.customwidget.verticalpager.VerticalViewPager) bindings[2]
            , (LayoutScalabletimebarviewBinding) bindings[5]
            , (LayoutFaceplayToolLandBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            );
        // These views were tagged so that mapBindings could find them, and the tags are cleared
        // once that is done; setRootTag then ties the root view to this binding.
        this.clTimebar.setTag(null);
        this.facethumbnailsplayDate.setTag(null);
        this.facethumbnailsplayParentview.setTag(null);
        this.facethumbnailsplayViewpager.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every mask tested in executeBindings includes 0x20, so the next pass recomputes every
        // value; the included bindings are invalidated separately because their own state is not
        // covered by this bit.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        landTool.invalidateAll();
        includeTimebar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or either included binding has changes that have not
     * been applied.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (landTool.hasPendingBindings()) {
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
        // 13 is the same id that setViewModel passes to notifyPropertyChanged; any other id
        // returns false, which tells callers the variable is not part of this layout.
        if (13 == variableId) {
            setViewModel((com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPlayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 appears in every mask of executeBindings, so a new model, including null,
            // re-reads the visibility and the date and is passed on to the tool binding.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that the included bindings share this binding's lifecycle.
        landTool.setLifecycleOwner(lifecycleOwner);
        includeTimebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration (slots 1 and 3 are registered in
        // executeBindings); each handler accepts only fieldId 0, the id an ObservableField reports
        // when it is set.
        switch (localFieldId) {
            case 0 :
                return onChangeLandTool((LayoutFaceplayToolLandBinding) object, fieldId);
            case 1 :
                return onChangeViewModelViewStatusObserLandViewPagerVisibility((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeIncludeTimebar((LayoutScalabletimebarviewBinding) object, fieldId);
            case 3 :
                return onChangeViewModelCalendarDate((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Bits 0x1 and 0x4 appear in no mask of executeBindings; they only keep hasPendingBindings
     * true until the next pass, where executeBindingsOn runs the included bindings anyway.
     */
    private boolean onChangeLandTool(LayoutFaceplayToolLandBinding LandTool, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusObserLandViewPagerVisibility(android.databinding.ObservableField<java.lang.Boolean> ViewModelViewStatusObserLandViewPagerVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeTimebar(LayoutScalabletimebarviewBinding IncludeTimebar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCalendarDate(android.databinding.ObservableField<java.lang.String> ViewModelCalendarDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a change that arrives while the
        // views are updating sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPlayViewModel.ViewStatus viewModelViewStatus = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelViewStatusObserLandViewPagerVisibility = null;
        java.lang.Boolean viewModelViewStatusObserLandViewPagerVisibilityGet = null;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelViewStatusObserLandViewPagerVisibilityGet = false;
        int viewModelViewStatusObserLandViewPagerVisibilityViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.String> viewModelCalendarDate = null;
        java.lang.String viewModelCalendarDateGet = null;
        com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPlayViewModel viewModel = mViewModel;

        // 0x3a combines the visibility, date, view model and invalidate bits; if only 0x1 or 0x4
        // are set, nothing here is re-read.
        if ((dirtyFlags & 0x3aL) != 0) {


            // 0x32 is the visibility field (0x2), the view model (0x10) and invalidate (0x20). A
            // null view model or viewStatus leaves the field null, and updateRegistration(1, null)
            // then drops the listener on any earlier field.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewStatus
                        viewModelViewStatus = viewModel.viewStatus;
                    }


                    if (viewModelViewStatus != null) {
                        // read viewModel.viewStatus.obserLandViewPagerVisibility
                        viewModelViewStatusObserLandViewPagerVisibility = viewModelViewStatus.obserLandViewPagerVisibility;
                    }
                    updateRegistration(1, viewModelViewStatusObserLandViewPagerVisibility);


                    if (viewModelViewStatusObserLandViewPagerVisibility != null) {
                        // read viewModel.viewStatus.obserLandViewPagerVisibility.get()
                        viewModelViewStatusObserLandViewPagerVisibilityGet = viewModelViewStatusObserLandViewPagerVisibility.get();
                    }


                    // read android.databinding.ViewDataBinding.safeUnbox(viewModel.viewStatus.obserLandViewPagerVisibility.get())
                    androidDatabindingViewDataBindingSafeUnboxViewModelViewStatusObserLandViewPagerVisibilityGet = android.databinding.ViewDataBinding.safeUnbox(viewModelViewStatusObserLandViewPagerVisibilityGet);
                // safeUnbox turns a null Boolean into false, so a missing value hides the pager
                // with GONE, which also frees its space; bits 0x80 and 0x40 only record the chosen
                // branch in the local copy.
                if((dirtyFlags & 0x32L) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxViewModelViewStatusObserLandViewPagerVisibilityGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read android.databinding.ViewDataBinding.safeUnbox(viewModel.viewStatus.obserLandViewPagerVisibility.get()) ? View.VISIBLE : View.GONE
                    viewModelViewStatusObserLandViewPagerVisibilityViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxViewModelViewStatusObserLandViewPagerVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x38 is the date field (0x8), the view model and invalidate; for example,
            // calendarDate.set(...) raises only 0x8, so this block runs and the visibility block
            // is skipped.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.calendarDate
                        viewModelCalendarDate = viewModel.calendarDate;
                    }
                    // Registering slot 3 here means a later set on the date field calls
                    // onFieldChange(3, ...) and raises 0x8 again.
                    updateRegistration(3, viewModelCalendarDate);


                    if (viewModelCalendarDate != null) {
                        // read viewModel.calendarDate.get()
                        viewModelCalendarDateGet = viewModelCalendarDate.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.facethumbnailsplayDate, viewModelCalendarDateGet);
        }
        // Skipped when only the date changed, so the pager's visibility is left alone in that
        // pass.
        if ((dirtyFlags & 0x32L) != 0) {
            // api target 1

            this.facethumbnailsplayViewpager.setVisibility(viewModelViewStatusObserLandViewPagerVisibilityViewVISIBLEViewGONE);
        }
        // 0x30 hands the tool binding the model only when the model was replaced or everything was
        // invalidated, not when one of the model's fields changed.
        if ((dirtyFlags & 0x30L) != 0) {
            // api target 1

            this.landTool.setViewModel(viewModel);
        }
        // The included bindings run their pending updates last, on every pass, after this layout's
        // own views have been set.
        executeBindingsOn(landTool);
        executeBindingsOn(includeTimebar);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): landTool
        flag 1 (0x2L): viewModel.viewStatus.obserLandViewPagerVisibility
        flag 2 (0x4L): includeTimebar
        flag 3 (0x8L): viewModel.calendarDate
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): android.databinding.ViewDataBinding.safeUnbox(viewModel.viewStatus.obserLandViewPagerVisibility.get()) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): android.databinding.ViewDataBinding.safeUnbox(viewModel.viewStatus.obserLandViewPagerVisibility.get()) ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
