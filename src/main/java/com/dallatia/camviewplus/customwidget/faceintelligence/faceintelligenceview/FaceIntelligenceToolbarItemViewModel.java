/*
 * Holds the data for one toolbar entry, which owns the list of row view models shown for it, plus
 * observable selected and image state for binding. A click passes the inherited position to the
 * click callback when one is present.
 */
package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview;

import android.databinding.ObservableField;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.multiAdapter.MultiItemData;

import java.util.ArrayList;
import java.util.List;

public class FaceIntelligenceToolbarItemViewModel extends MultiItemData {
    public final ViewStatus viewStatus;

    private List<FaceIntelligenceItemViewModel> dataList =  new ArrayList<>();

    public FaceIntelligenceToolbarItemViewModel() {
        viewStatus = new ViewStatus();
    }

    public List<FaceIntelligenceItemViewModel> getDataList() {
        return dataList;
    }

    @Override
    public void onItemClick() {
        if(mItemClickCallback != null) {
            mItemClickCallback.onItemClick(position);
        }
    }

    /**
     * Appends to the existing list instead of replacing it, so calling twice keeps both sets; a
     * null argument makes addAll throw.
     */
    public void setDataList(List<FaceIntelligenceItemViewModel> dataList) {
        this.dataList.addAll(dataList);
    }

    public static class ViewStatus {
        public final ObservableField<Boolean> obserSelected = new ObservableField<>(false);
        public final ObservableField<Integer> obserImage = new ObservableField<>(R.drawable.selector_face);

        public ViewStatus() {

        }
    }
}
