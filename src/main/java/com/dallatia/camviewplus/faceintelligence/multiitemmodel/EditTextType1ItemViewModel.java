/*
 * View model for one row of a multi-item list, holding a left label, a center edit field, a right
 * text, a right image and a right menu view. The row layout binds to the observable fields in
 * ViewStatus, so each setter changes what is shown by writing into them. Every part starts GONE
 * until a setter makes it visible. The center field's keyboard type and input filters both come
 * from one integer code passed to setCenterEditText.
 */
package com.dallatia.camviewplus.faceintelligence.multiitemmodel;

import android.content.Context;
import android.databinding.ObservableField;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.multiAdapter.MultiItemData;
import com.dallatia.camviewplus.customwidget.edittext.filters.NumberFilter;

public class EditTextType1ItemViewModel extends MultiItemData {
    /**
     * Public so the layout can bind to its fields, and final so those bindings keep pointing at
     * the same holder.
     */
    public final ViewStatus viewStatus;
    private final Context mContext;

    public EditTextType1ItemViewModel(Context context) {
        mContext = context;
        viewStatus = new ViewStatus();
        // Item type 101 sets this row apart from the sibling view models, which use 102, 201 and
        // 301.
        setItemType(101);
    }

    public void setLeftTextView(@StringRes int stringResId, int visibility) {
        viewStatus.tvLeftVisibility.set(visibility);
        // The string is resolved once, at call time, and is stored as plain text.
        viewStatus.tvLeftTextContent.set(mContext.getString(stringResId));
    }

    public void setRightTextView(String text, int visibility) {
        viewStatus.tvRightVisibility.set(visibility);
        viewStatus.tvRightTextContent.set(text);
    }

    /**
     * Each known code gets a NumberFilter built with that same code. Codes 101 and 102 also get
     * length limits of 3 and 4 characters. With 102, for example, the field accepts at most four
     * characters. Any other code returns early and keeps the previous filters, which start as an
     * empty array.
     */
    private void setEditFilters(int inputType) {
        InputFilter[] editFilters = null;
        switch (inputType) {
            case 100:
                editFilters = new InputFilter[]{new NumberFilter(100)};
                break;
            case 101:
                editFilters = new InputFilter[]{new NumberFilter(101), new InputFilter.LengthFilter(3)};
                break;
            case 102:
                editFilters = new InputFilter[]{new NumberFilter(102), new InputFilter.LengthFilter(4)};
                break;
            case 104:
                editFilters = new InputFilter[]{new NumberFilter(104)};
                break;
            case 255:
                editFilters = new InputFilter[]{new NumberFilter(255)};
                break;
            default:
                return;
        }
        viewStatus.etCenterInputFilters.set(editFilters);
    }

    /**
     * The same five codes switch the field to the numeric keyboard. Other codes leave the current
     * type, so a field set to numeric stays numeric when a later call passes an unknown code.
     */
    private void setEditInputType(int inputType) {
        switch (inputType) {
            case 100:
            case 101:
            case 102:
            case 104:
            case 255:
                viewStatus.etCenterInputType.set(InputType.TYPE_CLASS_NUMBER);
                break;
            default:
                return;
        }
    }

    /**
     * The filters and the input type are derived from the same code, so they stay consistent for
     * the known codes.
     */
    public void setCenterEditText(String text, int inputType, int visibility) {
        viewStatus.etCenterVisibility.set(visibility);
        viewStatus.etCenterTextContent.set(text);

        setEditFilters(inputType);
        setEditInputType(inputType);
    }

    public void setRightMenuView(int visibility) {
        viewStatus.rightMenuViewVisibility.set(visibility);
    }

    public void setRightImageView(@DrawableRes int imageId, int visibility) {
        viewStatus.ivRightVisibility.set(visibility);
        viewStatus.ivRightImage.set(imageId);
    }

    /**
     * Forwards this row's position to the registered callback, and does nothing when no callback
     * is set.
     */
    @Override
    public void onItemClick() {
        if (mItemClickCallback != null) {
            mItemClickCallback.onItemClick(position);
        }
    }

    /**
     * An inner class, so each holder belongs to its view model instance.
     */
    public class ViewStatus {
        public ObservableField<Integer> tvLeftVisibility;
        public ObservableField<Integer> tvRightVisibility;
        public ObservableField<Integer> etCenterVisibility;

        public ObservableField<String> tvLeftTextContent;
        public ObservableField<String> tvRightTextContent;
        public ObservableField<String> etCenterTextContent;

        public ObservableField<Integer> etCenterInputType;
        public ObservableField<Integer> ivRightVisibility;
        public ObservableField<Integer> ivRightImage;
        public ObservableField<Integer> rightMenuViewVisibility;
        public ObservableField<InputFilter[]> etCenterInputFilters;

        public ViewStatus() {
            tvLeftVisibility = new ObservableField<>(View.GONE);
            etCenterVisibility = new ObservableField<>(View.GONE);
            ivRightVisibility = new ObservableField<>(View.GONE);
            tvRightVisibility = new ObservableField<>(View.GONE);
            rightMenuViewVisibility = new ObservableField<>(View.GONE);

            tvLeftTextContent = new ObservableField<>("");
            tvRightTextContent = new ObservableField<>("");
            etCenterTextContent = new ObservableField<>("");

            // A default image is set even though the image starts hidden, so making it visible
            // without calling setRightImageView still shows a drawable.
            ivRightImage = new ObservableField<>(R.drawable.ic_required);
            etCenterInputType = new ObservableField<>(InputType.TYPE_CLASS_TEXT);
            // An empty array rather than null, which places no limit on input until a known code
            // is given.
            etCenterInputFilters = new ObservableField<>(new InputFilter[0]);
        }
    }
}
