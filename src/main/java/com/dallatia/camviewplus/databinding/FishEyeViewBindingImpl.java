/*
 * Keeps a fish-eye control panel in step with a FishEyeViewModel, and sends taps on thirteen of
 * its image buttons back to that view model. Changes come in through observable fields. Each
 * ObservableBoolean or ObservableField registered under a slot reports to onFieldChange, which
 * sets that slot's bit in mDirtyFlags, and the base binding then schedules executeBindings.
 * executeBindings takes and clears the bits under the object lock, recomputes only the drawables,
 * visibilities and resource ids whose bits are set, and re-registers each observable it reads.
 * Clicks flow the other way: each OnClickListener built in the constructor carries a source id,
 * and _internalCallbackOnClick maps that id to one view model method. setViewModel and
 * invalidateAll only mark bits; the views change when the scheduled pass runs.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel;

/**
 * Implements the Listener interface so the thirteen OnClickListener objects can call
 * _internalCallbackOnClick with their source ids. The view fields and mViewModel it uses are
 * inherited from FishEyeViewBinding.
 */
public class FishEyeViewBindingImpl extends FishEyeViewBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    /**
     * This layout has no included layouts, so mapBindings is given null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the views that have an id but no binding expression, so mapBindings can still place
     * them in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Puts the constraint_fish_tool layout into slot 16 of the bindings array, and the private
        // constructor hands bindings[16] to the superclass. Slot 16 is the last of the 17 slots
        // requested from mapBindings.
        sViewsWithIds.put(R.id.constraint_fish_tool, 16);
    }
    /**
     * Source id 9, attached to ivInitFish, calls onInitFish on whichever view model is set at
     * click time.
     */
    @Nullable
    private final android.view.View.OnClickListener initFishCallback;
    /**
     * Source id 10, attached to ivCylinder, calls onCylinder.
     */
    @Nullable
    private final android.view.View.OnClickListener cylinderCallback;
    /**
     * Source id 12, attached to iv2way, calls on2Way.
     */
    @Nullable
    private final android.view.View.OnClickListener twoWayCallback;
    /**
     * Source id 11, attached to ivFlat, calls onFlat.
     */
    @Nullable
    private final android.view.View.OnClickListener flatCallback;
    /**
     * Source id 13, attached to iv4way, calls on4Way.
     */
    @Nullable
    private final android.view.View.OnClickListener fourWayCallback;
    /**
     * Source id 1, attached to ivFish, calls onFish.
     */
    @Nullable
    private final android.view.View.OnClickListener fishCallback;
    /**
     * Source id 2, attached to ivAutoCruise, calls onAutoCruise.
     */
    @Nullable
    private final android.view.View.OnClickListener autoCruiseCallback;
    /**
     * Source id 4, attached to ivClose, calls onClose.
     */
    @Nullable
    private final android.view.View.OnClickListener closeCallback;
    /**
     * Source id 5, attached to ivDesktop, calls onDeskTop.
     */
    @Nullable
    private final android.view.View.OnClickListener desktopCallback;
    /**
     * Source id 3, attached to ivInitial, calls onInital.
     */
    @Nullable
    private final android.view.View.OnClickListener initialCallback;
    /**
     * Source id 6, attached to ivCeil, calls onCeil.
     */
    @Nullable
    private final android.view.View.OnClickListener ceilCallback;
    /**
     * Source id 7, attached to ivWall, calls onWall.
     */
    @Nullable
    private final android.view.View.OnClickListener wallCallback;
    /**
     * Source id 8, attached to ivTilt, calls onTilt.
     */
    @Nullable
    private final android.view.View.OnClickListener tiltCallback;

    /**
     * Public entry point. mapBindings walks the inflated root and fills a 17-slot array (indices 0
     * to 16) with the tagged views and the one view listed in sViewsWithIds, and the private
     * constructor then unpacks that array.
     */
    public FishEyeViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array must be built before the delegated constructor runs, because that
        // constructor's call to super needs the views already cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled bindings array, hands the views to the superclass, clears their tags,
     * builds the click listeners and marks everything dirty for the first pass.
     */
    private FishEyeViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 18 passed upward is the number of observable registration slots. It matches
        // localFieldId 0 to 17 in onFieldChange and the slot ids given to updateRegistration in
        // executeBindings. The casts decide which array slot becomes which view field in the
        // superclass, so the indices have to follow the layout's tagging.
        super(bindingComponent, root, 18
            , (android.support.constraint.ConstraintLayout) bindings[10]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.support.constraint.ConstraintLayout) bindings[16]
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            );
        // Clears the tags that mapBindings used to find these views, which leaves each view's tag
        // free once binding starts.
        this.constraintDisplay.setTag(null);
        this.constraintFishEye.setTag(null);
        this.constraintInstall.setTag(null);
        this.iv2way.setTag(null);
        this.iv4way.setTag(null);
        this.ivAutoCruise.setTag(null);
        this.ivCeil.setTag(null);
        this.ivClose.setTag(null);
        this.ivCylinder.setTag(null);
        this.ivDesktop.setTag(null);
        this.ivFish.setTag(null);
        this.ivFlat.setTag(null);
        this.ivInitFish.setTag(null);
        this.ivInitial.setTag(null);
        this.ivTilt.setTag(null);
        this.ivWall.setTag(null);
        // Tags the root with this binding so the binding can later be found from its root view.
        setRootTag(root);
        // listeners
        initFishCallback = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 9);
        // Each of these thirteen listeners, initFishCallback above included, carries the source id
        // that _internalCallbackOnClick switches on. They are built once here and attached to
        // views only in the full-rebind branch of executeBindings.
        cylinderCallback = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 10);
        wallCallback = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 7);
        tiltCallback = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 8);
        fourWayCallback = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 13);
        fishCallback = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        autoCruiseCallback = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        flatCallback = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 11);
        twoWayCallback = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 12);
        initialCallback = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 3);
        closeCallback = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 4);
        desktopCallback = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 5);
        ceilCallback = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 6);
        // Marks the full-rebind bit and schedules the first pass. Until that pass runs, no image,
        // visibility or click listener is set on any view.
        invalidateAll();
    }

    /**
     * Sets only the full-rebind bit (0x80000) and schedules a pass. Because every mask tested in
     * executeBindings includes that bit, the pass recomputes every value, and it is the only kind
     * of pass that attaches the click listeners.
     */
    @Override
    public void invalidateAll() {
        // Locks on this, the same monitor that executeBindings, setViewModel and the field-change
        // handlers use for mDirtyFlags.
        synchronized(this) {
                // Replaces the bits rather than ORing them in. Bit 0x80000 alone already matches
                // every mask, so any other pending bits would add nothing.
                mDirtyFlags = 0x80000L;
        }
        // Schedules executeBindings rather than calling it, so several changes made in a row are
        // folded into one pass.
        requestRebind();
    }

    /**
     * Reports whether a pass is still owed: true while any dirty bit is set, false once
     * executeBindings has taken and cleared them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including the full-rebind bit left by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 13 is accepted, and it goes to setViewModel. The cast there throws
     * ClassCastException if the object is not a FishEyeViewModel, while null passes through. Any
     * other id changes nothing and returns false, so the caller knows the variable does not belong
     * to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setViewModel((com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel) variable);
        }
        else {
            // An unknown id is reported back rather than ignored silently.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model and sets bit 18 (0x40000). That bit is part of every per-property
     * mask in executeBindings, so the next pass rereads every property of the new model and moves
     * each observable registration onto it. It is not in the listener mask 0x80000, so the click
     * listeners stay attached and simply read mViewModel when tapped.
     */
    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel ViewModel) {
        // Assigned before the bit is set and before the rebind request, so the pass that the bit
        // triggers reads this model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed in, so bits already pending from observable changes are kept.
            mDirtyFlags |= 0x40000L;
        }
        // Tells observers of this binding itself that its viewModel property changed.
        notifyPropertyChanged(com.dallatia.camviewplus.BR.viewModel);
        // Null is allowed. The next pass then shows every image in its off state, hides the five
        // optional buttons, shows constraintDisplay, hides constraintInstall and passes 0 for both
        // image resources, and clicks do nothing.
        super.requestRebind();
    }

    /**
     * Called by the base binding when an observable registered under a slot reports a change.
     * localFieldId is the slot number given to updateRegistration in executeBindings: slot 11 is
     * initSrc, slot 16 is fishSrc and every other slot is a viewStatus flag. The handler's return
     * value says whether the change made this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to the type registered under that slot. The slots and the types given to
        // updateRegistration must stay in line, or the cast fails.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewStatusIsCheck4Way((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelViewStatusIsShowFish((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelViewStatusIsCheckWall((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelViewStatusIsCheck2Way((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelViewStatusIsShowInitFish((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelViewStatusIsShowCylinder((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelViewStatusIsCheckDesktop((android.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelViewStatusIsCheckTilt((android.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelViewStatusIsCheckFlat((android.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelViewStatusIsShow2Way((android.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelViewStatusIsCheckInitFish((android.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelInitSrc((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeViewModelViewStatusIsShowFlat((android.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelViewStatusIsShow4Way((android.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelViewStatusIsCheckCylinder((android.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewModelViewStatusIsCheckAutoCruise((android.databinding.ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeViewModelFishSrc((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 17 :
                return onChangeViewModelViewStatusIsCheckCeil((android.databinding.ObservableBoolean) object, fieldId);
        }
        // Slot numbers with no case are ignored and report no change.
        return false;
    }
    /**
     * All handlers below share one pattern. Only a fieldId of BR._all, which ObservableBoolean and
     * ObservableField send from set() when the value actually changes, marks the slot's own bit,
     * here bit 0 (0x1). Any other fieldId returns false and leaves the views alone. For example,
     * viewStatus.isCheck4Way.set(true) ends here, sets 0x1, and the next pass redraws only
     * iv4way's image.
     */
    private boolean onChangeViewModelViewStatusIsCheck4Way(android.databinding.ObservableBoolean ViewModelViewStatusIsCheck4Way, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // The lock matches the one in executeBindings, so this bit cannot be lost
                    // between that method's read and its clear.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base binding request a rebind.
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2) marks isShowFish, which decides which one of constraintDisplay and
     * constraintInstall is visible.
     */
    private boolean onChangeViewModelViewStatusIsShowFish(android.databinding.ObservableBoolean ViewModelViewStatusIsShowFish, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) marks isCheckWall and leads to a redraw of ivWall's image.
     */
    private boolean onChangeViewModelViewStatusIsCheckWall(android.databinding.ObservableBoolean ViewModelViewStatusIsCheckWall, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) marks isCheck2Way and leads to a redraw of iv2way's image.
     */
    private boolean onChangeViewModelViewStatusIsCheck2Way(android.databinding.ObservableBoolean ViewModelViewStatusIsCheck2Way, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) marks isShowInitFish and leads to an update of ivInitFish's visibility.
     */
    private boolean onChangeViewModelViewStatusIsShowInitFish(android.databinding.ObservableBoolean ViewModelViewStatusIsShowInitFish, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20) marks isShowCylinder and leads to an update of ivCylinder's visibility.
     */
    private boolean onChangeViewModelViewStatusIsShowCylinder(android.databinding.ObservableBoolean ViewModelViewStatusIsShowCylinder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40) marks isCheckDesktop and leads to a redraw of ivDesktop's image.
     */
    private boolean onChangeViewModelViewStatusIsCheckDesktop(android.databinding.ObservableBoolean ViewModelViewStatusIsCheckDesktop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (0x80) marks isCheckTilt and leads to a redraw of ivTilt's image.
     */
    private boolean onChangeViewModelViewStatusIsCheckTilt(android.databinding.ObservableBoolean ViewModelViewStatusIsCheckTilt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100) marks isCheckFlat and leads to a redraw of ivFlat's image.
     */
    private boolean onChangeViewModelViewStatusIsCheckFlat(android.databinding.ObservableBoolean ViewModelViewStatusIsCheckFlat, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (0x200) marks isShow2Way and leads to an update of iv2way's visibility.
     */
    private boolean onChangeViewModelViewStatusIsShow2Way(android.databinding.ObservableBoolean ViewModelViewStatusIsShow2Way, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 (0x800) belongs to slot 11, although this handler comes before the one for slot 10.
     * It makes the next pass send initSrc's new integer to ivInitial. The bit is left out of the
     * viewStatus mask 0xef7ff, so a change to initSrc alone skips all viewStatus work.
     */
    private boolean onChangeViewModelInitSrc(android.databinding.ObservableField<java.lang.Integer> ViewModelInitSrc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 (0x400) marks isCheckInitFish and leads to a redraw of ivInitFish's image.
     */
    private boolean onChangeViewModelViewStatusIsCheckInitFish(android.databinding.ObservableBoolean ViewModelViewStatusIsCheckInitFish, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 (0x1000) marks isShowFlat and leads to an update of ivFlat's visibility.
     */
    private boolean onChangeViewModelViewStatusIsShowFlat(android.databinding.ObservableBoolean ViewModelViewStatusIsShowFlat, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 (0x2000) marks isShow4Way and leads to an update of iv4way's visibility.
     */
    private boolean onChangeViewModelViewStatusIsShow4Way(android.databinding.ObservableBoolean ViewModelViewStatusIsShow4Way, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 (0x4000) marks isCheckCylinder and leads to a redraw of ivCylinder's image.
     */
    private boolean onChangeViewModelViewStatusIsCheckCylinder(android.databinding.ObservableBoolean ViewModelViewStatusIsCheckCylinder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 (0x8000) marks isCheckAutoCruise and leads to a redraw of ivAutoCruise's image.
     */
    private boolean onChangeViewModelViewStatusIsCheckAutoCruise(android.databinding.ObservableBoolean ViewModelViewStatusIsCheckAutoCruise, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 (0x10000) marks fishSrc, whose integer goes to ivFish. Like initSrc, it is left out
     * of the viewStatus mask.
     */
    private boolean onChangeViewModelFishSrc(android.databinding.ObservableField<java.lang.Integer> ViewModelFishSrc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 (0x20000) marks isCheckCeil, the last observable slot, and leads to a redraw of
     * ivCeil's image.
     */
    private boolean onChangeViewModelViewStatusIsCheckCeil(android.databinding.ObservableBoolean ViewModelViewStatusIsCheckCeil, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First it computes each value whose mask matches the copied dirty bits,
     * reading the model and refreshing observable registrations. Then it writes to the views under
     * the same masks. Each mask is the property's own bit plus 0x40000 (new view model) and
     * 0x80000 (full rebind); for example, 0xc0004 is isCheckWall's 0x4 plus those two.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change arriving during this pass
        // sets fresh bits and gets its own pass, instead of being cleared before it is seen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one model even if setViewModel runs
        // meanwhile.
        FishEyeViewModel viewModel = mViewModel;
        // These locals start at null or 0, but each is written to a view only when its mask
        // matched. The defaults therefore never overwrite a view whose input did not change.
        Drawable iv4wayDrawable = null;
        int constraintDisplayVisibility = 0;
        int constraintInstallVisibility = 0;
        Drawable ivWallDrawable = null;
        Drawable iv2wayDrawable = null;
        int ivInitFishVisibility = 0;
        int ivCylinderVisibility = 0;
        Drawable ivDesktopDrawable = null;
        Drawable ivTiltDrawable = null;
        Drawable ivFlatDrawable = null;
        int iv2wayVisibility = 0;
        Drawable ivInitFishDrawable = null;
        int ivFlatVisibility = 0;
        int iv4wayVisibility = 0;
        Drawable ivCylinderDrawable = null;
        Drawable ivAutoCruiseDrawable = null;
        Drawable ivCeilDrawable = null;
        int initSrcValue = 0;
        int fishSrcValue = 0;

        // 0xfffff covers bits 0 to 19, every bit this class sets, so a pass with no bits set skips
        // all reads.
        if ((dirtyFlags & 0xfffffL) != 0) {

                // 0xef7ff is bits 0 to 19 minus 0x800 (initSrc) and 0x10000 (fishSrc). Those two
                // are read straight from the view model further down, so a change to only one of
                // them skips viewStatus. Example: dirtyFlags 0x800 gives 0x800 & 0xef7ff = 0, so
                // only the initSrc block runs.
                if ((dirtyFlags & 0xef7ffL) != 0) {

                    FishEyeViewModel.ViewStatus viewStatus = null;
                    // A null view model leaves viewStatus null, and every flag below then reads as
                    // false.
                    if (viewModel != null) {
                        // read viewModel.viewStatus
                        viewStatus = viewModel.viewStatus;
                    }


                    // Each block below follows the same steps for one viewStatus observable: pick
                    // it up when its mask matches, register it under its slot, read its value with
                    // null meaning false, then choose a drawable or a visibility from that value.
                    if ((dirtyFlags & 0xc0001L) != 0) {

                        ObservableBoolean viewModelViewStatusIsCheck4Way = null;
                        if (viewStatus != null) {
                            // read viewModel.viewStatus.isCheck4Way
                            viewModelViewStatusIsCheck4Way = viewStatus.isCheck4Way;
                        }
                        // updateRegistration attaches this binding's listener to the observable in
                        // slot 0 and removes it from whatever that slot held before; a null
                        // observable just empties the slot. Without this step, after a new view
                        // model arrived, changes would keep coming from the old observable and
                        // none from the new one.
                        updateRegistration(0, viewModelViewStatusIsCheck4Way);

                        // Defaults to false, so a null viewStatus or a null observable shows the
                        // plain ic_split image.
                        boolean check4Way = false;
                        if (viewModelViewStatusIsCheck4Way != null) {
                            // read viewModel.viewStatus.isCheck4Way.get()
                            check4Way = viewModelViewStatusIsCheck4Way.get();
                        }
                        if((dirtyFlags & 0xc0001L) != 0) {
                            if(check4Way) {
                                    dirtyFlags |= 0x8000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000000000L;
                            }
                        }


                        // read viewModel.viewStatus.isCheck4Way.get() ? @drawable/ic_split_on : @drawable/ic_split
                        iv4wayDrawable = getDrawableFromResource(this.iv4way, check4Way ? R.drawable.ic_split_on : R.drawable.ic_split);
                    }


                    // One boolean drives two containers in opposite ways. True hides
                    // constraintDisplay and shows constraintInstall, and false does the reverse,
                    // so exactly one of them is visible after the write below.
                    if ((dirtyFlags & 0xc0002L) != 0) {

                        ObservableBoolean viewModelViewStatusIsShowFish = null;
                        if (viewStatus != null) {
                            // read viewModel.viewStatus.isShowFish
                            viewModelViewStatusIsShowFish = viewStatus.isShowFish;
                        }
                        // Slot 1 ties isShowFish's later set() calls to
                        // onChangeViewModelViewStatusIsShowFish, which marks 0x2.
                        updateRegistration(1, viewModelViewStatusIsShowFish);

                        boolean showFish = false;
                        if (viewModelViewStatusIsShowFish != null) {
                            // read viewModel.viewStatus.isShowFish.get()
                            showFish = viewModelViewStatusIsShowFish.get();
                        }
                        if((dirtyFlags & 0xc0002L) != 0) {
                            if(showFish) {
                                    dirtyFlags |= 0x200000000000L;
                                    dirtyFlags |= 0x1000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x100000000000L;
                                    dirtyFlags |= 0x2000000000L;
                            }
                        }


                        // read viewModel.viewStatus.isShowFish.get() ? View.GONE : View.VISIBLE
                        constraintDisplayVisibility = showFish ? android.view.View.GONE : android.view.View.VISIBLE;
                        // read viewModel.viewStatus.isShowFish.get() ? View.VISIBLE : View.GONE
                        constraintInstallVisibility = showFish ? android.view.View.VISIBLE : android.view.View.GONE;
                    }


                    // isCheckWall, registered in slot 2, picks ic_wall_on when true and ic_wall
                    // otherwise.
                    if ((dirtyFlags & 0xc0004L) != 0) {

                        ObservableBoolean viewModelViewStatusIsCheckWall = null;
                        if (viewStatus != null) {
                            // read viewModel.viewStatus.isCheckWall
                            viewModelViewStatusIsCheckWall = viewStatus.isCheckWall;
                        }
                        updateRegistration(2, viewModelViewStatusIsCheckWall);

                        boolean checkWall = false;
                        if (viewModelViewStatusIsCheckWall != null) {
                            // read viewModel.viewStatus.isCheckWall.get()
                            checkWall = viewModelViewStatusIsCheckWall.get();
                        }
                        if((dirtyFlags & 0xc0004L) != 0) {
                            if(checkWall) {
                                    dirtyFlags |= 0x20000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000000000L;
                            }
                        }


                        // read viewModel.viewStatus.isCheckWall.get() ? @drawable/ic_wall_on : @drawable/ic_wall
                        ivWallDrawable = getDrawableFromResource(this.ivWall, checkWall ? R.drawable.ic_wall_on : R.drawable.ic_wall);
                    }


                    // isCheck2Way, registered in slot 3, picks ic_2way_on or ic_2way for iv2way.
                    if ((dirtyFlags & 0xc0008L) != 0) {

                        ObservableBoolean viewModelViewStatusIsCheck2Way = null;
                        if (viewStatus != null) {
                            // read viewModel.viewStatus.isCheck2Way
                            viewModelViewStatusIsCheck2Way = viewStatus.isCheck2Way;
                        }
                        updateRegistration(3, viewModelViewStatusIsCheck2Way);

                        boolean check2Way = false;
                        if (viewModelViewStatusIsCheck2Way != null) {
                            // read viewModel.viewStatus.isCheck2Way.get()
                            check2Way = viewModelViewStatusIsCheck2Way.get();
                        }
                        if((dirtyFlags & 0xc0008L) != 0) {
                            if(check2Way) {
                                    dirtyFlags |= 0x8000000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000000000000L;
                            }
                        }


                        // read viewModel.viewStatus.isCheck2Way.get() ? @drawable/ic_2way_on : @drawable/ic_2way
                        iv2wayDrawable = getDrawableFromResource(this.iv2way, check2Way ? R.drawable.ic_2way_on : R.drawable.ic_2way);
                    }


                    // Visibility only. True shows ivInitFish, and false uses GONE rather than
                    // INVISIBLE, so the button also gives up its space in the layout.
                    if ((dirtyFlags & 0xc0010L) != 0) {

                        ObservableBoolean viewModelViewStatusIsShowInitFish = null;
                        if (viewStatus != null) {
                            // read viewModel.viewStatus.isShowInitFish
                            viewModelViewStatusIsShowInitFish = viewStatus.isShowInitFish;
                        }
                        updateRegistration(4, viewModelViewStatusIsShowInitFish);

                        boolean showInitFish = false;
                        if (viewModelViewStatusIsShowInitFish != null) {
                            // read viewModel.viewStatus.isShowInitFish.get()
                            showInitFish = viewModelViewStatusIsShowInitFish.get();
                        }
                        if((dirtyFlags & 0xc0010L) != 0) {
                            if(showInitFish) {
                                    dirtyFlags |= 0x80000000L;
                            }
                            else {
                                    dirtyFlags |= 0x40000000L;
                            }
                        }


                        // read viewModel.viewStatus.isShowInitFish.get() ? View.VISIBLE : View.GONE
                        ivInitFishVisibility = showInitFish ? android.view.View.VISIBLE : android.view.View.GONE;
                    }


                    // isShowCylinder, registered in slot 5, shows ivCylinder or makes it GONE.
                    if ((dirtyFlags & 0xc0020L) != 0) {

                        ObservableBoolean viewModelViewStatusIsShowCylinder = null;
                        if (viewStatus != null) {
                            // read viewModel.viewStatus.isShowCylinder
                            viewModelViewStatusIsShowCylinder = viewStatus.isShowCylinder;
                        }
                        updateRegistration(5, viewModelViewStatusIsShowCylinder);

                        boolean showCylinder = false;
                        if (viewModelViewStatusIsShowCylinder != null) {
                            // read viewModel.viewStatus.isShowCylinder.get()
                            showCylinder = viewModelViewStatusIsShowCylinder.get();
                        }
                        if((dirtyFlags & 0xc0020L) != 0) {
                            if(showCylinder) {
                                    dirtyFlags |= 0x8000000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000000L;
                            }
                        }


                        // read viewModel.viewStatus.isShowCylinder.get() ? View.VISIBLE : View.GONE
                        ivCylinderVisibility = showCylinder ? android.view.View.VISIBLE : android.view.View.GONE;
                    }


                    // isCheckDesktop, registered in slot 6, picks ic_desktop_on or ic_desktop for
                    // ivDesktop.
                    if ((dirtyFlags & 0xc0040L) != 0) {

                        ObservableBoolean viewModelViewStatusIsCheckDesktop = null;
                        if (viewStatus != null) {
                            // read viewModel.viewStatus.isCheckDesktop
                            viewModelViewStatusIsCheckDesktop = viewStatus.isCheckDesktop;
                        }
                        updateRegistration(6, viewModelViewStatusIsCheckDesktop);

                        boolean checkDesktop = false;
                        if (viewModelViewStatusIsCheckDesktop != null) {
                            // read viewModel.viewStatus.isCheckDesktop.get()
                            checkDesktop = viewModelViewStatusIsCheckDesktop.get();
                        }
                        if((dirtyFlags & 0xc0040L) != 0) {
                            if(checkDesktop) {
                                    dirtyFlags |= 0x2000000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000000L;
                            }
                        }


                        // read viewModel.viewStatus.isCheckDesktop.get() ? @drawable/ic_desktop_on : @drawable/ic_desktop
                        ivDesktopDrawable = getDrawableFromResource(this.ivDesktop, checkDesktop ? R.drawable.ic_desktop_on : R.drawable.ic_desktop);
                    }


                    // isCheckTilt, registered in slot 7, picks ic_tilt_on or ic_tilt for ivTilt.
                    if ((dirtyFlags & 0xc0080L) != 0) {

                        ObservableBoolean viewModelViewStatusIsCheckTilt = null;
                        if (viewStatus != null) {
                            // read viewModel.viewStatus.isCheckTilt
                            viewModelViewStatusIsCheckTilt = viewStatus.isCheckTilt;
                        }
                        updateRegistration(7, viewModelViewStatusIsCheckTilt);

                        boolean checkTilt = false;
                        if (viewModelViewStatusIsCheckTilt != null) {
                            // read viewModel.viewStatus.isCheckTilt.get()
                            checkTilt = viewModelViewStatusIsCheckTilt.get();
                        }
                        if((dirtyFlags & 0xc0080L) != 0) {
                            if(checkTilt) {
                                    dirtyFlags |= 0x20000000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000000000000L;
                            }
                        }


                        // read viewModel.viewStatus.isCheckTilt.get() ? @drawable/ic_tilt_on : @drawable/ic_tilt
                        ivTiltDrawable = getDrawableFromResource(this.ivTilt, checkTilt ? R.drawable.ic_tilt_on : R.drawable.ic_tilt);
                    }


                    // isCheckFlat, registered in slot 8, picks ic_flattened_on or ic_flattened for
                    // ivFlat.
                    if ((dirtyFlags & 0xc0100L) != 0) {

                        ObservableBoolean viewModelViewStatusIsCheckFlat = null;
                        if (viewStatus != null) {
                            // read viewModel.viewStatus.isCheckFlat
                            viewModelViewStatusIsCheckFlat = viewStatus.isCheckFlat;
                        }
                        updateRegistration(8, viewModelViewStatusIsCheckFlat);

                        boolean checkFlat = false;
                        if (viewModelViewStatusIsCheckFlat != null) {
                            // read viewModel.viewStatus.isCheckFlat.get()
                            checkFlat = viewModelViewStatusIsCheckFlat.get();
                        }
                        if((dirtyFlags & 0xc0100L) != 0) {
                            if(checkFlat) {
                                    dirtyFlags |= 0x80000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x40000000000L;
                            }
                        }


                        // read viewModel.viewStatus.isCheckFlat.get() ? @drawable/ic_flattened_on : @drawable/ic_flattened
                        ivFlatDrawable = getDrawableFromResource(this.ivFlat, checkFlat ? R.drawable.ic_flattened_on : R.drawable.ic_flattened);
                    }


                    // isShow2Way, registered in slot 9, shows iv2way or makes it GONE,
                    // independently of the image chosen from isCheck2Way.
                    if ((dirtyFlags & 0xc0200L) != 0) {

                        ObservableBoolean viewModelViewStatusIsShow2Way = null;
                        if (viewStatus != null) {
                            // read viewModel.viewStatus.isShow2Way
                            viewModelViewStatusIsShow2Way = viewStatus.isShow2Way;
                        }
                        updateRegistration(9, viewModelViewStatusIsShow2Way);

                        boolean show2Way = false;
                        if (viewModelViewStatusIsShow2Way != null) {
                            // read viewModel.viewStatus.isShow2Way.get()
                            show2Way = viewModelViewStatusIsShow2Way.get();
                        }
                        if((dirtyFlags & 0xc0200L) != 0) {
                            if(show2Way) {
                                    dirtyFlags |= 0x800000L;
                            }
                            else {
                                    dirtyFlags |= 0x400000L;
                            }
                        }


                        // read viewModel.viewStatus.isShow2Way.get() ? View.VISIBLE : View.GONE
                        iv2wayVisibility = show2Way ? android.view.View.VISIBLE : android.view.View.GONE;
                    }


                    // isCheckInitFish, registered in slot 10, sets ivInitFish's image, while slot
                    // 4 sets its visibility. Either can change without recomputing the other.
                    if ((dirtyFlags & 0xc0400L) != 0) {

                        ObservableBoolean viewModelViewStatusIsCheckInitFish = null;
                        if (viewStatus != null) {
                            // read viewModel.viewStatus.isCheckInitFish
                            viewModelViewStatusIsCheckInitFish = viewStatus.isCheckInitFish;
                        }
                        updateRegistration(10, viewModelViewStatusIsCheckInitFish);

                        boolean checkInitFish = false;
                        if (viewModelViewStatusIsCheckInitFish != null) {
                            // read viewModel.viewStatus.isCheckInitFish.get()
                            checkInitFish = viewModelViewStatusIsCheckInitFish.get();
                        }
                        if((dirtyFlags & 0xc0400L) != 0) {
                            if(checkInitFish) {
                                    dirtyFlags |= 0x2000000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000000000000L;
                            }
                        }


                        // read viewModel.viewStatus.isCheckInitFish.get() ? @drawable/ic_initial_on : @drawable/ic_initial
                        ivInitFishDrawable = getDrawableFromResource(this.ivInitFish, checkInitFish ? R.drawable.ic_initial_on : R.drawable.ic_initial);
                    }


                    // isShowFlat, registered in slot 12, drives ivFlat's visibility. Its image
                    // comes from slot 8.
                    if ((dirtyFlags & 0xc1000L) != 0) {

                        ObservableBoolean viewModelViewStatusIsShowFlat = null;
                        if (viewStatus != null) {
                            // read viewModel.viewStatus.isShowFlat
                            viewModelViewStatusIsShowFlat = viewStatus.isShowFlat;
                        }
                        updateRegistration(12, viewModelViewStatusIsShowFlat);

                        boolean showFlat = false;
                        if (viewModelViewStatusIsShowFlat != null) {
                            // read viewModel.viewStatus.isShowFlat.get()
                            showFlat = viewModelViewStatusIsShowFlat.get();
                        }
                        if((dirtyFlags & 0xc1000L) != 0) {
                            if(showFlat) {
                                    dirtyFlags |= 0x800000000L;
                            }
                            else {
                                    dirtyFlags |= 0x400000000L;
                            }
                        }


                        // read viewModel.viewStatus.isShowFlat.get() ? View.VISIBLE : View.GONE
                        ivFlatVisibility = showFlat ? android.view.View.VISIBLE : android.view.View.GONE;
                    }


                    // isShow4Way, registered in slot 13, drives iv4way's visibility. Its image
                    // comes from slot 0.
                    if ((dirtyFlags & 0xc2000L) != 0) {

                        ObservableBoolean viewModelViewStatusIsShow4Way = null;
                        if (viewStatus != null) {
                            // read viewModel.viewStatus.isShow4Way
                            viewModelViewStatusIsShow4Way = viewStatus.isShow4Way;
                        }
                        updateRegistration(13, viewModelViewStatusIsShow4Way);

                        boolean show4Way = false;
                        if (viewModelViewStatusIsShow4Way != null) {
                            // read viewModel.viewStatus.isShow4Way.get()
                            show4Way = viewModelViewStatusIsShow4Way.get();
                        }
                        if((dirtyFlags & 0xc2000L) != 0) {
                            if(show4Way) {
                                    dirtyFlags |= 0x20000000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000000L;
                            }
                        }


                        // read viewModel.viewStatus.isShow4Way.get() ? View.VISIBLE : View.GONE
                        iv4wayVisibility = show4Way ? android.view.View.VISIBLE : android.view.View.GONE;
                    }


                    // isCheckCylinder, registered in slot 14, picks ic_cylinder_on or ic_cylinder.
                    // ivCylinder's visibility comes from slot 5.
                    if ((dirtyFlags & 0xc4000L) != 0) {

                        ObservableBoolean viewModelViewStatusIsCheckCylinder = null;
                        if (viewStatus != null) {
                            // read viewModel.viewStatus.isCheckCylinder
                            viewModelViewStatusIsCheckCylinder = viewStatus.isCheckCylinder;
                        }
                        updateRegistration(14, viewModelViewStatusIsCheckCylinder);

                        boolean checkCylinder = false;
                        if (viewModelViewStatusIsCheckCylinder != null) {
                            // read viewModel.viewStatus.isCheckCylinder.get()
                            checkCylinder = viewModelViewStatusIsCheckCylinder.get();
                        }
                        if((dirtyFlags & 0xc4000L) != 0) {
                            if(checkCylinder) {
                                    dirtyFlags |= 0x800000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x400000000000L;
                            }
                        }


                        // read viewModel.viewStatus.isCheckCylinder.get() ? @drawable/ic_cylinder_on : @drawable/ic_cylinder
                        ivCylinderDrawable = getDrawableFromResource(this.ivCylinder, checkCylinder ? R.drawable.ic_cylinder_on : R.drawable.ic_cylinder);
                    }


                    // isCheckAutoCruise, registered in slot 15, picks ic_autocruise_on or
                    // ic_autocruise. ivAutoCruise has an image binding but no visibility binding.
                    if ((dirtyFlags & 0xc8000L) != 0) {

                        ObservableBoolean viewModelViewStatusIsCheckAutoCruise = null;
                        if (viewStatus != null) {
                            // read viewModel.viewStatus.isCheckAutoCruise
                            viewModelViewStatusIsCheckAutoCruise = viewStatus.isCheckAutoCruise;
                        }
                        updateRegistration(15, viewModelViewStatusIsCheckAutoCruise);

                        boolean checkAutoCruise = false;
                        if (viewModelViewStatusIsCheckAutoCruise != null) {
                            // read viewModel.viewStatus.isCheckAutoCruise.get()
                            checkAutoCruise = viewModelViewStatusIsCheckAutoCruise.get();
                        }
                        if((dirtyFlags & 0xc8000L) != 0) {
                            if(checkAutoCruise) {
                                    dirtyFlags |= 0x200000L;
                            }
                            else {
                                    dirtyFlags |= 0x100000L;
                            }
                        }


                        // read viewModel.viewStatus.isCheckAutoCruise.get() ? @drawable/ic_autocruise_on : @drawable/ic_autocruise
                        ivAutoCruiseDrawable = getDrawableFromResource(this.ivAutoCruise, checkAutoCruise ? R.drawable.ic_autocruise_on : R.drawable.ic_autocruise);
                    }


                    // Mask 0xe0000 is isCheckCeil's bit 17 (0x20000) plus the two shared bits.
                    // Slot 17 is the highest of the 18 slots given to the superclass.
                    if ((dirtyFlags & 0xe0000L) != 0) {

                        ObservableBoolean viewModelViewStatusIsCheckCeil = null;
                        if (viewStatus != null) {
                            // read viewModel.viewStatus.isCheckCeil
                            viewModelViewStatusIsCheckCeil = viewStatus.isCheckCeil;
                        }
                        updateRegistration(17, viewModelViewStatusIsCheckCeil);

                        boolean checkCeil = false;
                        if (viewModelViewStatusIsCheckCeil != null) {
                            // read viewModel.viewStatus.isCheckCeil.get()
                            checkCeil = viewModelViewStatusIsCheckCeil.get();
                        }
                        if((dirtyFlags & 0xe0000L) != 0) {
                            if(checkCeil) {
                                    dirtyFlags |= 0x200000000L;
                            }
                            else {
                                    dirtyFlags |= 0x100000000L;
                            }
                        }


                        // read viewModel.viewStatus.isCheckCeil.get() ? @drawable/ic_ceil_on : @drawable/ic_ceil
                        ivCeilDrawable = getDrawableFromResource(this.ivCeil, checkCeil ? R.drawable.ic_ceil_on : R.drawable.ic_ceil);
                    }
            }


                // Outside the viewStatus block, so initSrc is read straight from the view model.
                // The block runs on 0x800, on a new view model or on a full rebind.
                if ((dirtyFlags & 0xc0800L) != 0) {

                        ObservableField<Integer> viewModelInitSrc = null;
                        if (viewModel != null) {
                            // read viewModel.initSrc
                            viewModelInitSrc = viewModel.initSrc;
                        }
                    // Registered in slot 11, so a later initSrc.set reaches
                    // onChangeViewModelInitSrc. The safeUnbox below turns a null Integer, whether
                    // from a null field or a null value, into 0.
                    updateRegistration(11, viewModelInitSrc);


                    // read viewModel.initSrc.get()
                    initSrcValue = ViewDataBinding.safeUnbox(viewModelInitSrc != null ? viewModelInitSrc.get() : null);
                }


                // fishSrc works the same way under mask 0xd0000 (0x10000 plus the shared bits) and
                // slot 16, and a null again gives 0.
                if ((dirtyFlags & 0xd0000L) != 0) {

                        ObservableField<Integer> viewModelFishSrc = null;
                        if (viewModel != null) {
                            // read viewModel.fishSrc
                            viewModelFishSrc = viewModel.fishSrc;
                        }
                    // Slot 16 ties fishSrc's set() calls to onChangeViewModelFishSrc.
                    updateRegistration(16, viewModelFishSrc);


                    // read viewModel.fishSrc.get()
                    fishSrcValue = ViewDataBinding.safeUnbox(viewModelFishSrc != null ? viewModelFishSrc.get() : null);
                }
        }

        // Second phase. Each write below is guarded by the same mask used to compute its value, so
        // a view is touched only when its input was recomputed in this pass.
        if ((dirtyFlags & 0xc0002L) != 0) {

            // The two visibilities are written together because both come from isShowFish.
            this.constraintDisplay.setVisibility(constraintDisplayVisibility);
            this.constraintInstall.setVisibility(constraintInstallVisibility);
        }
        // iv2way's image is written only when isCheck2Way or one of the shared bits was dirty.
        if ((dirtyFlags & 0xc0008L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.iv2way, iv2wayDrawable);
        }
        // Only the full-rebind bit attaches listeners, so in practice this happens once after the
        // constructor's invalidateAll. A new view model does not need them reattached, because
        // each listener reads mViewModel at click time.
        if ((dirtyFlags & 0x80000L) != 0) {

            // ivClose, ivFish and ivInitial get listeners here but have no image drawable chosen
            // from a viewStatus flag.
            this.iv2way.setOnClickListener(twoWayCallback);
            this.iv4way.setOnClickListener(fourWayCallback);
            this.ivAutoCruise.setOnClickListener(autoCruiseCallback);
            this.ivCeil.setOnClickListener(ceilCallback);
            this.ivClose.setOnClickListener(closeCallback);
            this.ivCylinder.setOnClickListener(cylinderCallback);
            this.ivDesktop.setOnClickListener(desktopCallback);
            this.ivFish.setOnClickListener(fishCallback);
            this.ivFlat.setOnClickListener(flatCallback);
            this.ivInitFish.setOnClickListener(initFishCallback);
            this.ivInitial.setOnClickListener(initialCallback);
            this.ivTilt.setOnClickListener(tiltCallback);
            this.ivWall.setOnClickListener(wallCallback);
        }
        // iv2way's visibility is written only when isShow2Way or a shared bit was dirty.
        if ((dirtyFlags & 0xc0200L) != 0) {

            this.iv2way.setVisibility(iv2wayVisibility);
        }
        // iv4way's image follows isCheck4Way.
        if ((dirtyFlags & 0xc0001L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.iv4way, iv4wayDrawable);
        }
        // iv4way's visibility follows isShow4Way.
        if ((dirtyFlags & 0xc2000L) != 0) {

            this.iv4way.setVisibility(iv4wayVisibility);
        }
        // ivAutoCruise's image follows isCheckAutoCruise.
        if ((dirtyFlags & 0xc8000L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivAutoCruise, ivAutoCruiseDrawable);
        }
        // ivCeil's image follows isCheckCeil under mask 0xe0000.
        if ((dirtyFlags & 0xe0000L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivCeil, ivCeilDrawable);
        }
        // ivCylinder's image follows isCheckCylinder.
        if ((dirtyFlags & 0xc4000L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivCylinder, ivCylinderDrawable);
        }
        // ivCylinder's visibility follows isShowCylinder.
        if ((dirtyFlags & 0xc0020L) != 0) {

            this.ivCylinder.setVisibility(ivCylinderVisibility);
        }
        // ivDesktop's image follows isCheckDesktop.
        if ((dirtyFlags & 0xc0040L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivDesktop, ivDesktopDrawable);
        }
        // ivFish's image comes from fishSrc's integer, passed to the static setImageViewResource
        // on LiveChannelItemViewModel rather than as a drawable chosen here. With a null view
        // model or a null value, 0 is passed.
        if ((dirtyFlags & 0xd0000L) != 0) {

            com.dallatia.camviewplus.live.LiveChannelItemViewModel.setImageViewResource(this.ivFish, fishSrcValue);
        }
        // ivFlat's image follows isCheckFlat.
        if ((dirtyFlags & 0xc0100L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivFlat, ivFlatDrawable);
        }
        // ivFlat's visibility follows isShowFlat.
        if ((dirtyFlags & 0xc1000L) != 0) {

            this.ivFlat.setVisibility(ivFlatVisibility);
        }
        // ivInitFish's image follows isCheckInitFish.
        if ((dirtyFlags & 0xc0400L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivInitFish, ivInitFishDrawable);
        }
        // ivInitFish's visibility follows isShowInitFish.
        if ((dirtyFlags & 0xc0010L) != 0) {

            this.ivInitFish.setVisibility(ivInitFishVisibility);
        }
        // ivInitial gets initSrc's integer through the same static helper. It is written only on
        // 0x800 or a shared bit.
        if ((dirtyFlags & 0xc0800L) != 0) {

            com.dallatia.camviewplus.live.LiveChannelItemViewModel.setImageViewResource(this.ivInitial, initSrcValue);
        }
        // ivTilt's image follows isCheckTilt.
        if ((dirtyFlags & 0xc0080L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivTilt, ivTiltDrawable);
        }
        // ivWall's image follows isCheckWall.
        if ((dirtyFlags & 0xc0004L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivWall, ivWallDrawable);
        }
    }
    /**
     * Single target for all thirteen OnClickListener instances. sourceId is the number given to
     * each listener in the constructor, and each case calls one view model method; for example, id
     * 7 from wallCallback calls onWall. Ids without a case do nothing. This method writes to no
     * view: a tap changes the screen only if the model then sets an observable this binding has
     * registered.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Case order here does not matter; only the id given to each listener in the constructor
        // decides which method runs.
        switch(sourceId) {
            // Id 1 comes from fishCallback on ivFish.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel viewModel = mViewModel;


                // Every case below guards the same way, so a tap while no view model is set is
                // ignored instead of throwing NullPointerException.
                boolean viewModelJavaLangObjectNull = false;

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Called on the local copy, so a concurrent setViewModel cannot swap the model
                    // between the check and the call.
                    viewModel.onFish();
                }
                break;
            }
            // Id 7 comes from wallCallback on ivWall.
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel viewModel = mViewModel;


                boolean viewModelJavaLangObjectNull = false;

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onWall();
                }
                break;
            }
            // Id 9 comes from initFishCallback on ivInitFish.
            case 9: {
                // localize variables for thread safety
                // viewModel
                com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel viewModel = mViewModel;


                boolean viewModelJavaLangObjectNull = false;

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onInitFish();
                }
                break;
            }
            // Id 4 comes from closeCallback on ivClose.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel viewModel = mViewModel;


                boolean viewModelJavaLangObjectNull = false;

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClose();
                }
                break;
            }
            // Id 12 comes from twoWayCallback on iv2way.
            case 12: {
                // localize variables for thread safety
                // viewModel
                com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel viewModel = mViewModel;


                boolean viewModelJavaLangObjectNull = false;

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.on2Way();
                }
                break;
            }
            // Id 11 comes from flatCallback on ivFlat.
            case 11: {
                // localize variables for thread safety
                // viewModel
                com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel viewModel = mViewModel;


                boolean viewModelJavaLangObjectNull = false;

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onFlat();
                }
                break;
            }
            // Id 5 comes from desktopCallback on ivDesktop and calls onDeskTop.
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel viewModel = mViewModel;


                boolean viewModelJavaLangObjectNull = false;

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onDeskTop();
                }
                break;
            }
            // Id 2 comes from autoCruiseCallback on ivAutoCruise.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel viewModel = mViewModel;


                boolean viewModelJavaLangObjectNull = false;

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onAutoCruise();
                }
                break;
            }
            // Id 10 comes from cylinderCallback on ivCylinder.
            case 10: {
                // localize variables for thread safety
                // viewModel
                com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel viewModel = mViewModel;


                boolean viewModelJavaLangObjectNull = false;

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCylinder();
                }
                break;
            }
            // Id 8 comes from tiltCallback on ivTilt.
            case 8: {
                // localize variables for thread safety
                // viewModel
                com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel viewModel = mViewModel;


                boolean viewModelJavaLangObjectNull = false;

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onTilt();
                }
                break;
            }
            // Id 6 comes from ceilCallback on ivCeil.
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel viewModel = mViewModel;


                boolean viewModelJavaLangObjectNull = false;

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCeil();
                }
                break;
            }
            // Id 13 comes from fourWayCallback on iv4way.
            case 13: {
                // localize variables for thread safety
                // viewModel
                com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel viewModel = mViewModel;


                boolean viewModelJavaLangObjectNull = false;

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.on4Way();
                }
                break;
            }
            // Id 3 comes from initialCallback on ivInitial and calls onInital.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel viewModel = mViewModel;


                boolean viewModelJavaLangObjectNull = false;

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onInital();
                }
                break;
            }
        }
    }
    /**
     * Dirty bits shared by every method here and always read or written inside synchronized(this).
     * Bits 0 to 17 each mark one observable slot, bit 18 a new view model and bit 19 a full
     * rebind, as mapped below. The field starts with every bit set, but the constructor's
     * invalidateAll replaces that value with 0x80000.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewStatus.isCheck4Way
        flag 1 (0x2L): viewModel.viewStatus.isShowFish
        flag 2 (0x4L): viewModel.viewStatus.isCheckWall
        flag 3 (0x8L): viewModel.viewStatus.isCheck2Way
        flag 4 (0x10L): viewModel.viewStatus.isShowInitFish
        flag 5 (0x20L): viewModel.viewStatus.isShowCylinder
        flag 6 (0x40L): viewModel.viewStatus.isCheckDesktop
        flag 7 (0x80L): viewModel.viewStatus.isCheckTilt
        flag 8 (0x100L): viewModel.viewStatus.isCheckFlat
        flag 9 (0x200L): viewModel.viewStatus.isShow2Way
        flag 10 (0x400L): viewModel.viewStatus.isCheckInitFish
        flag 11 (0x800L): viewModel.initSrc
        flag 12 (0x1000L): viewModel.viewStatus.isShowFlat
        flag 13 (0x2000L): viewModel.viewStatus.isShow4Way
        flag 14 (0x4000L): viewModel.viewStatus.isCheckCylinder
        flag 15 (0x8000L): viewModel.viewStatus.isCheckAutoCruise
        flag 16 (0x10000L): viewModel.fishSrc
        flag 17 (0x20000L): viewModel.viewStatus.isCheckCeil
        flag 18 (0x40000L): viewModel
        flag 19 (0x80000L): full rebind (set by invalidateAll)
    flag mapping end*/
}
