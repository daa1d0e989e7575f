/*
 * Fills a menu row from a MenuItem: the icon resource and title come from its getters, and a count
 * badge comes from its obserCount ObservableField. Dirty bits track why a refresh happens: 0x1
 * when the watched count field fires, 0x2 when setData replaces the item, and 0x4 on
 * invalidateAll. executeBindings snapshots and clears the bits, re-registers the current count
 * field as local field 0, and then updates only the views tied to the bits that were set. A count
 * change alone therefore leaves the icon and title untouched.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.base.binding.ImageBindingAdapter;
import com.dallatia.camviewplus.live.LiveChannelItemViewModel;
import com.dallatia.camviewplus.model.MenuItem;

public class MenuItemBindingImpl extends MenuItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public MenuItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root LinearLayout at 0, the icon at 1, the title at 2 and the badge at
        // 3, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MenuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppCompatTextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.alarmCountTv.setTag(null);
        this.img.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the row is filled even before setData is called. With no
        // data, the badge text is "0" and the badge is hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Only variable id 4 is accepted, the same id setData announces through
        // notifyPropertyChanged.
        if (4 == variableId) {
            setData((MenuItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable MenuItem Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x2 marks a replaced item, which refreshes both the badge and the icon and title on
            // the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataObserCount((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataObserCount(ObservableField<Integer> DataObserCount, int fieldId) {
        // Field id 0 is a whole-field change of obserCount. It sets 0x1, which refreshes only the
        // badge.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        java.lang.String dataTitle = null;
        com.dallatia.camviewplus.model.MenuItem data = mData;
        int dataResId = 0;
        android.databinding.ObservableField<java.lang.Integer> count = null;
        java.lang.Integer countValue = null;
        int countNumber = 0;
        boolean countPositive = false;
        java.lang.String countText = null;
        int countVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                // Icon and title are read only for a new item or a full invalidate; a count change
                // alone (flags 0x1) skips these getters.
                if ((dirtyFlags & 0x6L) != 0 && data != null) {
                    dataResId = data.getResId();
                    dataTitle = data.getTitle();
                }

                if (data != null) {
                    count = data.obserCount;
                }
                // Points local field 0 at the current item's obserCount, or clears it when there
                // is none, so updates on a previous item's field stop reaching this row.
                updateRegistration(0, count);

                if (count != null) {
                    countValue = count.get();
                }

                // safeUnbox turns a null count into 0, so an unset field reads as no alarms
                // instead of throwing.
                countNumber = ViewDataBinding.safeUnbox(countValue);

                // For a count of 3 this gives countPositive true and countText "3". For 0 or a
                // negative count the text is still produced, but the badge is hidden below.
                countPositive = countNumber > 0;

                countText = java.lang.String.valueOf(countNumber);
            if((dirtyFlags & 0x7L) != 0) {
                if(countPositive) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // the alarm count badge is only visible while the count is positive
                countVisibility = ((countPositive) ? (0) : (8));
        }
        // The 0 and 8 chosen above are View.VISIBLE and View.GONE, passed to
        // ImageBindingAdapter.setVisibility together with the count text.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.alarmCountTv, countText);
            ImageBindingAdapter.setVisibility(this.alarmCountTv, countVisibility);
        }
        // With data null under 0x6, the defaults resId 0 and a null title are passed on.
        if ((dirtyFlags & 0x6L) != 0) {
            LiveChannelItemViewModel.setImageViewResource(this.img, dataResId);
            TextViewBindingAdapter.setText(this.titleTv, dataTitle);
        }
    }
}
