/*
 * View model for a list row of item type 102, with a left label, a center edit field and a right
 * menu view, each bound through observable fields in ViewStatus and hidden until set. It follows
 * the pattern of the type 101 row but has no right text or image. Its center field starts as
 * multi-line text.
 */
package com.dallatia.camviewplus.faceintelligence.multiitemmodel;

import android.content.Context;
import android.databinding.ObservableField;
import android.support.annotation.StringRes;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;

import com.dallatia.camviewplus.adapter.multiAdapter.MultiItemData;
import com.dallatia.camviewplus.customwidget.edittext.filters.NumberFilter;

public class EditTextType2ItemViewModel extends MultiItemData {
    public final ViewStatus viewStatus;
    private final Context mContext;

    public EditTextType2ItemViewModel(Context context) {
        mContext = context;
        viewStatus = new ViewStatus();
        setItemType(102);
    }

    public void setLeftTextView(@StringRes int stringResId, int visibility) {
        viewStatus.tvLeftVisibility.set(visibility);
        viewStatus.tvLeftTextContent.set(mContext.getString(stringResId));
    }

    /**
     * Codes 100, 101, 102 and 104 map to the same filters as in the type 101 row. Code 255 is not
     * listed here, so it falls to the default, which keeps the previous filters.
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
            default:
                return;
        }
        viewStatus.etCenterInputFilters.set(editFilters);
    }

    /**
     * Only the four codes above switch the field to numeric. Any other code returns early, so the
     * field keeps the multi-line text default or whatever type an earlier call set.
     */
    private void setEditInputType(int inputType) {
        switch (inputType) {
            case 100:
            case 101:
            case 102:
            case 104:
                viewStatus.etCenterInputType.set(InputType.TYPE_CLASS_NUMBER);
                break;
            default:
                return;
        }
    }

    /**
     * Visibility and text are applied on every call, while the filters and input type change only
     * for a recognised code.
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

    @Override
    public void onItemClick() {
        // Forwards the row position when a callback is registered, and does nothing otherwise.
        if (mItemClickCallback != null) {
            mItemClickCallback.onItemClick(position);
        }
    }

    public class ViewStatus {
        public ObservableField<Integer> tvLeftVisibility;
        public ObservableField<Integer> etCenterVisibility;
        public ObservableField<Integer> rightMenuViewVisibility;

        public ObservableField<String> tvLeftTextContent;
        public ObservableField<String> etCenterTextContent;

        public ObservableField<Integer> etCenterInputType;
        public ObservableField<InputFilter[]> etCenterInputFilters;

        public ViewStatus() {
            tvLeftVisibility = new ObservableField<>(View.GONE);
            etCenterVisibility = new ObservableField<>(View.GONE);
            rightMenuViewVisibility = new ObservableField<>(View.GONE);

            tvLeftTextContent = new ObservableField<>("");
            etCenterTextContent = new ObservableField<>("");

            // The default is TYPE_CLASS_TEXT, as in EditTextType1, with the multi-line flag.
            etCenterInputType = new ObservableField<>(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            // An empty array leaves input unlimited until a recognised code sets filters.
            etCenterInputFilters = new ObservableField<>(new InputFilter[0]);
        }
    }
}
