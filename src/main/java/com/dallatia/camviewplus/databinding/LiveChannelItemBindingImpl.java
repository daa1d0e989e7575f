/*
 * Concrete binding that copies state from a LiveChannelItemViewModel into the channel row and
 * sends clicks back to it. When a watched observable changes, onFieldChange sets that observable's
 * bit in mDirtyFlags, and requestRebind later runs executeBindings. executeBindings copies and
 * clears the flags, re-reads only the dirty groups, re-registers on whichever observables are
 * current, and writes the values to the views. The click and long-click callbacks are created once
 * and attached only on a full rebind, and they read mViewModel when they fire.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.generated.callback.OnClickListener;
import com.dallatia.camviewplus.generated.callback.OnLongClickListener;
import com.dallatia.camviewplus.live.LiveChannelItemViewModel;
import com.dallatia.camviewplus.model.data.RSChannel;

public class LiveChannelItemBindingImpl extends LiveChannelItemBinding implements OnClickListener.Listener, OnLongClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The bits are described in the flag mapping at the end of the class, and every read or write
     * here happens inside synchronized(this). The starting value -1 marks everything dirty until
     * the constructor's invalidateAll replaces it with 0x80.
     */
    private long mDirtyFlags = -1L;

    /**
     * Each callback carries a source id (pair 3, channel click 1, long click 2), which the shared
     * _internalCallbackOnClick and _internalCallbackOnLongClick use to tell them apart.
     */
    @Nullable
    private final android.view.View.OnClickListener mPairClickCallback;

    @Nullable
    private final android.view.View.OnClickListener mChannelClickCallback;
    @Nullable
    private final View.OnLongClickListener mChannelLongClickCallback;

    public LiveChannelItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings looks up the 4 views of the layout into an array, and the private
        // constructor picks them out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LiveChannelItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, matching ids 0 to 6 in onFieldChange. Array index 0
        // is the root LinearLayout, 1 the status icon, 2 the name text and 3 the pair icon.
        super(bindingComponent, root, 7
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            );
        // The tags are cleared once the views have been located, and the root gets the binding's
        // own tag.
        this.ivPair.setTag(null);
        this.rlChannel.setTag(null);
        this.tvChannel.setTag(null);
        this.tvChannelStatus.setTag(null);
        setRootTag(root);
        // listeners
        mPairClickCallback = new OnClickListener(this, 3);
        mChannelClickCallback = new OnClickListener(this, 1);
        mChannelLongClickCallback = new OnLongClickListener(this, 2);
        // Schedules the first bind, so the views are filled and the listeners attached before the
        // row is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x80 is enough for a full rebind, because every mask in
                // executeBindings (0xc1, 0xc2, 0xcc, 0xd0, 0xe0) includes 0x80.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only bits 0 to 7 are ever stored here; 0x100 and 0x200 are set on the local copy in
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the single variable id this binding accepts, the same id passed to
        // notifyPropertyChanged; any other id returns false to report that nothing was set.
        if (13 == variableId) {
            setViewModel((LiveChannelItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LiveChannelItemViewModel viewModel) {
        // Slot 6 now listens to the new model and drops the old one. Bit 0x40 is part of every
        // group mask, so a model swap re-reads every value.
        updateRegistration(6, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls, and slot n sets bit 1<<n. For example,
        // a change in slot 3 (channel) sets 0x8, which falls in the mask 0xcc, so the channel and
        // its name observable are read again.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowPair((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIconResource((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelChannelChannelNameObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelChannel((RSChannel) object, fieldId);
            case 4 :
                return onChangeViewModelTextBgResource((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 5 :
                return onChangeViewModelTextColorResource((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModel((LiveChannelItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowPair(ObservableBoolean ViewModelShowPair, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other property id returns false and triggers
        // no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIconResource(ObservableField<Integer> ViewModelIconResource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChannelChannelNameObservable(ObservableField<String> ViewModelChannelChannelNameObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Falls in the name-text group, so replacing the channel also re-registers slot 2 on the new
     * channel's name observable.
     */
    private boolean onChangeViewModelChannel(RSChannel ViewModelChannel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextBgResource(ObservableField<Drawable> ViewModelTextBgResource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextColorResource(ObservableField<Integer> ViewModelTextColorResource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only fieldId 0 counts, so property-specific notifications from the model itself are ignored.
     */
    private boolean onChangeViewModel(LiveChannelItemViewModel ViewModel, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and causes another rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowPairVisibility = 0;
        android.databinding.ObservableBoolean viewModelShowPair = null;
        boolean viewModelShowPairGet = false;
        java.lang.String viewModelChannelChannelNameObservableGet = null;
        android.graphics.drawable.Drawable viewModelTextBgResourceGet = null;
        int viewModelIconResourceValue = 0;
        RSChannel viewModelChannel = null;
        int viewModelTextColorResourceValue = 0;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelTextBgResource = null;
        LiveChannelItemViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelChannelChannelNameObservable = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelTextColorResource = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelIconResource = null;

        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc1 is the showPair bit plus the model and full-rebind bits.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showPair
                    viewModelShowPair = viewModel.showPair;
                }
                // Registering null empties slot 0, so after a model swap a stale showPair no
                // longer triggers rebinds.
                updateRegistration(0, viewModelShowPair);

                if (viewModelShowPair != null) {
                    // read viewModel.showPair.get()
                    viewModelShowPairGet = viewModelShowPair.get();
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModelShowPairGet) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // If showPair is true the pair icon is VISIBLE; if it is false, or the model or
                // showPair is null, the icon is GONE.
                viewModelShowPairVisibility = viewModelShowPairGet ? View.VISIBLE : View.GONE;
            }
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.iconResource
                        viewModelIconResource = viewModel.iconResource;
                    }
                    updateRegistration(1, viewModelIconResource);

                    // read viewModel.iconResource.get()
                    viewModelIconResourceValue = ViewDataBinding.safeUnbox(viewModelIconResource != null ? viewModelIconResource.get() : null);
                }
                // 0xcc covers the name observable (0x4) and the channel (0x8), so the text is
                // refreshed when either the channel object or its name changes.
                if ((dirtyFlags & 0xccL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getChannel()
                        viewModelChannel = viewModel.getChannel();
                    }
                    // Registering the channel in slot 3 lets its own change notifications reach
                    // onChangeViewModelChannel.
                    updateRegistration(3, viewModelChannel);


                    if (viewModelChannel != null) {
                        // read viewModel.getChannel().channelNameObservable
                        viewModelChannelChannelNameObservable = viewModelChannel.channelNameObservable;
                    }
                    updateRegistration(2, viewModelChannelChannelNameObservable);


                    if (viewModelChannelChannelNameObservable != null) {
                        // read viewModel.getChannel().channelNameObservable.get()
                        viewModelChannelChannelNameObservableGet = viewModelChannelChannelNameObservable.get();
                    }
                }
                // 0xd0 adds the text background bit; a null model leaves the background null.
                if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.textBgResource
                        viewModelTextBgResource = viewModel.textBgResource;
                    }
                    updateRegistration(4, viewModelTextBgResource);


                    if (viewModelTextBgResource != null) {
                        // read viewModel.textBgResource.get()
                        viewModelTextBgResourceGet = viewModelTextBgResource.get();
                    }
                }
                // 0xe0 adds the text color bit, and its value is unboxed to 0 when it is missing.
                if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.textColorResource
                        viewModelTextColorResource = viewModel.textColorResource;
                    }
                    updateRegistration(5, viewModelTextColorResource);

                    // read viewModel.textColorResource.get()
                    viewModelTextColorResourceValue = ViewDataBinding.safeUnbox(viewModelTextColorResource != null ? viewModelTextColorResource.get() : null);
                }
        }
        // The listeners only need attaching on a full rebind, because the callbacks are final and
        // look up mViewModel at click time.
        if ((dirtyFlags & 0x80L) != 0) {
            this.ivPair.setOnClickListener(mPairClickCallback);
            this.rlChannel.setOnClickListener(mChannelClickCallback);
            this.rlChannel.setOnLongClickListener(mChannelLongClickCallback);
        }
        // Each view is written only under the same mask that was used to read its value, so groups
        // that are not dirty leave their views untouched.
        if ((dirtyFlags & 0xc1L) != 0) {
            this.ivPair.setVisibility(viewModelShowPairVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            ViewBindingAdapter.setBackground(this.tvChannel, viewModelTextBgResourceGet);
        }
        if ((dirtyFlags & 0xccL) != 0) {
            TextViewBindingAdapter.setText(this.tvChannel, viewModelChannelChannelNameObservableGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // The static helpers on the view model class receive the already-unboxed int, which is
            // 0 when the observable or the model is absent.
            LiveChannelItemViewModel.setTextColor(this.tvChannel, viewModelTextColorResourceValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            LiveChannelItemViewModel.setImageViewResource(this.tvChannelStatus, viewModelIconResourceValue);
        }
    }

    // sourceId 1: channel row click, sourceId 3: pair icon click
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        LiveChannelItemViewModel viewModel = mViewModel;
        // mViewModel is read once, so the null check and the call use the same reference; a click
        // while no model is set does nothing.
        boolean viewModelNotNull = (viewModel) != (null);

        // Source 1 is the whole row (rlChannel) and source 3 is the pair icon; source 2 never
        // comes here.
        if (sourceId == 1) {
            if (viewModelNotNull) {
                viewModel.channelClicked();
            }
        }
        else if (sourceId == 3) {
            if (viewModelNotNull) {
                viewModel.onPairClicked();
            }
        }
    }

    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        LiveChannelItemViewModel viewModel = mViewModel;
        boolean viewModelNotNull = false;

        // Every long-click source leads here; the model's result tells the view whether the event
        // was consumed, and it is false when no model is set.
        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {
            return viewModel.channelLongClicked(view);
        }
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.showPair
        flag 1 (0x2L): viewModel.iconResource
        flag 2 (0x4L): viewModel.channel.channelNameObservable
        flag 3 (0x8L): viewModel.channel
        flag 4 (0x10L): viewModel.textBgResource
        flag 5 (0x20L): viewModel.textColorResource
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): full rebind
        flag 8 (0x100L): viewModel.showPair.get() is false
        flag 9 (0x200L): viewModel.showPair.get() is true
    flag mapping end*/
}
