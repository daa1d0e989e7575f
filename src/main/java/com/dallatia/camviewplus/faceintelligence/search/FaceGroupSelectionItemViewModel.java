/*
 * Holds the bindable state of one row in the group picker: a data object, left and right icon
 * resources, a center text, and a ViewStatus of visibilities and checkbox state. Each setter
 * writes a value and makes the matching view visible, so a row shows only the parts that were set.
 */
package com.dallatia.camviewplus.faceintelligence.search;

import android.content.Context;
import android.databinding.ObservableField;
import android.support.annotation.DrawableRes;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.utils.SearchTitleUtils;

public class FaceGroupSelectionItemViewModel<T> {
    private Context mContext = null;
    public T data;

    public final ViewStatus viewStatus;
    public ObservableField<Integer> obserIvLeftIconRes = new ObservableField<>(0);
    public ObservableField<SpannableStringBuilder> obserTvCenterContent = new ObservableField<>();
    public ObservableField<Integer> obserIvRightIconRes = new ObservableField<>(0);

    public T getData() {
        return data;
    }

    /**
     * Every visibility starts as View.GONE and the checkbox starts unchecked.
     */
    public static class ViewStatus {
        public final ObservableField<Integer> obserVisiblitySwipDeleted = new ObservableField<>(View.GONE);

        public final ObservableField<Integer> obserIvLeftIconVisiblity = new ObservableField<>(View.GONE);
        public final ObservableField<Integer> obserTvCenterContentVisiblity = new ObservableField<>(View.GONE);
        public final ObservableField<Integer> obserIvRightIconVisiblity = new ObservableField<>(View.GONE);
        public final ObservableField<Integer> obserCheckboxRightIconVisiblity = new ObservableField<>(View.GONE);

        public final ObservableField<Boolean> obserCheckboxRightChecked = new ObservableField<>(false);
    }

    /**
     * rightIcon is stored as the checkbox visibility and swiplayout as the swipe-delete
     * visibility, so both take View constants such as View.VISIBLE or View.GONE. The text is then
     * set with an empty term to highlight.
     */
    public void setTvCenterContent(String content, int rightIcon, int swiplayout) {
        viewStatus.obserCheckboxRightIconVisiblity.set(rightIcon);
        viewStatus.obserVisiblitySwipDeleted.set(swiplayout);
        setTvCenterContent(content, "");
    }


    //LOCAL CONTENT
    public void setTvCenterContent(String content, String sensitive) {
        SpannableStringBuilder spannableStringBuilder = getSearchContent(content, sensitive);
        obserTvCenterContent.set(spannableStringBuilder);
        viewStatus.obserTvCenterContentVisiblity.set(View.VISIBLE);
    }

    private SpannableStringBuilder getSearchContent(String content, String sensitive) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        CharSequence tvContent = null;

        // Without a Context the text is used as-is. With one, SearchTitleUtils.matcherSearchTitle
        // builds it from the red color resource, the content and the sensitive term.
        if (mContext != null) {
            tvContent = SearchTitleUtils.matcherSearchTitle(mContext.getResources().getColor(R.color.red), content, sensitive);
        } else {
            tvContent = content;
        }

        spannableStringBuilder.append(tvContent);
        return spannableStringBuilder;
    }


    public void setData(T data) {
        this.data = data;
    }

    public void setIvLeftIconRes(@DrawableRes int iconres) {
        obserIvLeftIconRes.set(iconres);
        viewStatus.obserIvLeftIconVisiblity.set(View.VISIBLE);
    }

    public void setIvRightIconRes(@DrawableRes int iconres) {
        obserIvRightIconRes.set(iconres);
        viewStatus.obserIvRightIconVisiblity.set(View.VISIBLE);
    }

    /**
     * Despite the name, this sets the checked state rather than an icon, and it also shows the
     * checkbox.
     */
    public void setCheckboxRightIconRes(boolean chosen) {
        viewStatus.obserCheckboxRightChecked.set(chosen);
        viewStatus.obserCheckboxRightIconVisiblity.set(View.VISIBLE);
    }

    public FaceGroupSelectionItemViewModel() {
        // Rows built this way have no Context, so their center text never passes through
        // SearchTitleUtils.
        this(null);
    }

    public FaceGroupSelectionItemViewModel(Context context) {
        mContext = context;
        viewStatus = new ViewStatus();
    }
}
