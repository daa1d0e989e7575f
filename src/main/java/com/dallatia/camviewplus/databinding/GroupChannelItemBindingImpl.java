/*
 * Binds a GroupChannelItemViewModel to a channel row: the text comes from
 * channel.channelNameObservable, the favourite icon from isFavorite, the status icon, text colour
 * and background are fixed, and a click on the row calls OnFavoriteBtnClick. Four observable slots
 * are watched (0 the name observable, 1 the channel, 2 isFavorite, 3 the view model), and each
 * change sets the matching bit listed in the flag mapping. executeBindings recomputes only the
 * chains whose bits are set, re-registering each nested observable so that the row follows the
 * channel currently held by the model.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.generated.callback.OnClickListener;

public class GroupChannelItemBindingImpl extends GroupChannelItemBinding implements OnClickListener.Listener  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback144;

    public GroupChannelItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: 0 the row LinearLayout, 1 the status icon, 2 the channel text, 3 the favourite
        // icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GroupChannelItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local field slots, matching the four observables handled in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.cbDev.setTag(null);
        this.ivDeviceStatus.setTag(null);
        this.rlChannel.setTag(null);
        this.tvChannel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback144 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside masks 0x1b and 0x1c and alone drives the fixed setup block, so
                // one pass refreshes everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setViewModel((com.dallatia.camviewplus.live.group.GroupChannelItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.live.group.GroupChannelItemViewModel ViewModel) {
        // Registering the model in slot 3 makes its whole-object change notifications set bit 0x8,
        // which re-reads both the channel and isFavorite.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Dispatches by slot number; each handler sets the bit of the same index in
                // mDirtyFlags.
                return onChangeViewModelChannelChannelNameObservable((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelChannel((com.dallatia.camviewplus.model.data.RSChannel) object, fieldId);
            case 2 :
                return onChangeViewModelIsFavorite((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModel((com.dallatia.camviewplus.live.group.GroupChannelItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChannelChannelNameObservable(ObservableField<java.lang.String> ViewModelChannelChannelNameObservable, int fieldId) {
        // Only field id 0 counts (a whole-object change, which is how ObservableField reports
        // set); other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChannel(com.dallatia.camviewplus.model.data.RSChannel ViewModelChannel, int fieldId) {
        // As above, only a whole-channel change notification with id 0 sets bit 0x2; notifications
        // for a single property of the channel are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFavorite(ObservableBoolean ViewModelIsFavorite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dallatia.camviewplus.live.group.GroupChannelItemViewModel ViewModel, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.live.group.GroupChannelItemViewModel viewModel = mViewModel;
        java.lang.String viewModelChannelChannelNameObservableGet = null;
        int cbDevAndroidDrawableIcFavorGroupOnCbDevAndroidDrawableIcFavorGroupOff = 0;
        ObservableBoolean viewModelIsFavorite = null;
        boolean viewModelIsFavorite0 = false;
        com.dallatia.camviewplus.model.data.RSChannel channel = null;
        ObservableField<java.lang.String> channelNameObservable = null;
        android.graphics.drawable.Drawable cbDevAndroidDrawableIcFavorGroupOnCbDevAndroidDrawableIcFavorGroupOffBG = null;

        // 0x1f covers all five input bits 0x1 to 0x10, so a pass with none of them set computes
        // nothing.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1b is 0x1|0x2|0x8|0x10. Example: toggling isFavorite gives dirty 0x4, and 0x4 &
            // 0x1b is 0, so the name is not re-read.
            if ((dirtyFlags & 0x1bL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.channel
                        channel = viewModel.getChannel();
                    }
                    // Re-points slot 1 at the current channel, or at nothing, so a channel the
                    // model no longer holds stops triggering rebinds.
                    updateRegistration(1, channel);


                if (channel != null) {
                    // read viewModel.channel.channelNameObservable
                    channelNameObservable = channel.channelNameObservable;
                }
                // Must follow the channel read above, so that slot 0 tracks the name observable of
                // the channel just registered.
                updateRegistration(0, channelNameObservable);


                if (channelNameObservable != null) {
                    // read viewModel.channel.channelNameObservable.get()
                    viewModelChannelChannelNameObservableGet = channelNameObservable.get();
                }
            }
            // 0x1c is 0x4|0x8|0x10: the icon is recomputed for an isFavorite change, a new model
            // or invalidate-all, but not for a name or channel change.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFavorite
                        viewModelIsFavorite = viewModel.isFavorite;
                    }
                    // Slot 2 follows the model's current isFavorite observable; with a null model
                    // it is cleared.
                    updateRegistration(2, viewModelIsFavorite);


                    if (viewModelIsFavorite != null) {
                        // read viewModel.isFavorite.get()
                        viewModelIsFavorite0 = viewModelIsFavorite.get();
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelIsFavorite0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.isFavorite.get() ? @drawable/ic_favor_group_on : @drawable/ic_favor_group_off
                    cbDevAndroidDrawableIcFavorGroupOnCbDevAndroidDrawableIcFavorGroupOff = ((viewModelIsFavorite0) ? (com.dallatia.camviewplus.R.drawable.ic_favor_group_on): (com.dallatia.camviewplus.R.drawable.ic_favor_group_off));

                // Example: isFavorite true resolves ic_favor_group_on; false, a null observable or
                // a null model leaves the flag false and resolves ic_favor_group_off.
                cbDevAndroidDrawableIcFavorGroupOnCbDevAndroidDrawableIcFavorGroupOffBG = getDrawableFromResource(cbDev, cbDevAndroidDrawableIcFavorGroupOnCbDevAndroidDrawableIcFavorGroupOff);
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.cbDev, cbDevAndroidDrawableIcFavorGroupOnCbDevAndroidDrawableIcFavorGroupOffBG);
        }
        // Fixed setup, run only in an invalidate-all pass, such as the first pass after
        // construction: online status icon, click listener, black text and a white shape
        // background.
        if ((dirtyFlags & 0x10L) != 0) {
                ImageViewBindingAdapter.setImageDrawable(this.ivDeviceStatus, getDrawableFromResource(ivDeviceStatus, R.drawable.ic_channel_online));
            this.rlChannel.setOnClickListener(mCallback144);
            // Text colour is applied through the static setTextColor of LiveChannelItemViewModel
            // rather than a framework adapter.
            com.dallatia.camviewplus.live.LiveChannelItemViewModel.setTextColor(this.tvChannel, getColorFromResource(tvChannel, R.color.black));
            ViewBindingAdapter.setBackground(this.tvChannel, getDrawableFromResource(tvChannel, R.drawable.shape_white));
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // A null name, from a missing model, channel or observable, is passed on as null text.
            TextViewBindingAdapter.setText(this.tvChannel, viewModelChannelChannelNameObservableGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read when the click happens; with no model the click is ignored. sourceId
        // is not checked because only one callback exists.
        com.dallatia.camviewplus.live.group.GroupChannelItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.OnFavoriteBtnClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.channel.channelNameObservable
        flag 1 (0x2L): viewModel.channel
        flag 2 (0x4L): viewModel.isFavorite
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
        flag 5 (0x20L): viewModel.isFavorite.get() is false
        flag 6 (0x40L): viewModel.isFavorite.get() is true
    flag mapping end*/
}
