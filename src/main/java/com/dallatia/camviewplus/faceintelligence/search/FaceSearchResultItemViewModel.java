/*
 * Bindable state for a search-result row with left, center and right text views, each paired with
 * a visibility in ViewStatus, plus an optional data object. The setters both set the text and show
 * the view, so the row displays only the columns that were filled.
 */
package com.dallatia.camviewplus.faceintelligence.search;

import android.content.Context;
import android.databinding.ObservableField;
import android.view.View;

public class FaceSearchResultItemViewModel<T> {
    private final Context mContext;

    private T data = null;

    public ObservableField<String> obserTvLeft = new ObservableField<>("");
    public ObservableField<String> obserTvCenter = new ObservableField<>("");
    public ObservableField<String> obserTvRight = new ObservableField<>("");

    public final ViewStatus viewStatus;

    public T getData() {
        return data;
    }

    /**
     * Every visibility starts as View.GONE.
     */
    public static class ViewStatus {
        public final ObservableField<Integer> obserTvLeftVisiblity = new ObservableField<>(View.GONE);
        public final ObservableField<Integer> obserTvCenterVisiblity = new ObservableField<>(View.GONE);
        public final ObservableField<Integer> obserTvRightVisiblity = new ObservableField<>(View.GONE);
    }

    public void setData(T data) {
        this.data = data;
    }

    public FaceSearchResultItemViewModel() {
        this(null);
    }

    public FaceSearchResultItemViewModel(Context context) {
        mContext = context;
        viewStatus = new ViewStatus();
    }

    /**
     * Set text view contents and view status into view model
     *
     * @param text: Display contents
     */
    public void setOberTvLeft(String text) {
        // Setting any text, even an empty one, makes the left view visible; the center and right
        // setters behave the same way.
        obserTvLeft.set(text);
        viewStatus.obserTvLeftVisiblity.set(View.VISIBLE);
    }

    public void setObserTvCenter(String text) {
        obserTvCenter.set(text);
        viewStatus.obserTvCenterVisiblity.set(View.VISIBLE);
    }

    public void setObserTvRight(String text) {
        obserTvRight.set(text);
        viewStatus.obserTvRightVisiblity.set(View.VISIBLE);
    }

}
