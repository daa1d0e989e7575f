/*
 * Binds the snapped-faces search layout to a FaceSearchSnapedFacesViewModel. The view model's
 * three ObservableFields drive the visibility of the image and the picture recycler and the
 * image's bitmap, and its onStartSearch handles clicks on the search text. State flows through one
 * dirty-flag word: setViewModel, invalidateAll and the observable callbacks set bits, and
 * executeBindings reads and clears them, rereads only the values whose mask matches and writes
 * only those views. Each observable is registered under a slot (0, 1, 2) that onFieldChange uses
 * to pick which bit to set, and the toolbar binding is rebound at the end of each pass.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.R;

public class ActivitySearchsnapedfacesBindingImpl extends ActivitySearchsnapedfacesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 the root ConstraintLayout, 1 the toolbar include, 2 the image, 3 the
        // picture recycler, 4 the other recycler and 5 the search text.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        // Only slot 4 is located by id; slots 2, 3 and 5 carry expressions and are found by tag,
        // which is why the constructor clears their tags but not slot 4's.
        sViewsWithIds.put(R.id.searchsnapedfaces_recycler, 4);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    private OnClickListenerImpl mViewModelOnStartSearchAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public ActivitySearchsnapedfacesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySearchsnapedfacesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 matches the three ObservableFields registered in slots 0, 1 and 2 by
        // executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (ToolbarLayoutBinding) bindings[1]
            );
        setContainedBinding(this.searchsnapedfacesToolbar);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that mapBindings used to find these views.
        this.searchsnapedfacesImage.setTag(null);
        this.searchsnapedfacesPictureRecycler.setTag(null);
        this.searchsnapedfacesSearch.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x10, so this bit alone forces every view
                // to be rebound.
                mDirtyFlags = 0x10L;
        }
        searchsnapedfacesToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the toolbar binding also counts as pending here.
        if (searchsnapedfacesToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 13 is accepted; any other id returns false.
        if (13 == variableId) {
            setViewModel((com.dallatia.camviewplus.faceintelligence.search.FaceSearchSnapedFacesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dallatia.camviewplus.faceintelligence.search.FaceSearchSnapedFacesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every mask in executeBindings, so a new view model rereads the
            // listener and all three observables.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that the bindable view model changed, then schedules
        // a rebind.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        searchsnapedfacesToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 image visibility, 1 bitmap, 2
        // picture recycler visibility.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObserShowImageView((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelObserImageViewBitmap((android.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
            case 2 :
                return onChangeViewModelObserShowImageRecycler((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObserShowImageView(android.databinding.ObservableField<java.lang.Integer> ViewModelObserShowImageView, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; other ids leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObserImageViewBitmap(android.databinding.ObservableField<android.graphics.Bitmap> ViewModelObserImageViewBitmap, int fieldId) {
        // Same rule as the other handlers, setting bit 0x2 for the bitmap field.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObserShowImageRecycler(android.databinding.ObservableField<java.lang.Integer> ViewModelObserShowImageRecycler, int fieldId) {
        // Same rule, setting bit 0x4 for the picture recycler's visibility field.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets changes that arrive during this pass mark
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.Integer> viewModelObserShowImageView = null;
        java.lang.Integer viewModelObserShowImageViewGet = null;
        int androidDatabindingViewDataBindingSafeUnboxViewModelObserShowImageViewGet = 0;
        android.databinding.ObservableField<android.graphics.Bitmap> viewModelObserImageViewBitmap = null;
        android.graphics.Bitmap viewModelObserImageViewBitmapGet = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelObserShowImageRecycler = null;
        java.lang.Integer viewModelObserShowImageRecyclerGet = null;
        int androidDatabindingViewDataBindingSafeUnboxViewModelObserShowImageRecyclerGet = 0;
        // Read once so the whole pass uses one view model even if setViewModel runs meanwhile.
        com.dallatia.camviewplus.faceintelligence.search.FaceSearchSnapedFacesViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnStartSearchAndroidViewViewOnClickListener = null;

        // 0x1f is all five bits, so the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x18 is the view model bit 0x8 plus the invalidate bit 0x10; a change to one of the
            // three observables alone never rebuilds the click listener.
            if ((dirtyFlags & 0x18L) != 0) {

                    // One OnClickListenerImpl is created on first use and then reused, pointed at
                    // the current view model; with no view model the local stays null, so the
                    // click listener is removed below.
                    if (viewModel != null) {
                        // read viewModel::onStartSearch
                        viewModelOnStartSearchAndroidViewViewOnClickListener = (((mViewModelOnStartSearchAndroidViewViewOnClickListener == null) ? (mViewModelOnStartSearchAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnStartSearchAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }

            // 0x19 adds bit 0x1: if only the image-visibility field changed, flags are 0x1, so
            // this branch runs while the 0x18, 0x1a and 0x1c branches are skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.obserShowImageView
                        viewModelObserShowImageView = viewModel.obserShowImageView;
                    }
                    // Moves the slot 0 listener to the current field, or drops it when the field
                    // is null, so later changes reach onChangeViewModelObserShowImageView.
                    updateRegistration(0, viewModelObserShowImageView);


                    // A null field or null value leaves the Integer null, and safeUnbox turns it
                    // into 0, which is View.VISIBLE.
                    if (viewModelObserShowImageView != null) {
                        // read viewModel.obserShowImageView.get()
                        viewModelObserShowImageViewGet = viewModelObserShowImageView.get();
                    }


                    // read android.databinding.ViewDataBinding.safeUnbox(viewModel.obserShowImageView.get())
                    androidDatabindingViewDataBindingSafeUnboxViewModelObserShowImageViewGet = android.databinding.ViewDataBinding.safeUnbox(viewModelObserShowImageViewGet);
            }
            // 0x1a is the bitmap bit 0x2 plus the view model and invalidate bits.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.obserImageViewBitmap
                        viewModelObserImageViewBitmap = viewModel.obserImageViewBitmap;
                    }
                    // Slot 1 routes bitmap changes to onChangeViewModelObserImageViewBitmap.
                    updateRegistration(1, viewModelObserImageViewBitmap);


                    // With no field or no value the bitmap stays null, and setImageBitmap(null)
                    // below clears the image.
                    if (viewModelObserImageViewBitmap != null) {
                        // read viewModel.obserImageViewBitmap.get()
                        viewModelObserImageViewBitmapGet = viewModelObserImageViewBitmap.get();
                    }
            }
            // 0x1c is the recycler-visibility bit 0x4 plus the view model and invalidate bits.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.obserShowImageRecycler
                        viewModelObserShowImageRecycler = viewModel.obserShowImageRecycler;
                    }
                    // Slot 2 routes changes to onChangeViewModelObserShowImageRecycler.
                    updateRegistration(2, viewModelObserShowImageRecycler);


                    // As with the image, a null field or value unboxes to 0, so the recycler is
                    // shown.
                    if (viewModelObserShowImageRecycler != null) {
                        // read viewModel.obserShowImageRecycler.get()
                        viewModelObserShowImageRecyclerGet = viewModelObserShowImageRecycler.get();
                    }


                    // read android.databinding.ViewDataBinding.safeUnbox(viewModel.obserShowImageRecycler.get())
                    androidDatabindingViewDataBindingSafeUnboxViewModelObserShowImageRecyclerGet = android.databinding.ViewDataBinding.safeUnbox(viewModelObserShowImageRecyclerGet);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            this.searchsnapedfacesSearch.setOnClickListener(viewModelOnStartSearchAndroidViewViewOnClickListener);
        }
        // Each write uses the same mask as its read, so a view is only touched when its value was
        // reread in this pass.
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            this.searchsnapedfacesImage.setImageBitmap(viewModelObserImageViewBitmapGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            this.searchsnapedfacesImage.setVisibility(androidDatabindingViewDataBindingSafeUnboxViewModelObserShowImageViewGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1

            this.searchsnapedfacesPictureRecycler.setVisibility(androidDatabindingViewDataBindingSafeUnboxViewModelObserShowImageRecyclerGet);
        }
        // The toolbar's own pending bindings run after this layout's views are updated.
        executeBindingsOn(searchsnapedfacesToolbar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; replaced on each rebind that touches the
         * listener.
         */
        private com.dallatia.camviewplus.faceintelligence.search.FaceSearchSnapedFacesViewModel value;
        public OnClickListenerImpl setValue(com.dallatia.camviewplus.faceintelligence.search.FaceSearchSnapedFacesViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller pass the result straight to
            // setOnClickListener, clearing the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model stored by the last setValue.
            this.value.onStartSearch(arg0); 
        }
    }
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.obserShowImageView
        flag 1 (0x2L): viewModel.obserImageViewBitmap
        flag 2 (0x4L): viewModel.obserShowImageRecycler
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
