/*
 * Middle row of the expandable list: a child of Level0JsonPushItemViewModel and the parent of
 * Level2JsonPushItemViewModel rows, reporting item type and level 1. updateObserSelected
 * recomputes the checked state from its children, and the stored position starts at -1 until
 * setPosition is called.
 */
package com.dallatia.camviewplus.notification.leveldata;

import android.databinding.ObservableField;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class Level1JsonPushItemViewModel extends AbstractExpandableItem<Level2JsonPushItemViewModel> implements MultiItemEntity {
    private static final String TAG = Level1JsonPushItemViewModel.class.getSimpleName();

    public ObservableField<String> obserLevelName = new ObservableField<>("");
    public ObservableField<Boolean> obserSelected = new ObservableField<>(false);

    private int requestType;
    /**
     * -1 marks that no position has been assigned yet.
     */
    private int position = -1;

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getLevel() {
        return 1;
    }

    public int getRequestType() {
        return requestType;
    }

    /**
     * 设置 三级标题的类型
     */
    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    /**
     * 更新二级标题的状态
     */
    public void updateObserSelected() {
        List<Level2JsonPushItemViewModel> subItems = getSubItems();
        // Unlike the level 0 row, an empty child list here sets false, because selectedNum stays
        // 0; any single selected non-null child makes it true.
        if (subItems == null) {
            obserSelected.set(false);
        }else {
            int selectedNum = 0;
            for (Level2JsonPushItemViewModel subItem : subItems) {
                if (subItem != null && subItem.obserSelected.get()) {
                    selectedNum++;
                }
            }
            obserSelected.set(selectedNum != 0);
        }

    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
