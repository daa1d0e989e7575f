/*
 * Keeps the image and text views of layout_pager_thumbnails in step with a
 * FaceThumbnailsPagerViewModel. A long bit mask, mDirtyFlags, records what changed: 0x1 the
 * model's obserBitmap field, 0x2 its obserTime field, 0x4 the model reference itself, and 0x8 a
 * full invalidation. setPagerViewModel and the field-change callbacks only set bits and request a
 * rebind. executeBindings later takes and clears the mask, re-registers the two observable fields
 * and pushes their current values into the views. Every read and write of the mask is inside
 * synchronized(this).
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.R;

public class LayoutPagerThumbnailsBindingImpl extends LayoutPagerThumbnailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null because the layout has no included layouts and no views found by id, so
        // all three views are located by their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutPagerThumbnailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the count of tagged views; the returned array is indexed by tag: 0 the frame, 1
        // the image, 2 the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutPagerThumbnailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 observable slots match the ids 0 and 1 used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // invalidateAll runs after the root is tagged with this binding, so the first pass reads
        // whatever model is set by then.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 is enough, because each mask tested in executeBindings (0xf,
                // 0xd, 0xe) includes 0x8, so both views are refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or callback until executeBindings zeroes the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id for pagerViewModel, the same id passed to notifyPropertyChanged. Any other
        // id returns false to tell the caller this layout has no such variable.
        if (5 == variableId) {
            setPagerViewModel((com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPagerViewModel(@Nullable com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPagerViewModel PagerViewModel) {
        this.mPagerViewModel = PagerViewModel;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xe, so a new model makes both fields re-read and
            // re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for obserBitmap, 1 for
        // obserTime. An unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangePagerViewModelObserBitmap((android.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
            case 1 :
                return onChangePagerViewModelObserTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePagerViewModelObserBitmap(android.databinding.ObservableField<android.graphics.Bitmap> PagerViewModelObserBitmap, int fieldId) {
        // fieldId 0 means the whole ObservableField value changed; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePagerViewModelObserTime(android.databinding.ObservableField<java.lang.String> PagerViewModelObserTime, int fieldId) {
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
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<android.graphics.Bitmap> pagerViewModelObserBitmap = null;
        android.graphics.Bitmap pagerViewModelObserBitmapGet = null;
        android.databinding.ObservableField<java.lang.String> pagerViewModelObserTime = null;
        java.lang.String pagerViewModelObserTimeGet = null;
        com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPagerViewModel pagerViewModel = mPagerViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8: the bitmap changed, the model was replaced, or everything was
            // invalidated. Example: if only the time changed (0x2), then 0x2 & 0xd is 0, so the
            // bitmap is neither re-read nor set again.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (pagerViewModel != null) {
                        // read pagerViewModel.obserBitmap
                        pagerViewModelObserBitmap = pagerViewModel.obserBitmap;
                    }
                    // Registering null clears slot 0. Registering a new field moves the listener
                    // to it, so edits to the old model's field stop reaching this binding.
                    updateRegistration(0, pagerViewModelObserBitmap);


                    if (pagerViewModelObserBitmap != null) {
                        // read pagerViewModel.obserBitmap.get()
                        pagerViewModelObserBitmapGet = pagerViewModelObserBitmap.get();
                    }
            }
            // 0xe is 0x2|0x4|0x8, the time counterpart of the bitmap test above.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (pagerViewModel != null) {
                        // read pagerViewModel.obserTime
                        pagerViewModelObserTime = pagerViewModel.obserTime;
                    }
                    updateRegistration(1, pagerViewModelObserTime);


                    if (pagerViewModelObserTime != null) {
                        // read pagerViewModel.obserTime.get()
                        pagerViewModelObserTimeGet = pagerViewModelObserTime.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            this.mboundView1.setImageBitmap(pagerViewModelObserBitmapGet);
        }
        // A null model or field leaves the value null, so the image gets a null bitmap and setText
        // gets null.
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, pagerViewModelObserTimeGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pagerViewModel.obserBitmap
        flag 1 (0x2L): pagerViewModel.obserTime
        flag 2 (0x4L): pagerViewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
