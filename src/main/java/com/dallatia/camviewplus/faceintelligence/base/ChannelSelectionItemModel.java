/*
 * Holds a channel row's left text and its visibility as observable fields for data binding, and
 * reports a tap with the row's inherited position.
 */
package com.dallatia.camviewplus.faceintelligence.base;

import android.databinding.ObservableField;
import android.view.View;

import com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem.BaseMultiItemEntity;
import com.dallatia.camviewplus.model.data.RSChannel;

/**
 * A channel row of the alarm setting screens: the channel's name; a tap reports the row.
 */
public class ChannelSelectionItemModel extends BaseMultiItemEntity<RSChannel> {
    /**
     * Each row gets its own ViewStatus, created with the row.
     */
    public final ViewStatus viewStatus = new ViewStatus();

    public void setLeftTextView(String text, int visibility) {
        viewStatus.tvLeftTextContent.set(text);
        viewStatus.tvLeftVisibility.set(visibility);
    }

    @Override
    public void onItemClick() {
        // With no callback set, the tap is dropped.
        if (mItemClickCallback != null) {
            mItemClickCallback.onItemClick(position);
        }
    }

    public static class ViewStatus {
        public final ObservableField<String> tvLeftTextContent = new ObservableField<>("");
        /**
         * Until setLeftTextView is called, the text is empty and hidden (View.GONE).
         */
        public final ObservableField<Integer> tvLeftVisibility = new ObservableField<>(View.GONE);
    }
}
