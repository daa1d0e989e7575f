/*
 * Keeps the talk panel's views in step with a TalkViewModel and routes its three buttons back to
 * it. setViewModel and changes to the model's four observable fields each set a bit in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock and
 * updates only the views whose bits are set. The bits are 0x1 talkDevName, 0x2 talkSrc, 0x4
 * speakerSrc, 0x8 showFullTalk, 0x10 the view model itself and 0x20 full refresh. Clicks arrive
 * through the callback objects at _internalCallbackOnClick, which reads mViewModel at click time.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.R;

public class TalkViewBindingImpl extends TalkViewBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only talk_dev_time is found by id, at index 8 of the bindings array; the other views are
     * found by their binding tags, which is why the constructor clears those tags but never
     * touches talkDevTime's.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.talk_dev_time, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The inner layout at index 4, whose visibility is always the opposite of halfTalkLayout's.
     */
    @NonNull
    private final ConstraintLayout mboundView4;

    /**
     * mapBindings walks the hierarchy into an array of 9 views, indexes 0 to 8, which the private
     * constructor then casts.
     */
    public TalkViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TalkViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, 0 to 3, used by updateRegistration and
        // onFieldChange; each array index must match the layout, e.g. index 5 is the end-call
        // button and index 7 the name label.
        super(bindingComponent, root, 4
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.Chronometer) bindings[8]
            );
        // The tags were needed only so mapBindings could locate the views; clearing them leaves
        // setTag free for other code.
        this.halfTalkLayout.setTag(null);
        this.ivClose.setTag(null);
        this.ivTalk.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.support.constraint.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.talkDevEndCall.setTag(null);
        this.talkDevName.setTag(null);
        this.talkDevSpeaker.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback118 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        mCallback119 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 3);
        mCallback117 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        // Marks a full refresh, so the first executeBindings pass reads every model field and
        // attaches the click listeners, which no other path sets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 instead of ORing it in loses nothing, because every update mask
                // in executeBindings includes 0x20 and so already covers the other bits.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any marked change has not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the same variable id setViewModel passes to notifyPropertyChanged; any other id
        // returns false so the caller can tell the variable does not belong to this layout.
        if (13 == variableId) {
            setViewModel((com.dallatia.camviewplus.customwidget.talk.TalkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.customwidget.talk.TalkViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the pass that the bit triggers
        // reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 alone re-reads all four fields and the touch listener, since each of those
            // masks includes it, but it leaves the click listeners in place; they need no
            // rebinding because they look up mViewModel when clicked.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 talkDevName,
        // 1 talkSrc, 2 speakerSrc, 3 showFullTalk; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTalkDevName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTalkSrc((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelSpeakerSrc((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelShowFullTalk((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTalkDevName(android.databinding.ObservableField<java.lang.String> ViewModelTalkDevName, int fieldId) {
        // Only a whole-object notification, the id ObservableField.set() sends when its value
        // changes, marks the field dirty; returning true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTalkSrc(android.databinding.ObservableField<java.lang.Integer> ViewModelTalkSrc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpeakerSrc(android.databinding.ObservableField<java.lang.Integer> ViewModelSpeakerSrc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowFullTalk(android.databinding.ObservableBoolean ViewModelShowFullTalk, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a change that lands while the views
        // are being updated sets a fresh bit and gets its own pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps this default when the model or a field is null: a null name, resource
        // id 0 for both images, no touch listener and showFullTalk false.
        java.lang.String viewModelTalkDevName = null;
        android.databinding.ObservableField<java.lang.String> viewModelTalkDevName1 = null;
        android.view.View.OnTouchListener viewModelOnTouchListener = null;
        com.dallatia.camviewplus.customwidget.talk.TalkViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.Integer> viewModelTalkSrc = null;
        boolean viewModelShowFullTalkGet = false;
        android.databinding.ObservableField<java.lang.Integer> viewModelSpeakerSrc = null;
        int safeUnboxViewModelTalkSrcGet = 0;
        int safeUnboxViewModelSpeakerSrcGet = 0;
        java.lang.Integer viewModelTalkSrcGet = null;
        java.lang.Integer viewModelSpeakerSrcGet1 = null;
        int viewModelShowFullTalkVisible = 0;
        int viewModelShowFullTalkVisible1 = 0;
        android.databinding.ObservableBoolean viewModelShowFullTalk1 = null;

        // 0x3f covers every bit that can require a model read; each block below tests one field
        // bit plus 0x10 and 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.talkDevName
                        viewModelTalkDevName1 = viewModel.talkDevName;
                    }
                    // Re-registering on each read makes slot 0 follow whichever talkDevName field
                    // the current model holds, so fields of a replaced model stop driving this
                    // view.
                    updateRegistration(0, viewModelTalkDevName1);


                    if (viewModelTalkDevName1 != null) {
                        // read ViewModel.talkDevName.get()
                        viewModelTalkDevName = viewModelTalkDevName1.get();
                    }
            }
            // For example, after talkSrc.set(...) only 0x2 is set: this block and the ivTalk
            // update run, and the name, speaker and visibility blocks are skipped.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.talkSrc
                        viewModelTalkSrc = viewModel.talkSrc;
                    }
                    updateRegistration(1, viewModelTalkSrc);


                    if (viewModelTalkSrc != null) {
                        // read ViewModel.talkSrc.get()
                        viewModelTalkSrcGet = viewModelTalkSrc.get();
                    }


                    // read safeUnbox(ViewModel.talkSrc.get())
                    safeUnboxViewModelTalkSrcGet = android.databinding.ViewDataBinding.safeUnbox(viewModelTalkSrcGet);
            }
            // onTouchListener is a plain field with no observable slot, so it is read again only
            // after setViewModel or a full refresh.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.onTouchListener
                        viewModelOnTouchListener = viewModel.onTouchListener;
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.speakerSrc
                        viewModelSpeakerSrc = viewModel.speakerSrc;
                    }
                    updateRegistration(2, viewModelSpeakerSrc);


                    if (viewModelSpeakerSrc != null) {
                        // read ViewModel.speakerSrc.get()
                        viewModelSpeakerSrcGet1 = viewModelSpeakerSrc.get();
                    }


                    // read safeUnbox(ViewModel.speakerSrc.get())
                    safeUnboxViewModelSpeakerSrcGet = android.databinding.ViewDataBinding.safeUnbox(viewModelSpeakerSrcGet1);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.showFullTalk
                        viewModelShowFullTalk1 = viewModel.showFullTalk;
                    }
                    updateRegistration(3, viewModelShowFullTalk1);


                    if (viewModelShowFullTalk1 != null) {
                        // read ViewModel.showFullTalk.get()
                        viewModelShowFullTalkGet = viewModelShowFullTalk1.get();
                    }
                // The bits added here go only into the local copy and never back into mDirtyFlags.
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelShowFullTalkGet) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    }
                }


                    // read ViewModel.showFullTalk.get() ? View.GONE : View.VISIBLE
                    viewModelShowFullTalkVisible = ((viewModelShowFullTalkGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read ViewModel.showFullTalk.get() ? View.VISIBLE : View.GONE
                    viewModelShowFullTalkVisible1 = ((viewModelShowFullTalkGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Example: showFullTalk true gives halfTalkLayout GONE and mboundView4 VISIBLE; false or a
        // null model gives the reverse, so exactly one of the two layouts shows.
        if ((dirtyFlags & 0x38L) != 0) {

            this.halfTalkLayout.setVisibility(viewModelShowFullTalkVisible);
            this.mboundView4.setVisibility(viewModelShowFullTalkVisible1);
        }
        // Runs only on a full refresh, so setViewModel never reattaches these listeners.
        if ((dirtyFlags & 0x20L) != 0) {

            this.ivClose.setOnClickListener(mCallback117);
            this.talkDevEndCall.setOnClickListener(mCallback118);
            this.talkDevSpeaker.setOnClickListener(mCallback119);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // safeUnbox above turned a null talkSrc into 0, so
            // LiveChannelItemViewModel.setImageViewResource receives 0 instead of the unboxing
            // throwing.
            com.dallatia.camviewplus.live.LiveChannelItemViewModel.setImageViewResource(this.ivTalk, safeUnboxViewModelTalkSrcGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // With a null model, TalkViewModel.setOnTouchListener receives a null listener.
            com.dallatia.camviewplus.customwidget.talk.TalkViewModel.setOnTouchListener(this.ivTalk, viewModelOnTouchListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.talkDevName, viewModelTalkDevName);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.dallatia.camviewplus.live.LiveChannelItemViewModel.setImageViewResource(this.talkDevSpeaker, safeUnboxViewModelSpeakerSrcGet);
        }
    }
    // callback impls: 1 = close, 2 = end call, 3 = speaker
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case forwards to the model only when one is set, so a click before setViewModel, or
        // after it was set to null, does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                com.dallatia.camviewplus.customwidget.talk.TalkViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClose();
                }
                break;
            }
            case 2: {
                // viewModel
                com.dallatia.camviewplus.customwidget.talk.TalkViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onEndCall();
                }
                break;
            }
            case 3: {
                // viewModel
                com.dallatia.camviewplus.customwidget.talk.TalkViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSpeaker();
                }
                break;
            }
        }
    }
    // Listeners
    @Nullable
    private final com.dallatia.camviewplus.generated.callback.OnClickListener mCallback118;
    @Nullable
    private final com.dallatia.camviewplus.generated.callback.OnClickListener mCallback119;
    @Nullable
    private final com.dallatia.camviewplus.generated.callback.OnClickListener mCallback117;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
