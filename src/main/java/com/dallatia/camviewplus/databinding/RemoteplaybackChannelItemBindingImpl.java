/*
 * Keeps one channel row of a remote-playback list in step with a
 * RemotePlaybackChannelItemViewModel. The view model's observable icon, background and text color,
 * and the channel's observable name, are copied onto the row's views, and clicks on the row are
 * passed back to the view model. Every change follows the same path: setViewModel or an onChange
 * handler sets a bit in mDirtyFlags under the object lock and asks for a rebind. executeBindings
 * later takes and clears those bits and refreshes only the views whose mask overlaps them. Each
 * field it reads is registered again with updateRegistration, so that later changes come back
 * through onFieldChange under the matching local id.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.dallatia.camviewplus.BR;

/**
 * Implements both callback listener interfaces so the two listener objects built in the
 * constructor can call back into _internalCallbackOnClick and _internalCallbackOnLongClick with
 * their source ids.
 */
public class RemoteplaybackChannelItemBindingImpl extends RemoteplaybackChannelItemBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener, com.dallatia.camviewplus.generated.callback.OnLongClickListener.Listener {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // dirty bits, see the flag mapping at the end of the class
    private long mDirtyFlags = -1L;
    /**
     * Click listener with source id 1, created once in the constructor and attached to rlChannel
     * during any bind that carries bit 0x40.
     */
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback56;
    /**
     * Long-click listener with source id 2, attached to rlChannel at the same moment as
     * mCallback56.
     */
    @android.support.annotation.Nullable
    private final android.view.View.OnLongClickListener mCallback57;

