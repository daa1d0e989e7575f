/*
 * Top-level row of an expandable list whose children are Level1JsonPushItemViewModel rows; it
 * reports item type and level 0 to the adapter library and stores a requestType for callers.
 * updateObserSelected derives the bound checked state from the children, so it has to be called
 * again after any child's obserSelected changes.
 */
package com.dallatia.camviewplus.notification.leveldata;

import android.databinding.ObservableField;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class Level0JsonPushItemViewModel extends AbstractExpandableItem<Level1JsonPushItemViewModel> implements MultiItemEntity {
    private static final String TAG = Level0JsonPushItemViewModel.class.getSimpleName();

    public ObservableField<String> obserLevelName = new ObservableField<>("");
    public ObservableField<Boolean> obserSelected = new ObservableField<>(false);
    private int requestType;

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    public int getRequestType() {
        return requestType;
    }

    /**
     * 设置 二级标题的类型
     */
    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    /**
     * 更新一级标题的状态
     */
    public void updateObserSelected() {
        List<Level1JsonPushItemViewModel> subItems = getSubItems();
        if (subItems == null) {
            obserSelected.set(false);
            return;
        }
        int selectedNum = 0;
        // Selected when at least one non-null child is selected; e.g. children false, true, false
        // give true. A null list clears the flag, but an empty list leaves its previous value,
        // because the set call sits inside this size check.
        if (subItems.size() > 0) {
            for (Level1JsonPushItemViewModel subItem : subItems) {
                if (subItem != null && subItem.obserSelected.get()) {
                    selectedNum++;
                }
            }
            obserSelected.set(selectedNum != 0);
        }
    }
}
