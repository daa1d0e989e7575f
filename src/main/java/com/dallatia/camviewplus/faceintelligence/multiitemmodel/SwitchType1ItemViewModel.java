/*
 * View model for a list row of item type 301, with a left label, a right switch and a right menu
 * view, each bound through observable fields in ViewStatus and hidden until set. Taps on the row
 * and taps on the switch go to two different callback methods, both keyed by the row position.
 */
package com.dallatia.camviewplus.faceintelligence.multiitemmodel;

import android.content.Context;
import android.databinding.ObservableField;
import android.support.annotation.StringRes;
import android.view.View;

import com.dallatia.camviewplus.adapter.multiAdapter.MultiItemData;

public class SwitchType1ItemViewModel extends MultiItemData {
    public final ViewStatus viewStatus;
    private final Context mContext;

    public SwitchType1ItemViewModel(Context context) {
        mContext = context;
        viewStatus = new ViewStatus();
        setItemType(301);
    }

    /**
     * Resolves the resource and then delegates, so both overloads update the label the same way.
     */
    public void setLeftTextView(@StringRes int stringResId, int visibility) {
        setLeftTextView(mContext.getString(stringResId), visibility);
    }

    public void setLeftTextView(String text, int visibility) {
        viewStatus.tvLeftVisibility.set(visibility);
        viewStatus.tvLeftTextContent.set(text);
    }

    /**
     * The checked state given here only changes the bound field. Switch taps are reported
     * separately through onSwitchCompatClick.
     */
    public void setRightSwitch(boolean isRightSwitch, int visibility) {
        viewStatus.switchRightVisibility.set(visibility);
        viewStatus.switchRighCheck.set(isRightSwitch);
    }

    public void setRightMenuView(int visibility) {
        viewStatus.rightMenuViewVisibility.set(visibility);
    }

    /**
     * Kept apart from onItemClick so the listener can tell a switch toggle from a tap on the row.
     * Nothing happens when no callback is set.
     */
    public void onSwitchCompatClick() {
        if (mItemClickCallback != null) {
            mItemClickCallback.onSwitchCompatClick(position);
        }
    }

    @Override
    public void onItemClick() {
        if (mItemClickCallback != null) {
            mItemClickCallback.onItemClick(position);
        }
    }

    public class ViewStatus {
        public ObservableField<Integer> tvLeftVisibility;
        public ObservableField<Integer> switchRightVisibility;
        public ObservableField<Integer> rightMenuViewVisibility;

        public ObservableField<String> tvLeftTextContent;

        public ObservableField<Boolean> switchRighCheck;

        public ViewStatus() {
            tvLeftVisibility = new ObservableField<>(View.GONE);
            switchRightVisibility = new ObservableField<>(View.GONE);
            rightMenuViewVisibility = new ObservableField<>(View.GONE);

            tvLeftTextContent = new ObservableField<>("");
            // The switch starts unchecked until setRightSwitch is called.
            switchRighCheck = new ObservableField<>(false);
        }
    }
}
