/*
 * View model for a list row of item type 201, with left, center and right text, a right image and
 * a right menu view, all bound through observable fields in ViewStatus. Each part starts hidden,
 * but the row as a whole starts visible and can be hidden with setItemVisibility. The center text
 * also carries a gravity value that the layout reads.
 */
package com.dallatia.camviewplus.faceintelligence.multiitemmodel;

import android.content.Context;
import android.databinding.ObservableField;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.multiAdapter.MultiItemData;

public class TextViewType1ItemViewModel extends MultiItemData {
    public final ViewStatus viewStatus;
    private final Context mContext;

    public TextViewType1ItemViewModel(Context context) {
        mContext = context;
        viewStatus = new ViewStatus();
        setItemType(201);
    }

    public void setLeftTextView(@StringRes int stringResId, int visibility) {
        viewStatus.tvLeftVisibility.set(visibility);
        viewStatus.tvLeftTextContent.set(mContext.getString(stringResId));
    }

    /**
     * Unlike the edit-text rows, the right text here takes a string resource, resolved once when
     * this is called.
     */
    public void setRightTextView(@StringRes int stringResId, int visibility) {
        viewStatus.tvRightVisibility.set(visibility);
        viewStatus.tvRightTextContent.set(mContext.getString(stringResId));
    }

    /**
     * The gravity is a Gravity constant that replaces the LEFT default.
     */
    public void setCenterTextView(String text, int gravity, int visibility) {
        viewStatus.tvCenterVisibility.set(visibility);
        viewStatus.tvCenterGravity.set(gravity);
        viewStatus.tvCenterTextContent.set(text);
    }

    public void setRightMenuView(int visibility) {
        viewStatus.rightMenuViewVisibility.set(visibility);
    }

    public void setRightImageView(@DrawableRes int imageId, int visibility) {
        viewStatus.ivRightVisibility.set(visibility);
        viewStatus.ivRightImage.set(imageId);
    }

    /**
     * This controls the whole row, separately from each part's own visibility, so hiding the row
     * does not change those settings.
     */
    public void setItemVisibility(int visibility) {
        viewStatus.itemVisibility.set(visibility);
    }

    @Override
    public void onItemClick() {
        if (mItemClickCallback != null) {
            mItemClickCallback.onItemClick(position);
        }
    }

    public class ViewStatus {
        public ObservableField<Integer> tvLeftVisibility;
        public ObservableField<Integer> tvRightVisibility;
        public ObservableField<Integer> tvCenterVisibility;

        public ObservableField<String> tvLeftTextContent;
        public ObservableField<String> tvRightTextContent;
        public ObservableField<String> tvCenterTextContent;

        public ObservableField<Integer> tvCenterGravity;
        public ObservableField<Integer> ivRightVisibility;
        public ObservableField<Integer> rightMenuViewVisibility;
        public ObservableField<Integer> itemVisibility;

        public ObservableField<Integer> ivRightImage;

        public ViewStatus() {
            // The whole row defaults to VISIBLE, while each part inside it defaults to GONE.
            itemVisibility = new ObservableField<>(View.VISIBLE);

            tvLeftVisibility = new ObservableField<>(View.GONE);
            tvCenterVisibility = new ObservableField<>(View.GONE);
            ivRightVisibility = new ObservableField<>(View.GONE);
            tvRightVisibility = new ObservableField<>(View.GONE);
            rightMenuViewVisibility = new ObservableField<>(View.GONE);

            tvLeftTextContent = new ObservableField<>("");
            tvRightTextContent = new ObservableField<>("");
            tvCenterTextContent = new ObservableField<>("");

            tvCenterGravity = new ObservableField<>(Gravity.LEFT);
            // A default image is set so that making the right image visible without calling
            // setRightImageView still shows a drawable.
            ivRightImage = new ObservableField<>(R.drawable.ic_collapsed);
        }
    }
}
