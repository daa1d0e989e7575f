/*
 * Drives a list item from a RecordTypeItemViewModel. The TextView shows recordTypeString.
 * isSelected picks either white text on the shape_channel_sel_bg drawable or item_text_color text
 * on shape_white. A click on the LinearLayout calls the model's onItemClicked. Three observables
 * are watched in local slots 0 to 2: the two model fields and the model itself. Each change only
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then clears the bits under
 * lock, re-registers the watched fields and updates just the view properties whose inputs changed,
 * with bit 0x8 from invalidateAll covering all of them.
 */
package com.dallatia.camviewplus.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.playback.RecordTypeItemViewModel;

public class RecordTypeItemBindingImpl extends RecordTypeItemBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * A single click listener, created once in the constructor and reused; it reaches this
     * binding, which reads mViewModel only when the click happens.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback170;

    public RecordTypeItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps two views, with index 0 the LinearLayout root and index 1 the TextView, while super
        // receives 3 observable slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RecordTypeItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.rlChannel.setTag(null);
        this.tvChannel.setTag(null);
        setRootTag(root);
        // Built after the view fields are assigned. Its source id 1 is not read by
        // _internalCallbackOnClick, since this is the only callback.
        mCallback170 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 falls in both masks 0xd and 0xe and in the listener check, so the next
                // pass rebinds every property, including the click listener.
                mDirtyFlags = 0x8L;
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
        // 13 is the id of the viewModel variable
        if (13 == variableId) {
            setViewModel((RecordTypeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RecordTypeItemViewModel ViewModel) {
        // Registers the model itself in slot 2 in place of any earlier model, so a whole-model
        // change the model reports reaches onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe, so a new model refreshes text, color and
            // background but does not reattach the listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRecordTypeString((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsSelected((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                // Slots 0 to 2 match the registrations made in executeBindings and setViewModel.
                // An unknown slot returns false and causes no rebind.
                return onChangeViewModel((RecordTypeItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRecordTypeString(android.databinding.ObservableField<java.lang.String> ViewModelRecordTypeString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSelected(android.databinding.ObservableBoolean ViewModelIsSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(RecordTypeItemViewModel ViewModel, int fieldId) {
        // A model change with field id 0 means all its properties changed. It sets 0x4 as
        // setViewModel does, so both fields are re-read and re-registered. Property-specific ids
        // are ignored.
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
        // Flags are copied and cleared atomically, so changes made during this pass set new bits
        // and are handled by another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRecordTypeStringGet = null;
        boolean viewModelIsSelectedGet = false;
        int tvChannelTextColor = 0;
        android.databinding.ObservableField<java.lang.String> viewModelRecordTypeString = null;
        com.dallatia.camviewplus.playback.RecordTypeItemViewModel viewModel = mViewModel;
        android.databinding.ObservableBoolean viewModelIsSelected = null;
        android.graphics.drawable.Drawable tvChannelBackground = null;

        // 0xd = 0x1 | 0x4 | 0x8: recordTypeString changed, the model changed, or all bindings. For
        // example, toggling isSelected alone sets only 0x2 and skips this block.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.recordTypeString
                    viewModelRecordTypeString = viewModel.recordTypeString;
                }
            // Called even when the field is null, so slot 0 stops watching a field from a previous
            // model.
            updateRegistration(0, viewModelRecordTypeString);


                if (viewModelRecordTypeString != null) {
                    // read viewModel.recordTypeString.get()
                    viewModelRecordTypeStringGet = viewModelRecordTypeString.get();
                }
        }
        // 0xe = 0x2 | 0x4 | 0x8: the selection state changed, the model changed, or all bindings.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isSelected
                    viewModelIsSelected = viewModel.isSelected;
                }
            updateRegistration(1, viewModelIsSelected);


                // A null model or field leaves the item unselected, so it gets item_text_color
                // text on the shape_white background.
                if (viewModelIsSelected != null) {
                    // read viewModel.isSelected.get()
                    viewModelIsSelectedGet = viewModelIsSelected.get();
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelIsSelectedGet) {
                        dirtyFlags |= 0x20L | 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L | 0x40L;
                }
            }


                // read viewModel.isSelected.get() ? @color/white : @color/item_text_color
                tvChannelTextColor = ((viewModelIsSelectedGet) ? (getColorFromResource(tvChannel, R.color.white)) : (getColorFromResource(tvChannel, R.color.item_text_color)));


                // read viewModel.isSelected.get() ? @drawable/shape_channel_sel_bg : @drawable/shape_white
                tvChannelBackground = ((viewModelIsSelectedGet) ? (getDrawableFromResource(tvChannel, R.drawable.shape_channel_sel_bg)) : (getDrawableFromResource(tvChannel, R.drawable.shape_white)));
        }
        // The click listener depends on no model data, so it is attached only on a full pass
        // (0x8). A later model swap needs no reattachment, because the click reads mViewModel.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rlChannel.setOnClickListener(mCallback170);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The text is set only for 0xd changes, so a selection toggle leaves the text
            // untouched.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvChannel, viewModelRecordTypeStringGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Background and text color share the isSelected inputs and are applied together. The
            // color is applied through a static setTextColor on LiveChannelItemViewModel.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvChannel, tvChannelBackground);
            com.dallatia.camviewplus.live.LiveChannelItemViewModel.setTextColor(this.tvChannel, tvChannelTextColor);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dallatia.camviewplus.playback.RecordTypeItemViewModel viewModel = mViewModel;
        // With no model set, a click does nothing.
        if (viewModel != null) {
            viewModel.onItemClicked();
        }
    }
    /**
     * Starts as all ones, but invalidateAll() in the constructor runs after this initializer and
     * leaves 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.recordTypeString
        0x2L: viewModel.isSelected
        0x4L: viewModel
        0x8L: all bindings
        0x10L, 0x40L: viewModel.isSelected.get() is false
        0x20L, 0x80L: viewModel.isSelected.get() is true
    */
}
