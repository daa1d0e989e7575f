/*
 * Keeps one config list row in step with a LocalConfigItemModel: the title text, the value text,
 * the selected background and text color, and whether the sub-item area is shown. Setters and
 * observable callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and updates only the views whose masks match. Bit 0x1
 * marks a title change, 0x2 an isParent change, 0x4 a new model and 0x8 a full refresh, so a mask
 * such as 0xd means title, model or refresh.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.LiveChannelItemViewModel;

public class ItemLocalConfigBindingImpl extends ItemLocalConfigBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_config_arrow, 4);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x8 before
     * any binding pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemLocalConfigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array, one slot per view, which the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemLocalConfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding listens to: slot 0 for model.title
        // and slot 1 for model.isParent, in the same order onFieldChange expects.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.llConfigHaveSub.setTag(null);
        this.rlTab.setTag(null);
        this.tvConfigText.setTag(null);
        this.tvConfigValue.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so every view is filled even while the model is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone passes every mask that executeBindings checks
                // (0xf, 0xc, 0xe, 0xd), so one pass refreshes every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or field callback until the next executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 16 is the id that setModel reports to notifyPropertyChanged; any other id returns
            // false and leaves the binding unchanged.
            if (16 == variableId) {
                setModel((com.dallatia.camviewplus.model.LocalConfigItemModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dallatia.camviewplus.model.LocalConfigItemModel Model) {
        // The field is written outside the lock; only the dirty-bit update is synchronized.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so the cases
        // here must follow that slot order; a true result means the change dirtied this binding.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelIsParent((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTitle(android.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        // Only fieldId 0, a change of the whole observable value, is recorded; any other id
        // returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsParent(android.databinding.ObservableBoolean ModelIsParent, int fieldId) {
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
        // Copies and clears the flags in one locked step, so a change that arrives during the pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.model.LocalConfigItemModel model = mModel;
        java.lang.String modelTitleValue = null;
        android.graphics.drawable.Drawable modelIsSelectTvConfigTextAndroidDrawableShapeChannelSelBgTvConfigTextAndroidDrawableShapeWhite = null;
        int modelIsChildModelIsParentValueViewVISIBLEViewGONE = 0;
        java.lang.String modelTitleGet = null;
        boolean modelIsSelect = false;
        int modelIsSelectTvConfigTextAndroidColorWhiteTvConfigTextAndroidColorItemTextColor = 0;
        boolean modelIsChild = false;
        boolean modelIsChildNot = false;
        android.databinding.ObservableBoolean modelIsParent = null;
        android.databinding.ObservableField<java.lang.String> modelTitle = null;
        boolean modelIsParentValue = false;
        boolean modelIsChildNotModelIsParentValueBooleanFalse = false;

        if ((dirtyFlags & 0xfL) != 0) {

                // Selection styling and the value text depend only on the model object, so they
                // are recomputed for a new model (0x4) or a full refresh (0x8), not for title or
                // isParent changes.
                if ((dirtyFlags & 0xcL) != 0) {

                        // With a null model the defaults stay: no value text and isSelect false,
                        // which gives the white background and item_text_color.
                        if (model != null) {
                            // read model.titleValue
                            modelTitleValue = model.getTitleValue();
                            // read model.isSelect
                            modelIsSelect = model.getIsSelect();
                        }
                    if(modelIsSelect) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }

                        // read model.isSelect ? @drawable/shape_channel_sel_bg : @drawable/shape_white
                    modelIsSelectTvConfigTextAndroidDrawableShapeChannelSelBgTvConfigTextAndroidDrawableShapeWhite = getDrawableFromResource(tvConfigText, modelIsSelect ? R.drawable.shape_channel_sel_bg : R.drawable.shape_white);
                        // read model.isSelect ? @color/white : @color/item_text_color
                    modelIsSelectTvConfigTextAndroidColorWhiteTvConfigTextAndroidColorItemTextColor = ViewDataBinding.getColorFromResource(tvConfigText, modelIsSelect ? R.color.white : R.color.item_text_color);
                }
                // Mask 0xe includes 0x2, so an isParent change also re-reads isChild, because the
                // visibility needs both values.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (model != null) {
                            // read model.isChild
                            modelIsChild = model.getIsChild();
                        }
                    // read !model.isChild
                    modelIsChildNot = !modelIsChild;
                    // 0x800 marks an item that is not a child; only in that case is isParent read
                    // further down.
                    if(modelIsChildNot) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            if ((dirtyFlags & 0xdL) != 0) {

                        if (model != null) {
                            // read model.title
                            modelTitle = model.getTitle();
                        }
                        // Points slot 0 at the current title field so later title changes reach
                        // onChangeModelTitle; with null, nothing is observed in that slot.
                        updateRegistration(0, modelTitle);


                        if (modelTitle != null) {
                            // read model.title.get()
                            modelTitleGet = modelTitle.get();
                        }
            }
        }
        // model.isParent is only read when the item is not a child
        if ((dirtyFlags & 0x800L) != 0) {

                if (model != null) {
                    // read model.isParent
                    modelIsParent = model.isParent;
                }
                // Slot 1 is re-registered only on this branch, so a pass for a child item leaves
                // the isParent observation as it was.
                updateRegistration(1, modelIsParent);


                if (modelIsParent != null) {
                    // read model.isParent.get()
                    modelIsParentValue = modelIsParent.get();
                }
        }
        // Example: isChild false and isParent true give VISIBLE; isChild true gives GONE whatever
        // isParent holds; a null model gives isChild false and isParent false, so GONE.
        if ((dirtyFlags & 0xeL) != 0) {

                // read !model.isChild ? model.isParent.get() : false
                modelIsChildNotModelIsParentValueBooleanFalse = ((modelIsChildNot) ? (modelIsParentValue) : (false));
            if(modelIsChildNotModelIsParentValueBooleanFalse) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
                // read (!model.isChild ? model.isParent.get() : false) ? View.VISIBLE : View.GONE
                modelIsChildModelIsParentValueViewVISIBLEViewGONE = ((modelIsChildNotModelIsParentValueBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.llConfigHaveSub.setVisibility(modelIsChildModelIsParentValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Background and text color both follow isSelect, e.g. selected gives
            // shape_channel_sel_bg with white text; the color goes through
            // LiveChannelItemViewModel.setTextColor.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvConfigText, modelIsSelectTvConfigTextAndroidDrawableShapeChannelSelBgTvConfigTextAndroidDrawableShapeWhite);
            LiveChannelItemViewModel.setTextColor(this.tvConfigText, modelIsSelectTvConfigTextAndroidColorWhiteTvConfigTextAndroidColorItemTextColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvConfigValue, modelTitleValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The title text is written only under 0xd, so an isParent change alone leaves it
            // untouched.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvConfigText, modelTitleGet);
        }
    }
}
