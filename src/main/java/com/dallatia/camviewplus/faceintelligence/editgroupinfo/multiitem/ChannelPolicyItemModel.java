/*
 * Keeps the text and visibility of a row's two labels in observable fields that the row's binding
 * reads, and turns a tap on the row into a callback with the row's position.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem;

import android.databinding.ObservableField;
import android.view.View;

import com.dallatia.camviewplus.model.data.RSChannel;

/**
 * A row of the channel policy screen: the channel's name on the left, its policy on the right; a
 * tap reports the row.
 */
public class ChannelPolicyItemModel extends BaseMultiItemEntity<RSChannel> {
    public final ViewStatus viewStatus = new ViewStatus();

    /**
     * Text and visibility change together; until a setter runs, a label stays empty and GONE.
     */
    public void setLeftTextView(String text, int visibility) {
        viewStatus.tvLeftTextContent.set(text);
        viewStatus.tvLeftVisibility.set(visibility);
    }

    public void setRightTextView(String text, int visibility) {
        viewStatus.tvRightTextContent.set(text);
        viewStatus.tvRightVisibility.set(visibility);
    }

    @Override
    public void onItemClick() {
        // RecyclerQuickAdapter sets the callback and position each time it binds the row; the null
        // check covers a row used without that adapter.
        if (mItemClickCallback != null) {
            mItemClickCallback.onItemClick(position);
        }
    }

    public static class ViewStatus {
        public final ObservableField<String> tvLeftTextContent = new ObservableField<>("");
        public final ObservableField<Integer> tvLeftVisibility = new ObservableField<>(View.GONE);
        public final ObservableField<String> tvRightTextContent = new ObservableField<>("");
        public final ObservableField<Integer> tvRightVisibility = new ObservableField<>(View.GONE);
    }
}