    /**
     * mapBindings collects the row's three views into an array by index, and the private
     * constructor casts entries 0, 2 and 1 to the LinearLayout, TextView and ImageView passed to
     * the base class.
     */
    public RemoteplaybackChannelItemBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RemoteplaybackChannelItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 6 reserves local field ids 0 to 5, which are the ids used with
        // updateRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.rlChannel.setTag(null);
        this.tvChannel.setTag(null);
        this.tvChannelStatus.setTag(null);
        setRootTag(root);
        // listeners
        mCallback56 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        mCallback57 = new com.dallatia.camviewplus.generated.callback.OnLongClickListener(this, 2);
        // Replaces the initial -1 with the single full-refresh bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs. Bit 0x40 lies in every mask of executeBindings, so this
        // one bit makes the next pass read every field again and reattach the listeners.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any dirty bit is still waiting for executeBindings to clear it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Only variable id 13 is accepted. Any other id returns false and changes nothing, while a
        // non-null object of the wrong type fails in the cast.
        boolean variableSet = true;
        if (13 == variableId) {
            setViewModel((com.dallatia.camviewplus.playback.RemotePlaybackChannelItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@android.support.annotation.Nullable com.dallatia.camviewplus.playback.RemotePlaybackChannelItemViewModel ViewModel) {
        // Moves the listener under local id 5 to the new view model, or drops it when null, so a
        // later change it reports sets bit 0x20 through onChangeViewModel. Bit 0x20 is part of
        // every read mask, so swapping the view model refreshes every view on the next pass. The
        // same id 13 that setVariable accepts is then announced to observers of this binding.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change to the handler for the local id it was registered under in
        // executeBindings or setViewModel. The casts rely on each id only ever being registered
        // with its matching type, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIconResource((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelChannelChannelNameObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelChannel((com.dallatia.camviewplus.model.data.RSChannel) object, fieldId);
            case 3 :
                return onChangeViewModelTextBgResource((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 4 :
                return onChangeViewModelTextColorResource((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModel((com.dallatia.camviewplus.playback.RemotePlaybackChannelItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only when the change is reported with BR._all. A change under any other field
     * id is ignored and returns false, so no rebind follows. The handlers below apply the same
     * rule with their own bits.
     */
    private boolean onChangeViewModelIconResource(android.databinding.ObservableField<java.lang.Integer> ViewModelIconResource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChannelChannelNameObservable(android.databinding.ObservableField<java.lang.String> ViewModelChannelChannelNameObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChannel(com.dallatia.camviewplus.model.data.RSChannel ViewModelChannel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextBgResource(android.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelTextBgResource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextColorResource(android.databinding.ObservableField<java.lang.Integer> ViewModelTextColorResource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dallatia.camviewplus.playback.RemotePlaybackChannelItemViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock before any view is touched. A change that
        // arrives during this pass therefore sets a fresh bit and leads to another pass rather
        // than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults remain when the view model or a field is null. For example, a null view
        // model leaves the name and background null and the icon and color 0, and these values are
        // still pushed to the views.
        int viewModelIconResourceGet = 0;
        java.lang.String viewModelChannelChannelNameObservableGet = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelIconResource = null;
        android.databinding.ObservableField<java.lang.String> viewModelChannelChannelNameObservable = null;
        com.dallatia.camviewplus.playback.RemotePlaybackChannelItemViewModel viewModel = mViewModel;
        com.dallatia.camviewplus.model.data.RSChannel viewModelChannel = null;
        android.graphics.drawable.Drawable viewModelTextBgResourceGet = null;
        int viewModelTextColorResourceGetInt = 0;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelTextBgResource = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelTextColorResource = null;
        java.lang.Integer viewModelTextColorResourceGet = null;

        // 0x7f is the union of every read mask below, that is, all seven flag bits.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 = 0x40 | 0x20 | 0x1, so the icon is read again on a full rebind, on a new view
            // model or when iconResource changes.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.iconResource
                        viewModelIconResource = viewModel.iconResource;
                    }
                    // Registering even a null field keeps id 0 tied to whichever iconResource
                    // belongs to the current view model, and releases the previous one.
                    updateRegistration(0, viewModelIconResource);


                    // safeUnbox turns a null Integer into 0, so a missing icon value reaches
                    // setImageViewResource as 0.
                    if (viewModelIconResource != null) {
                        // read safeUnbox(viewModel.iconResource.get())
                        viewModelIconResourceGet = android.databinding.ViewDataBinding.safeUnbox(viewModelIconResource.get());
                    }
            }
            // 0x66 adds bit 0x4 (channel replaced) and bit 0x2 (name changed). The name is reached
            // through the channel, so both are read again and both registrations refreshed, with
            // id 2 on the channel and id 1 on its name field.
            if ((dirtyFlags & 0x66L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.channel
                        viewModelChannel = viewModel.getChannel();
                    }
                    updateRegistration(2, viewModelChannel);

                if (viewModelChannel != null) {
                    // read viewModel.channel.channelNameObservable
                    viewModelChannelChannelNameObservable = viewModelChannel.channelNameObservable;
                }
                updateRegistration(1, viewModelChannelChannelNameObservable);


                if (viewModelChannelChannelNameObservable != null) {
                    // read viewModel.channel.channelNameObservable.get()
                    viewModelChannelChannelNameObservableGet = viewModelChannelChannelNameObservable.get();
                }
            }
            // 0x68 = 0x40 | 0x20 | 0x8, so the background is read on its own change or on a full
            // or view-model refresh.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textBgResource
                        viewModelTextBgResource = viewModel.textBgResource;
                    }
                    updateRegistration(3, viewModelTextBgResource);


                    if (viewModelTextBgResource != null) {
                        // read viewModel.textBgResource.get()
                        viewModelTextBgResourceGet = viewModelTextBgResource.get();
                    }
            }
            // 0x70 covers the text color. A null Integer from get() unboxes to 0 before it is
            // passed on.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textColorResource
                        viewModelTextColorResource = viewModel.textColorResource;
                    }
                    updateRegistration(4, viewModelTextColorResource);


                    if (viewModelTextColorResource != null) {
                        // read viewModel.textColorResource.get()
                        viewModelTextColorResourceGet = viewModelTextColorResource.get();
                    }


                    // read safeUnbox(viewModel.textColorResource.get())
                    viewModelTextColorResourceGetInt = android.databinding.ViewDataBinding.safeUnbox(viewModelTextColorResourceGet);
            }
        }
        // Listeners are attached only under bit 0x40, so setViewModel alone does not reattach
        // them. They need no update, because the callbacks read mViewModel at click time.
        if ((dirtyFlags & 0x40L) != 0) {

            this.rlChannel.setOnClickListener(mCallback56);
            this.rlChannel.setOnLongClickListener(mCallback57);
        }
        // Each view write below uses the same mask as the read that produced its value. For
        // example, a textColorResource change (bit 0x10) passes only 0x70, so only setTextColor
        // runs and the text, background and icon are left alone.
        if ((dirtyFlags & 0x68L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvChannel, viewModelTextBgResourceGet);
        }
        if ((dirtyFlags & 0x66L) != 0) {

            TextViewBindingAdapter.setText(this.tvChannel, viewModelChannelChannelNameObservableGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            com.dallatia.camviewplus.live.LiveChannelItemViewModel.setTextColor(this.tvChannel, viewModelTextColorResourceGetInt);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            com.dallatia.camviewplus.live.LiveChannelItemViewModel.setImageViewResource(this.tvChannelStatus, viewModelIconResourceGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dallatia.camviewplus.playback.RemotePlaybackChannelItemViewModel viewModel = mViewModel;



        // mViewModel is read once into a local so the null test and the call see the same object;
        // with no view model the click does nothing. sourceId is not checked because mCallback56
        // is the only click listener.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.channelClicked();
        }
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // viewModel
        com.dallatia.camviewplus.playback.RemotePlaybackChannelItemViewModel viewModel = mViewModel;
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.channelLongClicked(view)
        boolean viewModelChannelLongClickedRlChannelInt = false;



        // With no view model this returns false, so the long click is reported as not consumed.
        // Otherwise channelLongClicked decides, given the clicked view.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModelChannelLongClickedRlChannelInt = viewModel.channelLongClicked(view);
        }
        return viewModelChannelLongClickedRlChannelInt;
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.iconResource
        flag 1 (0x2L): viewModel.channel.channelNameObservable
        flag 2 (0x4L): viewModel.channel
        flag 3 (0x8L): viewModel.textBgResource
        flag 4 (0x10L): viewModel.textColorResource
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
