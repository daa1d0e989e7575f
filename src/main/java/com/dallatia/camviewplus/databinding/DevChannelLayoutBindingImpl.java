/*
 * Binds a live-view device/channel panel to a LiveViewModel: it shows or hides the buttons, the
 * device list and the layout row, sets the selected channel name and routes two clicks back to the
 * view model. setViewmodel and the observable change callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits, reads only the values whose
 * bits are set, re-registers the observables it reads and pushes the results to the views. Bit
 * 0x80 marks a full rebind, and every mask in executeBindings includes it, so invalidateAll
 * refreshes every view.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.generated.callback.OnClickListener;
import com.dallatia.camviewplus.live.LiveVideoViewViewModel;
import com.dallatia.camviewplus.live.LiveViewModel;
import com.dallatia.camviewplus.utils.product.LiveChannelState;
import com.dallatia.camviewplus.utils.product.ProductFactory;

public class DevChannelLayoutBindingImpl extends DevChannelLayoutBinding implements OnClickListener.Listener {

    /**
     * No included sub-layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression; they get fixed slots in the bindings array
     * after the tagged views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // ll_dev_status takes slot 8, the last of the 9 slots that the public constructor asks
        // mapBindings to fill.
        sViewsWithIds.put(R.id.ll_dev_status, 8);
    }

    /**
     * The close-all icon at slot 5; it has no id, so this class keeps its own reference to it.
     */
    @NonNull
    private final ImageView mboundView5;
    /**
     * Click listener with source id 1, attached to mboundView5; it ends in closeAllChannel.
     */
    @Nullable
    private final View.OnClickListener mCallback28;
    /**
     * Click listener with source id 2, attached to btnClose; it ends in onClickClose.
     */
    @Nullable
    private final View.OnClickListener mCallback29;

    public DevChannelLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 covers binding slots 0 to 8: the tagged views sit at 0 to 7 and ll_dev_status at
        // 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9,
                sIncludes, sViewsWithIds));
    }

    private DevChannelLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        // The 7 is the number of observable registration slots (0 to 6) that onFieldChange and
        // updateRegistration use.
        super(bindingComponent, root, 7,
                (android.widget.ImageView) bindings[6],
                (android.widget.ImageView) bindings[4],
                (android.widget.ImageView) bindings[3],
                (android.widget.ExpandableListView) bindings[7],
                (android.widget.LinearLayout) bindings[8],
                (android.widget.RelativeLayout) bindings[0],
                (android.widget.RelativeLayout) bindings[1],
                (android.widget.TextView) bindings[2]
        );
        // Clearing the tags that mapBindings used to find the views leaves them free for other
        // uses.
        this.btnClose.setTag(null);
        this.btnFaceIntelligence.setTag(null);
        this.btnPlayback.setTag(null);
        this.expandList.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.rlDev.setTag(null);
        this.rlDevLayout.setTag(null);
        this.tvSelDev.setTag(null);
        // Marks the root as owned by this binding, so a later bind call on the same view can find
        // it.
        setRootTag(root);
        // listeners
        mCallback28 = new OnClickListener(this, 1);
        // Both callbacks pass this as the listener, so every click ends in
        // _internalCallbackOnClick with source id 1 or 2.
        mCallback29 = new OnClickListener(this, 2);
        // Sets the full-rebind bit, so the first executeBindings fills every view and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x80 already implies every partial bit, because every mask
            // in executeBindings includes it.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, partial or full, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the only one this layout accepts; any other id returns false so the
        // caller knows nothing was set.
        if (2 == variableId) {
            setViewmodel((LiveViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable LiveViewModel Viewmodel) {
        // Slot 2 watches the view model object itself; passing null drops the earlier
        // registration.
        updateRegistration(2, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            // Bit 0x4 appears in every partial mask, so a new view model makes every derived value
            // be read again on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot the change came from, and each slot maps to one
        // dirty bit: slot n sets bit 1 << n, from 0x1 for slot 0 up to 0x40 for slot 6.
        switch (localFieldId) {
            case 0:
                return onChangeViewmodelViewStatusIsShowFaceView((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewmodelMVideoViewModelGetMSelectedChannelDevChName((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewmodel((LiveViewModel) object, fieldId);
            case 3:
                return onChangeViewmodelViewStatusIsLand((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewmodelShowDevListObservable((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewmodelViewStatusIsCheckSplit((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewmodelMVideoViewModel((ObservableField<LiveVideoViewViewModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewmodelViewStatusIsShowFaceView(ObservableBoolean ViewStatusIsShowFaceView, int fieldId) {
        // fieldId 0 stands for a change of the whole observable, the only kind an
        // ObservableBoolean or ObservableField reports; other ids are not handled and return
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelMVideoViewModelGetMSelectedChannelDevChName(ObservableField<String> MVideoViewModelGetMSelectedChannelDevChName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodel(LiveViewModel Viewmodel, int fieldId) {
        // Only a whole-object change of the view model sets its bit; notifications for single
        // properties of it return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelViewStatusIsLand(ObservableBoolean ViewStatusIsLand, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelShowDevListObservable(ObservableBoolean ShowDevListObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelViewStatusIsCheckSplit(ObservableBoolean ViewStatusIsCheckSplit, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelMVideoViewModel(ObservableField<LiveVideoViewViewModel> MVideoViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each view is updated only when one of its input bits is set. For example, a landscape change
     * sets 0x8: 0x8 matches 0xad, so viewStatus is read; it misses 0x85, so the face button is
     * skipped; it matches 0x8c, so only btnClose and btnPlayback change.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the same lock means a change that arrives during this
        // pass sets new bits for the next pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewmodelMVideoViewModelGetMSelectedChannelDevChName = null;
        LiveChannelState liveChannelState = null;
        boolean closeAllLiveChannel = false;
        int mboundView5Visibility = 0;
        LiveViewModel.ViewStatus viewmodelViewStatus = null;
        ObservableBoolean viewmodelViewStatusIsShowFaceView = null;
        boolean viewStatusIsShowFaceViewGet = false;
        int btnFaceIntelligenceVisibility = 0;
        ObservableBoolean viewmodelViewStatusIsLand = null;
        boolean viewStatusIsLandGet = false;
        int btnPlaybackVisibility = 0;
        int btnCloseVisibility = 0;
        ObservableBoolean viewmodelViewStatusIsCheckSplit = null;
        boolean viewStatusIsCheckSplitGet = false;
        int rlDevLayoutVisibility = 0;
        ObservableBoolean viewmodelShowDevListObservable = null;
        boolean showDevListObservableGet = false;
        int expandListVisibility = 0;
        ObservableField<LiveVideoViewViewModel> viewmodelMVideoViewModel = null;
        LiveVideoViewViewModel viewmodelMVideoViewModelGet = null;
        ObservableField<String> selectedChannelDevChName = null;
        // Reads the field once, so the whole pass works on one view model even if setViewmodel
        // runs meanwhile.
        LiveViewModel viewmodel = mViewmodel;

        // ProductFactory.product is not observed. The close-all icon is re-evaluated only on a
        // full rebind (0x80), not when that state changes later. A null current hides the icon.
        if ((dirtyFlags & 0x80L) != 0) {

            // read ProductFactory.product
            liveChannelState = ProductFactory.product;
            // With a null ProductFactory.product the flag stays false, and the icon is set to
            // GONE.
            if (liveChannelState != null) {
                closeAllLiveChannel = liveChannelState.isCloseAllLiveChannel();
            }
            if ((dirtyFlags & 0x80L) != 0) {
                if (closeAllLiveChannel) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }

            mboundView5Visibility = ((closeAllLiveChannel) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xffL) != 0) {

            // 0xad joins the full bit with the view model bit and the three viewStatus observables
            // (0x1, 0x8, 0x20); viewStatus is read only if one of them is set.
            if ((dirtyFlags & 0xadL) != 0) {

                    // With a null view model every later read stays null or false, so the face
                    // button, the close button and the close-all icon are hidden while playback,
                    // the layout row and the list stay visible.
                    if (viewmodel != null) {
                        // read viewmodel.viewStatus
                        viewmodelViewStatus = viewmodel.viewStatus;
                    }

                if ((dirtyFlags & 0x85L) != 0) {

                        if (viewmodelViewStatus != null) {
                            // read viewmodel.viewStatus.isShowFaceView
                            viewmodelViewStatusIsShowFaceView = viewmodelViewStatus.isFaceViewShown;
                        }
                        // Re-registering on each pass moves slot 0 onto whichever observable
                        // viewStatus holds now.
                        updateRegistration(0, viewmodelViewStatusIsShowFaceView);

                    if (viewmodelViewStatusIsShowFaceView != null) {
                        // read viewmodel.viewStatus.isShowFaceView.get()
                        viewStatusIsShowFaceViewGet = viewmodelViewStatusIsShowFaceView.get();
                    }
                    if((dirtyFlags & 0x85L) != 0) {
                        if(viewStatusIsShowFaceViewGet) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

                    // read viewmodel.viewStatus.isShowFaceView.get() ? View.VISIBLE : View.GONE
                    btnFaceIntelligenceVisibility = ((viewStatusIsShowFaceViewGet) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x8cL) != 0) {

                        if (viewmodelViewStatus != null) {
                            // read viewmodel.viewStatus.isLand
                            viewmodelViewStatusIsLand = viewmodelViewStatus.isLandscape;
                        }
                        updateRegistration(3, viewmodelViewStatusIsLand);

                    if (viewmodelViewStatusIsLand != null) {
                        // read viewmodel.viewStatus.isLand.get()
                        viewStatusIsLandGet = viewmodelViewStatusIsLand.get();
                    }
                    if((dirtyFlags & 0x8cL) != 0) {
                        if(viewStatusIsLandGet) {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x10000L;
                        }
                    }

                    // read viewmodel.viewStatus.isLand.get() ? View.GONE : View.VISIBLE
                    btnPlaybackVisibility = ((viewStatusIsLandGet) ? (View.GONE) : (View.VISIBLE));
                    // read viewmodel.viewStatus.isLand.get() ? View.VISIBLE : View.GONE
                    btnCloseVisibility = ((viewStatusIsLandGet) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0xa4L) != 0) {

                        if (viewmodelViewStatus != null) {
                            // read viewmodel.viewStatus.isCheckSplit
                            viewmodelViewStatusIsCheckSplit = viewmodelViewStatus.isSplitLayoutShown;
                        }
                        updateRegistration(5, viewmodelViewStatusIsCheckSplit);

                    if (viewmodelViewStatusIsCheckSplit != null) {
                        // read viewmodel.viewStatus.isCheckSplit.get()
                        viewStatusIsCheckSplitGet = viewmodelViewStatusIsCheckSplit.get();
                    }
                    if((dirtyFlags & 0xa4L) != 0) {
                        if(viewStatusIsCheckSplitGet) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }

                    // read viewmodel.viewStatus.isCheckSplit.get() ? View.GONE : View.VISIBLE
                    rlDevLayoutVisibility = ((viewStatusIsCheckSplitGet) ? (View.GONE) : (View.VISIBLE));
                }
            }
            if ((dirtyFlags & 0x94L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showDevListObservable
                        viewmodelShowDevListObservable = viewmodel.showDevListObservable;
                    }
                    updateRegistration(4, viewmodelShowDevListObservable);

                if (viewmodelShowDevListObservable != null) {
                    // read viewmodel.showDevListObservable.get()
                    showDevListObservableGet = viewmodelShowDevListObservable.get();
                }
                if((dirtyFlags & 0x94L) != 0) {
                    if(showDevListObservableGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                // read viewmodel.showDevListObservable.get() ? View.GONE : View.VISIBLE
                expandListVisibility = ((showDevListObservableGet) ? (View.GONE) : (View.VISIBLE));
            }
            // 0xc6 covers the full bit, the view model (0x4), the inner video model field (0x40)
            // and its name field (0x2).
            if ((dirtyFlags & 0xc6L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.mVideoViewModel
                    viewmodelMVideoViewModel = viewmodel.mVideoViewModel;
                }
                updateRegistration(6, viewmodelMVideoViewModel);

                if (viewmodelMVideoViewModel != null) {
                    // read viewmodel.mVideoViewModel.get()
                    viewmodelMVideoViewModelGet = viewmodelMVideoViewModel.get();
                }

                if (viewmodelMVideoViewModelGet != null) {
                    // read viewmodel.mVideoViewModel.get().mSelectedChannelDevChName
                    selectedChannelDevChName = viewmodelMVideoViewModelGet.channelName;
                }
                // Slot 1 follows the name field of whichever video model is current, so when
                // mVideoViewModel changes the name is watched on the new object.
                updateRegistration(1, selectedChannelDevChName);

                if (selectedChannelDevChName != null) {
                    // read viewmodel.mVideoViewModel.get().mSelectedChannelDevChName.get()
                    viewmodelMVideoViewModelGetMSelectedChannelDevChName = selectedChannelDevChName.get();
                }
            }
        }
        // Click listeners and the close-all icon are set only on a full rebind, never when a
        // single observable changes.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btnClose.setOnClickListener(mCallback29);
            this.mboundView5.setOnClickListener(mCallback28);
            this.mboundView5.setVisibility(mboundView5Visibility);
        }
        if ((dirtyFlags & 0x8cL) != 0) {

            this.btnClose.setVisibility(btnCloseVisibility);
            this.btnPlayback.setVisibility(btnPlaybackVisibility);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            this.btnFaceIntelligence.setVisibility(btnFaceIntelligenceVisibility);
        }
        if ((dirtyFlags & 0x94L) != 0) {

            this.expandList.setVisibility(expandListVisibility);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            this.rlDevLayout.setVisibility(rlDevLayoutVisibility);
        }
        if ((dirtyFlags & 0xc6L) != 0) {

            // A null name, caused by any null link in the chain, is passed on as null text.
            TextViewBindingAdapter.setText(this.tvSelDev, viewmodelMVideoViewModelGetMSelectedChannelDevChName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the id the listener was built with: 1 closes all channels, 2 runs the close
        // action; with no view model set a click does nothing.
        switch(sourceId) {
            case 1: {
                // viewmodel
                LiveViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.closeAllChannel();
                }
                break;
            }
            case 2: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                LiveViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onClickClose();
                }
                break;
            }
        }
    }
    // dirty flag: one bit per observed field, 0x80 requests a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
