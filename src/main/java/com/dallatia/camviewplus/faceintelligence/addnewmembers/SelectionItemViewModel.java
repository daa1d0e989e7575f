/*
 * Holds observable state for one row of a selection list, together with a payload of any type T.
 * Each setter stores a value and also sets the matching visibility field in ViewStatus to VISIBLE,
 * so a row shows only the parts that were set. Every visibility field starts at GONE, and left
 * swipe starts as allowed. Because the values are ObservableField instances, changes made after
 * binding notify their observers.
 */
package com.dallatia.camviewplus.faceintelligence.addnewmembers;

import android.content.Context;
import android.databinding.ObservableField;
import android.support.annotation.DrawableRes;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.utils.SearchTitleUtils;

public class SelectionItemViewModel<T> {
    /**
     * Null when built with the no-argument constructor; the centre text is then shown without the
     * highlighting step.
     */
    private Context mContext = null;
    public T data;

    public final ViewStatus viewStatus;

    /**
     * Created per item in the constructor; it groups visibility and state flags apart from the
     * content fields.
     */
    public static class ViewStatus {

        //左滑删除布局的可见性
        public final ObservableField<Integer> obserVisiblitySwipDeleted = new ObservableField<>(View.GONE);
        //最外层布局是否能被左滑删除
        public final ObservableField<Boolean> obserCanLeftSwip = new ObservableField<>(true);

        //左侧图标的可见性
        public final ObservableField<Integer> obserIvLeftIconVisiblity = new ObservableField<>(View.GONE);
        //标题的可见性
        public final ObservableField<Integer> obserTvCenterContentVisiblity = new ObservableField<>(View.GONE);
        //右侧图标的可见性
        public final ObservableField<Integer> obserIvRightIconVisiblity = new ObservableField<>(View.GONE);
        //右侧 checkbox 的可见性
        public final ObservableField<Integer> obserCheckboxRightIconVisiblity = new ObservableField<>(View.GONE);
        //checkbox 是否选中
        public final ObservableField<Boolean> obserCheckboxRightChecked = new ObservableField<>(false);
    }

    //ImageView左侧图标
    public ObservableField<Integer> obserIvLeftIconRes = new ObservableField<>(0);
    //居中偏左TextView
    public ObservableField<SpannableStringBuilder> obserTvCenterContent = new ObservableField<>();
    //ImagView右侧图标
    public ObservableField<Integer> obserIvRightIconRes = new ObservableField<>(0);

    public SelectionItemViewModel() {
        this(null);
    }

    public SelectionItemViewModel(Context context) {
        this.mContext = context;
        viewStatus = new ViewStatus();
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Setting the icon also makes it visible, and no method here hides it again.
     */
    public void setIvLeftIconRes(@DrawableRes int obserIvLeftIconRes) {
        this.obserIvLeftIconRes.set(obserIvLeftIconRes);
        this.viewStatus.obserIvLeftIconVisiblity.set(View.VISIBLE);
    }

    public void setIvRightIconRes(@DrawableRes int obserIvRightIconRes) {
        this.obserIvRightIconRes.set(obserIvRightIconRes);
        this.viewStatus.obserIvRightIconVisiblity.set(View.VISIBLE);
    }

    /**
     * Sets the swipe-delete layout's visibility to the caller's value, then shows the text with an
     * empty subContent.
     */
    public void setTvCenterContent(String obserTvCenterContent, int visiblity) {
        viewStatus.obserVisiblitySwipDeleted.set(visiblity);
        setTvCenterContent(obserTvCenterContent, "");
    }

    /**
     * With a context, the text is built by SearchTitleUtils.matcherSearchTitle using the red
     * colour and subContent. Without one, the plain text is used and subContent is ignored. Either
     * way the text view is made visible.
     */
    public void setTvCenterContent(String obserTvCenterContent, String subContent) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        if (mContext != null) {
            stringBuilder.append(SearchTitleUtils.matcherSearchTitle(mContext.getResources().getColor(R.color.red), obserTvCenterContent, subContent));
        } else {
            stringBuilder.append(obserTvCenterContent);
        }
        this.obserTvCenterContent.set(stringBuilder);
        this.viewStatus.obserTvCenterContentVisiblity.set(View.VISIBLE);
    }

    /**
     * Shows the right checkbox and sets its checked state in one call; no method here hides it
     * again.
     */
    public void setCheckboxRightIconRes(boolean isChecked) {
        this.viewStatus.obserCheckboxRightChecked.set(isChecked);
        this.viewStatus.obserCheckboxRightIconVisiblity.set(View.VISIBLE);
    }
}
